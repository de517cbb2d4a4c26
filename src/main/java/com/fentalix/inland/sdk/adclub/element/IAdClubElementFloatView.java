/*
 * Builds a floating ad element that shows one round icon, hooks it up to the native ad SDK object
 * that an AdResult carries, and turns each SDK's show and click callbacks into listener calls and
 * tracking events. The constructor picks a layout by style code and caches the item container and
 * icon views. bindAd then fills the icon and branches on the platform code to register those views
 * with the SDK object stored in the TipData tag. Every show or click callback goes through
 * reportExposure or reportClick. These notify adListener and, when an sspId is present, send an
 * EventTracker event whose parameters come from buildParams.
 */
package com.fentalix.inland.sdk.adclub.element;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.adsgreat.base.core.AdvanceNative;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.bumptech.glide.Glide;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.kwad.sdk.api.KsNativeAd;
import com.fentalix.inland.sdk.adclub.R;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ads.AdCallbacks2.AdEventListener2;
import app.ads.AdResult;
import ads.DefaultElementLayout;
import app.ads.EventTracker;
import ads.GmElementLayout;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import ads.QqElementLayout;
import app.ads.StringUtil;
import app.ads.TipData;

public class IAdClubElementFloatView extends LinearLayout {

    /**
     * Item container found by id in the inflated layout. Platforms 0, 4, 6 and 7 hand it to their
     * SDK as the ad view or click area.
     */
    public LinearLayout adItemLayout;
    public ImageView iconView;
    /**
     * Root of the layout returned by createView. Platform 2 registers it as the clickable and
     * creative area, and platform 6 puts its own click listener on it.
     */
    public View contentView;
    /**
     * May be null at any time, so every use checks it first. It is changed only through
     * setListener and clearListener.
     */
    public AdEventListener2 adListener;

    public IAdClubElementFloatView(Context context, int adStyle) {
        this(context, null, adStyle);
    }

    /**
     * adStyle goes straight to initViews as the layout type, so it uses the same codes as
     * createView.
     */
    public IAdClubElementFloatView(Context context, AttributeSet attrs, int adStyle) {
        super(context, attrs, 0);

        initViews(context, adStyle);
    }

    /**
     * Only codes 1 and 7 get their own layouts. Any other value, including unknown codes, gets the
     * default layout. For example, 7 yields the GmElementLayout view and 3 yields the default one.
     */
    public final View createView(Context context, int layoutType) {
        if (1 == layoutType) {
            return new QqElementLayout().create(context);
        } else if (7 == layoutType) {
            return new GmElementLayout().create(context);
        } else {
            return new DefaultElementLayout().create(context);
        }
    }

    /**
     * Stores the four values as strings under keys produced by StringUtil.decode. String.valueOf
     * turns a null sspid into the text "null", while dspId is stored as given and may be null.
     */
    public final HashMap<String, String> buildParams(String sspid, int mpolicy,
                                                     int apolicy, String dspId) {
        HashMap<String, String> params = new HashMap<>();
        params.put(StringUtil.decode(""), String.valueOf(sspid));
        params.put(StringUtil.decode(""), String.valueOf(mpolicy));
        params.put(StringUtil.decode(""), String.valueOf(apolicy));
        params.put(StringUtil.decode(""), dspId);

        return params;
    }

    /**
     * Must run before bindAd, which reads contentView, adItemLayout and iconView. The constructor
     * guarantees this order.
     */
    public void initViews(Context context, int layoutType) {
        // init content
        contentView = createView(context, layoutType);
        addView(contentView);

        // find view
        adItemLayout = (LinearLayout) contentView.findViewById(R.id.iad_layout_element_ad_item);
        iconView = (ImageView) contentView.findViewById(R.id.iad_element_iv_icon);
    }

    /**
     * The listener is told about the show even when sspId is empty; only the tracking event is
     * skipped. Exposures are sent with event id 40301, and the third parameter is fixed at 10.
     */
    public final void reportExposure(String sspId, int platform, String dspId) {
        if (adListener != null) {
            adListener.onAdShow();
        }

        if (TextUtils.isEmpty(sspId)) {
            return;
        }
        report(getContext(), 40301, System.currentTimeMillis(),
                buildParams(sspId, toPlatformCode(platform), 10, dspId));
    }

