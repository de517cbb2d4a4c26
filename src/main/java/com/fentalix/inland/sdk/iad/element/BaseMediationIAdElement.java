/*
 * Runs a single-ad slot. init() stores the activity and position id, and start() or reLoad()
 * clears old state through resetState and requests ads from an AdLoader. The loader callback hands
 * the results to the subclass's createAdViews, which builds views and calls showLoadedAds. Only
 * the first built view is displayed, and nothing is scheduled on the handler. The loading flag and
 * the one-second throttle guard against overlapping requests.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.fentalix.inland.sdk.adclub.element.IAdClubElementFullScreenImg;
import com.fentalix.inland.sdk.adclub.element.IAdClubElementFullScreenImg2;
import com.fentalix.inland.sdk.iad.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.AdAnimHelper;
import app.ads.AdCallbacks2;
import app.ads.AdResult;
import app.ads.AdLoader;
import ads.ElementInflater;
import app.ads.KeyTable;
import app.ads.DensityUtil;

/**
 * @Description: 基类
 */
public abstract class BaseMediationIAdElement extends LinearLayout {
    public static final String TAG = BaseMediationIAdElement.class.getSimpleName();
    public Activity activity;
    public List<ViewGroup> adViews;
    public List<AdResult> adList;
    public ADListener listener;
    public AdLoader adLoader;
    public String posId;
    public FrameLayout container;
    public Handler handler;
    public float width = 0;
    public float height = 0;

    /**
     * No rotation reads these here; resetState only zeroes them.
     */
    public int viewCount = 0;
    public int currentIndex = 0;
    public long lastCallTime;
    public Runnable rollRunnable;
    public ImageView dislikeView;
    // 是否正在动画中
    public boolean animating = false;
    public boolean restartPending = false;
    public boolean reloadPending = false;
    public boolean loading = false;

    public BaseMediationIAdElement(Context context) {
        this(context, null);
    }

    public BaseMediationIAdElement(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseMediationIAdElement(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
     * 供子类创建广告View
     */
    public abstract void createAdViews(Context context);

    /**
     * 展示第一个广告
     */
    public void showLoadedAds() {
        // 没有广告不展示
        if (adViews.isEmpty()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, KeyTable.lookup(""));
            }
            container.setVisibility(View.GONE);
            return;
        }
        if (listener != null) {
            listener.onLoaded();
        }

        // Only the first view is shown; if it is null, the host receives onError right after
        // onLoaded and the container is left untouched.
        View view = adViews.get(0);
        if (view == null) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, KeyTable.lookup(""));
            }
            return;
        }
        // A View can have only one parent, and addView throws if it is still attached elsewhere,
        // so it is detached first.
        ViewGroup viewParent = (ViewGroup) view.getParent();
        if (viewParent != null) {
            viewParent.removeView(view);
        }
        container.removeAllViews();
        container.setVisibility(View.VISIBLE);
        container.addView(view);

        // The two full-screen image types start their own detail animation once attached; other
        // view types are shown as they are.
        if (view instanceof IAdClubElementFullScreenImg) {
            ((IAdClubElementFullScreenImg) view).playDetailAnimation(getContext());
        } else if (view instanceof IAdClubElementFullScreenImg2){
            ((IAdClubElementFullScreenImg2) view).startDetailAnimation(getContext());
        }

    }

    /**
     * 加载广告
     */
    public void loadAds() {
        // Stays true until onLoaded or onError; start and reLoad return early meanwhile, so
        // overlapping calls are dropped, not queued.
        loading = true;
        adLoader.loadAd(activity, posId, width, height);
        adLoader.setListener(new AdCallbacks2.FeedCallback() {
            // Completion action for the dislike entry animation; it only notifies the host, since
            // there is no rotation to stop.
            private void notifyClosed() {
                if (listener != null) {
                    listener.onClose();
                }
            }

            @Override
            public void onLoaded(List<AdResult> list) {
                // 可能返回慢，页面已销毁
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    // Results for a finishing or destroyed page are dropped, and loading stays
                    // true in that case.
                    return;
                }
                loading = false;

                if (list == null || list.isEmpty()) {
                    if (listener != null) {
                        listener.onError(Integer.MAX_VALUE, KeyTable.lookup(""));
                    }
                } else {
                    adList.addAll(list);
                    createAdViews(activity);
                    if (dislikeView != null) {
                        AdAnimHelper.startEntryAnimation(null, BaseMediationIAdElement.this,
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
     * Refuses a call within one second of the last allowed one. After a call at 1000, one at 1700
     * gives d = 700 and is refused, while one at 2100 gives 1100 and is allowed.
     */
    public boolean isThrottled() {
        long timeMillis = System.currentTimeMillis();
        // 1秒内只允许一次请求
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
        // A set pending flag lets a deferred call skip the throttle; otherwise the checks match
        // reLoad().
        if (!isThrottled() || restartPending) {
            if (activity == null || TextUtils.isEmpty(posId)) {
                Log.e(TAG, KeyTable.lookup(""));
                return;
            }
            if (loading) {
                return;
            }
            if (animating) {
                restartPending = true;
                return;
            }
            resetState();
            loadAds();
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
            resetState();
            loadAds();
        }
    }

    /**
     * 重置状态，释放资源
     */
    public final void resetState() {
        // Clears animations, empties and hides the container, cancels handler callbacks for
        // rollRunnable and drops both lists before a new load.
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

    // 销毁，释放资源
    @Keep
    public void destroy(Activity activity) {
        // State is cleared before the loader is released for the given activity.
        resetState();
        if (adLoader != null) {
            adLoader.release(activity);
        }
    }

    public void initViews(Context context) {
        View view = createView(context);
        addView(view);
        // The layout must contain iad_layout_element; the dislike icon is optional and stays
        // hidden until a successful load animates it in.
        container = view.findViewById(R.id.iad_layout_element);
        dislikeView = view.findViewById(R.id.iad_i_iv_dislike);
        if (dislikeView != null) {
            dislikeView.setVisibility(View.GONE);
        }
        adLoader = new AdLoader();
        adList = Collections.synchronizedList(new ArrayList<>());
        adViews = Collections.synchronizedList(new ArrayList<>());
        width = DensityUtil.dpToPx(context, 60);
        height = DensityUtil.dpToPx(context, 60);
        handler = new Handler(Looper.getMainLooper());
    }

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
