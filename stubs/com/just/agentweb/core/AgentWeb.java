// Stand-in for AgentWeb (com.just.agentweb.core): loads a page in a WebView placed inside a given parent view.
package com.just.agentweb.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.just.agentweb.core.client.DefaultWebClient;

/**
 * Built with {@link #with}: the WebView (with an optional progress line on top) goes into the
 * parent given to {@link AgentBuilder#setAgentWebParent}, and {@link PreAgentWeb#go} loads the url.
 */
public class AgentWeb {
    private static final int DEFAULT_INDICATOR_COLOR = 0xFF3F8CFF;

    private final WebCreator webCreator;

    private AgentWeb(WebCreator webCreator) {
        this.webCreator = webCreator;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    /** How strictly the objects handed to a page's JavaScript are checked. */
    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    /** Holds the WebView the page is loaded in. */
    public static class WebCreator {
        private final WebView webView;

        WebCreator(WebView webView) {
            this.webView = webView;
        }

        public WebView getWebView() {
            return webView;
        }
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private int index = -1;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private int indicatorColor;
        private int indicatorHeightDp;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.DIRECT;
        private boolean interceptUnknownUrl;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        /** Where the web view goes: added to parent at index (-1: last) with these params. */
        public AgentBuilder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.index = index;
            this.layoutParams = layoutParams;
            return this;
        }

        /** A loading-progress line along the top; color -1 takes the default, height in dp. */
        public AgentBuilder useDefaultIndicator(int color, int heightDp) {
            indicator = true;
            indicatorColor = color == -1 ? DEFAULT_INDICATOR_COLOR : color;
            indicatorHeightDp = heightDp;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            openOtherPageWays = ways;
            return this;
        }

        /** Links that are not web pages are dropped. */
        public AgentBuilder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            if (parent == null) throw new IllegalStateException("call setAgentWebParent first");
            FrameLayout container = new FrameLayout(activity);
            WebView webView = new WebView(activity);
            container.addView(webView, new FrameLayout.LayoutParams(-1, -1));
            ProgressBar progress = null;
            if (indicator) {
                progress = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                progress.setMax(100);
                progress.setProgressTintList(ColorStateList.valueOf(indicatorColor));
                progress.setProgressBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
                int height = Math.max(1, (int) (indicatorHeightDp * activity.getResources().getDisplayMetrics().density));
                container.addView(progress, new FrameLayout.LayoutParams(-1, height));
            }
            final ProgressBar bar = progress;
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (bar == null) return;
                    bar.setProgress(newProgress);
                    bar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            });
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return openOtherApp(request.getUrl());
                }
            });
            ViewGroup.LayoutParams params = layoutParams != null ? layoutParams : new ViewGroup.LayoutParams(-1, -1);
            parent.addView(container, index, params);
            return new PreAgentWeb(new AgentWeb(new WebCreator(webView)));
        }

        /** Web pages stay in the WebView; other links open their app unless disallowed. */
        private boolean openOtherApp(Uri uri) {
            String scheme = uri.getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) return false;
            if (interceptUnknownUrl || openOtherPageWays == DefaultWebClient.OpenOtherPageWays.DISALLOW) return true;
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException ignored) {
                // no app takes the link
            }
            return true;
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /** Turns on what pages need: JavaScript and DOM storage. */
        public PreAgentWeb ready() {
            WebView webView = agentWeb.webCreator.getWebView();
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            return this;
        }

        public AgentWeb go(String url) {
            if (url != null && !url.isEmpty()) agentWeb.webCreator.getWebView().loadUrl(url);
            return agentWeb;
        }
    }
}
