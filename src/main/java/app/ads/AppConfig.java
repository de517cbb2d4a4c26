/*
 * Compile-time constants: a disabled debug flag, the build type and a router package name.
 */
package app.ads;

public final class AppConfig {


    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String ROUTER_PACKAGE = "com.mb.router";
}
