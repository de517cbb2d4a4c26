/*
 * Loads ads for one ad slot: it gets the slot's config from a remote loader, falling back to a
 * copy cached under the slot id, screens it, then requests every ad of one group at a time and
 * hands the answers to waiting callbacks. Control runs load, fetchRemote, handleConfig,
 * loadNextGroup and then requestAds, and each per-ad answer comes back through the group callback
 * built in loadNextGroup. That callback dispatches results to the head callback and, once the
 * whole group has answered, either tries the next group or ends the load with dispatchFinish. The
 * loading flag rejects overlapping loads and blocks addCallback while set, and refCount from
 * retain and release decides when the loader clears itself.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fentalix.inland.sdk.iad.internal.OpenApi;
import com.fentalix.inland.sdk.iad.open.AdItemConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdLoader2 {
    /**
     * Waiting consumers in arrival order; notifyError and dispatchResults answer only the head,
     * and only dispatchFinish or release removes entries.
     */
    public List<AdCallbacks.AdCallback> callbacks = Collections.synchronizedList(new ArrayList<AdCallbacks.AdCallback>());
    /**
     * Per-ad result lists not yet handed to a callback; dispatchResults drains it from the front
     * while a callback waits, and loadNextGroup checks it to decide whether to try another group.
     */
    public List<List<AdResult>> results = Collections.synchronizedList(new ArrayList<List<AdResult>>());
    /**
     * Position in adGroups of the group being requested; loadNextGroup wraps it to 0 when it is
     * past the end, and tracking reports send it plus one.
     */
    public int currentIndex = 0;
    /**
     * Starts at 1 because the constructor calls retain; release clears the loader when it falls
     * back to zero.
     */
    public int refCount = 0;
    public String adSlotId;
    /**
     * True from the start of load until the config is rejected or the last group has answered;
     * while true, load returns at once and addCallback drops new callbacks.
     */
    public boolean loading = false;
    /**
     * Groups of the last accepted config, filled by handleConfig and emptied by reset.
     */
    public List<AdItem> adGroups = new ArrayList<>();

    public AdLoader2() {
        retain();
    }

    /**
     * Reads the cached config JSON for adSlotId. With nothing cached it passes the caller's code
     * and msg to the head callback; with JSON that does not parse it reports Integer.MIN_VALUE
     * instead. Both cases return null, and handleConfig then ends the load without a second
     * notification.
     */
    public final AdConfig2 loadCachedConfig(Context context, int code, String msg) {
        String cacheDir = ServiceLocator.getInstance(context).getFileCache().getString(adSlotId);
        if (TextUtils.isEmpty(cacheDir)) {
            // 本地也没有配置缓存
            notifyError(code, msg);
            return null;
        } else {
            Logger.log(StringUtil.decode("") + cacheDir);
            String tips =  StringUtil.decode("");
            tips += cacheDir;
            AdConfig2 config = null;
            try {
                // A parse exception leaves config null, so it falls into the error branch below
                // rather than escaping to the caller.
                config = new Gson().fromJson(cacheDir, AdConfig2.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                tips =  StringUtil.decode("");
                tips += cacheDir;
            }
            if (null == config) {
                notifyError(Integer.MIN_VALUE, tips);
                return null;
            }

            return config;
        }
    }

    /**
     * The head callback gets the error but stays queued, so the dispatchFinish that ends the load
     * still finishes that same callback.
     */
    public final void notifyError(int code, String msg) {
        synchronized (this) {
            if (null == callbacks) {
                return;
            }
            if (!callbacks.isEmpty()) {
                AdCallbacks.AdCallback callback = callbacks.get(0);
                if (null != callback) {
                    callback.onError(code, msg);
                }
            }
        }
    }

    /**
     * A count of 1 or less always fetches a fresh config; a higher count reuses the groups kept
     * from the last config and continues at currentIndex.
     */
    public void load(final Activity activity, String adSlotId, int count, final NewsRequest request) {
        this.adSlotId = adSlotId;
        // A load already in progress swallows this call; no callback hears about it.
        if (loading) {
            Logger.log(StringUtil.decode(""));
            return;
        }

        loading = true;
        if (count <= 1) {
            // 首次下发配置，得取最新的配置
            Logger.log(StringUtil.decode("") + count);
            fetchRemote(activity, request);
            return;
        }

        // With no groups kept from an earlier config, the call ends without notifying any
        // callback.
        if (null == adGroups || adGroups.isEmpty()) {
            // 无可用配置
            loading = false;
            return;
        }

        loadNextGroup(activity, request);
    }

    /**
     * Starts one ad load per entry of a group. A null or unparsable entry answers onError at once,
     * and every other entry answers through the load listener, so the caller in loadNextGroup can
     * count answers per entry. A null request sends one error only, whatever the group size.
     */
    public final void requestAds(Activity activity, List<AdItemConfig> groups, NewsRequest request, final AdCallbacks.AdCallback callback) {
        if (null == request) {
            if (null != callback) {
                callback.onError(Integer.MIN_VALUE, StringUtil.decode(""));
            }

            return;
        }

        Logger.log(StringUtil.decode("") + groups.size());
        for (int i = 0; i < groups.size(); i++) {
            AdItemConfig ad = groups.get(i);
            if (null == ad) {
                // A skipped entry answers as failed, so the group's count still reaches zero.
                if (null != callback) {
                    callback.onError(Integer.MIN_VALUE, StringUtil.decode(""));
                }
                continue;
            }

            AdInfo info = null;
            String adtring = "";
            try {
                // The entry's data is turned into JSON and read back as AdUnitInfo; if either step
                // throws, a parse error is reported with whatever JSON text was produced, which is
                // empty when toJson itself failed.
                adtring = new Gson().toJson(ad.getData());
                info = new Gson().fromJson(adtring, AdUnitInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
                AdEventTracker.getInstance().reportParseError(activity, adSlotId, StringUtil.decode("") + adtring);
            }

            if (null == info) {
                if (null != callback) {
                    callback.onError(Integer.MIN_VALUE, StringUtil.decode(""));
                }
                continue;
            }

            // The entry's price rides along on the info as its extra value.
            info.setExtra(ad.getPrice());

            final AdRequests.AdRequestBuilder2 builder = AdRequests.AdRequestBuilder2.create();
            builder.setAdType(AdTypes.toPlatform(info.getAdType()));
            builder.setCodeId(info.getCodeId());
            builder.setWidth(request.getWidth());
            builder.setHeight(request.getHeight());
            // Each request asks for exactly one ad, so one answer per entry is expected.
            builder.setAdCount(1);
            boolean autoRequest = request.isAutoRequest();
            builder.setAutoRequest(autoRequest);

            final int adType = info.getAdType();
            Logger.log(StringUtil.decode(""), info.getAdType(), info.getCodeId());
            // Tracking gets the 1-based group number, the constant 6, and whether the request was
            // manual, which is the inverse of autoRequest.
            AdEventTracker.getInstance().reportRequest(activity, currentIndex + 1, adSlotId, info.getAdType(), 6, info.getCodeId(), !autoRequest);
            // The listener reads currentIndex when it fires, not when the request was made, and
            // forwards the answer to callback after reporting it.
            AdClubSdk.loadAd(activity, builder, new AdLoadCallbacks.AdLoadListener2() {
                @Override
                public void onSuccess(List<AdResult> result) {
                    Logger.log(StringUtil.decode("") + adType + StringUtil.decode("") + builder.getCodeId());
                    AdEventTracker.getInstance().reportLoadSuccess(activity, currentIndex + 1, adSlotId, adType, 6, builder.getCodeId(), builder.getAdCount(), !builder.isAutoRequest());
                    if (null != callback) {
                        callback.onSuccess(result);
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    Logger.log(StringUtil.decode("") + adType + StringUtil.decode("") + builder.getCodeId() + StringUtil.decode("") + msg);
                    AdEventTracker.getInstance().reportLoadError(activity, currentIndex + 1, adSlotId, adType, 6, builder.getCodeId(), code, msg);
                    if (null != callback) {
                        callback.onError(code, msg);
                    }
                }
            });
        }

    }

    /**
     * Clears the kept groups and the index, then asks the config loader for the slot's config. A
     * successful answer is cached and used; any other answer falls back to the cached copy.
     */
    public final void fetchRemote(final Activity activity, final NewsRequest request) {
        reset();
        // reset clears the flag that load has just set; the load runs on until its config and ads answer.
        loading = true;
        Logger.log(StringUtil.decode("") + adSlotId);
        AdEventTracker.getInstance().reportConfigRequest(activity, adSlotId);
        // 获取广告配置，之后加载广告
        ConfigLoaderFactory.getInstance().getLoader().requestConfig(activity, adSlotId, new ResultCallback<AdConfig2>() {
            @Override
            public void onResult(int code, String msg, AdConfig2 data) {
                // If the host activity is gone, the answer is neither cached nor used, and only
                // the head callback is told.
                if (null == activity || activity.isFinishing() || activity.isDestroyed()) {
                    loading = false;
                    notifyError(code, msg);
                    // 宿主环境已销毁，丢弃
                    return;
                }

                Logger.log(StringUtil.decode("") + code + StringUtil.decode("") + msg);
                AdEventTracker.getInstance().reportConfigResult(activity, adSlotId, code, msg);

                // 先缓存
                if (code == 0 && null != data) {
                    // The successful config is saved as JSON under adSlotId so that a later failed
                    // fetch can read it back in loadCachedConfig.
                    String dataString = new Gson().toJson(data);
                    ServiceLocator.getInstance(activity).getFileCache().putString(adSlotId, dataString);
                    handleConfig(activity, data, request);
                    return;
                }

                // On a failed fetch loadCachedConfig may already have notified and returned null;
                // handleConfig then only clears loading and reports a skip.
                AdConfig2 config = loadCachedConfig(activity, code, msg);
                handleConfig(activity, config, request);
            }
        });
    }


    /**
     * Screens a config before any ad is requested. A missing config or one without groups, an
     * audit user, a screen that reaches a configured maximum width or height, or a status other
     * than 1 each end the load with loading cleared and a skip report. Only a config that passes
     * every check has its groups requested.
     */
    public void handleConfig(Activity activity, AdConfig2 data, NewsRequest request) {
        if (null == data || null == data.getGroups() || data.getGroups().isEmpty()) {
            // 查询配置失败并且无缓存
            loading = false;
            AdEventTracker.getInstance().reportLoadSkipped(activity, adSlotId, StringUtil.decode(""));
            // A config without groups fails like an empty group list below; a missing config was
            // reported where it was read.
            if (null != data) {
                notifyError(Integer.MIN_VALUE, StringUtil.decode(""));
            }
            return;
        }

        Logger.log(StringUtil.decode("") + data.getStatus());
        // 提前判断屏幕尺寸，不符合的话提前不展示不显示

        int screenWidth = AdClubSdk.getDeviceWidth(activity);
        int screenHeight = AdClubSdk.getDeviceHeight(activity);

        int limitWidth = ServiceLocator.getInstance(activity).getConfig().getMaxScreenWidth();
        int limitHeight = ServiceLocator.getInstance(activity).getConfig().getMaxScreenHeight();

        // 屏幕宽度比较
        boolean firstLimit = false;
        // A limit of 0 disables the check; with a maximum width of 1080, a screen exactly 1080
        // wide already counts as over the limit.
        if (limitWidth != 0 && screenWidth >= limitWidth) {
            // 达到限制
            firstLimit = true;
        }

        // 屏幕高度比较
        boolean secondLimit = false;
        if (limitHeight != 0 && screenHeight >= limitHeight) {
            // 达到限制
            secondLimit = true;
        }

        boolean isAudit = OpenApi.getInstance().isAuditUser(activity);

        if (isAudit || (firstLimit || secondLimit)) {
            loading = false;
            AdEventTracker.getInstance().reportLoadSkipped(activity, adSlotId, StringUtil.decode(""));
            notifyError(Integer.MIN_VALUE, StringUtil.decode(""));
            return;
        }

        // Only status 1 lets loading go on; every other value ends it with an error.
        if (data.getStatus() != 1) {
            loading = false;
            AdEventTracker.getInstance().reportLoadSkipped(activity, adSlotId, StringUtil.decode(""));
            notifyError(Integer.MIN_VALUE, StringUtil.decode(""));
            return;
        }

        // 配置查询成功，加载广告数据
        adGroups.addAll(data.getGroups());
        Logger.log(StringUtil.decode("") + adGroups.size());
        if (adGroups.isEmpty()) {
            // 无广告组
            loading = false;
            AdEventTracker.getInstance().reportLoadSkipped(activity, adSlotId, StringUtil.decode(""));
            notifyError(Integer.MIN_VALUE, StringUtil.decode(""));
            return;
        }

        AdEventTracker.getInstance().reportLoadStart(activity, adSlotId);
        // Loading always starts from the first group, and the config's strategy is passed on
        // inside the request.
        currentIndex = 0;
        request.setStrategy(data.getStrategy());
        loadNextGroup(activity, request);
    }

    /**
     * Removes the head callback and calls its onFinish, so the next waiting callback becomes the
     * head for the next load.
     */
    public final void dispatchFinish(Context context) {
        synchronized (this) {
            Logger.log(StringUtil.decode("") + callbacks.size() + StringUtil.decode("") + results.size());
            if (!callbacks.isEmpty()) {
                AdCallbacks.AdCallback callback = callbacks.remove(0);
                if (null != callback) {
                    callback.onFinish();
                }
            }
            Logger.log(StringUtil.decode("") + callbacks.size() + StringUtil.decode("") + results.size());
        }
    }

    /**
     * Callbacks offered while a load runs are dropped, not queued for later, and null ones are
     * ignored.
     */
    public void addCallback(AdCallbacks.AdCallback callback) {
        if (loading) {
            return;
        }

        if (null == callback || null == callbacks) {
            return;
        }

        callbacks.add(callback);
    }

    public void retain() {
        refCount++;
    }

    /**
     * Each call undoes one retain. At zero the loader resets, drops every waiting callback and
     * returns true; otherwise it returns false. Pending results stay in the list.
     */
    public boolean release(Activity context) {
        refCount--;
        if (refCount == 0) {
            reset();
            callbacks.clear();

            return true;
        }

        return false;
    }

    /**
     * Clears only the group state and the loading flag; callbacks and results are left as they
     * are.
     */
    public final void reset() {
        currentIndex = 0;
        loading = false;
        if (null != adGroups) {
            adGroups.clear();
        }
    }

    /**
     * Requests the group at currentIndex, wrapping to 0 when the index is past the end, and counts
     * that group's answers down to decide when it is done. A group without ads ends the load with
     * an error.
     */
    public final void loadNextGroup(final Activity activity, final NewsRequest request) {
        if (null == adGroups || adGroups.isEmpty()) {
            loading = false;
            return;
        }

        if (currentIndex >= adGroups.size()) {
            currentIndex = 0;
        }
        AdItem group = adGroups.get(currentIndex);
        Logger.log(StringUtil.decode(""));
        final List<AdItemConfig> groups = group.getAds();
        if (null == groups || groups.isEmpty()) {
            // 配置下来的广告信息为空
            loading = false;
            notifyError(Integer.MIN_VALUE, StringUtil.decode(""));
            return;
        }

        // A one-element array lets the anonymous callback decrement a count shared by all answers
        // of this group; a group of 3 ads is done on its third answer, whether success or error.
        final int[] count = {groups.size()};
        final Activity host = activity;
        requestAds(activity, groups, request, new AdCallbacks.AdCallback() {
            @Override
            public void onSuccess(List<AdResult> result) {
                Logger.log(StringUtil.decode("") + count[0]);
                AdLoader2.this.results.add(result);
                // 同组每返回一条数据则分发一条数据回调
                dispatchResults(host);

                // 所有请求完毕
                count[0]--;
                // When the group is done, the index moves on. Another group is tried only if no
                // result is waiting, a callback still waits and a group is left: with 2 groups the
                // index becomes 1 and group two loads, and after that group it becomes 2 and the
                // load ends.
                if (count[0] <= 0) {
                    currentIndex++;

                    if (results.isEmpty() && !callbacks.isEmpty()) {
                        // 传入的所有广告请求都结束后，并且未拿到过一数据回调时才去拉取下一组数据
                        if (currentIndex < adGroups.size()) {
                            loadNextGroup(host, request);
                            return;
                        }
                    }

                    // 所有的请求都已结束，但是需要考虑拿到至少一条数据，也有可能无数据回调
                    loading = false;
                    dispatchFinish(host);
                }
            }

            @Override
            public void onError(int code, String msg) {
                Logger.log(StringUtil.decode(""));
                // 所有请求完毕
                count[0]--;
                if (count[0] <= 0) {
                    currentIndex++;

                    if (results.isEmpty() && !callbacks.isEmpty()) {
                        // 没有一条数据回调时才去拉取下一组数据
                        if (currentIndex < adGroups.size()) {
                            loadNextGroup(host, request);
                            return;
                        }
                    }

                    // With no further group to try, the head callback gets an error and then
                    // onFinish.
                    notifyError(Integer.MIN_VALUE, StringUtil.decode(""));
                    loading = false;
                    dispatchFinish(host);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Hands queued results to the head callback, oldest first, until either list is empty. The
     * head is not removed, so one callback can receive several result lists during a load; only
     * dispatchFinish moves the queue on.
     */
    public final void dispatchResults(Context context) {
        synchronized (this) {
            Logger.log(StringUtil.decode("") + callbacks.size() + StringUtil.decode("") + results.size());
            while (!results.isEmpty() && !callbacks.isEmpty()) {
                List<AdResult> ads = results.remove(0);
                AdCallbacks.AdCallback callback = callbacks.get(0);
                AdEventTracker.getInstance().reportDispatch(context, adSlotId);
                if (null != callback) {
                    callback.onSuccess(ads);
                }
            }
            Logger.log(StringUtil.decode("") + callbacks.size() + StringUtil.decode("") + results.size());
        }
    }

}
