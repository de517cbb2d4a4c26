/*
 * Builds a full-screen native ad view and wires it to the SDK ad object carried by an AdResult.
 * The constructor picks a layout factory by an ad-source code, and initViews looks up each child
 * view by resource id. bind must run after that, because it uses those fields. It loads the icon
 * and main image with Glide, sets the texts and the close handler, then branches on the result's
 * platform code to register views with the matching SDK object. Each branch routes the SDK's show
 * and click callbacks into reportShow and reportClick, which notify adListener and send a report
 * to AdEventTracker typed by toReportType.
 */
package com.fentalix.inland.sdk.adclub.element;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adsgreat.base.core.AdvanceNative;
import com.baidu.mobads.sdk.api.NativeResponse;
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
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.ads.AdEventTracker;
import app.ads.DensityUtil;
import com.bumptech.glide.request.RequestOptions;
import app.ads.GmElementViewFactory;
import app.ads.NativeAdViewFactory2;
import app.ads.AdResult;
import app.ads.TipData;
import com.bumptech.glide.request.target.CustomTarget;
import app.ads.AdCallbacks2;
import app.ads.DefaultElementViewFactory;
import com.bumptech.glide.request.transition.Transition;

/**
 * Extends LinearLayout only to host the factory-created root view, which initViews adds as its
 * child.
 */
public class IAdClubElementFullScreenImg extends LinearLayout {
    // 根视图
    public View rootView;
    // 广告内容
    public RelativeLayout adItemLayout;
    // 顶部
    public View topLayout;
    // 底部广告
    public LinearLayout bottomLayout;

    // 广告图标
    public ImageView iconImage;
    // 广告推广图片
    public ImageView mainImage;
    // 广告简介
    public TextView descText;
    // 广告标题
    public TextView titleText;
    // 广告详情
    public RelativeLayout detailLayout;

    // 广告关闭按钮
    public ImageView closeButton;

    /**
     * Receives close, error, show and click events. Every use is null-checked, so events fired
     * before setListener or after clearListener are dropped.
     */
    public AdCallbacks2.AdEventListener2 adListener;

    /**
     * adSource only picks the layout factory; bind later reads the platform from the AdResult, so
     * the two codes are independent values.
     */
    public IAdClubElementFullScreenImg(Context context, int adSource) {
        this(context, null, adSource);
    }

    public IAdClubElementFullScreenImg(Context context, AttributeSet attrs, int adSource) {
        // initViews runs inside the constructor, so every view field is assigned before any other
        // method can be called.
        super(context, attrs, 0);
        initViews(context, adSource);
    }

    // 创建广告视图
    public final View createElementView(Context context, int adSource) {
        // Source 1 uses the NativeAdViewFactory2 layout and 7 the GmElementViewFactory layout; any
        // other value, including negatives, falls back to DefaultElementViewFactory. initViews
        // expects each of these layouts to contain the ids it looks up.
        if (adSource == 1) {
            return new NativeAdViewFactory2().createView(context);
        } else if (adSource == 7) {
            return new GmElementViewFactory().createView(context);
        } else {
            return new DefaultElementViewFactory().createView(context);
        }
    }

    /**
     * 初始化子View
     */
    public void initViews(Context context, int adSource) {
        // The root is attached first and all child lookups go through it; adItemLayout is
        // dereferenced at once, so a layout without that id fails here.
        rootView = createElementView(context, adSource);
        addView(rootView);
        adItemLayout = (RelativeLayout) rootView.findViewById(R.id.iad_layout_element_ad_item);
        // Top padding equal to the status bar height keeps the ad content below the status bar in
        // full-screen display.
        adItemLayout.setPadding(0, DensityUtil.getStatusBarHeight(context), 0, 0);

        topLayout = rootView.findViewById(R.id.iad_element_layout_top);

        bottomLayout = (LinearLayout) rootView.findViewById(R.id.iad_element_layout_bottom);

        iconImage = (ImageView) rootView.findViewById(R.id.iad_element_iv_icon);
        mainImage = (ImageView) rootView.findViewById(R.id.iad_element_iv_img);
        descText = (TextView) rootView.findViewById(R.id.iad_element_tv_desc);
        titleText = (TextView) rootView.findViewById(R.id.iad_element_tv_title);
        detailLayout = (RelativeLayout) rootView.findViewById(R.id.iad_element_layout_detail);

        closeButton = (ImageView) rootView.findViewById(R.id.iad_element_btn_close);
    }

