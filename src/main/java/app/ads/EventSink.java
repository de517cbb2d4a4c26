/*
 * Declares a sink, identified by a key and a tag, that reports JSON parameters under a key and
 * accepts a callback listener.
 */
package app.ads;

import org.json.JSONObject;

public interface EventSink {
  String getKey();
  String getTag();
  void setListener(Callback listener);
  void report(String key, JSONObject params);
}
