/*
 * Loads a parsed result for one type code off the calling thread. It looks up a config bean by
 * type in the source's map, parses the bean's JSON text, and hands the JSON, the bean, the key
 * and, for some types, the param to the parser chosen by that type. The callback receives the
 * parser's result, or null when the config map, bean or JSON text is missing, when the type has no
 * parser, or when any step throws. Apart from a null source, the callback runs on the
 * BackgroundExecutor thread.
 */
package app.ads;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class AsyncResultLoader {

    public static final String TAG = "v12";

    public interface ResultCallback {
        void onResult(JsonPayload result);
    }

    /**
     * A null source is answered at once on the caller's thread, before any work is queued.
     */
    public static void loadData(final ConfigSource source, final String type, final String key, final String param, final ResultCallback callback) {
        if (source == null) {
            callback.onResult(null);
            return;
        }
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                JsonPayload result = null;
                try {
                    final ConcurrentHashMap<String, ConfigBean> configs = source.getConfigs();
                    if (configs == null) {
                        if (callback != null) {
                            callback.onResult(null);
                        }
                        return;
                    }
                    // Only the config lookup uses the remapped value; the parser choice below
                    // still switches on the original type, so "33" reads the "2" config and then
                    // takes the same parser branch as "2".
                    String adType = type;
                    // type "33" shares the config stored under "2"
                    if (TextUtils.equals(adType, "33")) {
                        adType = "2";
                    }
                    final ConfigBean bean = configs.get(adType);
                    // A missing bean becomes an empty string, so the one emptiness check below
                    // covers both cases.
                    final String json = bean != null ? bean.configJson : "";
                    if (TextUtils.isEmpty(json)) {
                        if (callback != null) {
                            callback.onResult(null);
                        }
                        return;
                    }
                    // Malformed JSON throws here, and the catch below turns that into a null
                    // result.
                    JSONObject root = new JSONObject(json);
                    String s = type;
                    // Maps each supported type string to a branch index. A type that matches no
                    // case keeps -1 and falls to the default branch, which leaves result null. The
                    // equals check inside each hash case keeps a hash collision from picking the
                    // wrong branch.
                    int index = -1;
                    switch (s.hashCode()) {
                        case 50:
                            if (s.equals("2")) {
                                index = 0;
                            }
                            break;
                        case 53:
                            if (s.equals("5")) {
                                index = 2;
                            }
                            break;
                        case 54:
                            if (s.equals("6")) {
                                index = 3;
                            }
                            break;
                        case 56:
                            if (s.equals("8")) {
                                index = 4;
                            }
                            break;
                        case 1572:
                            if (s.equals("15")) {
                                index = 5;
                            }
                            break;
                        case 1606:
                            if (s.equals("28")) {
                                index = 6;
                            }
                            break;
                        case 1607:
                            if (s.equals("29")) {
                                index = 7;
                            }
                            break;
                        case 1632:
                            if (s.equals("33")) {
                                index = 1;
                            }
                            break;
                        case 1691:
                            if (s.equals("50")) {
                                index = 8;
                            }
                            break;
                        default:
                            break;
                    }
                    // Types 2, 33, 5 and 6 also pass param to their parsers, while types 8, 15,
                    // 28, 29 and 50 use only the root, the bean and the key. For example, type "5"
                    // parses the config stored under "5" with Type5Parser.
                    switch (index) {
                        case 0:
                        case 1:
                            result = Type2Parser.parse(root, bean, key, param);
                            break;
                        case 2:
                            result = Type5Parser.parse(root, bean, key, param);
                            break;
                        case 3:
                            result = Type6Parser.parse(root, bean, key, param);
                            break;
                        case 4:
                            result = JsonFieldSearch.searchJsonConfig(root, bean, key);
                            break;
                        case 5:
                            result = ReflectiveJsonExtractor.extractFromConfig(root, bean, key);
                            break;
                        case 6:
                            result = Type28Parser.parse(root, bean, key);
                            break;
                        case 7:
                            result = Type29Parser.parse(root, bean, key);
                            break;
                        case 8:
                            result = Type50Parser.parse(root, bean, key);
                            break;
                        default:
                            break;
                    }
                } catch (Throwable e) {
                }
                // A thrown error leaves result null, and the callback is still called once here.
                // This includes the NullPointerException that ConcurrentHashMap.get raises for a
                // null type.
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        });
    }

}
