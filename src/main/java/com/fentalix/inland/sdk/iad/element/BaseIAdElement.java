/*
 * Runs a rotating ad slot inside an inflated layout. init() stores the activity and position id,
 * and start() or reLoad() then clears old state and asks an AdLoader for ads. When results arrive,
 * the subclass builds one view per result in createAdViews and calls showLoadedAds. That method
 * shows a single ad directly or, for several, cycles them on a main-thread Handler every rollTime
 * milliseconds. Each switch runs the subclass's out animation on the current child and then its in
 * animation on the next, and start or reLoad calls made mid-animation are deferred through the
 * pending flags until the animation ends.
 */
package com.fentalix.inland.sdk.iad.element;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.fentalix.inland.sdk.iad.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.AdAnimHelper;
import app.ads.AdCallbacks2;
import app.ads.AdLoader;
import app.ads.AdResult;
import ads.ElementInflater;
import app.ads.KeyTable;
import app.ads.DensityUtil;

/**
 * @Description: 基类
 */
public abstract class BaseIAdElement extends LinearLayout {
    public static final String TAG = BaseIAdElement.class.getSimpleName();
    public Activity activity;
    public List<ViewGroup> adViews;
    public List<AdResult> adList;
    public ADListener listener;
    public AdLoader adRequester;
    public String posId;
    public FrameLayout container;
    public final long loadTimeout = 10000;
    public Handler handler;
    public float width = 0;
    public float height = 0;

    /**
     * Set only when more than one ad is shown; the roll runnable wraps currentIndex back to zero
     * once it reaches this count.
     */
    public int viewCount = 0;
    /**
     * Index of the next view to fade in; it advances after each finished fade-in, so it can
     * briefly equal viewCount before the next roll wraps it.
     */
    public int currentIndex = 0;
    /**
     * Time of the last call that passed the throttle; it starts at zero, so the first call is
     * always allowed.
     */
    public long lastCallTime;
    public long rollTime = 10000;
    public Runnable rollRunnable;
    public ImageView dislikeView;
    // 是否正在动画中
    public boolean animating = false;
    /**
     * Set when start() or reLoad() arrives mid-animation; the animation end handler replays the
     * call, and while the flag is set that replay skips the throttle.
     */
    public boolean restartPending = false;
    public boolean reloadPending = false;
    public boolean loading = false;

    public BaseIAdElement(Context context) {
        this(context, null);
    }

    public BaseIAdElement(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIAdElement(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public View createView(Context context) {
        return new ElementInflater().inflate(context);
    }

    @Keep
    public boolean isLoading() {
        return loading;
    }

    /**
     * Built lazily and reused. Each run wraps the index, switches ads and re-posts itself after
     * rollTime, until reset or stopRoll removes it. With three ads the runs see currentIndex 1, 2,
     * then 3, which wraps to 0.
     */
    private Runnable getRollRunnable() {
        if (rollRunnable == null) {
            rollRunnable = new Runnable() {
                @Override
                public void run() {
                    if (currentIndex >= viewCount) {
                        currentIndex = 0;
                    }
                    showNextView();
                    if (handler != null) {
                        handler.postDelayed(this, rollTime);
                    }
                }
            };
        }
        return rollRunnable;
    }

    /**
     * 轮播中切换广告
     */
    public void showNextView() {
        // Made visible again because reset hides the container; the out animation then chains into
        // showing the view at currentIndex.
        container.setVisibility(View.VISIBLE);
        fadeOutCurrent();
    }

    /**
     * 供子类创建广告View
     */
    public abstract void createAdViews(Context context);

    /**
     * 展示第一个广告
     */
    public void showLoadedAds() {
        // 没有广告不展示
        if (adViews.isEmpty()) {
            // With no views built, the listener gets an error instead of onLoaded and the slot is
            // hidden.
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, KeyTable.lookup(""));
            }
            container.setVisibility(View.GONE);
            return;
        }
        if (listener != null) {
            listener.onLoaded();
        }
        // A single ad is added without animation and nothing is scheduled; a null entry hides the
        // slot although onLoaded was already sent.
        if (adViews.size() == 1) {
            View view = adViews.get(0);
            if (view != null) {
                container.setVisibility(View.VISIBLE);
                container.addView(view);
            } else {
                container.setVisibility(View.GONE);
            }
        } else {
            // The container has no child yet, so showNextView skips the out animation and fades in
            // index 0 at once; the roll task takes over after rollTime.
            currentIndex = 0;
            viewCount = adViews.size();
            showNextView();
            handler.postDelayed(getRollRunnable(), rollTime);
        }
    }

