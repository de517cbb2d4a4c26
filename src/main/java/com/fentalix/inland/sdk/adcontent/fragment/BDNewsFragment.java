/*
 * Builds a tabbed news screen and feeds it items from an ad-content feed. On first visibility it
 * reads its arguments and builds the tab list: always the NEWS_TAB_TYPE tab, and in multi-tab mode
 * an optional video tab plus fixed category tabs. Each tab gets one child fragment, and listeners
 * keep the TabLayout and ViewPager in step. Child fragments register one-shot consumers through
 * itemListener, and drainPendingItems pairs them in order with paged items fetched by loadNews.
 * retryCount caps consecutive failed loads, and flushing blocks nested drains. After setup, an
 * interstitial may be requested, limited by a daily show count.
 */
package com.fentalix.inland.sdk.adcontent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.google.android.material.tabs.TabLayout;
import com.fentalix.inland.sdk.adcontent.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.AdCallbacks;
import app.ads.AdCountStore;
import ads.AdLoader;
import app.ads.AdResult;
import app.ads.AdSdk;
import app.ads.AdSdkProvider;
import app.ads.ContentViewFactory;
import app.ads.Logger;
import app.ads.DensityUtil;
import app.ads.StringDecoder;
import app.ads.TabInfo;
import app.ads.TabPagerAdapter;
import app.ads.NewsTabViewFactory;

public class BDNewsFragment extends BaseLazyLoadFragment {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    public String channelId;
    public String videoChannelId;
    public String adSlotId;
    /**
     * Items fetched but not yet handed out; each entry goes to exactly one consumer, oldest first.
     */
    public List<AdResult> newsItems = Collections.synchronizedList(new ArrayList<>());
    /**
     * Consumers waiting for one item each; a consumer is removed once served, so registering the
     * same consumer twice gets it two items.
     */
    public List<ItemConsumer> itemConsumers = Collections.synchronizedList(new ArrayList<>());
    /**
     * Index-aligned with tabs: tabFragments.get(i) is the page for tabs.get(i).
     */
    public List<Fragment> tabFragments = new ArrayList<>();
    public List<TabInfo> tabs = new ArrayList<>();
    public VideoFragment videoFragment;
    public NewsFragment.ScrollListener newsListener;
    public AdLoader.FeedAdListener adListener;

    /**
     * Feed page number sent with each request; it advances when a request is issued, not when it
     * succeeds.
     */
    public int nextPage = 1;
    /**
     * True from the start of a feed request until its onFinish, so overlapping requests are
     * dropped.
     */
    public boolean loading = false;
    public boolean singleTabMode = false;
    /**
     * Counts consecutive empty or failed loads; at maxRetry both loadNews and the drain loop stop
     * until a success or a new consumer registration resets it.
     */
    public int retryCount = 0;
    public final int maxRetry = 3;
    /**
     * Set only while drainPendingItems runs, so registrations or load callbacks arriving during a
     * drain do not start a nested one.
     */
    public boolean flushing = false;
    public int selectedTab = 0;
    /**
     * Permits a single interstitial reload after the first error; it is also cleared on a
     * successful load and never set back to true.
     */
    public boolean canRetry = true;
    public boolean autoLoad = false;

    /**
     * Receives exactly one item per registration.
     */
    public interface ItemConsumer {
        void accept(AdResult item);
    }

    /**
     * Handed to every BDNewsItemFragment so it can queue for items and ask the host to refresh.
     */
    public interface ItemCallback {
        void registerConsumer(ItemConsumer consumer);
        void onConsumerReady();
    }

    public static final String ARG_CHANNEL_KEY = StringDecoder.decode("");
    public static final String ARG_VIDEO_KEY = StringDecoder.decode("");
    public static final String ARG_SINGLE_TAB = StringDecoder.decode("");
    public static final String ARG_AD_SLOT_KEY = StringDecoder.decode("");
    public static final String ARG_AUTO_LOAD = StringDecoder.decode("");
    public static final int NEWS_TAB_TYPE = 1021;

    public ItemCallback itemListener = new ItemCallback() {
        @Override
        public void registerConsumer(ItemConsumer consumer) {
            if (consumer == null) return;
            itemConsumers.add(consumer);
            // Registering resets the retry cap, so a new consumer can trigger fresh loads even
            // after three failures; during a drain the running loop sees the added consumer on its
            // next check.
            if (!flushing) {
                retryCount = 0;
                drainPendingItems();
            }
        }

        @Override
        public void onConsumerReady() {
            // Only forwarded when a listener was supplied through newInstance or setNewsListener.
            if (newsListener != null) {
                newsListener.onRefreshRequest();
            }
        }
    };

