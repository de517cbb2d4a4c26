/*
 * Builds a news feed for one channel through TtNewsProvider and mounts the returned fragment as a
 * child in the news container. The provider is given five settings read per channel from
 * AdCountStore. onFirstVisible reads the channel id, creates the provider and then loads. The
 * no-data image is shown when the provider returns null, and tapping it reloads. Item clicks and
 * refresh completions are forwarded to the NewsFragment.TtNewsListener given to newInstance, and
 * each successful load and each refresh is reported under vendor code 11.
 */
package com.fentalix.inland.sdk.adcontent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.IDPNewsListener;
import com.fentalix.inland.sdk.adcontent.R;

import java.util.Map;

import app.ads.AdCountStore;
import app.ads.AdEventTracker;
import app.ads.AdSdkProvider;
import app.ads.NoDataLayoutFactory;
import app.ads.StringDecoder;
import app.ads.TtNewsProvider;

/**
 * 今日头条资讯
 */
public class TTNewsFragment extends BaseLazyLoadFragment {

    /**
     * Bundle key written by newInstance and read by loadArguments.
     */
    public static final String ARG_CHANNEL_ID = StringDecoder.decode("");

    public NewsFragment.TtNewsListener listener;
    public ImageView noDataView;
    public FrameLayout newsContainer;
    public TtNewsProvider ttProvider;
    public String channelId;

    public static TTNewsFragment newInstance(String channelId, NewsFragment.TtNewsListener callback) {
        TTNewsFragment fragment = new TTNewsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CHANNEL_ID, channelId);
        fragment.setArguments(args);
        fragment.setListener(callback);
        return fragment;
    }

    @Override
    public void initView(View contentView) {
        noDataView = contentView.findViewById(R.id.iad_i_iv_no_data);
        newsContainer = contentView.findViewById(R.id.iad_i_layout_news);
        noDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry reuses ttProvider, so it relies on loadArguments having run first.
                loadNews();
            }
        });
    }

    public final void loadArguments() {
        // getArguments is not null-checked; creation through newInstance is expected.
        channelId = getArguments().getString(ARG_CHANNEL_ID);
        ttProvider = new TtNewsProvider();
        loadNews();
    }

    public final void loadNews() {
        // Both views are reset before the build, then set again from its result.
        noDataView.setVisibility(View.GONE);
        newsContainer.setVisibility(View.VISIBLE);
        AdCountStore store = AdSdkProvider.getInstance(getContext()).getStore();
        String appId = store.getTtAppId(channelId);
        String appKey = store.getTtAppKey(channelId);
        String codeId = store.getTtCodeId(channelId);
        String sceneId = store.getTtSceneId(channelId);
        String extra = store.getTtExtra(channelId);
        Fragment fragment = ttProvider.createFragment(getContext(), appId, appKey, codeId, sceneId, extra, new IDPNewsListener() {
            @Override
            public void onDPNewsItemClick(Map<String, Object> extra) {
                // An item click is passed on as a refresh request, which NewsFragment turns into a
                // pending splash check for its next onResume.
                super.onDPNewsItemClick(extra);
                if (listener != null) {
                    listener.onRefreshRequest();
                }
            }

            @Override
            public void onDPRefreshFinish() {
                super.onDPRefreshFinish();
                // Every finished refresh is reported with vendor code 11 before the listener is
                // told.
                AdEventTracker.getInstance().reportRefresh(getContext(), channelId, 11);
                if (listener != null) {
                    listener.onRefreshFinish();
                }
            }
        });
        // A null fragment means the feed could not be built; the no-data image stays tappable so
        // the user can retry.
        if (fragment == null) {
            noDataView.setVisibility(View.VISIBLE);
            newsContainer.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            newsContainer.setVisibility(View.VISIBLE);
            AdEventTracker.getInstance().reportExposure(getContext(), channelId, 11);
            // replace drops any earlier feed fragment in the container, so repeated retries leave
            // only one.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.iad_i_layout_news, fragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * The listener lives in a field, not in the arguments, and may be null; both callbacks check
     * for null before using it.
     */
    public void setListener(NewsFragment.TtNewsListener listener) {
        this.listener = listener;
    }

    @Override
    public View createContentView(Context context) {
        return new NoDataLayoutFactory().createView(context);
    }

    @Override
    public void onFirstVisible() {
        loadArguments();
    }
}
