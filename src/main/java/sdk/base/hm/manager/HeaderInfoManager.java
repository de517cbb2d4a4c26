/*
 * Collects device facts, build facts and given ids in one concurrent map, then hands out a copy of
 * it plus a timestamp as a request's headers. The report and save methods may run in any order and
 * any number of times, and a later call overwrites the same key.
 */
package sdk.base.hm.manager;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.ads.AppInitFacade;

/** The device and app facts that go as headers with every API request (NetRequestInterceptor). */
public class HeaderInfoManager {
    private final Map<String, String> info = new ConcurrentHashMap<>();

    public String getAppKey() {
        return AppInitFacade.getInstance().getStorage().getString("APP_KEY", "");
    }

    public void reportDeviceInfo(Context context) {
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("os-version", String.valueOf(Build.VERSION.SDK_INT));
    }

    public void reportBuildInfo(Context context) {
        info.put("package", context.getPackageName());
        info.put("version-name", AppUtils.getAppVersionName());
        info.put("version-code", String.valueOf(AppUtils.getAppVersionCode()));
    }

    public void reportAllDeviceInfo(Context context) {
        reportDeviceInfo(context);
        reportBuildInfo(context);
    }

    /**
     * An empty or null id is not stored, so the headers then lack that key.
     */
    public void saveAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            info.put("android-id", androidId);
        }
    }

    public void saveOaid(String oaid) {
        if (!TextUtils.isEmpty(oaid)) {
            info.put("oaid", oaid);
        }
    }

    /** There is no OAID provider here: the id comes only through saveOaid. */
    public void initOaidSdk(Context context) {
    }

    /** Device facts (reported on first use) and the request time. */
    public Map<String, String> buildHeader(Context context, long timestamp) {
        // Device facts are added here only while the map is empty, so once any value has been
        // saved this step is skipped.
        if (info.isEmpty() && context != null) {
            reportDeviceInfo(context);
        }
        // A copy, so the timestamp and any changes by the caller never reach the shared map.
        Map<String, String> header = new HashMap<>(info);
        header.put("timestamp", String.valueOf(timestamp));
        return header;
    }
}
