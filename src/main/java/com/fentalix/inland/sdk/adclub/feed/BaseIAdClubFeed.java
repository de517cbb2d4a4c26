/*
 * Turns an ad result from one of several ad SDKs into a feed card view and reports the card's
 * exposures and clicks. Construction calls initViews, which asks the subclass for the item layout
 * through createItemView, adds it and caches its child views in public fields. bindAd then fills
 * the shared text and image views from the CardItem and branches on the platform index (0 to 7) to
 * register that SDK's view binding and listeners. SDK callbacks go through the static notifyShow
 * and notifyClick helpers to reportShow and reportClick, which call the AdCallbacks2 listener held
 * in adListener2 and log an EventTracker event. reset clears content so a card can be bound again.
 */
package com.fentalix.inland.sdk.adclub.feed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.adsgreat.base.core.AdvanceNative;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.bumptech.glide.Glide;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.fun.ad.sdk.FunAdInteractionListener;
import com.fun.ad.sdk.FunAdSdk;
import com.kwad.sdk.api.KsNativeAd;
import com.lechuan.midunovel.view.FoxCustomerTm;
import com.fentalix.inland.sdk.adclub.R;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ads.AdCallbacks2;
import app.ads.AdEventReporter;
import app.ads.AdResult;
import app.ads.CardItem;
import app.ads.EventTracker;
import app.ads.DensityUtil;
import app.ads.StringUtil;

/**
 * View fields are public and assigned once in initViews; any of them is null when the subclass
 * layout lacks the matching id.
 */
public abstract class BaseIAdClubFeed extends LinearLayout {
    /**
     * Read when each SDK event fires, not when bindAd runs, so setting or clearing it after
     * binding still changes which listener receives later show, click and error events; when null,
     * events are only logged.
     */
    public AdCallbacks2.AdListener adListener2;
    public TextView titleText;
    public View rootView;
    public LinearLayout looperLayout;
    public ImageView firstImageView;
    public ImageView secondImageView;
    public ImageView thirdImageView;
    public TextView descTextView;
    public Button stateButton;
    public FrameLayout servicePlatformView;
    public ImageView closeBgIcon;
    public TextView mTitle;
    public View solidview;

    /**
     * Same as the three-argument constructor with no XML attributes.
     */
    public BaseIAdClubFeed(Context context, int type) {
        this(context, null, type);
    }

    /**
     * initViews runs inside the constructor, so the subclass's createItemView is called before the
     * subclass's own field initializers have run.
     */
    public BaseIAdClubFeed(Context context, AttributeSet attrs, int type) {
        super(context, attrs, 0);
        initViews(context, type);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; at density 2.75, 48 dp gives
     * 132.0 + 0.5 = 132.5, truncated to 132 px.
     */
    public int dpToPx(Context context, float f) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (f * scale + 0.5f);
    }

    /**
     * Looked up in initViews and may be null; getIvClubDislike exposes it.
     */
    public ImageView ivClubDislike;

