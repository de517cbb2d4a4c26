/*
 * Keeps one process-wide set of a key-value store, a header manager and an event payload, and
 * drives them through app start, consent and lifecycle calls. init only initialises MMKV with the
 * application's base context. start checks the config, saves app info and the user id, writes a
 * new session id and loads state. Most later calls pair a header or storage update with a restore
 * call on the session payload. All of this state lives in the instance returned by getInstance.
 */
package app.ads;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.tencent.mmkv.MMKV;

import java.util.UUID;
import java.util.concurrent.Callable;

import sdk.base.hm.manager.HeaderInfoManager;

public class AppInitFacade {

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    public volatile static AppInitFacade INSTANCE;

    public KvStorage storage;
    public EventPayload session;
    public HeaderInfoManager headerInfo;

    public AppInitFacade() {
        storage = new KvStorage();
        headerInfo = new HeaderInfoManager();
        session = new EventPayload();
    }

    /**
     * Creates the instance lazily; the second null check inside the lock stops two threads that
     * both saw null from each building one.
     */
    public static AppInitFacade getInstance() {
        if (INSTANCE == null) {
            synchronized (AppInitFacade.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppInitFacade();
                }
            }
        }
        return INSTANCE;
    }

    public void init(@NonNull Application application) {
        MMKV.initialize(application.getBaseContext());
    }

    /**
     * Returns with nothing saved when isValidInfo rejects params; otherwise app info and user id
     * are stored first, then the session id, then state is loaded.
     */
    public void start(@NonNull Application application, @NonNull InitConfig params) {
        Context context = application.getBaseContext();
        if (!isValidInfo(params)) {
            return;
        }
        applyInfo(context, params);

        // A random UUID with epoch milliseconds appended, e.g. a 36-character UUID followed by 13
        // digits, so each start call writes a new id.
        String id = UUID.randomUUID().toString() + System.currentTimeMillis();

        getStorage().setSessionId(id);

        loadState(context);
        session.restoreCarrierCode();
    }

    /**
     * Rejects a null config, an app id of -1, or a null or empty app key, logging an error and
     * returning false for each; anything else passes.
     */
    public final boolean isValidInfo(InitConfig params) {
        if (params == null) {
            Log.e(StringUtil.decode(""), StringUtil.decode(""));
            return false;
        }
        if (params.getAppId() == -1) {
            Log.e(StringUtil.decode(""), StringUtil.decode(""));
            return false;
        }
        if (TextUtils.isEmpty(params.getAppKey())) {
            Log.e(StringUtil.decode(""), StringUtil.decode(""));
            return false;
        }
        return true;
    }

    public final void applyInfo(Context context, InitConfig param) {
        getStorage().saveAppInfo(param.getAppId(), param.getAppKey(), context.getPackageName(), AppUtils.getAppVersionName(),
                AppUtils.getAppVersionCode());
        setUserId(context, param.getUserId());
    }

    /**
     * Device info is reported and session config loaded on every call; device fields are restored
     * only when a stored boolean flag, false when absent, is true.
     */
    public final void loadState(Context context) {
        headerInfo.reportDeviceInfo(context);
        session.loadConfig();
        if (getStorage().getBoolean(StringUtil.decode(""), false)) {
            session.restoreDeviceFields();
        }
    }

    /**
     * The flag is persisted for both values, but build info and device fields are touched only
     * when agreed is true.
     */
    public void setAgreed(Context context, boolean agreed) {
        getStorage().putBoolean(StringUtil.decode(""), agreed);
        if (agreed) {
            headerInfo.reportBuildInfo(context);
            session.restoreDeviceFields();
        }
    }

    /**
     * A null or empty user id is replaced by a decoded default before being stored both as user id
     * and as uid.
     */
    public void setUserId(Context context, String userId) {
        if (TextUtils.isEmpty(userId)) {
            userId = StringUtil.decode("");
        }
        getStorage().setUserId(userId);

        getStorage().setUid(userId);
        session.restoreClientIps();
    }

    /**
     * The callable runs only while nothing non-empty is stored under the decoded key. Any
     * throwable from it or from saveOaid is printed and swallowed, which also skips the payload
     * restore.
     */
    public void updateHeader(Callable<String> callable) {
        String oaid = AppInitFacade.getInstance().getStorage().getString(StringUtil.decode(""), "");
        if (!TextUtils.isEmpty(oaid)) {
            return;
        }

        try {
            String result = callable.call();
            headerInfo.saveOaid(result);
            session.restorePackageName();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void resume(Context context) {
        headerInfo.reportAllDeviceInfo(context);
        session.restoreNetworkFields();
    }

    public void stop(Context context) {
        headerInfo.saveAndroidId(context);
        session.restoreCarrier();
    }

    public KvStorage getStorage() {
        return storage;
    }

    public EventPayload getSession() {
        return session;
    }

    /**
     * Ignores context; returns the stored string, or an empty string when absent.
     */
    public String getCacheValue(Context context) {
        return getStorage().getString(StringUtil.decode(""), "");
    }

    public void clearHeader(Context context) {
        headerInfo.initOaidSdk(context);
    }

    public void flush() {
        session.restoreVendorId();
    }

    public void saveLaunchCount(Context context, int count) {
        getStorage().putInt(StringUtil.decode(""), count);
        session.restoreVersionCode();
    }

}
