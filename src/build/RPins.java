import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Build step: turns the given R classes into id pins (a res/values/public.xml) for the resources that
 * res/ defines, so that their ids keep the given values where aapt v1 allows.
 * aapt v1 needs attr as type 0x01: attrs keep their entry index under type 0x01, anims are not pinned.
 * Where two names claim one id, the one that fits the alphabetical order of its neighbours keeps it.
 * Ids that only layouts declare (@+id) are declared here too, as aapt v1 pins only declared ids.
 * Usage: java RPins.java OUT_PUBLIC_XML RES_DIR R.java...
 */
public class RPins {
    private static final Pattern CLASS = Pattern.compile("public static final class (\\w+)");
    private static final Pattern FIELD = Pattern.compile("public static final int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+);");
    private static final Pattern VALUE = Pattern.compile(
            "<(string-array|integer-array|string|color|dimen|style|bool|integer|array|plurals|attr|drawable|fraction|item)\\b([^>]*)>");
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]+)\"");
    private static final Pattern TYPE = Pattern.compile("\\btype=\"([^\"]+)\"");
    private static final Pattern NEW_ID = Pattern.compile("\"@\\+id/(\\w+)\"");

    public static void main(String[] args) throws IOException {
        Path out = Path.of(args[0]);
        Path res = Path.of(args[1]);
        // type -> R-style name -> name as res/ spells it
        Map<String, Map<String, String>> defined = new TreeMap<>();
        TreeSet<String> layoutIds = new TreeSet<>();
        if (Files.isDirectory(res)) {
            try (Stream<Path> files = Files.walk(res)) {
                for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    String dir = f.getParent().getFileName().toString();
                    String type = dir.split("-")[0];
                    // only XML files are text (PNG, GIF, font and sound files are not)
                    String text = f.toString().endsWith(".xml") ? Files.readString(f, StandardCharsets.UTF_8) : "";
                    if (type.equals("values")) {
                        Matcher m = VALUE.matcher(text);
                        while (m.find()) {
                            Matcher n = NAME.matcher(m.group(2));
                            if (!n.find() || n.group(1).startsWith("android:")) continue;
                            String t = m.group(1);
                            if (t.equals("item")) {
                                Matcher tt = TYPE.matcher(m.group(2));
                                if (!tt.find()) continue;
                                t = tt.group(1);
                            }
                            if (t.endsWith("-array")) t = "array";
                            define(defined, t, n.group(1));
                        }
                    } else {
                        String file = f.getFileName().toString();
                        define(defined, type, file.substring(0, file.indexOf('.') < 0 ? file.length() : file.indexOf('.')));
                        Matcher m = NEW_ID.matcher(text);
                        while (m.find()) layoutIds.add(m.group(1));
                    }
                }
            }
        }
        // type -> value -> names claiming it (from every given R file)
        Map<String, TreeMap<Integer, TreeSet<String>>> given = new TreeMap<>();
        for (int i = 2; i < args.length; i++) {
            String type = null;
            for (String line : Files.readAllLines(Path.of(args[i]), StandardCharsets.UTF_8)) {
                Matcher c = CLASS.matcher(line);
                if (c.find()) {
                    type = c.group(1);
                    continue;
                }
                Matcher f = FIELD.matcher(line);
                if (type == null || type.equals("styleable") || type.equals("anim") || !f.find()) continue;
                String v = f.group(2);
                int value = v.startsWith("0x") ? (int) Long.parseLong(v.substring(2), 16) : Integer.parseInt(v);
                if (type.equals("attr")) value = (value & 0xff00ffff) | 0x00010000;
                given.computeIfAbsent(type, k -> new TreeMap<>()).computeIfAbsent(value, k -> new TreeSet<>()).add(f.group(1));
            }
        }
        List<String> lines = new ArrayList<>();
        for (String id : layoutIds) {
            if (!defined.computeIfAbsent("id", k -> new TreeMap<>()).containsKey(id)) {
                defined.get("id").put(id, id);
                lines.add("  <item type=\"id\" name=\"" + id + "\"/>");
            }
        }
        for (Map.Entry<String, TreeMap<Integer, TreeSet<String>>> t : given.entrySet()) {
            Map<String, String> names = defined.getOrDefault(t.getKey(), Map.of());
            List<Map.Entry<Integer, TreeSet<String>>> entries = new ArrayList<>(t.getValue().entrySet());
            TreeSet<String> pinned = new TreeSet<>();
            for (int i = 0; i < entries.size(); i++) {
                String name = pick(entries, i);
                String resName = names.get(name);
                if (resName == null || !pinned.add(resName)) continue;
                lines.add(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>", t.getKey(), resName, entries.get(i).getKey()));
            }
        }
        Files.createDirectories(out.getParent());
        Files.writeString(out, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + String.join("\n", lines) + "\n</resources>\n");
    }

    private static void define(Map<String, Map<String, String>> defined, String type, String name) {
        defined.computeIfAbsent(type, k -> new TreeMap<>()).put(name.replace('.', '_'), name);
    }

    /** The one name that keeps entry i's id: where several claim it, the one between its neighbours. */
    private static String pick(List<Map.Entry<Integer, TreeSet<String>>> entries, int i) {
        TreeSet<String> names = entries.get(i).getValue();
        if (names.size() == 1) return names.first();
        String before = neighbour(entries, i, -1);
        String after = neighbour(entries, i, 1);
        for (String n : names) {
            if ((before == null || n.compareTo(before) > 0) && (after == null || n.compareTo(after) < 0)) return n;
        }
        return names.first();
    }

    private static String neighbour(List<Map.Entry<Integer, TreeSet<String>>> entries, int i, int step) {
        for (int j = i + step; j >= 0 && j < entries.size(); j += step) {
            if (entries.get(j).getValue().size() == 1) return entries.get(j).getValue().first();
        }
        return null;
    }
}