    /**
     * Same as reportExposure but uses event id 40401. For example, a platform 4 click with sspId
     * "s1" sends parameters built from ("s1", 15, 10, dspId).
     */
    public final void reportClick(String sspId, int platform, String dspId) {
        if (adListener != null) {
            adListener.onClick();
        }

        if (TextUtils.isEmpty(sspId)) {
            return;
        }
        report(getContext(), 40401, System.currentTimeMillis(),
                buildParams(sspId, toPlatformCode(platform), 10, dspId));
    }

    /**
     * Codes 0 to 5 map to 11 to 16, 6 maps to 18, and 7 maps to 21. The order then crosses: 9 maps
     * to 22 and 8 to 23. Any other input, such as 10 or a negative value, returns -1, and that
     * value is reported unchanged.
     */
    public static int toPlatformCode(int platform) {
        if (platform == 0) {
            return 11;
        } else if (1 == platform) {
            return 12;
        } else if (2 == platform) {
            return 13;
        } else if (3 == platform) {
            return 14;
        } else if (4 == platform) {
            return 15;
        } else if (5 == platform) {
            return 16;
        } else if (6 == platform) {
            return 18;
        } else if (7 == platform) {
            return 21;
        } else if (9 == platform) {
            return 22;
        } else if (8 == platform) {
            return 23;
        }

        return -1;
    }

    /**
     * Codes 0 and 7 share one drawable. Codes 6, 8, 9 and any others leave the ImageView
     * untouched, so an earlier image stays unless clearImage ran first.
     */
    public final void setLogoByPlatform(int platform, ImageView iconView) {
        if (platform == 0) {
            iconView.setImageResource(R.drawable.iad_float_view_tt_logo);
        } else if (1 == platform) {
            iconView.setImageResource(R.drawable.iad_float_view_qq_logo);
        } else if (3 == platform) {
            iconView.setImageResource(R.drawable.iad_float_view_fox_logo);
        } else if (4 == platform) {
            iconView.setImageResource(R.drawable.iad_float_view_ks_logo);
        } else if (2 == platform) {
            iconView.setImageResource(R.drawable.iad_float_view_bd_logo);
        } else if (5 == platform) {
            iconView.setImageResource(R.drawable.iad_float_view_jy_logo);
        } else if (7 == platform) {
            iconView.setImageResource(R.drawable.iad_float_view_tt_logo);
        }
    }

    /**
     * A null AdItem is ignored, but its TipData must be non-null. The TipData tag must also hold
     * the SDK object that matches the platform code, because each branch casts the tag without
     * checking its type.
     */
    public void bindAd(Context context, String sspId, AdResult AdItem) {
        if (AdItem == null) {
            return;
        }

        final int platform = AdItem.getPlatform();    //平台
        // The ad key is used as the dsp id in every report this binding sends.
        final String dspId = AdItem.getAdKey();
        final String slotId = AdItem.getAdKey();
        TipData tipData = AdItem.getTipData();

        String iconUrl = tipData.getContent();

        List<String> value = tipData.getOptions();

        // The tip content URL wins. If it is empty, the first option URL is used, and with neither
        // the platform logo is shown. For example, empty content with options [a, b] loads a,
        // cropped to a circle.
        if (TextUtils.isEmpty(iconUrl) && (value == null || value.isEmpty())) {
            setLogoByPlatform(platform, iconView);
        } else if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(context).load(iconUrl)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(iconView);
        } else {
            String url = value.get(0);
            Glide.with(context).load(url)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(iconView);
        }

        // For platforms 0, 1, 4 and 7 the icon is the only view registered as clickable.
        final ArrayList<View> clickableView = new ArrayList<>();
        clickableView.add(iconView);

