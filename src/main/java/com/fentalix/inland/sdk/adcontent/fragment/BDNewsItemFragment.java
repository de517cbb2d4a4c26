/*
 * Shows one channel of Baidu CPU news in a pull-to-refresh list with ad placeholders mixed in.
 * initData reads the channel and position id, looks up a cached layout and calls requestAds. When
 * no layout is cached, loaded items go straight into displayList; otherwise they are buffered in
 * pendingFeeds and pendingAlternateFeeds and placed by arrangeFeeds following the layout.
 * Placeholders are filled later through consumers registered with requestListener. displayList is
 * shared with the adapter, so each change is followed by refreshData or a notifyItem call.
 * pageIndex counts pages fetched, while pageNum counts pages laid out and returns to 1 on refresh.
 */
package com.fentalix.inland.sdk.adcontent.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fentalix.inland.sdk.adclub.feed.BaseIAdClubFeed;
import com.fentalix.inland.sdk.adclub.feed.IAdClubFeedGroupImg;
import com.fentalix.inland.sdk.adclub.feed.IAdClubFeedLargeImg;
import com.fentalix.inland.sdk.adclub.feed.IAdClubFeedLargeVideo;
import com.fentalix.inland.sdk.adclub.feed.IAdClubFeedSmallImg;
import com.fentalix.inland.sdk.adclub.feed.IAdClubFeedUnknown;
import com.fentalix.inland.sdk.adclub.feed.IAdClubFeedVerticalImg;
import com.fentalix.inland.sdk.adcontent.R;
import com.fentalix.inland.sdk.adcontent.open.ContentItem;
import com.fentalix.inland.sdk.adcontent.open.ItemActionCallbacks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.ads.AdEventTracker;
import app.ads.AdLoader4;
import app.ads.AdPlaceholderItem;
import app.ads.AdResult;
import app.ads.AdSdk;
import app.ads.AdSdkProvider;
import app.ads.CpuNewsItem;
import app.ads.NativeCpuAdLoader;
import ads.NewsListLayout;
import app.ads.StringDecoder;
import app.ads.TabInfo;

/**
 * Nothing is requested until the base class reports the first visibility, which calls initData.
 */
public class BDNewsItemFragment extends BaseLazyLoadFragment {

    /**
     * Channel passed to the loader; it is read from the arguments in initData, so it stays 0 until
     * the fragment is first visible.
     */
    public int channelId = 0;
    public String posId;

    public static final String KEY_CHANNEL_ID = StringDecoder.decode("");
    public static final String KEY_POS_ID = StringDecoder.decode("");

    public View noDataView;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Supplies ads for placeholders through registerConsumer and is told of item clicks;
     * newInstance sets it on the instance, not in the arguments.
     */
    public BDNewsFragment.ItemCallback requestListener;
    /**
     * Told after each buffered load whether any alternate item arrived.
     */
    public AdLoader4.FeedAdListener refreshCallback;

    /**
     * The same list instance is given to the adapter, so it is cleared rather than replaced.
     */
    public List<ContentItem> displayList = new ArrayList<>();
    public ItemActionCallbacks adapter;

    public NativeCpuAdLoader cpuAdLoader;
    /**
     * Items fetched but not yet placed: pendingAlternateFeeds holds items whose type matches the
     * decoded constant in onCpuAdsLoaded, and pendingFeeds holds all others. Leftover items carry
     * over until a later arrangeFeeds consumes them.
     */
    public List<CpuNewsItem> pendingFeeds = Collections.synchronizedList(new ArrayList<CpuNewsItem>());
    public List<CpuNewsItem> pendingAlternateFeeds = Collections.synchronizedList(new ArrayList<CpuNewsItem>());
    /**
     * Layout JSON for posId, a list of slot codes; null or empty means items are shown in load
     * order.
     */
    public String cachedJson;
    /**
     * pageIndex rises in onAdLoaded and is not reset by refresh; pageNum rises in arrangeFeeds and
     * appendAds and is set back to 1 on refresh.
     */
    public int pageIndex = 1;
    public int pageNum = 1;
    /**
     * loading blocks refresh and loadAdPage while a request runs. firstLoad hides the base class
     * field of the same name; here it means no layout is cached.
     */
    public boolean loading = false;
    public boolean firstLoad = true;

