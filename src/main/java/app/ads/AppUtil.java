/*
 * Holds one process-wide Application reference and helpers that reach it. init or
 * initWithCallbacks must run first: each stores the Application and registers the activity
 * lifecycle helper. Every getter that goes through getContext calls checkInit, which throws
 * ExceptionInInitializerError while the reference is still null. setContext fills the same
 * reference from any Context. exitApp uses the registered helper to finish activities, then kills
 * background processes and ends the VM.
 */
package app.ads;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.RequiresPermission;

public final class AppUtil {

    public static Application application;
    public static ActivityLifecycleHelper lifecycleCallbacks = new ActivityLifecycleHelper();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static boolean debugEnabled = true;

    /**
     * An enabled logger gets the "[Logger]" tag and a disabled one gets an empty tag, both passed
     * through log to LogConfig.setTag.
     */
    public static void setLogEnabled(boolean enabled) {
        if (enabled) {
            log("[Logger]");
        } else {
            log("");
        }
    }

    public static <T> T getSystemService(Context context, String str, Class<T> cls) {
        T t;
        // Returns null when the name is empty, the class or context is null, or the service found
        // is not an instance of cls. The assignment inside the condition runs only after the first
        // three checks pass, so t is never read unassigned.
        if (TextUtils.isEmpty(str) || cls == null || context == null || !cls.isInstance(t = (T) context.getSystemService(str))) {
            return null;
        }
        return t;
    }

    public static void init(Application application2) {
        application = application2;
        application2.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public static void initWithCallbacks(Application application2, ActivityLifecycleHelper helper) {
        application = application2;
        // Replaces the default helper, so getLifecycleCallbacks and exitApp use the helper that
        // was actually registered.
        lifecycleCallbacks = helper;
        application2.registerActivityLifecycleCallbacks(helper);
    }

    public static void checkInit() {
        if (application == null) {
            throw new ExceptionInInitializerError("请先在全局Application中调用 XUtil.init() 初始化！");
        }
    }

    public static void log(String str) {
        LogConfig.setTag(str);
    }

    public static void disableDebug() {
        debugEnabled = false;
    }

    public static ActivityLifecycleHelper getLifecycleCallbacks() {
        return lifecycleCallbacks;
    }

    public static AssetManager getAssets2() {
        return getContext().getAssets();
    }

    public static ContentResolver getContentResolver2() {
        return getContext().getContentResolver();
    }

    public static Context getContext() {
        checkInit();
        return application;
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static PackageManager getPackageManager2() {
        return getContext().getPackageManager();
    }

    public static <T> T getSystemService(String str, Class<T> cls) {
        return getSystemService(getContext(), str, cls);
    }

    public static void setContext(Context context) {
        // Keeps only the application context, so passing an Activity never holds the Activity
        // itself; the cast requires that context to be an Application.
        application = (Application) context.getApplicationContext();
    }

    public static boolean isDebug() {
        return debugEnabled;
    }

    public static void clearCache() {
        CacheUtils.clearCache();
    }

    public static boolean post2(Runnable runnable) {
        return getMainHandler().post(runnable);
    }

    @RequiresPermission("android.permission.KILL_BACKGROUND_PROCESSES")
    public static void exitApp() {
        ActivityLifecycleHelper helper = lifecycleCallbacks;
        if (helper != null) {
            helper.finishAllActivities();
        }
        ExitHelper.beforeExit(getContext());
        ProcessUtils.killBackgroundProcesses(getContext().getPackageName());
        // System.exit ends the VM, so nothing after this call runs.
        System.exit(0);
    }
}
