/*
 * Embeds a Baidu CpuAdView for the fixed channel VIDEO_CHANNEL_ID in a full-size container and
 * passes pause, resume and view destruction on to it. initView builds the view from the configured
 * app id and user id, creating a random id when none is stored.
 */
package com.fentalix.inland.sdk.adcontent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.fentalix.inland.sdk.adcontent.R;

import java.util.UUID;

import app.ads.ConfigStoreProvider;
import app.ads.StringDecoder;
import ads.VideoLayout;

public class BDVideoFragment extends BaseLazyLoadFragment {

    /**
     * Channel id given to CpuAdView; unlike the news fragment, it does not come from the
     * arguments.
     */
    public static final int VIDEO_CHANNEL_ID = 1094;

    public RelativeLayout videoContainer;
    public CpuAdView cpuAdView;

    public static BDVideoFragment newInstance() {
        BDVideoFragment fragment = new BDVideoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View createContentView(Context context) {
        return new VideoLayout().createView(context);
    }

    @Override
    public void initView(View view) {
        videoContainer = view.findViewById(R.id.iad_i_video_container);

        String extra = ConfigStoreProvider.getInstance(getContext()).getConfig().getAppId();
        //读取保存的用户ID，没有则生成一个随机ID，通过参数customUserId传入
        String uid = ConfigStoreProvider.getInstance(getContext()).getConfig().getUserId();
        // A new id is made only when none is stored: a random UUID with the decoded text removed,
        // cut to its first 16 characters, then set back on the config.
        if (TextUtils.isEmpty(uid)) {
            uid = UUID.randomUUID().toString().replace(StringDecoder.decode("Qg=="), "").substring(0, 16);
            ConfigStoreProvider.getInstance(getContext()).getConfig().setUserId(uid);
        }
        CPUWebAdRequestParam requestParam = new CPUWebAdRequestParam.Builder()
                .setLpFontSize(CpuLpFontSize.REGULAR)
                .setLpDarkMode(false)
                .setCustomUserId(uid)
                .build();
        cpuAdView = new CpuAdView(getContext(), extra, VIDEO_CHANNEL_ID, requestParam);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The base class keeps one content view and calls initView again when the view is
        // recreated, so the container is emptied before the new CpuAdView is added.
        videoContainer.removeAllViews();
        videoContainer.addView(cpuAdView, params);
        cpuAdView.requestData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The CpuAdView is destroyed along with the view; a later initView creates a fresh one.
        if (cpuAdView != null) {
            cpuAdView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded so the embedded view follows the fragment's state.
        if (cpuAdView != null) {
            cpuAdView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cpuAdView != null) {
            cpuAdView.onResume();
        }
    }
}
