/*
 * Static process-wide fields. All but debugMode are volatile, so writes to them are visible across
 * threads.
 */
package app.ads;

/**
 * 全局状态
 */
public final class GlobalState {

    public static volatile boolean sdkInitialized = false;

    public static boolean debugMode = false;

    public static volatile AdManager adManager = null;

    public static volatile Marker2 adConfig = null;
}
