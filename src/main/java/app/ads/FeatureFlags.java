/*
 * Two process-wide mutable boolean switches, both false until some code sets them.
 */
package app.ads;

public class FeatureFlags {
    public static boolean testModeEnabled;
    public static boolean debugEnabled;
}
