/*
 * Shows a news feed for one keyword by looking up a position id in the shared AdCountStore and
 * handing it to NewsLoader. The keyword arrives in the arguments Bundle set by newInstance.
 * onFirstVisible reads it and starts the load, and the loader's onLoaded callback swaps the
 * returned fragment into the news container as a child fragment. When no position id is
 * configured, or the loader returns nothing, the no-data image is shown instead.
 */
package com.fentalix.inland.sdk.adcontent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.fentalix.inland.sdk.adcontent.R;

import app.ads.AdCountStore;
import app.ads.AdEventTracker;
import ads.AdLoader;
import app.ads.AdSdkProvider;
import app.ads.NewsLoader;
import app.ads.NoDataLayoutFactory;
import app.ads.StringDecoder;

/**
 * 快手资讯
 */
public class KsNewsFragment extends BaseLazyLoadFragment {

    /**
     * Bundle key under which newInstance stores the keyword and loadKeyword reads it back.
     */
    public static final String ARG_KEYWORD = StringDecoder.decode("");

    public String keyword;
    public NewsLoader newsLoader;
    public ImageView noDataView;
    public ProgressBar loadingView;
    public FrameLayout newsContainer;

    public static KsNewsFragment newInstance(String keyword) {
        KsNewsFragment fragment = new KsNewsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEYWORD, keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View contentView) {
        noDataView = contentView.findViewById(R.id.iad_i_iv_no_data);
        loadingView = contentView.findViewById(R.id.iad_i_pb_loading);
        newsContainer = contentView.findViewById(R.id.iad_i_layout_news);
        newsLoader = new NewsLoader();
    }

    public final void loadKeyword() {
        Bundle bundle = getArguments();
        // getArguments is used without a null check, so the fragment is expected to be created
        // through newInstance.
        keyword = bundle.getString(ARG_KEYWORD);
        loadNews();
    }

    public final void loadNews() {
        AdCountStore store = AdSdkProvider.getInstance(getContext()).getStore();
        String posId = store.getKsChannel(keyword);
        // An empty id, or one equal to the decoded marker string, means no feed is configured for
        // this keyword, so only the no-data image stays visible.
        if (TextUtils.isEmpty(posId) || StringDecoder.decode("").equals(posId)) {
            noDataView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            newsContainer.setVisibility(View.GONE);
            return;
        }
        newsLoader.load(getActivity(), posId, new AdLoader.FeedLoadListener() {

            @Override
            public void onPrepare(int vendor) {

            }

            @Override
            public void onLoaded(Fragment fragment) {
                // The load finishes asynchronously; if the fragment has since left its activity,
                // no child transaction is attempted and only the placeholder views are toggled.
                if (isDetached() || getContext() == null) {
                    loadingView.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                    return;
                }
                loadingView.setVisibility(View.GONE);
                if (fragment == null) {
                    noDataView.setVisibility(View.VISIBLE);
                    return;
                }
                noDataView.setVisibility(View.GONE);
                newsContainer.setVisibility(View.VISIBLE);
                // 15 is the vendor code for this feed, the same value NewsFragment.loadNewsByType
                // maps to this fragment; request and exposure are both reported only on a
                // successful load.
                AdEventTracker.getInstance().reportRequest(getContext(), keyword, 15);
                AdEventTracker.getInstance().reportExposure(getContext(), keyword, 15);
                // commitAllowingStateLoss lets the swap run even after the host has saved its
                // state, at the cost of the transaction not being restored.
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.iad_i_layout_news, fragment)
                        .commitAllowingStateLoss();
            }

            @Override
            public void onShow(int vendor) {

            }

            @Override
            public void onClose(int vendor) {

            }

            @Override
            public void onError(int vendor, String msg) {

            }
        });
    }

    @Override
    public View createContentView(Context context) {
        return new NoDataLayoutFactory().createView(context);
    }

    @Override
    public void onFirstVisible() {
        // Loading starts here rather than in initView, so the views and newsLoader assigned in
        // initView must already exist.
        loadKeyword();
    }
}
