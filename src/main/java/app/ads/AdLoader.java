package app.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fentalix.inland.sdk.iad.internal.OpenApi;
import com.fentalix.inland.sdk.iad.open.AdInfoEntry;

import java.util.ArrayList;
import java.util.List;

public class AdLoader {

    public final String tag = AdLoader.class.getSimpleName();
    public AdCallbacks.AdListener adListener;
    public List<AdConfigResponse> adList;
    public boolean ready = false;
    public int adIndex = 1;
    public boolean loading = false;
    public int refCount = 0;
    public AdInteractions.InterstitialRequest currentRequest;

    public AdLoader() {
        adList = new ArrayList<>();
        retain();
    }

    public void retain() {
        refCount++;
    }

    public boolean release(Activity activity) {
        refCount--;
        if (refCount == 0) {
            if (currentRequest != null) {
                closeAd(activity, currentRequest.b(), currentRequest.a());
            }
            adListener = null;
            reset();
            return true;
        }
        return false;
    }

    public void setListener(AdCallbacks.AdListener listener) {
        adListener = listener;
    }

    public final void reset() {
        if (adList != null) {
            adList.clear();
        }
        currentRequest = null;
        ready = false;
    }

    public void loadAd(Activity activity, final String sourceName, final float width, final float height) {
        reset();
        if (!loading) {
            requestConfig(activity, sourceName, width, height);
        } else {
            Logger3.g(KeyTable.a(""));
        }
    }