    /**
     * Ids and flags go into the arguments bundle that setupTabs reads, but the two listeners are
     * set on the instance only, so a fragment recreated from its arguments alone has none.
     */
    public static BDNewsFragment newInstance(String channelId, String videoChannelId, String adSlotId,
                                             boolean singleTab, boolean autoLoad, NewsFragment.ScrollListener listener,
                                             AdLoader.FeedAdListener adListener) {
        BDNewsFragment fragment = new BDNewsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CHANNEL_KEY, channelId);
        args.putString(ARG_VIDEO_KEY, videoChannelId);
        args.putBoolean(ARG_SINGLE_TAB, singleTab);
        args.putString(ARG_AD_SLOT_KEY, adSlotId);
        args.putBoolean(ARG_AUTO_LOAD, autoLoad);
        fragment.setArguments(args);
        fragment.setNewsListener(listener);
        fragment.setAdListener(adListener);
        return fragment;
    }

    public void setNewsListener(NewsFragment.ScrollListener listener) {
        this.newsListener = listener;
    }

    public void setAdListener(AdLoader.FeedAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Requires initView to have created tabLayout, viewPager and pagerAdapter; tabs and
     * tabFragments are appended to, never cleared, so this must run once.
     */
    public final void setupTabs() {
        Bundle args = getArguments();
        // Without arguments, the ids stay null and both flags stay false.
        if (args != null) {
            channelId = args.getString(ARG_CHANNEL_KEY);
            videoChannelId = args.getString(ARG_VIDEO_KEY);
            adSlotId = args.getString(ARG_AD_SLOT_KEY);
            singleTabMode = args.getBoolean(ARG_SINGLE_TAB, false);
            autoLoad = args.getBoolean(ARG_AUTO_LOAD, false);
        }

        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        MobadsPermissionSettings.setPermissionAppList(true);

        // Added first, so position 0 is always the NEWS_TAB_TYPE tab.
        TabInfo newsTab = new TabInfo(NEWS_TAB_TYPE, StringDecoder.decode(""));
        tabs.add(newsTab);

        if (!singleTabMode) {
            // The video tab needs a non-empty video channel id and a count store that is not
            // limited for channelId.
            boolean isLimited = AdSdkProvider.get(getContext()).getCountStore().isLimited(channelId);

            if (!TextUtils.isEmpty(videoChannelId) && !isLimited) {
                tabs.add(new TabInfo(0, StringDecoder.decode("")));
            }
            // These category tabs are always added in multi-tab mode, giving 9 tabs with the video
            // tab, 8 without, and 1 in single-tab mode.
            tabs.add(new TabInfo(1043, StringDecoder.decode("")));
            tabs.add(new TabInfo(1080, StringDecoder.decode("")));
            tabs.add(new TabInfo(1062, StringDecoder.decode("")));
            tabs.add(new TabInfo(1013, StringDecoder.decode("")));
            tabs.add(new TabInfo(1006, StringDecoder.decode("")));
            tabs.add(new TabInfo(1035, StringDecoder.decode("")));
            tabs.add(new TabInfo(1025, StringDecoder.decode("")));
        }

        for (int i = 0; i < tabs.size(); i++) {
            TabInfo info = tabs.get(i);
            TabLayout.Tab tab = tabLayout.newTab();
            View tabView = new NewsTabViewFactory().create(getContext());
            tab.setCustomView(tabView);
            TextView titleView = (TextView) tab.getCustomView().findViewById(R.id.iad_i_tv_tab_title);
            titleView.setText(info.getTitle());
            View dot = tab.getCustomView().findViewById(R.id.iad_i_v_tab_dot);
            tabLayout.addTab(tab);

            // The selection listener is not attached yet, so the initially selected first tab is
            // coloured as pressed here.
            if (i == 0) {
                titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.iad_i_content_tab_menu_text_pressed));
            }

            // Type 0 marks the video tab, which shows its dot; all other tabs share itemListener,
            // and only the NEWS_TAB_TYPE tab gets adListener.
            if (info.getType() == 0) {
                videoFragment = VideoFragment.newInstance(videoChannelId);
                tabFragments.add(videoFragment);
                dot.setVisibility(View.VISIBLE);
            } else {
                BDNewsItemFragment fragment = BDNewsItemFragment.newInstance(info, channelId, itemListener,
                        info.getType() == NEWS_TAB_TYPE ? adListener : null);
                tabFragments.add(fragment);
                dot.setVisibility(View.GONE);
            }
        }
        selectedTab = 0;
        // Both lists are in the same order, so a pager position equals a tab index.
        pagerAdapter.setData(tabs, tabFragments);
        viewPager.setAdapter(pagerAdapter);

        // 选中监听
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Remembered so setAutoLoad can find the current page.
                selectedTab = tab.getPosition();
                viewPager.setCurrentItem(selectedTab);
                TextView titleView = (TextView) tab.getCustomView().findViewById(R.id.iad_i_tv_tab_title);
                titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.iad_i_content_tab_menu_text_pressed));
                View dot = tab.getCustomView().findViewById(R.id.iad_i_v_tab_dot);
                dot.setVisibility(View.GONE);
                // 选中视频页时恢复视频，其他页暂停视频
                try {
                    if (videoFragment != null) {
                        if (tabs.get(selectedTab).getType() == 0) {
                            videoFragment.onResume();
                        } else {
                            videoFragment.onPause();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView titleView = (TextView) tab.getCustomView().findViewById(R.id.iad_i_tv_tab_title);
                titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.iad_i_content_tab_menu_text_normal));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        // 滑动监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping selects the matching tab, which runs onTabSelected and sets the pager to
                // the position it already shows.
                tabLayout.getTabAt(position).select();
                if (newsListener != null) {
                    TabInfo tabInfo = tabs.get(position);
                    if (tabInfo == null) {
                        return;
                    }
                    newsListener.onOffsetChanged(position, tabInfo.getType());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Single-tab mode hides the strip, but the pager still shows its one page.
        tabLayout.setVisibility(singleTabMode ? View.GONE : View.VISIBLE);
        loadAdIfEnabled();
    }

    /**
     * Does nothing while a request is in flight or after maxRetry consecutive failures. Ad size
     * example: content width 360 gives width 350 and height 350 / 1.78 ≈ 196.6.
     */
    public final void loadNews() {
        if (loading || retryCount >= maxRetry) return;
        Logger.log(StringDecoder.decode(""));
        loading = true;

        int totalWidth = DensityUtil.getScreenWidth(getActivity());
        float contentWidth = DensityUtil.getContentWidth(getActivity(), totalWidth);
        float expectedWidth = contentWidth - 10;
        float expectedHeight = (float) (expectedWidth / 1.78);
        AdSdk.FeedAd.loadFeed2(getActivity(), channelId, nextPage, expectedWidth, expectedHeight, new AdCallbacks.FeedCallback() {
            @Override
            public void onSuccess(List<AdResult> items) {
                Logger.log(StringDecoder.decode(""));
                // A detached fragment or a null or empty result counts as a failure, and the items
                // are discarded.
                if (!isDetached() && items != null && !items.isEmpty()) {
                    retryCount = 0;
                    Logger.log(StringDecoder.decode("") + flushing);
                    newsItems.addAll(items);
                    if (!flushing) drainPendingItems();
                } else {
                    retryCount++;
                    Logger.log(StringDecoder.decode("") + isDetached() + StringDecoder.decode("") + items);
                }
            }

            @Override
            public void onError(int code, String error) {
                Logger.log(StringDecoder.decode(""));
                retryCount++;
            }

            @Override
            public void onFinish() {
                Logger.log(StringDecoder.decode(""));
                // A drain here lets consumers still waiting trigger the next page, subject to the
                // retry cap.
                loading = false;
                if (!flushing) drainPendingItems();
            }
        });
        // Runs right after the request is issued, so a failed page is skipped rather than
        // re-requested.
        nextPage++;
    }

    /**
     * Pairs the head consumer with the head item until one list runs out. Example: 3 consumers and
     * 1 item serves the first consumer, then starts one load and leaves 2 waiting for its
     * callbacks.
     */
    public final void drainPendingItems() {
        // Needs an attached fragment with a context; otherwise the queues are left untouched.
        if (isDetached() || getContext() == null) {
            Logger.log(StringDecoder.decode("") + isDetached());
            return;
        }
        flushing = true;
        Logger.log(StringDecoder.decode("") + itemConsumers.size() + StringDecoder.decode("") + newsItems.size());
        while (!itemConsumers.isEmpty() && retryCount < maxRetry) {
            if (newsItems.isEmpty()) {
                loadNews();
                break;
            }
            // The consumer is called before both heads are removed; any consumer registered inside
            // accept is appended to the end of the list.
            itemConsumers.get(0).accept(newsItems.get(0));
            itemConsumers.remove(0);
            newsItems.remove(0);
        }
        Logger.log(StringDecoder.decode("") + itemConsumers.size() + StringDecoder.decode("") + newsItems.size());
        flushing = false;
    }

    public final void loadAdIfEnabled() {
        // Needs a non-empty slot id that differs from a decoded constant, and autoLoad enabled.
        if (!TextUtils.isEmpty(adSlotId) && !StringDecoder.decode("").equals(adSlotId) && autoLoad) {
            loadAd(adSlotId);
        }
    }

    @Override
    public void initView(View view) {
        tabLayout = (TabLayout) view.findViewById(R.id.iad_i_tl_bd_news);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabTextColors(ContextCompat.getColor(getContext(), R.color.iad_i_content_tab_menu_text_normal),
                ContextCompat.getColor(getContext(), R.color.iad_i_content_tab_menu_text_pressed));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), R.color.iad_i_content_tab_menu_indicator));
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setSelectedTabIndicator(R.drawable.iad_content_tab_indicator);
        ViewCompat.setElevation(tabLayout, 10f);
        viewPager = (ViewPager) view.findViewById(R.id.iad_i_vp_bd_news);
        // Uses the child fragment manager, so the tab pages are nested in this fragment's
        // lifecycle.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
    }

    @Override
    public View createContentView(Context context) {
        return new ContentViewFactory().create(context);
    }

    /**
     * Tabs are built lazily, on first visibility, rather than when the view is created.
     */
    @Override
    public void onFirstVisible() {
        setupTabs();
    }

    /**
     * 销毁广告数据
     */
    @Override
    public void onDestroyView() {
        // Releases the interstitial for adSlotId and the feed for channelId, then drops waiting
        // consumers and queued items and resets the retry count.
        super.onDestroyView();
        AdSdk.InterstitialAd.destroy6(getActivity(), adSlotId);
        AdSdk.FeedAd.destroy4(getActivity(), channelId);
        itemConsumers.clear();
        newsItems.clear();
        retryCount = 0;
    }

    /**
     * dailyLimit of 0 or less means no cap; for example, limit 3 with 3 shown skips the request,
     * while 2 shown requests it.
     */
    public final void loadAd(String adSlotId) {
        if (isDetached() || getActivity() == null) return;
        AdCountStore store = AdSdkProvider.get(getContext()).getCountStore();
        int dailyLimit = store.getDailyLimit(channelId);
        int shown = store.getShownCount(channelId);
        boolean shouldRequest = !(dailyLimit > 0 && shown >= dailyLimit);
        if (!shouldRequest) return;
        AdSdk.InterstitialAd.loadInterstitial2(getActivity(), adSlotId, new AdCallbacks.AdEventCallback() {
            @Override
            public void onAdShow() {
                // Each show increments the count that later calls check against the daily limit.
                AdSdkProvider.get(BDNewsFragment.this.getContext()).getCountStore().recordShow(channelId);
            }
            @Override
            public void onError(int code, String error) {
                // At most one reload per fragment instance, because canRetry is never restored.
                if (canRetry) {
                    canRetry = false;
                    loadAd(adSlotId);
                }
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdDismiss() {
            }

            @Override
            public void onAdSkip() {
            }

            @Override
            public void onLoaded() {
                // Shows the ad only if the fragment is still attached when loading completes.
                canRetry = false;
                if (!isDetached() && getActivity() != null) {
                    AdSdk.InterstitialAd.showInterstitial2(getActivity(), adSlotId);
                }
            }

            @Override
            public void onAdReady() {
            }
        });
    }

    /**
     * Updates the flag, optionally tries the interstitial at once, and refreshes the current page
     * if it is a news item tab.
     */
    public void setAutoLoad(boolean enabled, boolean loadImmediately) {
        this.autoLoad = enabled;
        if (loadImmediately) {
            loadAdIfEnabled();
        }
        // Before setupTabs the adapter has no pages, so this check skips the refresh.
        if (pagerAdapter != null && pagerAdapter.getCount() > selectedTab) {
            Fragment fragment = pagerAdapter.getItem(selectedTab);
            if (fragment instanceof BDNewsItemFragment) {
                ((BDNewsItemFragment) fragment).refresh();
            }
        }
    }
}
