/*
 * Builds a full-screen image ad view, fills it from an AdResult, and hands its child views to the
 * ad SDK object stored as the TipData tag. The platform number picks which SDK type that tag is
 * cast to. The constructor creates a layout chosen by advType and caches its children in public
 * fields, which bindAd then fills with Glide images and text. Each SDK's show and click callbacks
 * go through dispatchShow and dispatchClick to reportShow and reportClick. These notify the
 * optional listener and, when leftOffset is non-empty, send a tracking event built by
 * buildReportParams. The listener field is read when each callback fires, so setListener or
 * clearListener changes who receives later events.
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

import ads.AdCallbacks2;
import app.ads.AdResult;
import com.bumptech.glide.request.target.CustomTarget;
import ads.DefaultFullScreenImgLayout;
import app.ads.EventTracker;
import ads.GroMoreFullScreenImgLayout;
import ads.QqFullScreenImgLayout;
import com.bumptech.glide.request.transition.Transition;
import app.ads.DensityUtil;
import app.ads.StringUtil;
import app.ads.TipData;

/**
 * A LinearLayout whose only added child is adView. The view fields below stay null until initViews
 * runs, which both constructors do.
 */
public class IAdClubElementFullScreenImg2 extends LinearLayout {

    /**
     * Optional receiver of show, click, close and error events. Every use checks it for null, so
     * events are dropped while it is unset.
     */
    public AdCallbacks2.AdEventListener2 listener;
    public View adView;
    public View topLayout;
    public LinearLayout bottomLayout;
    public RelativeLayout adContainer;
    public ImageView iconImage;
    public ImageView mainImage;
    public TextView descText;
    public TextView titleText;
    public RelativeLayout detailLayout;
    public ImageView closeButton;

    /**
     * advType only chooses the layout in createView; no XML attributes are passed.
     */
    public IAdClubElementFullScreenImg2(Context context, int advType) {
        this(context, null, advType);
    }

    public IAdClubElementFullScreenImg2(Context context, AttributeSet attrs, int advType) {
        super(context, attrs, 0);
        initViews(context, advType);
    }

    /**
     * Finds the children by id inside adView. The casts assume the layout returned by createView
     * has each id with a matching view type; an absent id leaves that field null.
     */
    public void initViews(Context context, int advType) {
        adView = createView(context, advType);
        addView(adView);
        adContainer = (RelativeLayout) adView.findViewById(R.id.iad_layout_element_ad_item);
        // Top padding equal to the status bar height keeps the ad content below the status bar
        // when shown full screen.
        adContainer.setPadding(0, DensityUtil.getStatusBarHeight(context), 0, 0);
        topLayout = adView.findViewById(R.id.iad_element_layout_top);
        bottomLayout = (LinearLayout) adView.findViewById(R.id.iad_element_layout_bottom);
        iconImage = (ImageView) adView.findViewById(R.id.iad_element_iv_icon);
        mainImage = (ImageView) adView.findViewById(R.id.iad_element_iv_img);
        descText = (TextView) adView.findViewById(R.id.iad_element_tv_desc);
        titleText = (TextView) adView.findViewById(R.id.iad_element_tv_title);
        detailLayout = (RelativeLayout) adView.findViewById(R.id.iad_element_layout_detail);
        closeButton = (ImageView) adView.findViewById(R.id.iad_element_btn_close);
    }

    /**
     * advType 1 uses QqFullScreenImgLayout, 7 uses GroMoreFullScreenImgLayout, and any other value
     * falls back to DefaultFullScreenImgLayout.
     */
    public final View createView(Context viewParams, int advType) {
        if (1 == advType) {
            return new QqFullScreenImgLayout().createView(viewParams);
        } else if (7 == advType) {
            return new GroMoreFullScreenImgLayout().createView(viewParams);
        }

        return new DefaultFullScreenImgLayout().createView(viewParams);
    }

    /**
     * The listener is told of the click even when placeId is empty; only the tracking event
     * (action 40401) depends on placeId.
     */
    public final void reportClick(String placeId, int platformType, String adId) {
        if (listener != null) {
            listener.onClick();
        }
        if (!TextUtils.isEmpty(placeId)) {
            // For example, platformType 4 is sent as report type 15, with ad area type fixed at
            // 10.
            sendReport(getContext(), 40401, System.currentTimeMillis(), buildReportParams(placeId, toReportType(platformType), 10, adId));
        }
    }