    public final void requestConfig(final Activity activity, final String sourceName, final float width, final float height) {
        loading = true;
        Logger3.g(KeyTable.a(""));

        AdEventTracker.a().y(activity,sourceName);
        ConfigLoaderFactory.c().a().z(activity,sourceName, new AdDataCallback<AdConfig2>() {
            @Override
            public void a(int code, String message, AdConfig2 data) {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    loading = false;
                    if (adListener != null) {
                        adListener.onError(Integer.MIN_VALUE, KeyTable.a(""));
                    }
                    return;
                }
                Logger3.g(KeyTable.a("") + code + KeyTable.a("") + message);
                AdEventTracker.a().p(activity, sourceName, code, message);
                AdConfig2 config = null;
                if (code != 0 || data == null) {
                    config = loadCachedConfig(activity, sourceName, code, message);
                } else {
                    Gson gson = new Gson();
                    String catcheStr = gson.toJson(data);
                    ServiceLocator.getInstance(activity).getFileCache().O(sourceName,catcheStr);
                    config = data;
                }
                handleConfig(activity, sourceName, config, width, height);
            }
        });
    }

    public final AdConfig2 loadCachedConfig(Context activity, String sourceName, int errorCode, String errorMsg) {
        AdConfig2 config;
        String catcheStr = ServiceLocator.getInstance(activity).getFileCache().N(sourceName);
        if (TextUtils.isEmpty(catcheStr)) {
            if (adListener != null) {
                adListener.onError(errorCode, errorMsg);
            }
            return null;
        }
        String desc = KeyTable.a("") + catcheStr;
        try {
            Gson gson = new Gson();
            try {
                config = gson.fromJson(catcheStr, AdConfig2.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                desc = KeyTable.a("") + catcheStr;
                config = null;
            }
        } catch (Throwable t) {
            if (adListener != null) {
                adListener.onError(Integer.MIN_VALUE, desc);
            }
            return null;
        }
        if (config == null) {
            if (adListener != null) {
                adListener.onError(Integer.MIN_VALUE, desc);
            }
            return null;
        }
        return config;
    }

    public final void handleConfig(final Activity activity, final String sourceName, AdConfig2 config, final float width, final float height) {
        if (config == null || config.a() == null || config.a().isEmpty()) {
            loading = false;
            AdEventTracker.a().B(activity, sourceName, KeyTable.a(""));
            if (adListener != null) {
                adListener.onError(Integer.MIN_VALUE, KeyTable.a(""));
            }
            return;
        }

        Logger3.g(KeyTable.a("") + config.g());

        int wh = AdClubSdk.d(activity);
        int wwh = AdClubSdk.c(activity);

        int cw = ServiceLocator.getInstance(activity).getPreferenceStore().S();
        int cwh = ServiceLocator.getInstance(activity).getPreferenceStore().F();

        boolean wlb = false, whlb = false;
        if (cw != 0 && wh >= cw) {
            wlb = true;
        }
        if (cwh != 0 && wwh >= cwh) {
            whlb = true;
        }
        boolean isAudit = OpenApi.getInstance().isAuditUser(activity);
        if (!isAudit && !wlb && !whlb) {
            if (config.g() != 1) {
                loading = false;
                AdEventTracker.a().B(activity, sourceName, KeyTable.a(""));
                if (adListener != null) {
                    adListener.onError(Integer.MIN_VALUE, KeyTable.a(""));
                }
                return;
            }
            adList.addAll(config.a());
            if (adList.isEmpty()) {
                loading = false;
                if (adListener != null) {
                    AdEventTracker.a().B(activity, sourceName, KeyTable.a(""));
                    adListener.onError(Integer.MIN_VALUE, KeyTable.a(""));
                }
                return;
            } else {
                Logger3.g(KeyTable.a("") + adList.size());
                AdEventTracker.a().H(activity,sourceName);
            }

            adIndex = 1;
            loadNextAd(activity, sourceName, width, height, config.h());
        } else {
            loading = false;
            AdEventTracker.a().B(activity, sourceName, KeyTable.a(""));
            if (adListener != null) {
                adListener.onError(Integer.MIN_VALUE, KeyTable.a(""));
            }
        }
    }

    public final void loadNextAd(final Activity activity, final String sourceName, final float width, final float height, final boolean checkPass) {
        if (adList.isEmpty()) {
            loading = false;
            if (adListener != null) {
                adListener.onError(Integer.MIN_VALUE,KeyTable.a(""));
            }
            return;
        }

        AdConfigResponse currentAd = adList.get(0);

        AdCallbacks.AdListener adListener2 = new AdCallbacks.AdListener() {

            @Override
            public void a(List<AdItem> adItemList) {
                loading = false;
                if (adListener != null) {
                    adListener.a(adItemList);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (adList.size() > 1) {
                    adList.remove(0);
                    adIndex++;
                    loadNextAd(activity, sourceName, width, height, checkPass);
                } else {
                    loading = false;
                    if (adListener != null) {
                        adListener.onError(code, message);
                    }
                }
            }

        };
        Logger3.g(KeyTable.a(""));
        loadAdItem(activity, sourceName, currentAd, width, height, checkPass, adListener2);
    }

    public final void loadAdItem(final Activity activity, final String sourceName, AdConfigResponse currentAd, final float width, final float height, final boolean checkPass, final AdCallbacks.AdListener listener) {
        List<AdInfoEntry> data = currentAd.getAds();
        if (data == null || data.isEmpty()) {
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE,KeyTable.a(""));
            }
            return;
        }
        final int[] loadCount = new int[]{data.size()};
        for (AdInfoEntry adInfoBeanItem : data) {
            String adStr = "";
            AdInfo adBean = null;
            try {
                adStr = new Gson().toJson(adInfoBeanItem.a());
                adBean = new Gson().fromJson(adStr, AdInfoImpl.class);
            } catch (Exception e) {
                e.printStackTrace();
                String msg = KeyTable.a("") + adStr;
                AdEventTracker.a().q(activity, sourceName, msg);
            }
            if (adBean == null) {
                continue;
            }

            adBean.c(adInfoBeanItem.b());

            final AdInteractions.InterstitialRequest request = AdInteractions.InterstitialRequest.k();
            request.g(AdTypes.a(adBean.e()));
            request.e(adBean.a());
            request.o(width);
            request.n(height);
            request.m(1);
            request.f(checkPass);
            final int type = AdTypes.b(request.b());
            Logger3.g(KeyTable.a("") + adBean.e());

            AdEventTracker.a().i(activity, adIndex, sourceName, adBean.e(), 10, adBean.a(), !checkPass);

            AdClubSdk.k(activity, request, new AdCallbacks2.InterstitialCallback() {
                @Override
                public void a(List<AdItem> adList) {
                    if (request == null) {
                        return;
                    }
                    if (adList != null && !adList.isEmpty()) {
                        Logger3.g(KeyTable.a("") + AdTypes.b(request.b()));
                        AdEventTracker.a().f(activity, adIndex, sourceName, type, 10, request.a(), request.c(), !request.d());
                        loadCount[0]--;
                        if (ready) {
                            closeAd(activity, request.b(), request.a());
                        } else {
                            ready = true;
                            currentRequest = request;
                            AdEventTracker.a().m(activity, sourceName, type, 10, currentRequest.a());
                            if (listener != null) {
                                listener.a(adList);
                            }
                        }
                    } else {
                        AdEventTracker.a().d(activity, adIndex, sourceName, type, 10, request.a(), Integer.MIN_VALUE, KeyTable.a(""));
                        if (listener != null) {
                            listener.onError(Integer.MIN_VALUE, KeyTable.a(""));
                        }
                    }
                }

                @Override
                public void onError(int code, String message) {
                    if (request == null) {
                        return;
                    }
                    Logger3.g(KeyTable.a("") + AdTypes.b(request.b()) + KeyTable.a("") + message);
                    AdEventTracker.a().d(activity, adIndex, sourceName, type, 10, request.a(), code, message);
                    closeAd(activity, request.b(), request.a());
                    loadCount[0]--;
                    if (loadCount[0] <= 0 && !ready) {
                        if (listener != null) {
                            listener.onError(code, message);
                        }
                    }
                }
            });
        }
    }

    public final void closeAd(Activity activity, int type, String sourceName) {
        Logger3.g(KeyTable.a("") + AdTypes.b(type));
        AdClubSdk.b(activity, type, sourceName);
    }
}
