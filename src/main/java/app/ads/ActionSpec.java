/*
 * Parses a JSON object's semicolon-separated "name" string into ActionSpec entries. Each entry
 * keeps its raw name, the type that a.forName returns for that name, and the quoted arguments
 * found between its outer parentheses. Entries whose type comes back as None are dropped.
 * applyTidAction then takes one parsed spec and, when its arguments are "tid" followed by two
 * non-empty values, saves that pair through TidStorage.
 */
package app.ads;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ActionSpec {
    public String name;
    /**
     * Set only by parseList from parseArgs. It stays null for specs built directly through a
     * constructor, and for names without a well-formed parenthesised part.
     */
    public String[] args;

    public com.alipay.sdk.m.r.a type;

    public ActionSpec(String name) {
        this.name = name;
    }

    public ActionSpec(String name, com.alipay.sdk.m.r.a type) {
        this.name = name;
        this.type = type;
    }

    public com.alipay.sdk.m.r.a getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String[] getArgs() {
        return args;
    }

    public static List<ActionSpec> parseList(JSONObject obj) {
        List<ActionSpec> specList = new ArrayList<ActionSpec>();
        if (obj == null) return specList;

        // A missing or empty "name" becomes an empty string, which splitNames turns into null, so
        // the method returns an empty list.
        String[] names = splitNames(obj.optString("name",""));
        if (names == null) return specList;
        for (int i = 0; i < names.length; i++) {
            // The whole entry, including any parenthesised arguments, is what forName receives.
            com.alipay.sdk.m.r.a type = com.alipay.sdk.m.r.a.forName(names[i]);
            if(type != com.alipay.sdk.m.r.a.None)
            {
                ActionSpec spec = new ActionSpec(names[i], type);
                spec.args = parseArgs(names[i]);
                specList.add(spec);
            }
        }

        return specList;
    }

    public static String[] splitNames(String names) {
        // Null rather than an empty array signals "no names", so callers must check for null.
        if (TextUtils.isEmpty(names)) {
            return null;
        }
        // Entries are not trimmed. Splitting "a;;b" keeps an empty middle entry, while "a;b;"
        // drops the trailing empty one.
        return names.split(";");
    }

    public static String[] parseArgs(String actName)
    {
        List<String> args = new ArrayList<String>();
        int leftPos = actName.indexOf('(');
        // Pairing the first '(' with the last ')' keeps any inner parentheses as part of the
        // argument text.
        int rightPos = actName.lastIndexOf(')');
        if(leftPos == -1 || rightPos == -1 || rightPos <= leftPos)
            return null;

        String allArgs = actName.substring(leftPos + 1, rightPos);
        // For "f('tid', 'k1','v1')" the inner text "'tid', 'k1','v1'" splits into "'tid", "k1" and
        // "v1'", and quote stripping then gives tid, k1, v1. The -1 limit keeps trailing empty
        // arguments.
        String[] orginalArgs = allArgs.split("' *, *'", -1);
        for(String each : orginalArgs)
        {
            // Removes every single and double quote in the piece, including any inside a value,
            // not just the outer ones.
            String arg = each.trim().replaceAll("'", "").replaceAll("\"", "");
            args.add(arg);
        }

        return args.toArray(new String[0]);
    }

    public static void applyTidAction(ActionSpec spec)
    {
        String[] args = spec.getArgs();
        // Exactly three arguments are expected: the "tid" marker, then the two values handed to
        // save.
        if(args.length != 3)
            return;

        if(TextUtils.equals("tid", args[0]))
        {
            TidStorage util = TidStorage.getInstance(GlobalContext.getInstance().getContext());
            if(!TextUtils.isEmpty(args[1]) && !TextUtils.isEmpty(args[2]))
                util.save(args[1], args[2]);
        }

    }
}
