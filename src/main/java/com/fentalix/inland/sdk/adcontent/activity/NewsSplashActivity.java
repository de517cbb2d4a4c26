/*
 * Shows a full-screen splash ad for a given slot id and closes itself when the ad ends, fails, is
 * skipped or never appears. The static starter puts the slot id into an intent extra. onCreate
 * builds the layout, reads the id back and calls loadSplashAd, which arms a three-second finish
 * message on the main-thread handler before asking the ad SDK to load. Showing the ad cancels that
 * message, so from then on the SDK callbacks decide when the activity ends. The handler and the
 * callbacks check isFinishing before calling finish.
 */
package com.fentalix.inland.sdk.adcontent.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.fentalix.inland.sdk.adcontent.R;

import ads.AdCallbacks;
import app.ads.AdSdk;
import app.ads.DeviceInfo;
import ads.NewsSplashLayout;
import app.ads.DensityUtil;
import app.ads.StringDecoder;

public class NewsSplashActivity extends Activity {
    /**
     * Receives MESSAGE_FINISH after TIMEOUT_MILLIS. It runs on the main looper, so finish is
     * called on the UI thread, and it skips finish if the activity is already closing.
     */
    public Handler finishHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == MESSAGE_FINISH) {
                if(isFinishing()) {
                    return;
                }
                finish();
            }
        }
    };

    public FrameLayout adContainer;
    public String adSlotId;

    public static final int MESSAGE_FINISH = 100;
    public static final long TIMEOUT_MILLIS = 3000L;

    /**
     * Extra key shared by startNewsSplash and onCreate; both must use this same constant.
     */
    public static final String EXTRA_SPLASH_DATA = StringDecoder.decode("");

    /**
     * Returns without starting anything for a null or empty slot id. FLAG_ACTIVITY_NEW_TASK lets a
     * non-activity context start this screen.
     */
    public static void startNewsSplash(Context context, String adSlotId) {
        if(TextUtils.isEmpty(adSlotId)) {
            return;
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, NewsSplashActivity.class);
        intent.putExtra(EXTRA_SPLASH_DATA, adSlotId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = new NewsSplashLayout().createView(this);
        setContentView(contentView);


        // Container the SDK renders the ad into; the view built by NewsSplashLayout must contain
        // this id.
        adContainer = findViewById(R.id.iad_i_layout_news_splash);

        adSlotId = getIntent().getStringExtra(EXTRA_SPLASH_DATA);
        if(TextUtils.isEmpty(adSlotId)) {
            finish();
        }

        loadSplashAd();
    }

    public final void loadSplashAd() {
        // When the device check fails, the activity closes at once without arming the timeout or
        // loading.
        boolean canLoad = DeviceInfo.canLoadAd(this);
        if(!canLoad) {
            finish();
            return;
        }

        // Fallback: if no ad shows within 3000 ms, the handler finishes the activity. onAdShow
        // removes this message.
        finishHandler.sendEmptyMessageDelayed(MESSAGE_FINISH, TIMEOUT_MILLIS);

        AdSdk.SplashAd2.loadSplash2(this, adSlotId, adContainer, new AdCallbacks.SplashCallback() {
            @Override
            public void onSplashAdLoad() {
                if(isFinishing()) {
                    return;
                }
                // Stretches the container to the full screen size once the ad has loaded.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtil.getScreenWidth(NewsSplashActivity.this), DensityUtil.getScreenHeight(NewsSplashActivity.this));
                adContainer.setLayoutParams(params);
            }

            @Override
            public void onAdClicked() {


            }

            @Override
            public void onAdShow() {


                // The ad is visible, so the three-second fallback is cancelled; closing now
                // depends on the other callbacks.
                finishHandler.removeMessages(MESSAGE_FINISH);
            }

            @Override
            public void onAdTimeOver() {
                if(isFinishing()) {
                    return;
                }
                finish();
            }

            @Override
            public void onError(int retCode, String msg) {
                if(isFinishing()) {
                    return;
                }

                finish();
            }

            @Override
            public void onAdSkip() {
                if(isFinishing()) {
                    return;
                }
                finish();

            }

            @Override
            public void onTimeout() {
                if(isFinishing()) {
                    return;
                }
                finish();
            }


        });
    }

    /**
     * Back presses are ignored, so the splash can't be dismissed by hand and closes only through
     * its own finish paths.
     */
    @Override
    public void onBackPressed() {

    }
}
