/*
 * Holds twenty keys and a prefix, all produced by StringUtil.decode when the class initializes. It
 * offers two lookups: one maps a matching key to another decoded string, and one wraps a key in
 * the prefix and a decoded suffix.
 */
package app.ads;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StringTable2 {
  /**
   * Static fields are initialized in the order they are declared, the first time this class is
   * used.
   */
  public static final String keyA = StringUtil.decode(""); 
  public static final String keyB = StringUtil.decode(""); 
  public static final String keyC = StringUtil.decode(""); 
  public static final String keyD = StringUtil.decode(""); 
  public static final String keyE = StringUtil.decode(""); 
  public static final String keyF = StringUtil.decode(""); 
  public static final String keyG = StringUtil.decode(""); 
  public static final String keyH = StringUtil.decode(""); 
  public static final String keyI = StringUtil.decode(""); 
  public static final String keyJ = StringUtil.decode(""); 
  public static final String keyK = StringUtil.decode(""); 
  public static final String keyL = StringUtil.decode(""); 
  public static final String keyM = StringUtil.decode(""); 
  public static final String keyN = StringUtil.decode(""); 
  public static final String keyO = StringUtil.decode(""); 
  public static final String keyP = StringUtil.decode(""); 
  public static final String keyQ = StringUtil.decode(""); 
  public static final String keyR = StringUtil.decode(""); 
  public static final String keyS = StringUtil.decode(""); 
  public static final String keyT = StringUtil.decode(""); 

  /**
   * This field is not final, so assigning it elsewhere changes every later result of withPrefix.
   */
  public static String prefix = StringUtil.decode(""); 

  // The keys are decoded at runtime, so they cannot be used as switch labels.
  public static String resolveKey(String key) {
    // Keys are compared in order from keyA to keyT, and the first one equal to the input wins. A
    // null key throws at this first equals call.
    if (key.equals(keyA)) {
      return StringUtil.decode(""); 
    }
    if (key.equals(keyB)) {
      return StringUtil.decode(""); 
    }
    if (key.equals(keyC)) {
      return StringUtil.decode(""); 
    }
    if (key.equals(keyD)) {
      return StringUtil.decode(""); 
    }
    if (key.equals(keyE)) {
      return StringUtil.decode(""); 
    }
    if (key.equals(keyF)) {
      return StringUtil.decode(""); 
    }
    if (key.equals(keyG)) {
      return StringUtil.decode(""); 
    }
    if (key.equals(keyH)) {
      return StringUtil.decode(""); 
    }
    if (key.equals(keyI)) {
      return StringUtil.decode(""); 
    }
    if (key.equals(keyJ)) {
      return StringUtil.decode(""); 
    }
    if (key.equals(keyK)) {
      return StringUtil.decode(""); 
    }
    if (key.equals(keyL)) {
      return StringUtil.decode(""); 
    }
    if (key.equals(keyM)) {
      return StringUtil.decode(""); 
    }
    if (key.equals(keyN)) {
      return StringUtil.decode(""); 
    }
    if (key.equals(keyO)) {
      return StringUtil.decode(""); 
    }
    if (key.equals(keyP)) {
      return StringUtil.decode(""); 
    }
    if (key.equals(keyQ)) {
      return StringUtil.decode(""); 
    }
    if (key.equals(keyR)) {
      return StringUtil.decode(""); 
    }
    if (key.equals(keyS)) {
      return StringUtil.decode(""); 
    }
    if (key.equals(keyT)) {
      return StringUtil.decode(""); 
    }
    // Any key that matches none of the twenty falls through to an empty string, never null.
    return "";
  }

  public static String withPrefix(String key) {
    // The suffix is decoded again on every call, not cached.
    return prefix + key + StringUtil.decode(""); 
  }

  /**
   * With SOURCE retention the compiler drops this annotation, so it cannot be seen through
   * reflection at runtime.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface SourceOnlyMarker {}
}
