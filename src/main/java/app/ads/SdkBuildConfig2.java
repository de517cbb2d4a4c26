package app.ads;

/**
 * Build constants for the SDK module.
 */
public final class SdkBuildConfig2 {

    /**
     * Package name of the SDK module.
     */
    public static final String PACKAGE_NAME ="com.fentalix.inland.sdk.adclub";

    @Deprecated
    public static final String PACKAGE_NAME_LEGACY = "com.fentalix.inland.sdk.adclub";

    /**
     * Debug mode flag.
     */
    public static final boolean DEBUG = false;

    /**
     * Build type for this SDK build.
     */
    public static final String BUILD_TYPE = "release";

    /**
     * Build flavor for this SDK build.
     */
    public static final String FLAVOR = "";

    /**
     * Version code of the SDK module.
     */
    public static final int VERSION_CODE = 90311;

    /**
     * Version name of the SDK module.
     */
    public static final String VERSION_NAME = "V9.3.11-beta3";
}
