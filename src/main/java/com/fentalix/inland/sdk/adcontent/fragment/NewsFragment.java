/*
 * Hosts a news channel and chooses which vendor fragment to place in its container from the
 * channel's stored news type: type 11 loads TTNewsFragment, 15 loads KsNewsFragment, and any other
 * type loads BDNewsFragment. On first visibility it reads its arguments. If the channel's source
 * key is missing, it fetches channel configuration from the primary store, saves it into
 * AdCountStore and only then loads; otherwise it loads at once and refreshes the configuration in
 * the background. Child listeners set pendingRefresh, and the next onResume consumes that flag
 * and, within a per-period limit, opens NewsSplashActivity with the page URL. For the Baidu feed
 * it also rotates ad requests across loads and can collapse an enclosing AppBarLayout.
 */
package com.fentalix.inland.sdk.adcontent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.fentalix.inland.sdk.adcontent.R;
import com.fentalix.inland.sdk.adcontent.activity.NewsSplashActivity;

import app.ads.AdCountStore;
import app.ads.AdDataCallback;
import app.ads.AdEventTracker;
import ads.AdLoader;
import app.ads.AdSdk;
import app.ads.AdSdkProvider;
import app.ads.Logger;
import app.ads.NewsInfo;
import app.ads.NoDataLayoutFactory;
import app.ads.ServiceLocator2;
import app.ads.StringDecoder;

/**
 * 资讯
 */
public class NewsFragment extends BaseLazyLoadFragment implements View.OnClickListener {

    /**
     * Argument keys, each produced by StringDecoder, written by newInstance and read back by
     * loadArguments.
     */
    public static final String ARG_CHANNEL_ID = StringDecoder.decode("");

    public static final String ARG_PLACEMENT = StringDecoder.decode("");

    public static final String ARG_PAGE_URL = StringDecoder.decode("");

    public static final String ARG_SHOW_AD = StringDecoder.decode("");

    public static final String ARG_TRACK_ENABLED = StringDecoder.decode("");

    /**
     * Set by either child listener and cleared in onResume, so each request leads to at most one
     * splash check.
     */
    public boolean pendingRefresh = false;

    /**
     * Measured in findAppBarBehavior; it stays 0 until an AppBarLayout with a matching behavior is
     * found, and while it is 0 the collapse does not run.
     */
    public int headerHeight = 0;
    public AppBarLayout.Behavior appBarBehavior;
    public ScrollListener scrollListener = new ScrollListener() {
        @Override
        public void onOffsetChanged(int verticalOffset, int state) {
            // findAppBarBehavior must run before headerHeight is tested because it is what records
            // the height; an offset of minus the header height moves the AppBarLayout fully up,
            // collapsing it.
            if (state == 0) {
                appBarBehavior = findAppBarBehavior();
                if (appBarBehavior != null && headerHeight > 0) {
                    // 折叠AppBarLayout
                    appBarBehavior.setTopAndBottomOffset(-headerHeight);
                }
            }
        }

        @Override
        public void onRefreshRequest() {
            // 返回页面时检查是否展示开屏
            pendingRefresh = true;
        }
    };
    public TtNewsListener refreshListener = new TtNewsListener() {
        @Override
        public void onRefreshRequest() {
            // 返回页面时检查是否展示开屏
            pendingRefresh = true;
        }

        @Override
        public void onRefreshFinish() {
        }
    };

    public String channelId;
    public String pageUrl;
    public ImageView noDataView;
    public FrameLayout newsContainer;
    public boolean showAdOnly;
    public AdLoader.FeedAdListener newsCallback;
    public String sourceId;
    public String placement;
    public boolean trackEnabled = true;
    /**
     * Kept so refreshBaiduNews can reach the Baidu feed; only loadBaiduNews assigns it.
     */
    public BDNewsFragment baiduFragment;

