/*
 * Hosts one video content area for the placement key passed in its arguments, and picks a player
 * by the ad channel held in the shared config store. Loading starts at onFirstVisible. loadData
 * either shows from cached config while refreshing it, or fetches config first and lets the result
 * call showAd. showAd hands off by channel to a draw widget, a fixed child fragment or a loaded
 * feed fragment, and each is swapped into the video container as a child fragment. Page changes
 * then show full-screen interstitials at the configured interval, with loadFailed and
 * showInterstitialAd keeping a request pending, and lifecycle and visibility changes are forwarded
 * to the child in the container.
 */
package com.fentalix.inland.sdk.adcontent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.fentalix.inland.sdk.adcontent.R;

import java.util.List;
import java.util.Map;

import ads.AdCallbacks;
import app.ads.AdConfigStore;
import app.ads.AdDataCallback;
import app.ads.AdDataResponse;
import app.ads.AdEventTracker;
import app.ads.AdLoader4;
import app.ads.AdSdk;
import app.ads.AdSdkProvider;
import app.ads.LoadingViewFactory;
import app.ads.ServiceLocator2;
import app.ads.StringDecoder;
import app.ads.VideoFeedLoader;

public class VideoFragment extends BaseLazyLoadFragment {

    /**
     * Holds the player child fragment. The lifecycle overrides look up the child by this same
     * container id, so whatever replace() last put here is what gets paused and resumed.
     */
    public FrameLayout videoContainer;
    /**
     * Shared by showInterstitialAd's callbacks and both page-change handlers. It is true after a
     * full-screen request errors, which makes the next qualifying page change request again
     * instead of trying to show, and onReady resets it.
     */
    public boolean loadFailed = false;
    /**
     * Placement key read from the arguments in loadData. Every config-store lookup and tracker
     * report in this class is keyed by it, so it has to be set before showAd or any callback runs.
     */
    public String posId;
    /**
     * Bundle key shared by newInstance and loadData; the value only round-trips because both use
     * this one constant.
     */
    public static final String ARG_KEY = StringDecoder.decode("");
    public ProgressBar loadingBar;
    public ImageView noDataView;
    /**
     * Created in initView, so loadFeedVideos depends on the view having been initialised first.
     */
    public VideoFeedLoader feedLoader;


    /**
     * Builds the fragment with the placement key stored in its arguments. loadData reads
     * getArguments() directly, so this factory is the expected way to create instances.
     */
    public static VideoFragment newInstance(String argValue) {
        VideoFragment fragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_KEY, argValue);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Chooses between two paths. Without cached config for posId, it fetches config with isRefresh
     * true and leaves showAd to the result callback. With config present, it refreshes in the
     * background with isRefresh false and shows at once from the cached values, so the fresh
     * values only affect a later show.
     */
    public final void loadData() {
        posId = getArguments().getString(ARG_KEY);
        boolean posIdExist = AdSdkProvider.getInstance(getContext()).getConfigStore().hasConfig(posId);
        if (!posIdExist) {
            dispatchVisibilityToChildren(true);

        } else {
            dispatchVisibilityToChildren(false);
            showAd();
        }
    }

    /**
     * Reads the channel and target id for posId and picks a player. Channel 0 or an empty id shows
     * the no-data view and hides the rest. Otherwise the load is reported: channel 11 goes to
     * loadDrawWidget, 13 to showVideoFragment, and any other nonzero channel to loadFeedVideos
     * with the id. For example, channel 11 with a non-empty id reaches loadDrawWidget, which never
     * uses the id, although the empty-id check still applies.
     */
    public final void showAd() {
        //广告加载
        int adChannel = AdSdkProvider.getInstance(getContext()).getConfigStore().getAdChannel(posId);
        String adPosId = AdSdkProvider.getInstance(getContext()).getConfigStore().getAdPosId(posId);
        if (adChannel == 0 || TextUtils.isEmpty(adPosId)) {
            noDataView.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
            videoContainer.setVisibility(View.GONE);

        } else {

            // Reported before the hand-off, so it is counted even if the chosen player fails
            // afterwards.
            AdEventTracker.getInstance().reportLoad(getContext(), posId, adChannel);

            if (11 == adChannel) {
                loadDrawWidget(adChannel);
            } else if (13 == adChannel){
                showVideoFragment(adChannel);
            } else{
                loadFeedVideos(adPosId,adChannel);
            }
        }
    }

