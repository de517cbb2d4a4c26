// Stand-in for the Pangrowth (DP) content SDK's DPSdk: its widget factory; the video feed and news feed widgets are fragments showing the placeholder ad.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.Map;

import standin.AdStandIn;

public final class DPSdk {
    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            DrawFragment fragment = new DrawFragment();
            fragment.params = params;
            return () -> fragment;
        }

        @Override
        public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
            NewsFragment fragment = new NewsFragment();
            fragment.params = params;
            return () -> fragment;
        }
    };

    private DPSdk() {
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    /**
     * The vertical video feed: one page holding the placeholder, reported to the listener as loaded
     * and shown; its close control (unless hidden) calls the app's close listener and onDPClose.
     */
    public static class DrawFragment extends Fragment {
        DPWidgetDrawParams params;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            boolean closable = params != null && !params.hideClose;
            return AdStandIn.adView(inflater.getContext(), "Close", null, closable ? this::close : null);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            IDPDrawListener listener = params == null ? null : params.listener;
            if (listener == null) {
                return;
            }
            Map<String, Object> page = Collections.emptyMap();
            listener.onDPRequestStart(null);
            AdStandIn.post(() -> {
                listener.onDPRequestSuccess(Collections.singletonList(page));
                listener.onDPPageChange(0, page);
            });
        }

        private void close() {
            if (params.closeListener != null) {
                params.closeListener.onClick(getView());
            }
            if (params.listener != null) {
                params.listener.onDPClose();
            }
        }
    }

    /** The news feed: one page holding the placeholder, reported to the listener as refreshed; a click on it is a news item click. */
    public static class NewsFragment extends Fragment {
        DPWidgetNewsParams params;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return AdStandIn.adView(inflater.getContext(), null, this::click, null);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            if (params != null && params.listener != null) {
                AdStandIn.post(params.listener::onDPRefreshFinish);
            }
        }

        private void click() {
            if (params != null && params.listener != null) {
                params.listener.onDPNewsItemClick(Collections.emptyMap());
            }
        }
    }
}