    /**
     * 加载广告
     */
    public void loadAds(final int loadType) {
        loading = true;
        adRequester.loadAd(activity, posId, width, height);
        adRequester.setListener(new AdCallbacks2.FeedCallback() {
            // Completion action for the dislike entry animation; it stops rotation before telling
            // the host the ad closed.
            private void notifyClosed() {
                stopRollOf(BaseIAdElement.this);
                if (listener != null) {
                    listener.onClose();
                }
            }

            @Override
            public void onLoaded(List<AdResult> list) {
                // 可能返回慢，页面已销毁
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    // Late results for a finishing or destroyed page are dropped, and loading
                    // stays true in that case.
                    return;
                }
                loading = false;
                if (list == null || list.isEmpty()) {
                    if (listener != null) {
                        listener.onError(Integer.MAX_VALUE, KeyTable.lookup(""));
                    }
                } else {
                    // reset emptied adList beforehand; the shown subclasses turn each result into
                    // a view and then call showLoadedAds.
                    adList.addAll(list);
                    createAdViews(activity);
                    if (dislikeView != null) {
                        AdAnimHelper.startEntryAnimation(null, BaseIAdElement.this,
                                dislikeView, null, () -> notifyClosed());
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                loading = false;
                if (listener != null) {
                    listener.onError(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Returns true when the last allowed call was under one second ago, without moving
     * lastCallTime. With lastCallTime 5000, a call at 5400 gives d = 400 and is refused, while one
     * at 6200 gives 1200 and is allowed. A difference of zero or less is also allowed.
     */
    public boolean isThrottled() {
        long timeMillis = System.currentTimeMillis();
        // 防止load一次请求时间过短
        long d = timeMillis - lastCallTime;
        if (0 < d && d < 1000) {
            return true;
        }
        lastCallTime = timeMillis;
        return false;
    }

    @Keep
    public void init(Activity activity, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    /**
     * 展示广告
     */
    @Keep
    public void start() {
        // A replayed deferred call passes even inside the throttle window, because restartPending
        // is still true at that point.
        if (!isThrottled() || restartPending) {
            if (activity == null || TextUtils.isEmpty(posId)) {
                Log.e(TAG, KeyTable.lookup(""));
                return;
            }
            if (loading) {
                return;
            }
            // Resetting now would pull views out mid-animation, so the call is parked and replayed
            // when the animation ends.
            if (animating) {
                restartPending = true;
                return;
            }
            reset();
            loadAds(1);
        }
    }

    /**
     * 加载广告
     */
    @Keep
    public void reLoad() {
        if (!isThrottled() || reloadPending) {
            if (activity == null || TextUtils.isEmpty(posId)) {
                Log.e(TAG, KeyTable.lookup(""));
                return;
            }
            if (loading) {
                return;
            }
            if (animating) {
                reloadPending = true;
                return;
            }
            reset();
            loadAds(2);
        }
    }

    /**
     * 重置状态，释放资源
     */
    public final void reset() {
        // Clears every view's animation, empties and hides the container, zeroes the counters,
        // cancels roll runs and drops both lists. Nulling rollRunnable makes the next rotation
        // build a fresh task.
        int size = adViews.size();
        for (int i = 0; i < size; i++) {
            View v = adViews.get(i);
            if (v != null) {
                v.clearAnimation();
            }
        }
        container.removeAllViews();
        container.setVisibility(GONE);
        currentIndex = 0;
        viewCount = 0;
        handler.removeCallbacks(rollRunnable);
        rollRunnable = null;
        adViews.clear();
        adList.clear();
    }

    /**
     * 淡出动画
     */
    public final void fadeOutCurrent() {
        View currentView = container.getChildAt(0);
        if (currentView != null) {
            fateOutAnim(currentView, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animating = false;
                    currentView.clearAnimation();
                    // The deferred call runs before its flag is cleared so it can bypass the
                    // throttle; since it resets the views, the normal switch is skipped.
                    if (restartPending) {
                        start();
                        restartPending = false;
                        return;
                    }
                    if (reloadPending) {
                        reLoad();
                        reloadPending = false;
                        return;
                    }
                    showCurrentView();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            container.removeAllViews();
            showCurrentView();
        }
    }

    /**
     * 子类继承后修改淡出动画
     */
    @Keep
    public abstract void fateOutAnim(View view, Animation.AnimationListener listener);

    /**
     * 子类继承后修改淡入动画
     */
    @Keep
    public abstract void fateInAnim(View view, Animation.AnimationListener listener);

    /**
     * 当前展示页面
     */
    public void showCurrentView() {
        // An empty list or an out-of-range index does nothing; a null entry leaves the container
        // empty and does not advance currentIndex.
        if (!adViews.isEmpty() && currentIndex < adViews.size()) {
            container.removeAllViews();
            View view = adViews.get(currentIndex);
            if (view != null) {
                container.addView(view);
                fateInAnim(view, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        animating = true;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        animating = false;
                        view.clearAnimation();
                        if (restartPending) {
                            start();
                            restartPending = false;
                            return;
                        }
                        if (reloadPending) {
                            reLoad();
                            reloadPending = false;
                            return;
                        }
                        currentIndex++;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        }
    }

    /**
     * 停止轮播
     */
    public final void stopRoll() {
        // getRollRunnable creates a task if none exists, so this may build one only to remove it.
        if (handler != null) {
            handler.removeCallbacks(getRollRunnable());
        }
    }

    /**
     * 设置轮播时间
     */
    @Keep
    public void setRollTime(long rollTime) {
        // Only values above ten seconds are accepted: 8000 is ignored and 10000 stays, while 15000
        // replaces it.
        if (rollTime > 10000) {
            this.rollTime = rollTime;
        }
    }

    public static void stopRollOf(BaseIAdElement baseIAdElement) {
        baseIAdElement.stopRoll();
    }

    // 销毁，释放资源
    @Keep
    public void destroy(Activity activity) {
        reset();
        if (adRequester != null) {
            adRequester.release(activity);
        }
    }

    public void initViews(Context context) {
        // The layout must contain iad_layout_element, which every display path uses; the dislike
        // icon is optional and stays hidden until a load animates it in.
        View view = createView(context);
        addView(view);
        container = view.findViewById(R.id.iad_layout_element);
        dislikeView = view.findViewById(R.id.iad_i_iv_dislike);
        if (dislikeView != null) {
            dislikeView.setVisibility(View.GONE);
        }
        adRequester = new AdLoader();
        adList = Collections.synchronizedList(new ArrayList<>());
        adViews = Collections.synchronizedList(new ArrayList<>());
        // Bound to the main looper, so roll runs and view changes happen on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        width = DensityUtil.dpToPx(context, 60);
        height = DensityUtil.dpToPx(context, 60);
    }

    /**
     * onLoaded and onError come from this class; subclasses forward onAdShow, onClick and onClose
     * from each ad view, and onClose also follows the dislike flow.
     */
    @Keep
    public interface ADListener {

        @Keep
        void onLoaded();

        @Keep
        void onError(int errorCode, String errorMsg);

        @Keep
        void onAdShow();

        @Keep
        void onClick();

        void onClose();
    }

    @Keep
    public void setListener(ADListener listener) {
        this.listener = listener;
    }
}