    /**
     * Finds the views inside the view built by createContentView. Every display path dereferences
     * these fields, so they rely on this having run.
     */
    @Override
    public void initView(View view) {
        noDataView = view.findViewById(R.id.iad_i_iv_no_data);
        loadingBar = view.findViewById(R.id.iad_i_pb_loading);
        videoContainer = view.findViewById(R.id.iad_i_layout_video);
        feedLoader = new VideoFeedLoader();
    }


    /**
     * Forwards the pause to the child player fragment by hand. Any exception, such as
     * getChildFragmentManager's IllegalStateException when this fragment is not attached, is
     * caught and printed, so this callback does not throw.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            Fragment fragment = getChildFragmentManager().findFragmentById(R.id.iad_i_layout_video);
            if(fragment != null) {
                fragment.onPause();
            }

        } catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Mirrors onPause for the child player fragment, with the same catch-all.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            Fragment fragment = getChildFragmentManager().findFragmentById(R.id.iad_i_layout_video);
            if(fragment != null){
                fragment.onResume();
            }

        } catch (Exception e){
            e.printStackTrace();
        }

    }



    /**
     * Shows the container, reports the show, then swaps in a new BDVideoFragment.
     * commitAllowingStateLoss lets the swap go through even after state has been saved, at the
     * cost that it may be lost on restore.
     */
    public final void showVideoFragment(int adChannel) {
        loadingBar.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
        videoContainer.setVisibility(View.VISIBLE);
        AdEventTracker.getInstance().reportShow(getContext(), posId, adChannel);

        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.iad_i_layout_video, BDVideoFragment.newInstance())
                .commitAllowingStateLoss();

    }


    /**
     * Requests a full-screen video for nextPosId, returning at once when the fragment is detached
     * or has no activity. The callbacks only track loadFailed. On dismissal the method calls
     * itself with the same id, so each shown interstitial is followed by a new request for the
     * next trigger.
     */
    public final void showInterstitialAd(String nextPosId) {
        if (isDetached() || getActivity() == null) return;

        AdSdk.FullScreenVideoAd.loadFullScreenVideo2(getActivity(), nextPosId, new AdCallbacks.AdInteractionListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdDismiss() {
                showInterstitialAd(nextPosId);
            }

            @Override
            public void onAdSkip() {
            }

            @Override
            public void onReady() {
                loadFailed = false;
            }

            @Override
            public void onError(int i, String s) {
                loadFailed = true;
            }

            @Override
            public void onLoaded() {
            }

            @Override
            public void onAdClicked() {
            }
        });
    }


    /**
     * Pauses or resumes the child player as the user-visible hint flips, so playback follows
     * visibility and not only the lifecycle. Exceptions are caught as in onPause.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        try {
            Fragment fragment = getChildFragmentManager().findFragmentById(R.id.iad_i_layout_video);
            if(fragment != null){
                if(isVisibleToUser){
                    fragment.onResume();
                } else{
                    fragment.onPause();
                }
            }

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Asks feedLoader for a player fragment for videoPosId and ties interstitials to its page
     * changes. interstitialMap is local to this call, so each new load starts with no pages marked
     * as shown.
     */
    public final void loadFeedVideos(String videoPosId,final int adChannel) {
        SparseIntArray interstitialMap = new SparseIntArray();

        feedLoader.load(getActivity(), videoPosId, new AdLoader4.FeedLoadListener() {

            @Override
            public void onFragmentLoaded(Fragment fragment) {

                // The load is asynchronous. If the fragment detached in the meantime, only the
                // views are flipped, and the transaction and reports, which need an attached
                // context, are skipped.
                if(isDetached() || getContext() == null){
                    loadingBar.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                    return;
                }

                loadingBar.setVisibility(View.GONE);

                if (null == fragment) {
                    noDataView.setVisibility(View.VISIBLE);
                } else {
                    noDataView.setVisibility(View.GONE);
                    videoContainer.setVisibility(View.VISIBLE);

                    AdEventTracker.getInstance().reportShow(getContext(), posId, adChannel);

                    // 替换视频播放组件
                    getChildFragmentManager()
                            .beginTransaction()
                            .replace(R.id.iad_i_layout_video, fragment)
                            .commitAllowingStateLoss();

                    // Requests the first interstitial right after the player is swapped in, so one
                    // may be loaded by the first qualifying page.
                    String nextPosId = AdSdkProvider.getInstance(getContext()).getConfigStore().getInterstitialPosId(posId);
                    showInterstitialAd(nextPosId);
                }
            }

            @Override
            public void onVideoPlay(int index) {
            }

            @Override
            public void onError(int errCode, String errMsg) {

            }

            // Decides whether page index triggers an interstitial. With interval n it fires when
            // index % n == n - 1: for n = 3 that is indices 2, 5, 8; for n = 1 it is every page; n
            // = 0 turns it off. A page already marked in interstitialMap is skipped. After a
            // failed request it requests again instead of showing. Otherwise it shows only when
            // the SDK reports a loaded video, marking the index first. An index where nothing was
            // shown stays unmarked and can trigger again.
            @Override
            public void onPageChange(int index) {
                AdEventTracker.getInstance().reportPageChange(getContext(), posId, adChannel, index);

                AdConfigStore configStore = AdSdkProvider.getInstance(getContext()).getConfigStore();
                String nextAdPosId = configStore.getInterstitialPosId(posId);

                int interstitialPer = configStore.getInterstitialInterval(posId);

                //插屏
                if (interstitialPer != 0 && index % interstitialPer == (interstitialPer - 1)) {
                    if(interstitialMap.get(index) != 0) return;

                    if (loadFailed) {
                        showInterstitialAd(nextAdPosId);
                    } else if (AdSdk.FullScreenVideoAd.isFullScreenVideoLoaded2(getActivity(), nextAdPosId)) {
                        interstitialMap.append(index,1);
                        AdSdk.FullScreenVideoAd.showFullScreenVideo2(getActivity(), nextAdPosId);
                    }
                }
            }

            @Override
            public void onVideoComplete(int index) {
            }


        });
    }


    /**
     * Builds the draw widget with the close control hidden and a listener whose only added
     * behaviour is page-change interstitials, using the same rules as loadFeedVideos with position
     * in place of index. An exception while building the widget or swapping in its fragment lands
     * in the catch, which shows the no-data view. The views are made visible before the
     * transaction, so a failure there flips them back.
     */
    public final void loadDrawWidget(final int adChannel) {
        final SparseIntArray interstitialMap = new SparseIntArray();

        try {


            DPWidgetDrawParams params = DPWidgetDrawParams.obtain()
                    .hideClose(true,null).listener(new IDPDrawListener() {
                        @Override
                        public void onDPPageChange(int position, Map<String, Object> map) {
                            super.onDPPageChange(position, map);
                            AdEventTracker.getInstance().reportPageChange(getContext(), posId, adChannel, position);

                            AdConfigStore configStore = AdSdkProvider.getInstance(getContext()).getConfigStore();
                            String nextAdPosId = configStore.getInterstitialPosId(posId);

                            int interstitialPer = configStore.getInterstitialInterval(posId);

                            //插屏
                            if (interstitialPer != 0 && position % interstitialPer == (interstitialPer - 1)) {
                                if(interstitialMap.get(position) != 0) return;

                                if (loadFailed) {
                                    showInterstitialAd(nextAdPosId);
                                } else if (AdSdk.FullScreenVideoAd.isFullScreenVideoLoaded2(getActivity(), nextAdPosId)) {
                                    interstitialMap.append(position,1);
                                    AdSdk.FullScreenVideoAd.showFullScreenVideo2(getActivity(), nextAdPosId);
                                }
                            }
                        }

                        @Override
                        public void onDPRefreshFinish() {
                            super.onDPRefreshFinish();
                        }

                        @Override
                        public void onDPVideoCompletion(Map<String, Object> map) {
                            super.onDPVideoCompletion(map);
                        }

                        @Override
                        public void onDPVideoPlay(Map<String, Object> map) {
                            super.onDPVideoPlay(map);
                        }

                        @Override
                        public void onDPVideoPause(Map<String, Object> map) {
                            super.onDPVideoPause(map);
                        }

                        @Override
                        public void onDPVideoContinue(Map<String, Object> map) {
                            super.onDPVideoContinue(map);
                        }

                        @Override
                        public void onDPRequestStart(@Nullable Map<String, Object> map) {
                            super.onDPRequestStart(map);
                        }

                        @Override
                        public void onDPRequestSuccess(List<Map<String, Object>> list) {
                            super.onDPRequestSuccess(list);
                        }

                        @Override
                        public void onDPRequestFail(int i, String s, @Nullable Map<String, Object> map) {
                            super.onDPRequestFail(i, s, map);
                        }

                        @Override
                        public void onDPClickAuthorName(Map<String, Object> map) {
                            super.onDPClickAuthorName(map);
                        }

                        @Override
                        public void onDPClickAvatar(Map<String, Object> map) {
                            super.onDPClickAvatar(map);
                        }

                        @Override
                        public void onDPClickLike(boolean b, Map<String, Object> map) {
                            super.onDPClickLike(b, map);
                        }

                        @Override
                        public void onDPClickComment(Map<String, Object> map) {
                            super.onDPClickComment(map);
                        }

                        @Override
                        public void onDPVideoOver(Map<String, Object> map) {
                            super.onDPVideoOver(map);
                        }

                        @Override
                        public void onDPClose() {
                            super.onDPClose();
                        }

                        @Override
                        public void onDPReportResult(boolean b, Map<String, Object> map) {
                            super.onDPReportResult(b, map);
                        }


                    });

            // Inside the try, so if this throws, none of the view changes below happen.
            IDPWidget widget = DPSdk.factory().createDraw(params);

                   loadingBar.setVisibility(View.GONE);
                    noDataView.setVisibility(View.GONE);
                    videoContainer.setVisibility(View.VISIBLE);

                    AdEventTracker.getInstance().reportShow(getContext(), posId, adChannel);

            // 替换视频播放组件
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.iad_i_layout_video, widget.getFragment())
                    .commitAllowingStateLoss();

            // Same first interstitial request as the feed path.
            String nextPosId = AdSdkProvider.getInstance(getContext()).getConfigStore().getInterstitialPosId(posId);
            showInterstitialAd(nextPosId);

        } catch (Exception e) {
            e.printStackTrace();
            loadingBar.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            videoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The content view comes from LoadingViewFactory, and initView then finds the container,
     * progress and no-data views in it by id, so that factory's view must carry those ids.
     */
    @Override
    public View createContentView(Context context) {
        return new LoadingViewFactory().createView(context);
    }

    /**
     * Loading waits until the base class reports this fragment first visible, rather than starting
     * on creation.
     */
    @Override
    public void onFirstVisible() {
        loadData();
    }


    //获取二级广告请求参数配置
    public void dispatchVisibilityToChildren(final boolean isRefresh) {


        // Fetches secondary config for posId through ServiceLocator2's store. On success with a
        // response, the store entry is cleared before its four fields are rewritten, so old and
        // new values never mix. On failure the cache is left as it was. With isRefresh set, showAd
        // runs either way and uses whatever the store then holds.
        ServiceLocator2.getInstance().getSecondaryStore().requestAdConfig(getContext(), posId, new AdDataCallback<AdDataResponse>() {
            @Override
            public void onResult(int errCode, String errMsg, AdDataResponse response) {
                // Skips everything if the fragment detached while the request was in flight, since
                // the store lookup and showAd need a context.
                if(isDetached() || getContext() == null) return;

                if (errCode == 0 && response != null) {
                    AdConfigStore store = AdSdkProvider.getInstance(getContext()).getConfigStore();
                    store.clear(posId);
                    store.setAdChannel(posId, response.getAdChannel());
                    store.setAdPosId(posId, response.getAdPosId());
                    store.setInterstitialInterval(posId, response.getInterstitialInterval());
                    store.setInterstitialPosId(posId, response.getInterstitialPosId());
                }

                if (isRefresh)
                    showAd();
            }
        });

    }


}
