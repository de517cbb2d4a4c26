package app.ads;

/**
 * SDK 构建配置类
 * 提供编译时的配置信息，类似 Android 的 BuildConfig
 */
public final class SdkBuildConfig {
    /** 调试模式标志 */
    public static final boolean DEBUG = false;
    /** 应用包名 */
    public static final String PACKAGE_NAME = "com.fentalix.inland.sdk.iad";
    /** 构建类型 */
    public static final String BUILD_TYPE = "release";
    /** 构建版本号 */
    public static final int VERSION_CODE = 90311;
    /** 版本名称 */
    public static final String VERSION_NAME = "V9.3.11-beta3";
    /** 构建风味 */
    public static final String FLAVOR = "";
    /** @deprecated 值与 PACKAGE_NAME 相同 */
    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.fentalix.inland.sdk.iad";
}
