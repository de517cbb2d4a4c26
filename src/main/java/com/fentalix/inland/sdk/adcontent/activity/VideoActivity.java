/*
 * Hosts a video fragment with a back button. startVideo passes the video id as an intent extra.
 * onCreate builds the layout, wires the back button to finish, then puts a VideoFragment built
 * from that id into the container.
 */
package com.fentalix.inland.sdk.adcontent.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.fentalix.inland.sdk.adcontent.R;
import com.fentalix.inland.sdk.adcontent.fragment.VideoFragment;

import app.ads.StringDecoder;
import ads.VideoLayout;

public class VideoActivity extends SDKBaseActivity implements View.OnClickListener {
    public ImageView backButton;
    /**
     * Extra key written by startVideo and read in showVideoFragment.
     */
    public static final String EXTRA_VIDEO_DATA = StringDecoder.decode("");

    public static void startVideo(Context context, String videoId) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(EXTRA_VIDEO_DATA, videoId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View contentView = new VideoLayout().createView(this);
        setContentView(contentView);

        bindBackButton();

        showVideoFragment();
    }

    public final void showVideoFragment() {
        Intent intent = getIntent();
        String id = intent.getStringExtra(EXTRA_VIDEO_DATA);
        VideoFragment videoFragment = VideoFragment.newInstance(id);

        // replace drops any fragment already in the container. commitAllowingStateLoss lets the
        // transaction run even after the state has been saved, where commit would throw.
        getSupportFragmentManager().beginTransaction().replace(R.id.iad_i_layout_video, videoFragment).commitAllowingStateLoss();
    }

    public final void bindBackButton() {
        backButton = findViewById(R.id.iad_i_iv_back);
        // The activity itself is the click listener; onClick finishes when this view's id is
        // clicked.
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.iad_i_iv_back) {
            finish();
        }
    }

}