    /**
     * Retries of a failed first-page request; after MAX_RETRY_COUNT of them the no-data view is
     * shown.
     */
    public int retryCount = 0;
    public static final int MAX_RETRY_COUNT = 3;

    /**
     * Stores the channel id and position id in the arguments and attaches both callbacks directly
     * to the instance.
     */
    public static BDNewsItemFragment newInstance(TabInfo tab, String source, BDNewsFragment.ItemCallback callback, AdLoader4.FeedAdListener refreshCallback) {
        BDNewsItemFragment fragment = new BDNewsItemFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_CHANNEL_ID, tab.getChannelId());
        args.putString(KEY_POS_ID, source);
        fragment.setArguments(args);
        fragment.setRequestListener(callback);
        fragment.setRefreshCallback(refreshCallback);
        return fragment;
    }

    @Nullable
    @Override
    public View createContentView(Context context) {
        return new NewsListLayout().createView(context);
    }

    @Override
    public void onFirstVisible() {
        initData();
    }

    @Override
    public void initView(View view) {
        noDataView = view.findViewById(R.id.iad_i_iv_no_data);
        refreshLayout = view.findViewById(R.id.iad_i_srl_news);
        recyclerView = view.findViewById(R.id.iad_i_rv_news);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Loads more when scrolling stops with the last item visible, e.g. with 20 items and last
        // visible position 19. The refreshing check keeps it from overlapping a pull-to-refresh.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll events can arrive before initData has created the adapter, or after
                // detachment; both cases are ignored.
                if (isDetached() || adapter == null) {
                    return;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1 && !refreshLayout.isRefreshing()) {
                        adapter.showFooter(true, getContext().getString(R.string.iad_i_content_load_more));
                        reloadFeeds();
                    }
                }
            }
        });
        // Pull-to-refresh starts the list over at page 1 but keeps pageIndex, so the next fetch
        // continues with later pages.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                displayList.clear();
                pendingFeeds.clear();
                pendingAlternateFeeds.clear();
                refreshLayout.setRefreshing(true);
                adapter.refreshData();
                reloadFeeds();
            }
        });
        // Tapping the no-data view retries through refresh.
        noDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }

    /**
     * Must run after initView, since it sets the adapter on recyclerView and uses refreshLayout.
     * firstLoad is true when no layout JSON is cached for posId, which makes the first response be
     * appended as it arrives.
     */
    public final void initData() {
        channelId = getArguments().getInt(KEY_CHANNEL_ID);
        posId = getArguments().getString(KEY_POS_ID);
        cpuAdLoader = new NativeCpuAdLoader();
        // Item clicks are forwarded to requestListener.onConsumerReady.
        adapter = new ItemActionCallbacks(getContext(), displayList, new ItemActionCallbacks.ItemClickListener() {
            @Override
            public void onItemClick() {
                if (requestListener != null) {
                    requestListener.onConsumerReady();
                }
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshing(true);

        cachedJson = AdSdkProvider.getInstance(getContext()).getLayoutConfig().getLayoutJson(posId);
        if (TextUtils.isEmpty(cachedJson)) {
            firstLoad = true;
        } else {
            firstLoad = false;
        }
        requestAds();
    }

    /**
     * Splits a loaded page into the two pending buffers, reports what arrived, then lays out a
     * page. Items whose type matches the decoded constant go to pendingAlternateFeeds, or are
     * dropped when AdSdk.AdSettings.isSplashEnabled returns true. All other items go to
     * pendingFeeds.
     */
    public final void onCpuAdsLoaded(List<IBasicCPUData> ads) {

        boolean autoClick = AdSdk.AdSettings.isSplashEnabled(getContext());
        boolean hasMainFeed = false;
        boolean hasAlternateFeed = false;
        int alternateCount = 0;

        for (IBasicCPUData ad : ads) {
            String creativeType = ad.getType();
            CpuNewsItem item = new CpuNewsItem();
            item.setItemType(ContentItem.ItemType.CPU_LIST.ordinal());
            item.setViewType(resolveLayoutType(ad));
            item.setPosId(posId);
            item.setCpuData(ad);

            if (StringDecoder.decode("").equalsIgnoreCase(creativeType)) {
                if (autoClick) {
                    continue;
                }
                alternateCount++;
                hasAlternateFeed = true;
                pendingAlternateFeeds.add(item);
            } else {
                hasMainFeed = true;
                pendingFeeds.add(item);
            }
        }

        // refreshCallback learns whether at least one alternate item was buffered in this batch.
        if (hasAlternateFeed) {
            if (refreshCallback != null) refreshCallback.onFeedLoaded(true);
            AdEventTracker.getInstance().reportAlternateLoaded(getContext(), posId, 13, channelId, pageIndex);
        } else {
            if (refreshCallback != null) refreshCallback.onFeedLoaded(false);
        }

        if (hasMainFeed) {
            AdEventTracker.getInstance().reportMainLoaded(getContext(), posId, 13, channelId, pageIndex);
        }
        // Missing items are reported only when they were not being dropped, so a deliberately
        // skipped kind is not counted.
        if (alternateCount == 0 && !autoClick) {
            AdEventTracker.getInstance().reportAlternateMissing(getContext(), posId, 13, StringDecoder.decode(""));
        }

        arrangeFeeds();
    }

    /**
     * Lays out one page from the cached layout, adding one displayList entry per slot. Code 0
     * takes a pendingFeeds item, else an alternate item, else a placeholder; code 1 takes an
     * alternate item or a placeholder; any other code gives a placeholder. Example: layout
     * [0,1,2,0] with two main items and one alternate item buffered needs 3 items and has 3,
     * giving main, alternate, placeholder, main.
     */
    public final void arrangeFeeds() {
        // Gson returns null for a null or empty string, so a missing layout ends in the next
        // branch.
        List<Integer> layout = new Gson().fromJson(cachedJson, new TypeToken<List<Integer>>(){}.getType());
        // With no usable layout, firstLoad switches on, so the next response is appended in load
        // order; a new page is requested.
        if (layout == null || layout.isEmpty()) {
            firstLoad = true;
            loadAdPage();
            return;
        }
        firstLoad = false;
        // Only slots 0 and 1 consume buffered items, so only they are counted. If fewer items are
        // buffered, nothing is placed and another page is fetched to fill the buffers first.
        int requiredSlots = countMatchingTypes(layout);
        int availableSlots = pendingFeeds.size() + pendingAlternateFeeds.size();
        if (availableSlots < requiredSlots) {
            loadAdPage();
            return;
        }

        // 0：任意信息流，1：仅备选信息流，其他：广告位
        int startIndex = displayList.size();
        // position is the index this slot's entry will get, because each slot appends exactly one
        // entry.
        for (int i = 0; i < layout.size(); i++) {
            int position = startIndex + i;
            int layoutType = layout.get(i);
            if (layoutType == 0) {
                if (!pendingFeeds.isEmpty()) {
                    displayList.add(pendingFeeds.get(0));
                    pendingFeeds.remove(0);
                } else if (!pendingAlternateFeeds.isEmpty()) {
                    displayList.add(pendingAlternateFeeds.get(0));
                    pendingAlternateFeeds.remove(0);
                } else {
                    insertPlaceholder(pageNum, position);
                }
            } else if (layoutType == 1) {
                if (!pendingAlternateFeeds.isEmpty()) {
                    displayList.add(pendingAlternateFeeds.get(0));
                    pendingAlternateFeeds.remove(0);
                } else {
                    insertPlaceholder(pageNum, position);
                }
            } else {
                insertPlaceholder(pageNum, position);
            }
        }

        // Placeholders compare their page number against pageNum to ignore results that arrive
        // after a refresh.
        pageNum++;
        adapter.refreshData();
        refreshLayout.setRefreshing(false);
    }

    /**
     * Counts slots that take a buffered item (codes 0 and 1); null gives 0. Example: [0,2,1,0]
     * gives 3.
     */
    public final int countMatchingTypes(List<Integer> layout) {
        if (layout == null) {
            return 0;
        }
        int count = 0;
        for (int type : layout) {
            if (type == 0 || type == 1) {
                count++;
            }
        }
        return count;
    }

    /**
     * Fetches a page of CPU items for channelId; loading stays true until onAdLoaded or onAdError.
     * The extra home report fires only for channel 1021 on the first page.
     */
    public final void requestAds() {
        loading = true;
        AdEventTracker.getInstance().reportRequest(getContext(), posId, 13, channelId, pageNum);
        if (channelId == 1021 && pageIndex == 1) {
            AdEventTracker.getInstance().reportHomeRequest(getContext());
        }
        cpuAdLoader.reqAd(getActivity(), channelId, new NativeCPUManager.CPUAdListener() {
            @Override
            public void onAdLoaded(List<IBasicCPUData> ads) {
                if (channelId == 1021 && pageIndex == 1) {
                    AdEventTracker.getInstance().reportHomeLoaded(getContext(), ads.size());
                }
                loading = false;
                noDataView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                // pageIndex rises only on success, so a failed page is requested again with the
                // same index.
                pageIndex++;
                if (firstLoad) {
                    // 第一次加载，将新闻本身的数据加载出来
                    appendAds(ads);
                } else {
                    // 非第一次，有缓存
                    onCpuAdsLoaded(ads);
                }
            }

            @Override
            public void onAdError(String msg, int code) {
                // Failures on later pages are only reported. On the first page the list is
                // refreshed again after 200 ms on the main thread, up to MAX_RETRY_COUNT times.
                // After that the no-data view replaces the list.
                AdEventTracker.getInstance().reportError(getContext(), channelId, pageIndex, msg);
                // Cleared before the retry, because refresh returns early while loading is true.
                loading = false;
                if (pageNum == 1) {
                    if (retryCount < MAX_RETRY_COUNT) {
                        retryCount++;
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refresh();
                            }
                        }, 200);
                    } else {
                        noDataView.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onLpCustomEventCallBack(HashMap<String, Object> eventInfo, NativeCPUManager.DataPostBackListener listener) {

            }

            @Override
            public void onExitLp() {

            }

            @Override
            public void onVideoDownloadSuccess() {

            }

            @Override
            public void onVideoDownloadFailed() {

            }

            @Override
            public void onDisLikeAdClick(int adId, String showId) {
                // Removes the first item whose getPosition equals adId and notifies the adapter of
                // that index. The loop stops right after the removal because the iterator must not
                // advance once the list has changed.
                int position = 0;
                for (Iterator<ContentItem> iterator = displayList.iterator(); iterator.hasNext(); position++) {
                    ContentItem item = iterator.next();
                    if (item.getPosition() == adId) {
                        displayList.remove(position);
                        adapter.notifyItemRemoved(position);
                        break;
                    }
                }
            }
        });
    }

    // 设置数据和广告
    public final void appendAds(final List<IBasicCPUData> ads) {
        // Used when no layout is cached. Every item, alternate or not, is appended to displayList
        // in load order, with no buffering and no placeholders; the type check only decides which
        // loads are reported.
        boolean hasMainFeed = false;
        boolean hasAlternateFeed = false;

        for (IBasicCPUData ad : ads) {
            String creativeType = ad.getType();
            CpuNewsItem item = new CpuNewsItem();
            item.setItemType(ContentItem.ItemType.CPU_LIST.ordinal());
            item.setViewType(resolveLayoutType(ad));
            item.setPosId(posId);
            item.setCpuData(ad);

            if (StringDecoder.decode("").equalsIgnoreCase(creativeType)) {
                hasAlternateFeed = true;
            } else {
                hasMainFeed = true;
            }
            displayList.add(item);
        }

        if (hasAlternateFeed) {
            AdEventTracker.getInstance().reportAlternateLoaded(getContext(), posId, 13, channelId, pageIndex);
        }
        if (hasMainFeed) {
            AdEventTracker.getInstance().reportMainLoaded(getContext(), posId, 13, channelId, pageIndex);
        }

        pageNum++;
        adapter.refreshData();
        refreshLayout.setRefreshing(false);
    }

    /**
     * Asks the loader for page pageIndex. It is skipped while a request is running, so repeated
     * scroll events do not stack requests.
     */
    public final void loadAdPage() {
        if (loading) {
            return;
        }
        loading = true;
        cpuAdLoader.reqAd(pageIndex, channelId);
    }

    /**
     * More than two small images give THREE_IMAGES; otherwise any large image gives LARGE_IMAGE;
     * otherwise TEXT_ONLY. Example: three small URLs and one large URL give THREE_IMAGES, while
     * two small URLs and one large URL give LARGE_IMAGE.
     */
    public final int resolveLayoutType(IBasicCPUData ad) {
        List<String> images = ad.getImageUrls();
        List<String> smallImages = ad.getSmallImageUrls();
        if (smallImages != null && smallImages.size() > 2) {
            return ItemActionCallbacks.ViewType.THREE_IMAGES.ordinal();
        } else if (images != null && images.size() > 0) {
            return ItemActionCallbacks.ViewType.LARGE_IMAGE.ordinal();
        } else {
            return ItemActionCallbacks.ViewType.TEXT_ONLY.ordinal();
        }
    }

    /**
     * Appends an empty ad entry and registers a consumer that later fills the entry at index.
     * pageNumber and index are captured now, and the pageNum check drops late results. For
     * example, a page 3 placeholder answered after a refresh has set pageNum to 1 is ignored.
     * Without requestListener the placeholder stays empty.
     */
    public final void insertPlaceholder(final int pageNumber, final int index) {
        AdPlaceholderItem placeholder = new AdPlaceholderItem();
        placeholder.setItemType(ContentItem.ItemType.ADMOB_LIST.ordinal());
        placeholder.setViewType(ItemActionCallbacks.ViewType.AD.ordinal());
        placeholder.setPosId(posId);
        displayList.add(placeholder);
        if (requestListener != null) {
            requestListener.registerConsumer(new BDNewsFragment.ItemConsumer() {
                @Override
                public void accept(AdResult ad) {
                    // The ad can arrive after the fragment is gone, when no Activity exists to
                    // build the feed.
                    if (isDetached() || getActivity() == null) return;
                    if (pageNum >= pageNumber && index < displayList.size()) {
                        ContentItem item = displayList.get(index);
                        // The entry at index may have changed since, e.g. after a dislike removal,
                        // so only a placeholder is filled. A null ad still notifies the adapter,
                        // so the row is redrawn.
                        if (item instanceof AdPlaceholderItem) {
                            AdPlaceholderItem placeholder = (AdPlaceholderItem) item;
                            if (ad != null) {
                                placeholder.setFeed(createFeed(getActivity(), ad));
                            }
                            adapter.notifyItemChanged(index);
                        }
                    }
                }
            });
        }
    }

    /**
     * Picks the feed class by creative type code: 0 IAdClubFeedUnknown, 1 IAdClubFeedLargeImg, 2
     * IAdClubFeedSmallImg, 3 IAdClubFeedGroupImg, 4 IAdClubFeedLargeVideo, 5
     * IAdClubFeedVerticalImg. Any other code returns null, which leaves the placeholder without a
     * feed.
     */
    public final BaseIAdClubFeed createFeed(Activity activity, AdResult ad) {
        BaseIAdClubFeed feed = null;
        int layoutType = ad.getCreativeType();
        if (3 == layoutType) {
            feed = new IAdClubFeedGroupImg(activity, ad.getPlatform());
            feed.bindAd(activity, posId, ad);
        } else if (1 == layoutType) {
            feed = new IAdClubFeedLargeImg(activity, ad.getPlatform());
            feed.bindAd(activity, posId, ad);
        } else if (2 == layoutType) {
            feed = new IAdClubFeedSmallImg(activity, ad.getPlatform());
            feed.bindAd(activity, posId, ad);
        } else if (4 == layoutType) {
            feed = new IAdClubFeedLargeVideo(activity, ad.getPlatform());
            feed.bindAd(activity, posId, ad);
        } else if (0 == layoutType) {
            feed = new IAdClubFeedUnknown(activity, ad.getPlatform());
            feed.bindAd(activity, posId, ad);
        } else if (5 == layoutType) {
            feed = new IAdClubFeedVerticalImg(activity, ad.getPlatform());
            feed.bindAd(activity, posId, ad);
        }
        return feed;
    }

    public void setRequestListener(BDNewsFragment.ItemCallback listener) {
        this.requestListener = listener;
    }

    /**
     * Clears everything and lays out page 1 again from empty buffers. Unless the layout has no 0
     * or 1 slots, this makes arrangeFeeds request a new page. It does nothing while a request
     * runs, and an exception thrown because views or the adapter do not exist yet is only printed.
     */
    public void refresh() {
        if (loading) {
            return;
        }
        try {
            noDataView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            displayList.clear();
            pendingFeeds.clear();
            pendingAlternateFeeds.clear();
            refreshLayout.setRefreshing(true);
            adapter.refreshData();
            pageNum = 1;
            reloadFeeds();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setRefreshCallback(AdLoader4.FeedAdListener refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    /**
     * Reports a request for page pageNum, then lays out from the buffers; a fetch happens only if
     * arrangeFeeds finds too few items.
     */
    public final void reloadFeeds() {
        AdEventTracker.getInstance().reportRequest(getContext(), posId, 13, channelId, pageNum);
        arrangeFeeds();
    }
}
