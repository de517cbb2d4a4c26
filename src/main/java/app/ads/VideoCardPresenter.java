/*
 * Requests video cards for a feed widget and mixes ad placeholders into the returned items before
 * passing them to the widget callback. Only one request runs at a time. On success, if the first
 * ad is still due and slot 0 has no ad, the response is parked and message 1 is posted for 500 ms
 * later. The message comes sooner when an ad event with the matching code id arrives, and
 * handleMessage then delivers the parked result. Every response is also reported to the params'
 * request listener.
 */
package app.ads;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoCardPresenter implements CallbackHandler.MessageCallback {

    private String channel;
    private AdSlot2 adSlot;
    private AdSlot2 adSlotExtra;
    private DPWidgetVideoCardParams cardParams;
    private String adCodeId;
    private boolean requesting = false;
    private IDPWidgetFactory.Callback callback;
    private int position;

    /**
     * Tracks whether the first ad and the follow-up ad are still to be placed. insertAds clears
     * them in that order, and a refresh sets them again.
     */
    private boolean firstInsertPending = true;
    private boolean secondInsertPending = true;
    /**
     * Counts items seen since the last ad placeholder. addAdPlaceholder resets it to 0.
     */
    private int adCounter = 0;
    /**
     * Running index in the mixed list, counting both items and placeholders, and sent with
     * fill-failure reports. It starts at -1 so the first item is 0, and it is never reset.
     */
    private int itemIndex = -1;
    /**
     * Chooses the request type: open for the first request, then refresh or loadmore after that.
     */
    private boolean firstLoad = true;

    /**
     * Messages are handled on the main thread, where handleMessage delivers the parked result.
     */
    private CallbackHandler handler = new CallbackHandler(Looper.getMainLooper(), this);

    public VideoCardPresenter() {
    }

    public void setCardParams(DPWidgetVideoCardParams params) {
        this.cardParams = params;
        this.adCodeId = params == null ? "" : params.mVideoCardAdCodeId;
    }

    public void setAdSlots(AdSlot2 adSlot, AdSlot2 adSlotExtra) {
        this.adSlot = adSlot;
        this.adSlotExtra = adSlotExtra;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void refreshCards(IDPWidgetFactory.Callback callback, int position) {
        requestCards(true, callback, position);
    }

    private void requestCards(final boolean refresh, final IDPWidgetFactory.Callback callback, int position) {
        if (callback == null) {
            Logger2.log("VideoCardPresenter", "IDPWidgetFactory.Callback is null");
            return;
        }

        // Registered on every call, before the in-flight check, so an ad event can still end a
        // wait. cancelPending unregisters it.
        EventBus3.getInstance().register(adReadyListener);

        // These values update even while a request is in flight. handleMessage and the result's
        // position use these newest values. The direct success path uses the callback passed to
        // the call that started the request.
        this.position = position;
        this.callback = callback;

        // While a request runs or a result waits for an ad, later calls only update the callback
        // and the position.
        if (requesting) {
            return;
        }
        requesting = true;

        if (cardParams != null && cardParams.mListener != null) {
            cardParams.mListener.onDPRequestStart(null);
        }

        String requestType = firstLoad ? "open" : (refresh ? "refresh" : "loadmore");
        String codeId = AdConfigManager.getInstance().getCodeId(adSlotExtra);

        CardRequestManager.getInstance().requestVideoCards(new LoadCallback<FeedResponse>() {
            @Override
            public void onSuccess(final FeedResponse response) {
                firstLoad = false;

                final List<FeedItem> items = response.getItems();
                Logger2.log("VideoCardPresenter", "video card response: " + items.size());
                // An empty response ends the request with error -3, drops any wait for an ad, and
                // returns before reportCards.
                if (items.size() == 0) {
                    requesting = false;
                    cancelPending();
                    callback.onError(-3, ErrorMessages.getMessage(-3));
                    return;
                }

                // A refresh restarts ad placement: both ad placements become pending again, the
                // counter goes to zero and any parked result is dropped.
                if (refresh) {
                    firstInsertPending = true;
                    secondInsertPending = true;
                    adCounter = 0;
                    pendingResult = null;
                }

                // The flag requesting stays true while a result is parked, so no new request can
                // start until handleMessage runs. Because adPos starts at 0 in insertAds, this is
                // the same slot index the first placement would check.
                if (firstInsertPending && !AdConfigManager.getInstance().hasAd(adSlot, 0)) {
                    pendingResult = new PendingResult(refresh, response);
                    handler.sendEmptyMessageDelayed(1, 500);
                } else {
                    cancelPending();
                    requesting = false;
                    List<Object> mixedList = insertAds(filterUsable(items));
                    callback.onSuccess(new CardLoadResult(new ArrayList<>(items), mixedList, cardParams, position, adSlot, channel));
                }

                // Reached on both branches, so the report goes out before a parked result is
                // delivered.
                reportCards(response);
            }

            @Override
            public void onError(int code, String message, @Nullable FeedResponse response) {
                Logger2.log("VideoCardPresenter", "video card error: " + code + ", " + message);
                // Clears the in-flight flag and any wait before notifying the callback of the
                // failure.
                requesting = false;
                cancelPending();
                callback.onError(code, message);

                reportRequestFailure(code, message, response);
            }
        }, CardRequestBuilder.create().setType(requestType).setChannel(channel).setCodeId(codeId).setScene(cardParams == null ? "" : cardParams.mScene));
    }

    /**
     * 异步等待第一个广告数据的到来
     * 或一段时间后不再等待
     */
    private PendingResult pendingResult;
    /**
     * Only a ShareParams event whose name equals adCodeId ends the wait. It replaces the delayed
     * message with an immediate one and unregisters this listener.
     */
    private AdReadyListener adReadyListener = new AdReadyListener() {
        @Override
        public void onAdReady(AdEvent2 event) {
            if (event instanceof ShareParams) {
                ShareParams shareParams = (ShareParams) event;
                if (adCodeId != null && adCodeId.equals(shareParams.getName())) {
                    handler.removeMessages(1);
                    EventBus3.getInstance().unregister(this);
                    handler.sendEmptyMessage(1);
                }
            }
        }
    };

    /**
     * Stops both ways of ending a wait: the ad-event listener, and every queued handler message,
     * including the 500 ms timeout.
     */
    private void cancelPending() {
        EventBus3.getInstance().unregister(adReadyListener);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Message 1 comes from the timeout or from an ad event. The in-flight flag is cleared even
     * when nothing is parked. The parked response is mixed through insertAds, which checks for ads
     * again, and is sent to the newest callback.
     */
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            handler.removeMessages(1);
            requesting = false;
            if (pendingResult == null) {
                return;
            }

            Logger2.log("VideoCardPresenter", "video card msg: first ad come");
            if (callback != null) {
                cancelPending();
                List<Object> mixedList = insertAds(filterUsable(pendingResult.response.getItems()));
                callback.onSuccess(new CardLoadResult(new ArrayList<>(pendingResult.response.getItems()), mixedList, cardParams, position, adSlot, channel));
            }
            pendingResult = null;
        }
    }

    /**
     * Builds one map per item for the params' request listener. A null or empty response is
     * reported as failure -3 instead.
     */
    private void reportCards(FeedResponse feedResponse) {
        if (cardParams == null || cardParams.mListener == null) {
            return;
        }
        if (feedResponse == null) {
            cardParams.mListener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);
            return;
        }
        List<FeedItem> items = feedResponse.getItems();
        if (items == null || items.isEmpty()) {
            cardParams.mListener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);
            return;
        }

        List<Map<String, Object>> cardRequestInfoList = new ArrayList<>();
        // A new map is created after each add, so entries share no state. author_name is left out
        // when an item has no author.
        Map<String, Object> cardRequestInfo = new HashMap<>();
        for (FeedItem item : items) {
            cardRequestInfo.put("req_id", feedResponse.getReqId());
            cardRequestInfo.put("group_id", item.getGroupId());
            cardRequestInfo.put("title", item.getTitle());
            cardRequestInfo.put("video_duration", item.getVideoDuration());
            cardRequestInfo.put("video_size", item.getVideoSize());
            cardRequestInfo.put("category", item.getCategory());
            if (item.getAuthor() != null) {
                cardRequestInfo.put("author_name", item.getAuthor().getName());
            }

            cardRequestInfoList.add(cardRequestInfo);
            cardRequestInfo = new HashMap<>();
        }
        cardParams.mListener.onDPRequestSuccess(cardRequestInfoList);
    }

    /**
     * The request id is included only when the failed request still returned a response.
     */
    private void reportRequestFailure(int code, String msg, FeedResponse response) {
        if (cardParams == null || cardParams.mListener == null) {
            return;
        }
        if (response == null) {
            cardParams.mListener.onDPRequestFail(code, msg, null);
        } else {
            Map<String, Object> cardRequestInfo = new HashMap<>();
            cardRequestInfo.put("req_id", response.getReqId());
            cardParams.mListener.onDPRequestFail(code, msg, cardRequestInfo);
        }
    }

    private List<Object> insertAds(List<FeedItem> items) {
        if (items == null) {
            return null;
        }
        int first = AdSettings2.getInstance().getAdFirstPos();
        int sep = AdSettings2.getInstance().getAdFollowSep();
        int firstPos = AdSettings2.getInstance().getAdFollowPos();

        List<Object> res = new ArrayList<>();
        int adPos = 0;
        for (FeedItem item : items) {
            ++adCounter;

            ++itemIndex;
            // If no ad is available for the first or follow placement, that placement is still
            // used up and a fill failure is reported. Because the counter keeps running, the
            // interval rule retries, and reports, on each later item.
            if (firstInsertPending && adCounter >= first) {
                // first ad
                firstInsertPending = false;
                if (AdConfigManager.getInstance().hasAd(adSlot, adPos)) {
                    addAdPlaceholder(res);
                    ++adPos;
                    // itemIndex also counts the placeholder, so later reports use positions in the
                    // mixed list.
                    ++itemIndex;
                } else {
                    reportAdFillFail(first, sep, firstPos);
                }
            } else if (!firstInsertPending && secondInsertPending && adCounter >= firstPos - 1) {
                // 跟随位置配置
                secondInsertPending = false;
                if (AdConfigManager.getInstance().hasAd(adSlot, adPos)) {
                    addAdPlaceholder(res);
                    ++adPos;
                    ++itemIndex;
                } else {
                    reportAdFillFail(first, sep, firstPos);
                }
            } else if (!firstInsertPending && !secondInsertPending && adCounter >= sep - 1) {
                // 间隔配置
                if (AdConfigManager.getInstance().hasAd(adSlot, adPos)) {
                    addAdPlaceholder(res);
                    ++adPos;
                    ++itemIndex;
                } else {
                    reportAdFillFail(first, sep, firstPos);
                }
            }
            res.add(item);
        }
        return res;
    }

    /**
     * Drops null and filtered items. A null or empty input is returned as it is.
     */
    private List<FeedItem> filterUsable(List<FeedItem> items) {
        List<FeedItem> res;
        if (items == null || items.isEmpty()) {
            res = items;
        } else {
            res = new ArrayList<>();
            for (FeedItem item : items) {
                if (item == null) {
                    continue;
                }
                if (!item.isFiltered()) {
                    res.add(item);
                }
            }
        }
        return res;
    }

    private void addAdPlaceholder(List<Object> items) {
        // Resetting the counter here starts the spacing for the next rule from this ad.
        adCounter = 0;
        items.add(new AdPlaceholder2());
    }

    private void reportAdFillFail(int first, int sep, int firstPos) {
        // Always reports to the ad report manager, but reports to the params' ad listener only
        // when both that listener and the slot are set.
        AdReportManager.getInstance().reportFillFail(adSlot, first, sep, firstPos, itemIndex);

        if (cardParams != null
                && cardParams.mAdListener != null) {
            if (adSlot != null) {
                Map<String, Object> adRequestInfo = new HashMap<>();
                adRequestInfo.put("ad_id", adSlot.getAdId());
                adRequestInfo.put("ad_first_pos", first);
                adRequestInfo.put("ad_follow_sep", sep);
                adRequestInfo.put("ad_follow_pos", firstPos);
                cardParams.mAdListener.onDPAdFillFail(adRequestInfo);
            }
        }
    }

    /**
     * Response parked while waiting for the first ad, stored together with its refresh flag.
     */
    private static class PendingResult {

        public PendingResult(boolean refresh, FeedResponse response) {
            this.refresh = refresh;
            this.response = response;
        }

        public boolean refresh;
        public FeedResponse response;
    }
}