    /**
     * Same flow as reportClick, but uses action 40301 and calls onAdShow.
     */
    public final void reportShow(String placeId, int platformType, String adId) {
        if (listener != null) {
            listener.onAdShow();
        }
        if (!TextUtils.isEmpty(placeId)) {
            sendReport(getContext(), 40301, System.currentTimeMillis(), buildReportParams(placeId, toReportType(platformType), 10, adId));
        }
    }

    /**
     * A null element returns with the views unchanged. tipData is dereferenced without a check, so
     * any element passed here must carry one whose tag matches the platform.
     */
    public void bindAd(Context context, String leftOffset, AdResult element) {
        if (element == null) return;
        final int platformType = element.getPlatform();
        final String adId = element.getAdKey();
        TipData tipData = element.getTipData();
        // The getters map to roles by position in this code: getContent feeds the icon, getOptions
        // the images, getIconUrl is shown as the title and getTitle as the description.
        String logoUrl = tipData.getContent();
        List<String> imgList = tipData.getOptions();
        final String title = tipData.getIconUrl();
        final String desc = tipData.getTitle();

        // Fall back to the platform logo when neither an icon nor an image is available
        if (!TextUtils.isEmpty(logoUrl) || (imgList != null && !imgList.isEmpty())) {
            // Example: an empty logoUrl with imgList ["u"] loads "u" into both the icon and,
            // below, the main image.
            if (!TextUtils.isEmpty(logoUrl)) {
                Glide.with(context)
                        .load(logoUrl)
                        .into(iconImage);
            } else {
                String url = imgList.get(0);
                Glide.with(context)
                        .load(url)
                        .into(iconImage);
            }
        } else {
            // Used only when there is neither a logo URL nor any image; for platform numbers
            // setPlatformLogo does not handle, the icon keeps whatever it showed before.
            setPlatformLogo(platformType, iconImage);
        }

        if (imgList != null && !imgList.isEmpty()) {
            String url = imgList.get(0);
            if (!TextUtils.isEmpty(url)) {
                // Loads into a CustomTarget rather than straight into mainImage, and the drawable
                // is set only once the load finishes.
                Glide.with(context)
                        .load(url)
                        .into(new CustomTarget<Drawable>() {

                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                mainImage.setImageDrawable(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }
        }

        // Empty strings skip setText, so a view that is bound again keeps its earlier text.
        if (!TextUtils.isEmpty(desc)) {
            descText.setText(desc);
        }
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }

        // clickViews is shared by platforms 0, 1, 4 and 7; platforms 2 and 6 register adView or
        // adContainer instead.
        final ArrayList<View> clickViews = new ArrayList<>();
        clickViews.add(iconImage);
        clickViews.add(mainImage);
        clickViews.add(titleText);
        clickViews.add(descText);
        clickViews.add(bottomLayout);
        clickViews.add(detailLayout);

        // Closing only notifies the listener; removing or hiding this view is left to the
        // listener.
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });

        if (0 == platformType) {
            // The tag cast must match platformType; a different type throws ClassCastException
            // here.
            TTFeedAd ttFeedAd = (TTFeedAd) tipData.getTag();

            ArrayList<View> bindViews = new ArrayList<>();
            bindViews.add(mainImage);
            bindViews.add(iconImage);
            bindViews.add(titleText);
            bindViews.add(detailLayout);

            // Both the plain and the creative click callbacks report a click, so either kind of
            // tap reaches reportClick.
            ttFeedAd.registerViewForInteraction(adContainer, clickViews, bindViews, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                    dispatchClick(IAdClubElementFullScreenImg2.this, leftOffset, platformType, adId);
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                    dispatchClick(IAdClubElementFullScreenImg2.this, leftOffset, platformType, adId);
                }

                @Override
                public void onAdShow(TTNativeAd ttNativeAd) {
                    dispatchShow(IAdClubElementFullScreenImg2.this, leftOffset, platformType, adId);
                }
            });
        } else if (1 == platformType) {
            // The container is looked up inside adView, so the layout made by createView has to
            // provide this id for bindAdToView to get a container.
            NativeAdContainer nativeAdContainer = (NativeAdContainer) adView.findViewById(R.id.iad_element_layout_qq_ad_container);
            NativeUnifiedADData adData = (NativeUnifiedADData) tipData.getTag();
            adData.bindAdToView(getContext(), nativeAdContainer, null, clickViews);
            adData.setNativeAdEventListener(new NativeADEventListener() {
                @Override
                public void onADExposed() {
                    dispatchShow(IAdClubElementFullScreenImg2.this, leftOffset, platformType, adId);
                }

                @Override
                public void onADClicked() {
                    dispatchClick(IAdClubElementFullScreenImg2.this, leftOffset, platformType, adId);
                }

                @Override
                public void onADError(AdError adError) {
                    if (listener != null) {
                        // SDK errors go straight to the listener and send no tracking event.
                        listener.onError(adError.getErrorCode(), adError.getErrorMsg());
                    }
                }

                @Override
                public void onADStatusChanged() {

                }
            });
        } else if (2 == platformType) {
            final NativeResponse nativeResponse = (NativeResponse) tipData.getTag();

            List<View> loadTextViews = new ArrayList<>();
            // Only the whole adView is registered, used as both view lists passed to the SDK.
            loadTextViews.add(adView);

            nativeResponse.registerViewForInteraction(adView, loadTextViews, loadTextViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdClick() {
                    dispatchClick(IAdClubElementFullScreenImg2.this, leftOffset, platformType, adId);
                    if (listener != null) {
                        listener.onClick();
                    }
                }

                @Override
                public void onAdUnionClick() {

                }

                @Override
                public void onADExposed() {
                    dispatchShow(IAdClubElementFullScreenImg2.this, leftOffset, platformType, adId);
                }

                @Override
                public void onADExposureFailed(int code) {

                }

                @Override
                public void onADStatusChanged() {

                }
            });
        } else if (4 == platformType) {
            KsNativeAd ksNativeAd = (KsNativeAd) tipData.getTag();
            ksNativeAd.registerViewForInteraction(adContainer, clickViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    dispatchClick(IAdClubElementFullScreenImg2.this, leftOffset, platformType, adId);
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    dispatchShow(IAdClubElementFullScreenImg2.this, leftOffset, platformType, adId);
                }

                @Override
                public void onDownloadTipsDialogShow() {

                }

                @Override
                public void onDownloadTipsDialogDismiss() {

                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    return false;
                }
            });
        } else if (5 == platformType) {
            // nothing to bind for this platform
        } else if (6 == platformType) {
            // Platform 6 registers no exposure callback, so the show is reported right away at
            // bind time.
            reportShow(leftOffset, platformType, adId);
            final AdvanceNative advanceNative = (AdvanceNative) tipData.getTag();
            // adContainer is handed to the SDK as its click area, while clicks on adView are
            // reported by the listener below.
            advanceNative.registeADClickArea(adContainer);
            adView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatchClick(IAdClubElementFullScreenImg2.this, leftOffset, platformType, adId);
                }
            });
        } else if (7 == platformType) {
            GMNativeAd nativeAd = (GMNativeAd) tipData.getTag();
            ArrayList<View> validViews = new ArrayList<>();
            validViews.add(mainImage);
            validViews.add(iconImage);
            validViews.add(titleText);
            validViews.add(detailLayout);

            nativeAd.setNativeAdListener(new GMNativeAdListener() {
                @Override
                public void onAdClick() {
                    dispatchClick(IAdClubElementFullScreenImg2.this, leftOffset, platformType, adId);
                }

                @Override
                public void onAdShow() {
                    dispatchShow(IAdClubElementFullScreenImg2.this, leftOffset, platformType, adId);
                }
            });

            // The binder maps this layout's ids to title, image, description, icon and
            // call-to-action roles. The root id is the same view as adContainer, which is what
            // registerView receives.
            GMViewBinder viewBinder = new GMViewBinder.Builder(R.id.iad_layout_element_ad_item)
                    .titleId(R.id.iad_element_tv_title)
                    .mainImageId(R.id.iad_element_iv_img)
                    .descriptionTextId(R.id.iad_element_tv_desc)
                    .iconImageId(R.id.iad_element_iv_icon)
                    .callToActionId(R.id.iad_element_tv_see_detail)
                    .build();

            nativeAd.registerView(adContainer, clickViews, validViews, viewBinder);
        }
    }

    /**
     * Loads the animation again on each call and plays it on detailLayout, replacing any animation
     * already running there.
     */
    public void startDetailAnimation(Context context) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.iad_element_detail_anim);
        detailLayout.startAnimation(animation);
    }

    /**
     * Static accessor for the listener field; it may return null.
     */
    public static AdCallbacks2.AdEventListener2 getListener(IAdClubElementFullScreenImg2 ad) {
        return ad.listener;
    }

    /**
     * Static bridges so the anonymous SDK callbacks route through one path to reportShow and
     * reportClick.
     */
    public static void dispatchShow(IAdClubElementFullScreenImg2 ad, String leftOffset, int platformType, String adId) {
        ad.reportShow(leftOffset, platformType, adId);
    }

    public static void dispatchClick(IAdClubElementFullScreenImg2 ad, String leftOffset, int platformType, String adId) {
        ad.reportClick(leftOffset, platformType, adId);
    }

    public final void sendReport(Context context, int actionId, long time, HashMap<String, String> params) {
        // Delegates to EventTracker with the caller's timestamp, so the time is taken when the
        // event happens, not when it is tracked.
        EventTracker.trackEventWithCallback(context, actionId, time, params);
    }

    /**
     * Puts the place, report type, area type and ad id into one map under keys from
     * StringUtil.decode. Numbers are stored as strings.
     */
    public final HashMap<String, String> buildReportParams(String eventPos, int topPos, int adAreaType, String adId) {
        HashMap<String, String> map = new HashMap<>();
        map.put(StringUtil.decode(""), String.valueOf(eventPos));
        map.put(StringUtil.decode(""), String.valueOf(topPos));
        map.put(StringUtil.decode(""), String.valueOf(adAreaType));
        map.put(StringUtil.decode(""), adId);
        return map;
    }

    /**
     * Maps the internal platform number to the number sent in reports. Example: 7 gives 21, 9
     * gives 22 and 8 gives 23.
     */
    public static int toReportType(int platformType) {
        if (0 == platformType) {
            //穿山甲
            return 11;
        } else if (1 == platformType) {
            //广点通
            return 12;
        } else if (2 == platformType) {
            //百度
            return 13;
        } else if (3 == platformType) {
            return 14;
        } else if (4 == platformType) {
            return 15;
        } else if (5 == platformType) {
            return 16;
        } else if (6 == platformType) {
            return 18;
        } else if (7 == platformType) {
            return 21;
        } else if (9 == platformType) {
            return 22;
        } else if (8 == platformType) {
            return 23;
        } else {
            // Any other platform number is reported as -1.
            return -1;
        }
    }

    public void setListener(AdCallbacks2.AdEventListener2 adEventListener) {
        listener = adEventListener;
    }

    public void clearListener() {
        listener = null;
    }

    /**
     * Only platforms 0 to 5 have a bundled logo; other values leave iconImage unchanged.
     */
    public final void setPlatformLogo(int platformType, ImageView iconImage) {
        if (0 == platformType) {
            //穿山甲
            iconImage.setImageResource(R.drawable.iad_float_view_tt_logo);
        } else if (1 == platformType) {
            //广点通
            iconImage.setImageResource(R.drawable.iad_float_view_qq_logo);
        } else if (2 == platformType) {
            //百度
            iconImage.setImageResource(R.drawable.iad_float_view_bd_logo);
        } else if (3 == platformType) {
            //狐狸
            iconImage.setImageResource(R.drawable.iad_float_view_fox_logo);
        } else if (4 == platformType) {
            //快手
            iconImage.setImageResource(R.drawable.iad_float_view_ks_logo);
        } else if (5 == platformType) {
            iconImage.setImageResource(R.drawable.iad_float_view_jy_logo);
        }
    }

    /**
     * res is a color resource id, resolved through getResources before it is applied as the top
     * bar background.
     */
    public void setTopColor(int res) {
        topLayout.setBackgroundColor(getResources().getColor(res));
    }

    /**
     * Resource id 0 leaves the icon with no drawable; the null check allows a call before the
     * views are found.
     */
    public void clearIcon() {
        if (iconImage != null) {
            iconImage.setImageResource(0);
        }
    }
}