    /**
     * Sets a 48 dp right margin only when the layout params are LinearLayout.LayoutParams; with
     * any other params type nothing changes. initViews defers this through post.
     */
    private void adjustDislikeMargin(Context context) {
        ViewGroup.LayoutParams params = ivClubDislike.getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).rightMargin = 
                    dpToPx(context, 48);
            ivClubDislike.setLayoutParams(params);
        }
    }

    /**
     * Returns the root view of the card layout for the given type; initViews passes the
     * constructor's type, while bindAd for platform 7 calls it again with the platform index only
     * to read the new view's id.
     */
    public abstract View createItemView(Context context, int i);

    // Maps the ad platform index to the code used in event reports.
    public static int getAdTypeCode(int i) {
        // Platforms 0 to 5 map to 11 to 16, 6 maps to 18, 7 to 21, 8 to 23 and 9 to 22; any other
        // index gives -1, for example 4 becomes 15 and 10 becomes -1.
        if (i == 0) {
            return 11;
        }
        if (1 == i) {
            return 12;
        }
        if (2 == i) {
            return 13;
        }
        if (3 == i) {
            return 14;
        }
        if (4 == i) {
            return 15;
        }
        if (5 == i) {
            return 16;
        }
        if (6 == i) {
            return 18;
        }
        if (7 == i) {
            return 21;
        }
        if (9 == i) {
            return 22;
        }
        if (8 == i) {
            return 23;
        }
        return -1;
    }

    /**
     * Forwards to EventTracker with the event id, a millisecond timestamp and the parameter map.
     */
    public final void logEvent(Context context, int i, long j, HashMap<String, String> hashMap) {
        EventTracker.trackEvent(context, i, j, hashMap);
    }

    /**
     * Later code null-checks some fields but bindAd uses titleText, closeBgIcon, descTextView,
     * stateButton and mTitle directly, and reset uses titleText directly, so layouts passed to
     * bindAd need those ids.
     */
    public void initViews(Context context, int i) {
        rootView = createItemView(context, i);
        addView(rootView);
        looperLayout = rootView.findViewById(R.id.iad_layout_feed_ad_item);
        closeBgIcon = rootView.findViewById(R.id.iad_feed_iv_icon);
        mTitle = rootView.findViewById(R.id.iad_feed_tv_ad_icon);
        firstImageView = rootView.findViewById(R.id.iad_feed_iv_img);
        secondImageView = rootView.findViewById(R.id.iad_feed_iv_img2);
        thirdImageView = rootView.findViewById(R.id.iad_feed_iv_img3);
        descTextView = rootView.findViewById(R.id.iad_feed_tv_desc);
        stateButton = rootView.findViewById(R.id.iad_feed_btn_creative);
        titleText = rootView.findViewById(R.id.iad_feed_tv_title);
        servicePlatformView = rootView.findViewById(R.id.iad_feed_layout_video);
        ivClubDislike = rootView.findViewById(R.id.iad_club_iad_iv_dislike);
        solidview = rootView.findViewById(R.id.iad_feed_bottom);
        // Only layout type 1 gets the extra dislike margin; posting runs it on a later UI-thread
        // turn, after the inflated view is attached here.
        if (1 == i) {
            if (ivClubDislike != null) {
                ivClubDislike.post(new Runnable() {
                    @Override
                    public void run() {
                        adjustDislikeMargin(context);
                    }
                });
            }
        }
    }

    /**
     * The listener stays in place until clearAdListener or another setAdListener call replaces it.
     */
    public void setAdListener(AdCallbacks2.AdListener adCallbacks) {
        adListener2 = adCallbacks;
    }

    public void clearAdListener() {
        adListener2 = null;
    }

    /**
     * The listener is told of the click even when str is empty; the 40401 event is logged only for
     * a non-empty str, with the platform index turned into its report code (platform 3 becomes 14)
     * and 6 as the third value.
     */
    public final void reportClick(final String str, int i, final String str2) {
        if (adListener2 != null) adListener2.onClick();
        if (!TextUtils.isEmpty(str)) {
            logEvent(getContext(), 40401, System.currentTimeMillis(), buildBaseParams(str, getAdTypeCode(i), 6, str2));
        }
    }

    /**
     * str4 is parsed as a float and, when positive, stored divided by 100, so "250" is stored as
     * "2.5"; a value that is empty, unparseable, zero or negative adds no price entry. The next
     * four entries match buildBaseParams, and str3 and str5 are added only when non-empty.
     */
    public final HashMap<String, String> buildPriceParams(String str, int i, int i2, String str2, String str3, String str4, String str5) {
        HashMap<String, String> hashMap = new HashMap();
        float f = 0.0f;
        if (!TextUtils.isEmpty(str4)) {
            try {
                // A parse failure leaves f at 0, which skips the price entry instead of failing
                // the report.
                f = Float.parseFloat(str4);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (f > 0.0f) {
                hashMap.put(StringUtil.decode(""), String.valueOf(f / 100.0f));
            }
        }
        hashMap.put(StringUtil.decode(""), String.valueOf(str));
        hashMap.put(StringUtil.decode(""), String.valueOf(i));
        hashMap.put(StringUtil.decode(""), String.valueOf(i2));
        hashMap.put(StringUtil.decode(""), str2);
        if (!TextUtils.isEmpty(str3)) {
            hashMap.put(StringUtil.decode(""), str3);
        }
        if (!TextUtils.isEmpty(str5)) {
            hashMap.put(StringUtil.decode(""), str5);
        }
        return hashMap;
    }

    /**
     * Builds the four shared entries, holding the tag, report code, the fixed value passed as i2,
     * and the ad key.
     */
    public final HashMap<String, String> buildBaseParams(String str, int i, int i2, String str2) {
        HashMap<String, String> hashMap = new HashMap();
        hashMap.put(StringUtil.decode(""), String.valueOf(str));
        hashMap.put(StringUtil.decode(""), String.valueOf(i));
        hashMap.put(StringUtil.decode(""), String.valueOf(i2));
        hashMap.put(StringUtil.decode(""), str2);
        return hashMap;
    }

    /**
     * The listener always receives the eCPM info, which may be null, with a null second argument.
     * When str is non-empty, the 40301 event uses price params built from the info's network id,
     * pre-eCPM and request id if info is present, and base params otherwise.
     */
    public final void reportShow(String str, int i, String str2, GMAdEcpmInfo gMAdEcpmInfo) {
        if (adListener2 != null) adListener2.onShow(gMAdEcpmInfo, null);
        if (!TextUtils.isEmpty(str)) {
            if (gMAdEcpmInfo != null) {
                logEvent(getContext(), 40301, System.currentTimeMillis(), buildPriceParams(str, getAdTypeCode(i), 6, str2, gMAdEcpmInfo.getAdNetworkRitId(), gMAdEcpmInfo.getPreEcpm(), gMAdEcpmInfo.getRequestId()));
            } else {
                logEvent(getContext(), 40301, System.currentTimeMillis(), buildBaseParams(str, getAdTypeCode(i), 6, str2));
            }
        }
    }

    /**
     * Clears images with resource 0, empties the texts and detaches any SDK view from the video
     * container; visibility is left as it is, since bindAd sets it again on the next bind.
     */
    public void reset() {
        if (closeBgIcon != null) {
            closeBgIcon.setImageResource(0);
        }
        if (firstImageView != null) {
            firstImageView.setImageResource(0);
        }
        if (secondImageView != null) {
            secondImageView.setImageResource(0);
        }
        if (thirdImageView != null) {
            thirdImageView.setImageResource(0);
        }
        if (descTextView != null) {
            descTextView.setText("");
        }
        if (stateButton != null) {
            stateButton.setText("");
        }
        if (descTextView != null) {
            descTextView.setText("");
        }
        if (servicePlatformView != null) {
            servicePlatformView.removeAllViews();
        }
        titleText.setText("");
    }

    /**
     * str is a tag passed to every report, and an empty str stops logging but not listener calls.
     * Shared views are filled first, then the platform branch registers SDK listeners that report
     * through notifyShow and notifyClick; platforms 3 and 6 report the show at once instead.
     */
    public void bindAd(final Activity activity, final String str, AdResult bindAdData) {
        if (bindAdData == null) return;
        final int platform = bindAdData.getPlatform();
        final String adKey = bindAdData.getAdKey();
        int creativeType = bindAdData.getCreativeType();
        // The card is used without a null check, so an AdResult passed here needs a card.
        CardItem card = bindAdData.getCard();
        String iconUrl = card.getIconUrl();
        String buttonText = card.getButtonText();
        List<String> imageUrls = card.getImageUrls();
        final String descText = card.getDescription();
        String foxData = card.getFoxData();
        // Creative type 0 only sets the title and returns, so no SDK binding happens and no show
        // or click is reported.
        if (creativeType == 0) {
            titleText.setText(StringUtil.decode(""));
            return;
        }
        if (!TextUtils.isEmpty(iconUrl)) {
            closeBgIcon.setVisibility(View.GONE);
            Glide.with(activity).load(iconUrl).into(closeBgIcon);
        }
        else {
            closeBgIcon.setVisibility(View.GONE);
        }
        // One URL shows only the first image, and two URLs show the first two; in both cases
        // unused slots become INVISIBLE and keep their space. Three or more URLs fill all three
        // and ignore any extra, and a null or empty list sets all three to GONE.
        if (imageUrls != null && !imageUrls.isEmpty()) {
            if (imageUrls.size() < 2) {
                if (firstImageView != null) {
                    firstImageView.setVisibility(View.VISIBLE);
                    Glide.with(activity).load((String) imageUrls.get(0)).into(firstImageView);
                }
                if (secondImageView != null) {
                    secondImageView.setVisibility(View.INVISIBLE);
                }
                if (thirdImageView != null) {
                    thirdImageView.setVisibility(View.INVISIBLE);
                }
            }
            else if (imageUrls.size() < 3) {
                if (firstImageView != null) {
                    firstImageView.setVisibility(View.VISIBLE);
                    Glide.with(activity).load((String) imageUrls.get(0)).into(firstImageView);
                }
                if (secondImageView != null) {
                    secondImageView.setVisibility(View.VISIBLE);
                    Glide.with(activity).load((String) imageUrls.get(1)).into(secondImageView);
                }
                if (thirdImageView != null) {
                    thirdImageView.setVisibility(View.INVISIBLE);
                }
            }
            else {
                if (firstImageView != null) {
                    firstImageView.setVisibility(View.VISIBLE);
                    Glide.with(activity).load((String) imageUrls.get(0)).into(firstImageView);
                }
                if (secondImageView != null) {
                    secondImageView.setVisibility(View.VISIBLE);
                    Glide.with(activity).load((String) imageUrls.get(1)).into(secondImageView);
                }
                if (thirdImageView != null) {
                    thirdImageView.setVisibility(View.VISIBLE);
                    Glide.with(activity).load((String) imageUrls.get(2)).into(thirdImageView);
                }
            }
        }
        else {
            if (firstImageView != null) {
                firstImageView.setVisibility(View.GONE);
            }
            if (secondImageView != null) {
                secondImageView.setVisibility(View.GONE);
            }
            if (thirdImageView != null) {
                thirdImageView.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(descText)) {
            descTextView.setText(descText);
            // The title takes the first 10 characters of the description: "Summer sale today"
            // gives "Summer sal", and shorter text is used whole.
            String subStr = descText.length() >= 10? descText.substring(0, 10): descText;
            titleText.setText(subStr);
        }
        else {
            descTextView.setText("");
            titleText.setText("");
        }
        // The button is shown only when there is button text to put on it.
        if (!TextUtils.isEmpty(buttonText)) {
            stateButton.setVisibility(View.VISIBLE);
            stateButton.setText(buttonText);
        }
        else {
            stateButton.setVisibility(View.GONE);
        }
        // This shared list is passed only to the SDK registrations for platforms 1, 4 and 7.
        final ArrayList<View> clickViews = new ArrayList<>();
        if (descTextView != null) {
            clickViews.add(descTextView);
        }
        if (servicePlatformView != null) {
            clickViews.add(servicePlatformView);
            // The video container starts at a fixed 200 dp; platforms 0 and 7 switch it to
            // WRAP_CONTENT so the rendered express view sets its height.
            servicePlatformView.getLayoutParams().height = DensityUtil.dpToPx(activity, 200.0f);
        }
        if (firstImageView != null) {
            clickViews.add(firstImageView);
        }
        if (secondImageView != null) {
            clickViews.add(secondImageView);
        }
        if (thirdImageView != null) {
            clickViews.add(thirdImageView);
        }
        if (solidview != null) {
            solidview.setVisibility(View.VISIBLE);
        }
        clickViews.add(titleText);
        // Platform 0 shows an SDK-rendered express view in the video container, so the description
        // and bottom views are hidden.
        if (platform == 0) {
            final TTNativeExpressAd tTNativeExpressAd = (TTNativeExpressAd) card.getAdObject();
            ArrayList arrayList = new ArrayList();
            if (stateButton != null) {
                arrayList.add(stateButton);
            }
            if (descTextView != null) {
                descTextView.setVisibility(View.GONE);
            }
            if (solidview != null) {
                solidview.setVisibility(View.GONE);
            }
            if (servicePlatformView != null) {
                clickViews.add(servicePlatformView);
                servicePlatformView.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            }
            // The listener is set before render() so render and exposure callbacks reach it.
            tTNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                public void onAdClicked(View view, int i) {
                    notifyClick(BaseIAdClubFeed.this, str, platform, adKey);
                }

                public void onAdShow(View view, int i) {
                    notifyShow(BaseIAdClubFeed.this, str, platform, adKey, null);
                }

                public void onRenderFail(View view, String str, int i) {
                }

                // Posted to the main looper so the view changes run on the UI thread.
                public void onRenderSuccess(final View view, float f, float f2) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            if (view != null) {
                                // A view can have only one parent and addView throws on a view
                                // that still has one, so the rendered view is detached from any
                                // old parent first.
                                ViewGroup viewGroup = (ViewGroup) view.getParent();
                                if (viewGroup != null) {
                                    viewGroup.removeAllViews();
                                }
                                if (servicePlatformView != null) {
                                    servicePlatformView.removeAllViews();
                                    servicePlatformView.addView(view);
                                    servicePlatformView.setVisibility(View.VISIBLE);
                                }
                            }
                            else {
                                servicePlatformView.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            });
            tTNativeExpressAd.render();
            AdEventReporter.bindExpressAd(activity, tTNativeExpressAd, this, null);
        }
        else if (1 == platform) {
            // Platform 1 binds the ad into the container view, with clickViews as the clickable
            // areas.
            NativeAdContainer nativeAdContainer = (NativeAdContainer) rootView.findViewById(R.id.iad_feed_layout_qq_ad_container);
            NativeUnifiedADData nativeUnifiedADData = (NativeUnifiedADData) card.getAdObject();
            nativeUnifiedADData.bindAdToView(getContext(), nativeAdContainer, null, clickViews);
            nativeUnifiedADData.setNativeAdEventListener(new NativeADEventListener() {
                public void onADExposed() {
                    notifyShow(BaseIAdClubFeed.this, str, platform, adKey, null);
                }

                public void onADClicked() {
                    notifyClick(BaseIAdClubFeed.this, str, platform, adKey);
                }

                // SDK errors go straight to the listener's onError and are not logged.
                public void onADError(AdError adError) {
                    if (getAdListener(BaseIAdClubFeed.this) != null) {
                        getAdListener(BaseIAdClubFeed.this).onError(adError.getErrorCode(), adError.getErrorMsg());
                    }
                }

                public void onADStatusChanged() {
                }
            });
            Drawable drawable2 = getResources().getDrawable(R.drawable.iad_qq_logo);
            // setCompoundDrawables draws nothing without bounds, so the logo gets its intrinsic
            // size before being set left of mTitle.
            drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
            mTitle.setCompoundDrawables(drawable2, null, null, null);
            // Video creatives also bind the media view with muted autoplay and no detail page; a
            // Throwable there is printed and the rest of the binding stays in place.
            if (4 == creativeType) {
                try {
                    nativeUnifiedADData.bindMediaView((MediaView) findViewById(R.id.iad_feed_media_view), new VideoOption.Builder().setAutoPlayMuted(true).setAutoPlayPolicy(1).setEnableDetailPage(false).build(), new NativeADMediaListener() {
                        public void onVideoCompleted() {
                        }

                        public void onVideoInit() {
                        }

                        public void onVideoError(AdError adError) {
                        }

                        public void onVideoReady() {
                        }

                        public void onVideoStop() {
                        }

                        public void onVideoStart() {
                        }

                        public void onVideoClicked() {
                        }

                        public void onVideoLoading() {
                        }

                        public void onVideoLoaded(int i) {
                        }

                        public void onVideoPause() {
                        }

                        public void onVideoResume() {
                        }
                    });
                }
                catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }
        else if (2 == platform) {
            // Platform 2 registers the whole root view as both the click area and the creative
            // area.
            NativeResponse nativeResponse = (NativeResponse) card.getAdObject();
            ArrayList<View> arrayList2 = new ArrayList<>();
            arrayList2.add(rootView);
            nativeResponse.registerViewForInteraction(rootView, arrayList2, arrayList2, new NativeResponse.AdInteractionListener() {
                public void onADExposed() {
                    notifyShow(BaseIAdClubFeed.this, str, platform, adKey, null);
                }

                public void onADExposureFailed(int i) {
                }

                public void onAdClick() {
                    notifyClick(BaseIAdClubFeed.this, str, platform, adKey);
                }

                public void onAdUnionClick() {
                }

                public void onADStatusChanged() {
                }
            });
            // This listener only calls the listener's onClick and logs no event; logged clicks
            // come from the SDK's onAdClick through notifyClick.
            rootView.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    if (getAdListener(BaseIAdClubFeed.this) != null) {
                        getAdListener(BaseIAdClubFeed.this).onClick();
                    }
                }
            });
            Drawable drawable3 = getResources().getDrawable(R.drawable.iad_baidu_logo);
            drawable3.setBounds(0, 0, drawable3.getIntrinsicWidth(), drawable3.getIntrinsicHeight());
            mTitle.setCompoundDrawables(drawable3, null, null, null);
        }
        else if (3 == platform) {
            // Platform 3 marks exposure and reports the show as soon as the card is bound, not
            // from an SDK callback.
            final FoxCustomerTm foxCustomerTm = (FoxCustomerTm) card.getAdObject();
            foxCustomerTm.adExposed();
            reportShow(str, platform, adKey, null);
            Drawable drawable4 = getResources().getDrawable(R.drawable.iad_fox_logo);
            drawable4.setBounds(0, 0, drawable4.getIntrinsicWidth(), drawable4.getIntrinsicHeight());
            mTitle.setCompoundDrawables(drawable4, null, null, null);
            rootView.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    // On click the report comes first, then the SDK's click mark, then the
                    // activity opens with the card's foxData.
                    notifyClick(BaseIAdClubFeed.this, str, platform, adKey);
                    foxCustomerTm.adClicked();
                    foxCustomerTm.openFoxActivity(foxData);
                }
            });
        }
        else if (4 == platform) {
            ((KsNativeAd) card.getAdObject()).registerViewForInteraction(looperLayout, clickViews, new KsNativeAd.AdInteractionListener() {
                // The ad is registered on looperLayout with clickViews; its show and click
                // callbacks go to notifyShow and notifyClick.
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    return false;
                }

                public void onAdShow(KsNativeAd ksNativeAd) {
                    notifyShow(BaseIAdClubFeed.this, str, platform, adKey, null);
                }

                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    notifyClick(BaseIAdClubFeed.this, str, platform, adKey);
                }

                public void onDownloadTipsDialogDismiss() {
                }

                public void onDownloadTipsDialogShow() {
                }
            });
            Drawable drawable5 = getResources().getDrawable(R.drawable.iad_ks_logo);
            drawable5.setBounds(0, 0, drawable5.getIntrinsicWidth(), drawable5.getIntrinsicHeight());
            mTitle.setCompoundDrawables(drawable5, null, null, null);
            // For video creatives the SDK's video view is moved into the video container after
            // being detached from its old parent; without a video view the container is hidden.
            if (4 == creativeType) {
                View videoView = card.getVideoView();
                if (videoView != null) {
                    ViewGroup viewGroup = (ViewGroup) videoView.getParent();
                    if (viewGroup != null) {
                        viewGroup.removeAllViews();
                    }
                    if (servicePlatformView != null) {
                        servicePlatformView.removeAllViews();
                        servicePlatformView.addView(videoView);
                        servicePlatformView.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                servicePlatformView.setVisibility(View.GONE);
            }
        }
        else if (5 == platform) {
            // Platform 5's ad object is a String, which is passed to showAd with the video
            // container as host; nothing is shown when that container is null. Callback a reports
            // a click and d reports a show, and the rest are ignored.
            String f = (String) card.getAdObject();
            if (servicePlatformView != null) {
                servicePlatformView.removeAllViews();
                servicePlatformView.setVisibility(View.VISIBLE);
                FunAdSdk.getAdFactory().showAd(activity, servicePlatformView, f, new FunAdInteractionListener() {
                    public void a(String sid) {
                        notifyClick(BaseIAdClubFeed.this, str, platform, adKey);
                    }

                    public void b(String sid) {
                    }

                    public void c(String sid) {
                    }

                    public void d(String sid) {
                        notifyShow(BaseIAdClubFeed.this, str, platform, adKey, null);
                    }

                    public void e(String sid) {
                    }
                });
            }
        }
        else if (6 == platform) {
            // Platform 6 reports the show as soon as the card is bound, registers looperLayout as
            // its click area, and reports clicks from the root view.
            reportShow(str, platform, adKey, null);
            final AdvanceNative advanceNative = (AdvanceNative) card.getAdObject();
            advanceNative.registeADClickArea(looperLayout);
            rootView.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    notifyClick(BaseIAdClubFeed.this, str, platform, adKey);
                }
            });
            Drawable drawable6 = getResources().getDrawable(R.drawable.iad_adsgreat_logo);
            drawable6.setBounds(0, 0, drawable6.getIntrinsicWidth(), drawable6.getIntrinsicHeight());
            mTitle.setCompoundDrawables(drawable6, null, null, null);
        }
        else if (7 == platform) {
            TTNativeAdView tTNativeAdView = (TTNativeAdView) rootView.findViewById(R.id.iad_feed_layout_mtt_ad_container);
            final GMNativeAd gMNativeAd = (GMNativeAd) card.getAdObject();
            ArrayList<View> arrayList3 = new ArrayList<>();
            // The binder takes the id of a new view from createItemView(activity, platform); that
            // view is never added to the layout, so only its id is used.
            GMViewBinder.Builder mainImageId = new GMViewBinder.Builder(createItemView(activity, platform).getId());
            if (descTextView != null) {
                descTextView.setVisibility(View.GONE);
            }
            if (solidview != null) {
                solidview.setVisibility(View.GONE);
            }
            if (servicePlatformView != null) {
                clickViews.add(servicePlatformView);
                servicePlatformView.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            }
            final View expressView = gMNativeAd.getExpressView();
            // When closed, the root view's grandparent is hidden; a missing grandparent or one
            // that is not a LinearLayout throws, and the exception is caught and printed.
            AdEventReporter.bindNativeAd(activity, gMNativeAd, new AdCallbacks2.AdClosedListener() {
                public void onClosed() {
                    try {
                        ((LinearLayout) rootView.getParent().getParent()).setVisibility(View.GONE);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            gMNativeAd.setNativeAdListener(new GMNativeExpressAdListener() {
                public void onAdShow() {
                    // Only this platform passes eCPM info, so its show report uses
                    // buildPriceParams.
                    GMAdEcpmInfo showEcpm = gMNativeAd.getShowEcpm();
                    notifyShow(BaseIAdClubFeed.this, str, platform, adKey, showEcpm);
                }

                public void onRenderSuccess(float f, float f2) {
                    // On success the express view moves into the video container after leaving any
                    // old parent; a null express view hides the container.
                    if (expressView != null) {
                        ViewGroup viewGroup = (ViewGroup) expressView.getParent();
                        if (viewGroup != null) {
                            viewGroup.removeAllViews();
                        }
                        if (servicePlatformView != null) {
                            servicePlatformView.removeAllViews();
                            servicePlatformView.addView(expressView);
                            servicePlatformView.setVisibility(View.VISIBLE);
                        }
                    }
                    else {
                        servicePlatformView.setVisibility(View.GONE);
                    }
                }

                public void onAdClick() {
                    notifyClick(BaseIAdClubFeed.this, str, platform, adKey);
                }

                public void onRenderFail(View view, String str, int i) {
                }
            });
            // render() is called after the listener is set so the render callbacks are received.
            gMNativeAd.render();
            // For video creatives the media view is added to both view lists and its id is set on
            // the binder; this must happen before registerView, which reads them.
            if (4 == creativeType) {
                try {
                    gMNativeAd.setVideoListener(new GMVideoListener() {
                        public void onVideoStart() {
                        }

                        public void onProgressUpdate(long j, long j2) {
                        }

                        public void onVideoError(com.bytedance.msdk.api.AdError adError) {
                        }

                        public void onVideoCompleted() {
                        }

                        public void onVideoPause() {
                        }

                        public void onVideoResume() {
                        }
                    });
                    TTMediaView tTMediaView = (TTMediaView) findViewById(R.id.iad_feed_media_view);
                    clickViews.add(tTMediaView);
                    arrayList3.add(tTMediaView);
                    mainImageId.mediaViewIdId(R.id.iad_feed_media_view);
                }
                catch (Throwable th2) {
                    th2.printStackTrace();
                }
            }
            // Registration comes last, once the click list, the creative list and the binder are
            // complete.
            gMNativeAd.registerView(activity, tTNativeAdView, clickViews, arrayList3, mainImageId.build());
        }
    }

    /**
     * A static entry point that the anonymous callbacks use to report clicks; it does the same as
     * calling reportClick on the feed.
     */
    public static void notifyClick(BaseIAdClubFeed feed, String str, int i, String str2) {
        feed.reportClick(str, i, str2);
    }

    /**
     * A static entry point that the callbacks use to report shows; it does the same as calling
     * reportShow on the feed.
     */
    public static void notifyShow(BaseIAdClubFeed feed, String str, int i, String str2, GMAdEcpmInfo gMAdEcpmInfo) {
        feed.reportShow(str, i, str2, gMAdEcpmInfo);
    }

    /**
     * Reads the current listener when called, so callbacks see any later setAdListener or
     * clearAdListener.
     */
    public static AdCallbacks2.AdListener getAdListener(BaseIAdClubFeed baseIAdClubFeed) {
        return baseIAdClubFeed.adListener2;
    }

    /**
     * Null when the layout has no dislike view.
     */
    @Nullable
    public ImageView getIvClubDislike() {
        return ivClubDislike;
    }
}