    /**
     * 设置顶部颜色
     *
     * @param topColor 颜色资源id
     */
    public void setTopColor(int topColor) {
        // topColor is a color resource id, not an ARGB value; getColor resolves it and throws
        // Resources.NotFoundException for an unknown id.
        topLayout.setBackgroundColor(getResources().getColor(topColor));
    }

    /**
     * 绑定广告数据
     */
    public void bind(Context context, final String localId, AdResult adItem) {
        // Only a null result is ignored; getTipData is used without a check, so it must not return
        // null.
        if (adItem == null) {
            return;
        }

        // platform selects both the icon fallback logo and the SDK branch below; adKey travels as
        // innerId into every report.
        final int source = adItem.getPlatform();
        final String innerId = adItem.getAdKey();

        TipData tipData = adItem.getTipData();
        String iconUrl = tipData.getIconUrl();
        List<String> mainImgList = tipData.getOptions();
        String titleStr = tipData.getTitle();
        String descStr = tipData.getSubtitle();

        // 渲染图标
        if (TextUtils.isEmpty(iconUrl) && (mainImgList == null || mainImgList.isEmpty())) {
            // Icon choice: no icon URL and no option images shows a platform logo, an icon URL
            // wins when present, and otherwise the first option image is reused. Example: iconUrl
            // empty and options [a, b] loads a as both icon and main image.
            setPlatformLogo(source, iconImage);
        } else if (!TextUtils.isEmpty(iconUrl)) {
            // Both Glide icon paths round the corners with a 45-pixel radius.
            com.bumptech.glide.Glide
                    .with(context)
                    .load(iconUrl)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(45)))
                    .into(iconImage);
        } else {
            String mainImgUrl = mainImgList.get(0);
            com.bumptech.glide.Glide
                    .with(context)
                    .load(mainImgUrl)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(45)))
                    .into(iconImage);
        }

        // 渲染主图
        if (mainImgList != null && !mainImgList.isEmpty()) {
            // Only the first option is displayed; an empty first URL leaves mainImage showing
            // whatever it held before.
            String mainImgUrl = mainImgList.get(0);
            if (!TextUtils.isEmpty(mainImgUrl)) {
                // A CustomTarget sets the drawable itself. onLoadCleared is empty, so clearing the
                // request does not reset the image.
                com.bumptech.glide.Glide
                        .with(context)
                        .load(mainImgUrl)
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                                mainImage.setImageDrawable(drawable);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            }
        }

        // 渲染简介
        if (!TextUtils.isEmpty(descStr)) {
            // Empty text leaves the view's previous value, so rebinding with an empty field keeps
            // old text.
            descText.setText(descStr);
        }

        // 渲染标题
        if (!TextUtils.isEmpty(titleStr)) {
            titleText.setText(titleStr);
        }

        // 可点击视图列表
        final List<View> clickViews = new ArrayList<>();
        // This list goes to the TTFeedAd, NativeUnifiedADData, KsNativeAd and GMNativeAd branches;
        // the NativeResponse branch registers only rootView instead.
        clickViews.add(iconImage);
        clickViews.add(mainImage);
        clickViews.add(titleText);
        clickViews.add(descText);
        clickViews.add(bottomLayout);
        clickViews.add(detailLayout);

        // 渲染关闭按钮
        closeButton.setOnClickListener(new OnClickListener() {
            // Each bind replaces the close listener; the close event goes only to adListener and
            // is never reported to the tracker.
            @Override
            public void onClick(View v) {
                if (adListener != null) {
                    adListener.onClose();
                }
            }
        });

        // The source code decides both the SDK type that tipData.getTag() is cast to and the report
        // type; an ad object that does not match its source fails the cast here.
        if (source == 0) {
            // 渲染穿山甲
            TTFeedAd ttFeedAd = (TTFeedAd) tipData.getTag();
            // creativeViews is a subset of clickViews. Both SDK click callbacks below call
            // reportClick, so each callback counts as one click.
            List<View> creativeViews = new ArrayList<>();
            creativeViews.add(mainImage);
            creativeViews.add(iconImage);
            creativeViews.add(titleText);
            creativeViews.add(detailLayout);
            ttFeedAd.registerViewForInteraction(adItemLayout, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    reportClick(localId, source, innerId);
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    reportClick(localId, source, innerId);
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    reportShow(localId, source, innerId);
                }
            });

        } else if (1 == source) {
            // 渲染优量汇
            NativeAdContainer adContainer = (NativeAdContainer) rootView.findViewById(R.id.iad_element_layout_qq_ad_container);
            // This branch needs the chosen layout to contain iad_element_layout_qq_ad_container;
            // the cast to NativeAdContainer fails on any other view type.
            NativeUnifiedADData nativeItem = (NativeUnifiedADData) tipData.getTag();
            nativeItem.bindAdToView(getContext(), adContainer, null, clickViews);
            nativeItem.setNativeAdEventListener(new NativeADEventListener() {
                @Override
                public void onADExposed() {
                    reportShow(localId, source, innerId);
                }

                @Override
                public void onADClicked() {
                    reportClick(localId, source, innerId);
                }

                @Override
                public void onADError(AdError adError) {
                    // SDK errors go only to the listener, with the SDK's code and message; nothing
                    // is sent to AdEventTracker.
                    if (adListener != null) {
                        adListener.onError(adError.getErrorCode(), adError.getErrorMsg());
                    }
                }

                @Override
                public void onADStatusChanged() {

                }
            });

        } else if (2 == source) {
            // 百度
            NativeResponse response = (NativeResponse) tipData.getTag();
            // rootView is the only view registered, as both the clickable and the creative view,
            // so the whole element is the click target.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(rootView);
            response.registerViewForInteraction(rootView, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdClick() {
                    // reportClick already calls adListener.onClick, so in this branch the listener
                    // receives onClick twice for one click.
                    reportClick(localId, source, innerId);
                    if (adListener != null) {
                        adListener.onClick();
                    }
                }

                @Override
                public void onADExposed() {
                    reportShow(localId, source, innerId);
                }

                @Override
                public void onADExposureFailed(int i) {

                }

                @Override
                public void onADStatusChanged() {

                }

                @Override
                public void onAdUnionClick() {

                }
            });

        } else if (4 == source) {
            // 快手
            KsNativeAd ksNativeAd = (KsNativeAd) tipData.getTag();
            // This registration takes no separate creative-view list; clicks and shows come back
            // through the listener below.
            ksNativeAd.registerViewForInteraction(adItemLayout, clickViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View v, KsNativeAd ad) {
                    reportClick(localId, source, innerId);
                }

                @Override
                public void onAdShow(KsNativeAd ad) {
                    reportShow(localId, source, innerId);
                }

                @Override
                public void onDownloadTipsDialogShow() {

                }

                @Override
                public void onDownloadTipsDialogDismiss() {

                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener downloadConfirmListener) {
                    return false;
                }
            });

        } else if (5 == source) {
            // Source 5 returns before any SDK registration, so no show or click is ever reported
            // for it. The content and close handler set above still apply.
            return;

        } else if (6 == source) {
            // AdsGreat
            reportShow(localId, source, innerId);
            // reportShow has already run at bind time, before the click area is registered,
            // instead of waiting for an SDK exposure callback.
            final AdvanceNative nativeAd = (AdvanceNative) tipData.getTag();
            nativeAd.registeADClickArea(adItemLayout);
            // Clicks are reported from this root listener; registeADClickArea hands adItemLayout
            // to the SDK object separately.
            rootView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportClick(localId, source, innerId);
                }
            });

        } else if (7 == source) {
            // 渲染 GMNativeAd
            GMNativeAd gmNativeAd = (GMNativeAd) tipData.getTag();
            // The same four creative views as the TTFeedAd branch, passed to registerView together
            // with the full clickViews list.
            final List<View> creativeViews = new ArrayList<>();
            creativeViews.add(mainImage);
            creativeViews.add(iconImage);
            creativeViews.add(titleText);
            creativeViews.add(detailLayout);
            gmNativeAd.setNativeAdListener(new GMNativeAdListener() {
                @Override
                public void onAdShow() {
                    reportShow(localId, source, innerId);
                }

                @Override
                public void onAdClick() {
                    reportClick(localId, source, innerId);
                }
            });
            // The binder ids must exist in the GmElementViewFactory layout;
            // iad_element_tv_see_detail is never looked up in initViews and is used only here.
            GMViewBinder viewBinder = new GMViewBinder.Builder(R.id.iad_layout_element_ad_item)
                    .titleId(R.id.iad_element_tv_title)
                    .mainImageId(R.id.iad_element_iv_img)
                    .descriptionTextId(R.id.iad_element_tv_desc)
                    .iconImageId(R.id.iad_element_iv_icon)
                    .callToActionId(R.id.iad_element_tv_see_detail)
                    .build();
            gmNativeAd.registerView(adItemLayout, clickViews, creativeViews, viewBinder);

        }
    }

    /**
     * 播放详情的动画
     */
    public void playDetailAnimation(Context context) {
        // Loads the animation resource on every call and runs it on detailLayout, which initViews
        // must already have set.
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.iad_element_detail_anim);
        detailLayout.startAnimation(anim);
    }

    /**
     * 清空广告图标
     */
    public void clearIcon() {
        if (iconImage != null) {
            // Resource id 0 removes the current drawable; the null check covers layouts that lack
            // the icon id.
            iconImage.setImageResource(0);
        }
    }

    /**
     * 上报广告点击
     *
     * @param localId 广告id
     * @param source  广告来源
     * @param innerId 广告内部id
     */
    public final void reportClick(String localId, int source, String innerId) {
        // The listener is notified even when localId is empty; only the tracker report is skipped.
        if (adListener != null) {
            adListener.onClick();
        }

        if (TextUtils.isEmpty(localId)) {
            return;
        }
        // toReportType returns -1 for unmapped sources, and that value is still sent. The constant
        // 10 goes with every click and show report.
        AdEventTracker.getInstance().reportClick(getContext(),
                localId,
                toReportType(source),
                10,
                innerId);
    }

    /**
     * 上报广告曝光
     *
     * @param localId 广告id
     * @param source  广告来源
     * @param innerId 广告内部id
     */
    public final void reportShow(String localId, int source, String innerId) {
        // The listener is notified first and always, whether or not the tracker report below is
        // sent.
        if (adListener != null) {
            adListener.onAdShow();
        }

        if (TextUtils.isEmpty(localId)) {
            return;
        }

        // Mirrors reportClick, with the same report type and constant, so show and click reports
        // for one ad share their keys.
        AdEventTracker.getInstance().reportShow(getContext(),
                localId,
                toReportType(source),
                10,
                innerId);
    }

    /**
     * Maps platform codes to tracker types: 0–5 give 11–16, 6 gives 18, 7 gives 21, 9 gives 22, 8
     * gives 23, and anything else gives -1. Example: source 4 returns 15.
     */
    public static int toReportType(int source) {
        if (source == 0) {
            return 11;
        } else if (1 == source) {
            return 12;
        } else if (2 == source) {
            return 13;
        } else if (3 == source) {
            return 14;
        } else if (4 == source) {
            return 15;
        } else if (5 == source) {
            return 16;
        } else if (6 == source) {
            return 18;
        } else if (7 == source) {
            return 21;
        } else if (9 == source) {
            return 22;
        } else if (8 == source) {
            return 23;
        } else {
            return -1;
        }
    }

    /**
     * Sets a logo only for codes 0–5; other codes such as 6 or 7 leave imageView unchanged, so it
     * keeps any earlier image.
     */
    public final void setPlatformLogo(int platform, ImageView imageView) {
        if (platform == 0) {
            imageView.setImageResource(R.drawable.iad_float_view_tt_logo);

        } else if (1 == platform) {
            imageView.setImageResource(R.drawable.iad_float_view_qq_logo);

        } else if (3 == platform) {
            imageView.setImageResource(R.drawable.iad_float_view_fox_logo);

        } else if (4 == platform) {
            imageView.setImageResource(R.drawable.iad_float_view_ks_logo);

        } else if (2 == platform) {
            imageView.setImageResource(R.drawable.iad_float_view_bd_logo);

        } else if (5 == platform) {
            imageView.setImageResource(R.drawable.iad_float_view_jy_logo);

        }
    }

    public void setListener(AdCallbacks2.AdEventListener2 listener) {
        // Replaces any earlier listener. Callbacks already registered with an SDK read this field
        // when they fire, so a later change applies to them too.
        this.adListener = listener;
    }

    public void clearListener() {
        // After this, close, error, show and click events reach no listener, but tracker reports
        // in reportShow and reportClick still go out.
        this.adListener = null;
    }
}