        // The icon is also passed as a creative view. onAdClicked does nothing, so only
        // onAdCreativeClick reaches reportClick.
        if (platform == 0) {
            final TTNativeAd ad = (TTFeedAd) tipData.getTag();
            ArrayList<View> creativeView = new ArrayList<>();
            creativeView.add(iconView);
            ad.registerViewForInteraction(adItemLayout, clickableView,
                    creativeView, new TTNativeAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, TTNativeAd ad) {
                        }

                        @Override
                        public void onAdCreativeClick(View view, TTNativeAd ad) {
                            reportClick(sspId, platform, dspId);
                        }

                        @Override
                        public void onAdShow(TTNativeAd ad) {
                            reportExposure(sspId, platform, dspId);
                        }
                    });

        } else if (1 == platform) {
            // The container is looked up in contentView, so when the platform is 1 the layout
            // chosen at construction must contain this id.
            final NativeAdContainer container = (NativeAdContainer) contentView.findViewById(R.id.iad_element_layout_qq_ad_container);
            final NativeUnifiedADData ad = (NativeUnifiedADData) tipData.getTag();
            ad.bindAdToView(getContext(), container, null, clickableView);
            ad.setNativeAdEventListener(new NativeADEventListener() {

                @Override
                public void onADError(AdError error) {
                    // SDK errors go only to the listener; no tracking event is sent for them.
                    if (adListener != null) {
                        adListener.onError(error.getErrorCode(), error.getErrorMsg());
                    }
                }

                @Override
                public void onADExposed() {
                    reportExposure(sspId, platform, dspId);
                }

                @Override
                public void onADStatusChanged() {

                }

                @Override
                public void onADClicked() {
                    reportClick(sspId, platform, dspId);
                }
            });
        } else if (2 == platform) {
            // Unlike the other branches, this one registers the whole contentView rather than just
            // the icon.
            final NativeResponse nativeResponse = (NativeResponse) tipData.getTag();
            final List<View> clickViews = new ArrayList<>();
            clickViews.add(contentView);

            nativeResponse.registerViewForInteraction(
                    contentView,
                    clickViews,
                    clickViews,
                    new NativeResponse.AdInteractionListener() {

                        @Override
                        public void onAdClick() {
                            reportClick(sspId, platform, dspId);
                            if (adListener != null) {
                                adListener.onClick();
                            }
                        }

                        @Override
                        public void onADStatusChanged() {

                        }

                        @Override
                        public void onADExposed() {
                            reportExposure(sspId, platform, dspId);
                        }

                        @Override
                        public void onADExposureFailed(int i) {

                        }

                        @Override
                        public void onAdUnionClick() {

                        }
                    });
        } else if (4 == platform) {
            final KsNativeAd ksNativeAd = (KsNativeAd) tipData.getTag();
            // This SDK takes only the clickable list, with adItemLayout as the ad view.
            ksNativeAd.registerViewForInteraction(adItemLayout, clickableView, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    reportClick(sspId, platform, dspId);
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    reportExposure(sspId, platform, dspId);
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    return false;
                }

                @Override
                public void onDownloadTipsDialogShow() {

                }

                @Override
                public void onDownloadTipsDialogDismiss() {

                }
            });
        } else if (6 == platform) {
            // Exposure is reported right away at bind time rather than from an SDK callback.
            // Clicks come from contentView's own listener, while the SDK gets adItemLayout as its
            // click area.
            reportExposure(sspId, platform, dspId);
            final AdvanceNative ad3 = (AdvanceNative) tipData.getTag();
            ad3.registeADClickArea(adItemLayout);
            contentView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportClick(sspId, platform, dspId);
                }
            });
        } else if (7 == platform) {
            final GMNativeAd gmAd = (GMNativeAd) tipData.getTag();
            final ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(iconView);

            // The binder's root id and icon id match adItemLayout and iconView, so the SDK can
            // find them inside the registered view.
            GMViewBinder binder = new GMViewBinder.Builder(R.id.iad_layout_element_ad_item)
                    .iconImageId(R.id.iad_element_iv_icon)
                    .build();
            gmAd.registerView(adItemLayout, clickableView, clickableViews, binder);
            gmAd.setNativeAdListener(new GMNativeAdListener() {
                @Override
                public void onAdClick() {
                    reportClick(sspId, platform, dspId);
                }

                @Override
                public void onAdShow() {
                    reportExposure(sspId, platform, dspId);
                }
            });
        }

    }

    /**
     * Resource id 0 removes the drawable, so a reused view shows no stale icon before it is bound
     * again.
     */
    public void clearImage() {
        if (iconView != null) {
            iconView.setImageResource(0);
        }
    }

    public void setListener(AdEventListener2 listener) {
        adListener = listener;
    }

    public void clearListener() {
        adListener = null;
    }

    /**
     * Both report methods send their events only through this call.
     */
    public final void report(Context context, int mId, long mTime, HashMap<String, String> mMessage) {
        EventTracker.trackEventWithCallback(context, mId, mTime, mMessage);
    }
}