    /**
     * 创建资讯实例
     *
     * @param channelId  频道id
     * @param newsClback 资讯回调
     * @param gloPosId   全局广告位
     * @param fullUrl    推文链接
     * @param onlyAd     是否仅广告
     * @param trackOn    是否上报
     */
    public static NewsFragment newInstance(String channelId, AdLoader.FeedAdListener newsClback, String gloPosId, String fullUrl, boolean onlyAd, boolean trackOn) {
        // The callback is held in a field rather than in the Bundle, so only the five Bundle
        // values come back if the framework recreates the fragment from its arguments.
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CHANNEL_ID, channelId);
        args.putString(ARG_PLACEMENT, gloPosId);
        args.putString(ARG_PAGE_URL, fullUrl);
        args.putBoolean(ARG_SHOW_AD, onlyAd);
        args.putBoolean(ARG_TRACK_ENABLED, trackOn);
        fragment.setArguments(args);
        fragment.setCallback(newsClback);
        return fragment;
    }

    @Override
    public void initView(View contentView) {
        noDataView = contentView.findViewById(R.id.iad_i_iv_no_data);
        newsContainer = contentView.findViewById(R.id.iad_i_layout_news);
        // Tapping the placeholder refetches the channel configuration and then reloads the feed.
        noDataView.setOnClickListener(this);
    }

    /**
     * 初始化资讯
     */
    public final void loadArguments() {
        Bundle args = getArguments();
        if (args != null) {
            channelId = args.getString(ARG_CHANNEL_ID);
            // getBoolean returns false for a missing key, which replaces the field's initial true
            // whenever arguments exist.
            trackEnabled = args.getBoolean(ARG_TRACK_ENABLED);
            placement = args.getString(ARG_PLACEMENT);
            pageUrl = args.getString(ARG_PAGE_URL);
            showAdOnly = args.getBoolean(ARG_SHOW_AD, false);
        }
        // The source key decides the order of steps. Empty means configuration was never stored,
        // so loading waits for the fetch (true). Otherwise the news loads now and the fetch only
        // refreshes the stored values (false).
        String sourceKey = AdSdkProvider.getInstance(getContext()).getStore().getSourceKey(channelId);
        if (TextUtils.isEmpty(sourceKey)) {
            // 配置为空，重新获取配置
            dispatchVisibilityToChildren(true);
        } else {
            // 配置不为空，加载资讯
            dispatchVisibilityToChildren(false);
            loadNewsByType();
        }
    }

    /**
     * Counts splash openings within a period whose length and start time are stored in
     * AdCountStore, and returns whether one more is allowed.
     */
    public final boolean checkDailyLimit() {
        AdCountStore store = AdSdkProvider.getInstance(getContext()).getStore();
        long period = store.getRefreshInterval();
        long lastTime = store.getLastLimitTime();
        long currentTime = System.currentTimeMillis();
        long interval = currentTime - lastTime;
        // Once the refresh interval has elapsed since the stored start time, a new period starts
        // now with the count reset to 0.
        if (interval >= period) {
            // 周期已到，重置上次时间和计数
            store.setLastLimitTime(currentTime);
            store.setDailyCount(0);
        }
        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + period + StringDecoder.decode("") + (interval >= period));
        int current = store.getDailyCount();
        int total = store.getDailyLimit();
        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + current + StringDecoder.decode("") + total);
        // The test is strictly greater-than, so with a limit of 3 the calls that read 0, 1, 2 and
        // 3 all pass and raise the count, and the fifth call in the period, reading 4, is blocked.
        if (current > total) {
            // 请求次数大于总数，拦截本次请求
            return false;
        } else {
            // 请求次数小于等于总数，通过本次请求
            int count = current + 1;
            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + count);
            store.setDailyCount(count);
            return true;
        }
    }

    public final void loadBaiduNews() {
        AdCountStore store = AdSdkProvider.getInstance(getContext()).getStore();
        int rotationSize = store.getRotationSize(channelId);
        boolean adRequest = false;
        if (rotationSize > 0) {
            // 按轮换位置决定本次是否请求广告
            int rotationCount = store.getRotationIndex(channelId);
            // The stored index is taken modulo rotationSize + 1 and advanced at most once per 10
            // seconds, and only a value of 1 after that step requests an ad. With rotationSize 2
            // and loads more than 10 s apart, stored indexes 0, 1, 2, 3 become 1, 2, 3, 1, so
            // every third load requests an ad.
            int current = rotationCount % (rotationSize + 1);
            long lastTime = store.getRotationTime(channelId);
            long currentTime = System.currentTimeMillis();
            long interval = currentTime - lastTime;
            // Within 10 seconds of the last advance the index is reused unchanged, so a quick
            // reload right after an ad turn (current 1) requests an ad again.
            if (interval > 10 * 1000L) {
                current++;
                store.setRotationTime(channelId, currentTime);
                store.setRotationIndex(channelId, current);
            }
            if (current - 1 == 0) {
                adRequest = true;
            }
            // On a non-ad turn sourceId is not reassigned and keeps whatever value it held before.
            if (adRequest) {
                sourceId = store.getSourceId(channelId);
            }
        } else {
            // Without a rotation size, every load requests an ad.
            adRequest = true;
            sourceId = store.getSourceId(channelId);
        }
        // Reporting runs in tiers: enter is reported on every load, load start only on an ad turn,
        // and load end plus the cached ad slot only when a source id is present as well.
        if (trackEnabled) {
            AdEventTracker.getInstance().reportEnter(getContext());
            if (adRequest) {
                AdEventTracker.getInstance().reportLoadStart(getContext());
                if (!TextUtils.isEmpty(sourceId)) {
                    AdEventTracker.getInstance().reportLoadEnd(getContext());
                    AdEventTracker.getInstance().reportAdSlot(getContext(), store.getCachedAdId(channelId));
                }
            }
        }
        // replace swaps out any feed already in the container; scrollListener and newsCallback are
        // passed through to the new child.
        baiduFragment = BDNewsFragment.newInstance(channelId, placement, sourceId, showAdOnly, trackEnabled, scrollListener, newsCallback);
        noDataView.setVisibility(View.GONE);
        newsContainer.setVisibility(View.VISIBLE);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.iad_i_layout_news, baiduFragment)
                .commitAllowingStateLoss();
    }

    public final void loadKsNews() {
        KsNewsFragment fragment = KsNewsFragment.newInstance(channelId);
        noDataView.setVisibility(View.GONE);
        newsContainer.setVisibility(View.VISIBLE);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.iad_i_layout_news, fragment)
                .commitAllowingStateLoss();
    }

    public final void loadNewsByType() {
        // A non-empty page URL has its splash configuration preloaded before the feed is chosen,
        // ahead of onResume opening NewsSplashActivity with the same URL.
        if (!pageUrl.isEmpty()) {
            AdSdk.splashAd.preloadSplashConfig2(getActivity(), pageUrl);
        }
        AdCountStore store = AdSdkProvider.getInstance(getContext()).getStore();
        int adType = store.getNewsType(channelId);
        // 11 and 15 match the vendor codes that TTNewsFragment and KsNewsFragment report to
        // AdEventTracker; every other type, including the 13 that refreshBaiduNews checks for,
        // falls through to the Baidu feed.
        if (11 == adType) {
            loadTtNews();
        } else if (15 == adType) {
            loadKsNews();
        } else {
            loadBaiduNews();
        }
    }

    public final void loadTtNews() {
        // refreshListener lets item clicks in this feed set pendingRefresh.
        TTNewsFragment ttNewsFragment = TTNewsFragment.newInstance(channelId, refreshListener);
        noDataView.setVisibility(View.GONE);
        newsContainer.setVisibility(View.VISIBLE);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.iad_i_layout_news, ttNewsFragment)
                .commitAllowingStateLoss();
    }

    public final void setCallback(AdLoader.FeedAdListener callback) {
        this.newsCallback = callback;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iad_i_iv_no_data) {
            dispatchVisibilityToChildren(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 按需展示开屏
        if (pendingRefresh) {
            pendingRefresh = false;
            if (checkDailyLimit()) {
                NewsSplashActivity.startNewsSplash(getContext(), pageUrl);
            }
        }
    }

    /**
     * 恢复百度信息流显示自动刷新
     */
    public void refreshBaiduNews() {
        // Repeats the rotation step of loadBaiduNews and then turns on the Baidu feed's auto load,
        // passing whether this is an ad turn. It returns early unless the stored type is exactly
        // 13 and loadBaiduNews has already created the feed.
        AdCountStore store = AdSdkProvider.getInstance(getContext()).getStore();
        int adType = store.getNewsType(channelId);
        if (13 != adType || baiduFragment == null) {
            return;
        }
        int rotationSize = store.getRotationSize(channelId);
        boolean adRequest = false;
        if (rotationSize > 0) {
            int rotationCount = store.getRotationIndex(channelId);
            int current = rotationCount % (rotationSize + 1);
            long lastTime = store.getRotationTime(channelId);
            long currentTime = System.currentTimeMillis();
            long interval = currentTime - lastTime;
            if (interval > 10 * 1000L) {
                current++;
                store.setRotationTime(channelId, currentTime);
                store.setRotationIndex(channelId, current);
            }
            if (current - 1 == 0) {
                adRequest = true;
            }
            if (adRequest) {
                sourceId = store.getSourceId(channelId);
            }
        } else {
            adRequest = true;
            sourceId = store.getSourceId(channelId);
        }
        if (trackEnabled) {
            AdEventTracker.getInstance().reportEnter(getContext());
            if (adRequest) {
                AdEventTracker.getInstance().reportLoadStart(getContext());
                // Unlike loadBaiduNews, a source id equal to the decoded marker string counts as
                // empty here and produces no load-end or slot report.
                if (!TextUtils.isEmpty(sourceId) && !StringDecoder.decode("").equals(sourceId)) {
                    AdEventTracker.getInstance().reportLoadEnd(getContext());
                    // 缓存广告id
                    String ids = AdSdkProvider.getInstance(getContext()).getStore().getCachedAdId(channelId);
                    AdEventTracker.getInstance().reportAdSlot(getContext(), ids);
                }
            }
        }
        // 调用显示自动刷新
        baiduFragment.setAutoLoad(true, adRequest);
    }

    /**
     * Walks three ancestors up from newsContainer to reach the coordinator; a missing ancestor at
     * any level yields null.
     */
    public final AppBarLayout.Behavior findAppBarBehavior() {
        ViewGroup parent = (ViewGroup) newsContainer.getParent();
        if (parent == null) {
            return null;
        }

        ViewGroup appBarContainer = (ViewGroup) parent.getParent();
        if (appBarContainer == null) {
            return null;
        }

        ViewGroup coordinator = (ViewGroup) appBarContainer.getParent();
        if (coordinator == null) {
            return null;
        }

        // 遍历 CoordinatorLayout 的子视图，查找第一个 AppBarLayout
        int childCount = coordinator.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = coordinator.getChildAt(i);
            // The first AppBarLayout child whose layout params carry an AppBarLayout.Behavior
            // wins; its params are cast as CoordinatorLayout params.
            if (child instanceof AppBarLayout) {
                // 获取 LayoutParams 中的 Behavior
                CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
                CoordinatorLayout.Behavior<?> behavior = lp.getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    // 记录高度后返回
                    headerHeight = child.getHeight();
                    return (AppBarLayout.Behavior) behavior;
                }
            }
        }

        return null;
    }

    @Override
    public View createContentView(Context context) {
        return new NoDataLayoutFactory().createView(context);
    }

    @Override
    public void onFirstVisible() {
        loadArguments();
    }

    /**
     * Fetches NewsInfo for the channel. On code 0 with data it writes every field into
     * AdCountStore, converts refresh and period seconds to milliseconds (30 s becomes 30000), and
     * serializes the tab list to JSON with Gson.
     */
    public final void dispatchVisibilityToChildren(boolean requestEnable) {
        ServiceLocator2.getInstance().getPrimaryStore().fetchNewsInfo(getContext(), channelId, new AdDataCallback<NewsInfo>() {
            @Override
            public void onResult(int code, String msg, NewsInfo info) {
                // After detach, no store writes or loads happen.
                if (isDetached() || getContext() == null) {
                    return;
                }
                if (code == 0 && info != null) {
                    AdCountStore store = AdSdkProvider.getInstance(getContext()).getStore();
                    store.putChannelName(channelId, info.getChannelName());
                    store.putChannelType(channelId, info.getChannelType());
                    store.putCacheTime(channelId, info.getCacheTime());
                    store.putTabs(channelId, new Gson().toJson(info.getTabList()));
                    store.putSlots(channelId, info.getSlotA(), info.getSlotB(), info.getSlotC(), info.getSlotD(), info.getSlotE());
                    store.putFlagA(info.getFlagA());
                    store.putFlagB(info.getFlagB());
                    store.putSlotSplit(channelId, info.getSlotSplit());
                    // An extra value equal to the decoded marker string is stored as an empty
                    // string.
                    store.putExtra(channelId, StringDecoder.decode("").equals(info.getExtra()) ? "" : info.getExtra());
                    store.putRefreshInterval(channelId, info.getRefreshSeconds() * 1000L);
                    store.putPeriodInterval(channelId, info.getPeriodSeconds() * 1000L);
                    store.putMaxCount(channelId, info.getMaxCount());
                    store.putTimeout(channelId, info.getTimeout());
                }
                // The reload runs whether or not the fetch succeeded, so a failed fetch still
                // falls back to loadNewsByType using whatever is already stored.
                if (requestEnable) {
                    loadNewsByType();
                }
            }
        });
    }

    /**
     * Passed to BDNewsFragment: onOffsetChanged with state 0 collapses the header, and
     * onRefreshRequest arms the splash check for the next resume.
     */
    public interface ScrollListener {
        void onRefreshRequest();

        void onOffsetChanged(int scrollOffset, int scrollState);
    }

    /**
     * Passed to TTNewsFragment, which calls onRefreshRequest when a news item is clicked and
     * onRefreshFinish after the feed finishes refreshing.
     */
    public interface TtNewsListener {
        void onRefreshRequest();

        void onRefreshFinish();
    }
}
