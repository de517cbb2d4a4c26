/*
 * Builds small String-to-String maps of event parameters, creating a fresh HashMap on every call,
 * so each caller owns the map it gets back and may change it. Every value goes in under a key
 * returned by StringDecoder.decode. Numbers and booleans become text through String.valueOf.
 * String arguments passed through String.valueOf turn into the text "null" when they are null,
 * while String arguments put in directly stay null, which HashMap accepts. Several builders leave
 * out a leading code when it is 0, and one builder reads a system setting through a Context.
 */
package app.ads;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.HashMap;

public class AnalyticsParams {

    /**
     * Wraps one String. A null value is stored as the text "null" rather than as a null entry,
     * because String.valueOf(Object) is used.
     */
    public static HashMap<String, String> stringParams(String value) {
        final HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), String.valueOf(value));
        return params;
    }

    /**
     * Stores the text and the number, so ("a", 5) gives the values "a" and "5".
     */
    public static HashMap<String, String> stringIntParams(String value, int number) {
        final HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), String.valueOf(value));
        params.put(StringDecoder.decode(""), String.valueOf(number));
        return params;
    }

    /**
     * Stores five values in argument order. text is put as it is, so a null text becomes a null
     * map value, while a null value becomes "null".
     */
    public static HashMap<String, String> stringIntsParams(String value, int first, int second, String text, int third) {
        final HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), String.valueOf(value));
        params.put(StringDecoder.decode(""), String.valueOf(first));
        params.put(StringDecoder.decode(""), String.valueOf(second));
        params.put(StringDecoder.decode(""), text);
        params.put(StringDecoder.decode(""), String.valueOf(third));
        return params;
    }

    // the leading code is only added when it is not 0
    public static HashMap<String, String> optionalCodeParams(int code, String value, int first, int second, String text) {
        // With code 0 the map gets four entries, as for (0, "a", 1, 2, "t"). With code 7 it gets a
        // fifth value, "7". Negative codes are kept as well, because only 0 is tested.
        final HashMap<String, String> params = new HashMap<>();
        if (code != 0) {
            params.put(StringDecoder.decode(""), String.valueOf(code));
        }
        params.put(StringDecoder.decode(""), String.valueOf(value));
        params.put(StringDecoder.decode(""), String.valueOf(first));
        params.put(StringDecoder.decode(""), String.valueOf(second));
        params.put(StringDecoder.decode(""), text);
        return params;
    }

    /**
     * Stores a single int as its decimal text, so -3 gives "-3".
     */
    public static HashMap<String, String> intParams(int value) {
        final HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), String.valueOf(value));
        return params;
    }

    /**
     * Follows the same steps as optionalCodeParams: the code goes in only when it differs from 0,
     * and the other four values always go in.
     */
    public static HashMap<String, String> optionalCodeFieldsParams(int code, String value, int first, int second, String text) {
        final HashMap<String, String> params = new HashMap<>();
        if (code != 0) {
            params.put(StringDecoder.decode(""), String.valueOf(code));
        }
        params.put(StringDecoder.decode(""), String.valueOf(value));
        params.put(StringDecoder.decode(""), String.valueOf(first));
        params.put(StringDecoder.decode(""), String.valueOf(second));
        params.put(StringDecoder.decode(""), text);
        return params;
    }

    // an empty last value is stored as ""
    public static HashMap<String, String> optionalCodeFieldsExtraParams(int code, String value, int first, int second, String text, int third, String other) {
        // Builds the five-field layout plus a third int and a trailing text.
        final HashMap<String, String> params = new HashMap<>();
        if (code != 0) {
            params.put(StringDecoder.decode(""), String.valueOf(code));
        }
        params.put(StringDecoder.decode(""), String.valueOf(value));
        params.put(StringDecoder.decode(""), String.valueOf(first));
        params.put(StringDecoder.decode(""), String.valueOf(second));
        params.put(StringDecoder.decode(""), text);
        params.put(StringDecoder.decode(""), String.valueOf(third));
        // TextUtils.isEmpty is true for both null and a zero-length other, so a null other is also
        // stored as "" rather than as null. Any other text goes in unchanged.
        if (TextUtils.isEmpty(other)) {
            params.put(StringDecoder.decode(""), "");
        } else {
            params.put(StringDecoder.decode(""), other);
        }
        return params;
    }

    /**
     * Builds the five-field layout plus a second text. Both text and other go in as given, so
     * either can end up as a null value in the map.
     */
    public static HashMap<String, String> optionalCodeFieldsTwoStrings(int code, String value, int first, int second, String text, String other) {
        final HashMap<String, String> params = new HashMap<>();
        if (code != 0) {
            params.put(StringDecoder.decode(""), String.valueOf(code));
        }
        params.put(StringDecoder.decode(""), String.valueOf(value));
        params.put(StringDecoder.decode(""), String.valueOf(first));
        params.put(StringDecoder.decode(""), String.valueOf(second));
        params.put(StringDecoder.decode(""), text);
        params.put(StringDecoder.decode(""), other);
        return params;
    }

    /**
     * The long is written out in full, so 1234567890123L becomes "1234567890123". The String value
     * is stored raw and may be null.
     */
    public static HashMap<String, String> intStringLongParams(int number, String value, long longValue) {
        final HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), String.valueOf(number));
        params.put(StringDecoder.decode(""), value);
        params.put(StringDecoder.decode(""), String.valueOf(longValue));
        return params;
    }

    /**
     * Reads one system setting through the Context's ContentResolver, using a setting name that
     * also comes from StringDecoder.decode. Settings.System.getString returns null when the
     * setting is absent, and that null is stored as the value.
     */
    public static HashMap<String, String> systemSettingParams(Context context) {
        final HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), Settings.System.getString(context.getContentResolver(), StringDecoder.decode("")));
        return params;
    }

    /**
     * Stores the flag as the text "true" or "false".
     */
    public static HashMap<String, String> booleanParams(Context context, boolean flag) {
        final HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), String.valueOf(flag));
        return params;
    }

    /**
     * Stores one value, with null written as "null".
     */
    public static HashMap<String, String> stringOnlyParams(String value) {
        final HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), String.valueOf(value));
        return params;
    }

    /**
     * Stores the same text-and-number pair as stringIntParams. The int is written in decimal, so 0
     * becomes "0".
     */
    public static HashMap<String, String> stringIntPairParams(String value, int number) {
        final HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), String.valueOf(value));
        params.put(StringDecoder.decode(""), String.valueOf(number));
        return params;
    }

    /**
     * Stores three values. Each int is always written, including 0 and negative numbers, unlike
     * the code in the optional-code builders.
     */
    public static HashMap<String, String> stringTwoIntsParams(String value, int first, int second) {
        final HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), String.valueOf(value));
        params.put(StringDecoder.decode(""), String.valueOf(first));
        params.put(StringDecoder.decode(""), String.valueOf(second));
        return params;
    }

    /**
     * Stores four values: the text through String.valueOf, then the three ints in decimal.
     */
    public static HashMap<String, String> stringThreeIntsParams(String value, int first, int second, int third) {
        final HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), String.valueOf(value));
        params.put(StringDecoder.decode(""), String.valueOf(first));
        params.put(StringDecoder.decode(""), String.valueOf(second));
        params.put(StringDecoder.decode(""), String.valueOf(third));
        return params;
    }

    /**
     * Uses the same layout as stringIntsParams: text, two ints, a raw text and a final int.
     */
    public static HashMap<String, String> stringIntsCodeParams(String value, int first, int second, String text, int third) {
        final HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), String.valueOf(value));
        params.put(StringDecoder.decode(""), String.valueOf(first));
        params.put(StringDecoder.decode(""), String.valueOf(second));
        params.put(StringDecoder.decode(""), text);
        params.put(StringDecoder.decode(""), String.valueOf(third));
        return params;
    }

    // the text argument is not put into the map
    public static HashMap<String, String> stringIntCodeParams(String value, int number, String text) {
        final HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), String.valueOf(value));
        params.put(StringDecoder.decode(""), String.valueOf(number));
        return params;
    }

    /**
     * value goes through String.valueOf while text is stored raw, so a null value becomes "null"
     * but a null text stays null.
     */
    public static HashMap<String, String> stringPairParams(String value, String text) {
        final HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), String.valueOf(value));
        params.put(StringDecoder.decode(""), text);
        return params;
    }

    /**
     * Adds the code only when it is non-zero. The other four values are always present, so the map
     * holds either four or five entries.
     */
    public static HashMap<String, String> optionalCodeFieldsAltParams(int code, String value, int first, int second, String text) {
        final HashMap<String, String> params = new HashMap<>();
        if (code != 0) {
            params.put(StringDecoder.decode(""), String.valueOf(code));
        }
        params.put(StringDecoder.decode(""), String.valueOf(value));
        params.put(StringDecoder.decode(""), String.valueOf(first));
        params.put(StringDecoder.decode(""), String.valueOf(second));
        params.put(StringDecoder.decode(""), text);
        return params;
    }

    /**
     * Stores one value, with a null value written as "null".
     */
    public static HashMap<String, String> stringWrapParams(String value) {
        final HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), String.valueOf(value));
        return params;
    }

    /**
     * Stores a text and a count, so ("x", 12) gives "x" and "12".
     */
    public static HashMap<String, String> stringCountParams(String value, int number) {
        final HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), String.valueOf(value));
        params.put(StringDecoder.decode(""), String.valueOf(number));
        return params;
    }

    /**
     * Stores a text and two counts, each written in decimal.
     */
    public static HashMap<String, String> stringTwoCountsParams(String value, int first, int second) {
        final HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), String.valueOf(value));
        params.put(StringDecoder.decode(""), String.valueOf(first));
        params.put(StringDecoder.decode(""), String.valueOf(second));
        return params;
    }

    /**
     * Stores five values, where text may stay null and the other four never do.
     */
    public static HashMap<String, String> stringIntsTailParams(String value, int first, int second, String text, int third) {
        final HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), String.valueOf(value));
        params.put(StringDecoder.decode(""), String.valueOf(first));
        params.put(StringDecoder.decode(""), String.valueOf(second));
        params.put(StringDecoder.decode(""), text);
        params.put(StringDecoder.decode(""), String.valueOf(third));
        return params;
    }

    /**
     * Stores three values. Only text may end up null in the map.
     */
    public static HashMap<String, String> stringCountTextParams(String value, int number, String text) {
        final HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), String.valueOf(value));
        params.put(StringDecoder.decode(""), String.valueOf(number));
        params.put(StringDecoder.decode(""), text);
        return params;
    }

    /**
     * Skips the code when it is 0, as the other optional-code builders do. With code 3 the extra
     * value is "3".
     */
    public static HashMap<String, String> optionalCodeFieldsTailParams(int code, String value, int first, int second, String text) {
        final HashMap<String, String> params = new HashMap<>();
        if (code != 0) {
            params.put(StringDecoder.decode(""), String.valueOf(code));
        }
        params.put(StringDecoder.decode(""), String.valueOf(value));
        params.put(StringDecoder.decode(""), String.valueOf(first));
        params.put(StringDecoder.decode(""), String.valueOf(second));
        params.put(StringDecoder.decode(""), text);
        return params;
    }

    /**
     * Stores one value through String.valueOf.
     */
    public static HashMap<String, String> stringValueParams(String value) {
        final HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), String.valueOf(value));
        return params;
    }

    /**
     * Stores a text and an int, so ("v", -1) gives "v" and "-1".
     */
    public static HashMap<String, String> stringValueCountParams(String value, int number) {
        final HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), String.valueOf(value));
        params.put(StringDecoder.decode(""), String.valueOf(number));
        return params;
    }

    /**
     * Stores five values in argument order, with text kept raw.
     */
    public static HashMap<String, String> stringIntsEndParams(String value, int first, int second, String text, int third) {
        final HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), String.valueOf(value));
        params.put(StringDecoder.decode(""), String.valueOf(first));
        params.put(StringDecoder.decode(""), String.valueOf(second));
        params.put(StringDecoder.decode(""), text);
        params.put(StringDecoder.decode(""), String.valueOf(third));
        return params;
    }

    /**
     * Stores three values, with text kept raw and possibly null.
     */
    public static HashMap<String, String> stringCountEndParams(String value, int number, String text) {
        final HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), String.valueOf(value));
        params.put(StringDecoder.decode(""), String.valueOf(number));
        params.put(StringDecoder.decode(""), text);
        return params;
    }

    /**
     * Adds the code only when it is non-zero, followed by the four fixed values.
     */
    public static HashMap<String, String> optionalCodeFieldsLastParams(int code, String value, int first, int second, String text) {
        final HashMap<String, String> params = new HashMap<>();
        if (code != 0) {
            params.put(StringDecoder.decode(""), String.valueOf(code));
        }
        params.put(StringDecoder.decode(""), String.valueOf(value));
        params.put(StringDecoder.decode(""), String.valueOf(first));
        params.put(StringDecoder.decode(""), String.valueOf(second));
        params.put(StringDecoder.decode(""), text);
        return params;
    }
}
