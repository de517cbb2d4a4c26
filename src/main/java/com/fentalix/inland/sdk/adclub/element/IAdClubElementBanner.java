/*
 * A banner view that shows one native ad result from one of several ad platforms, chosen by the
 * result's platform code. The constructor builds a layout through a factory picked by style and
 * caches its icon, description and item views. Then bindAd fills the icon and title, hands the
 * views to the platform's ad object, and routes that object's show and click callbacks into
 * reportShow and reportClick. Those methods notify the optional listener, record the event in the
 * config store and send it to EventTracker with a timestamp and parameters from buildParams.
 */
package com.fentalix.inland.sdk.adclub.element;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import app.ads.ConfigStoreProvider;
import ads.DefaultAdViewFactory;
import app.ads.EventTracker;
import ads.GmAdViewFactory;
import com.bumptech.glide.request.RequestOptions;
import ads.QqAdViewFactory;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.ads.StringUtil;
import app.ads.TipData;

/**
 * Call bindAd only after construction, because init sets the view fields it uses; reset clears the
 * shown content so the view can be reused.
 */
public class IAdClubElementBanner extends LinearLayout {

    /**
     * Optional receiver of show, click and error callbacks; it may be null, and every use reads it
     * into a local first.
     */
    public AdEventListener2 listener;
    public RelativeLayout adItemLayout;
    public ImageView iconView;
    public TextView descView;
    public View contentView;

    public IAdClubElementBanner(Context context, int style) {
        this(context, null, style);
    }

    public IAdClubElementBanner(Context context, AttributeSet attrs, int style) {
        super(context, attrs, 0);
        init(context, style);
    }

    public void setListener(AdEventListener2 listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    /**
     * Style 1 and style 7 each get their own factory, and any other value falls back to the
     * default layout. The layout each factory returns must contain the ids that init and bindAd
     * look up.
     */
    public final View createView(Context context, int style) {

        if (1 == style) {
            return new QqAdViewFactory().create(context);
        }
        if (7 == style) {
            return new GmAdViewFactory().create(context);
        } else {
            return new DefaultAdViewFactory().create(context);
        }
    }

    /**
     * Builds four string entries with keys from StringUtil.decode. The report methods pass the
     * mapped type code as reqType and the constant 10 as advType.
     */
    public final HashMap<String, String> buildParams(String str, int reqType, int advType, String str2) {
        HashMap<String, String> map = new HashMap<>();
        map.put(StringUtil.decode(""), String.valueOf(str));
        map.put(StringUtil.decode(""), String.valueOf(reqType));
        map.put(StringUtil.decode(""), String.valueOf(advType));
        map.put(StringUtil.decode(""), str2);
        return map;
    }

    /**
     * contentView must be created and added before the lookups. If the chosen layout lacks an id,
     * that field stays null.
     */
    public void init(Context context, int style) {
        contentView = createView(context, style);
        addView(contentView);

        adItemLayout = contentView.findViewById(R.id.iad_layout_element_ad_item);
        iconView = contentView.findViewById(R.id.iad_element_iv_icon);
        descView = contentView.findViewById(R.id.iad_element_tv_desc);
    }

    // 40301 is the show event, 40401 the click event
    public final void report(Context ctx, int eventType, long counteract, HashMap<String, String> params) {

        if (eventType == 40301) {
            ConfigStoreProvider.getInstance(ctx).getStore().recordShow();
        } else if (eventType == 40401) {
            ConfigStoreProvider.getInstance(ctx).getStore().recordClick();
        }

        EventTracker.trackEventWithCallback(ctx, eventType, counteract, params);
    }

    /**
     * The listener hears the click even when placeId is empty. Only the tracking is skipped in
     * that case.
     */
    public final void reportClick(String placeId, int sdkType, String id) {
        AdEventListener2 l = listener;
        if (l != null) {
            l.onClick();
        }

        if (TextUtils.isEmpty(placeId)) return;
        // Example: a source type of 1 becomes 12 in the report parameters.
        int advType = toSdkType(sdkType);

        report(getContext(), 40401, System.currentTimeMillis(), buildParams(placeId, advType, 10, id));
    }

    /**
     * Mirrors reportClick with the show event. It is called from each platform's exposure
     * callback, or at bind time for type 6.
     */
    public final void reportShow(String placeId, int sdkType, String id) {
        AdEventListener2 l = listener;
        if (l != null) {
            l.onAdShow();
        }

        if (TextUtils.isEmpty(placeId)) return;
        int advType = toSdkType(sdkType);

        report(getContext(), 40301, System.currentTimeMillis(), buildParams(placeId, advType, 10, id));
    }

    // Maps the ad source type to the type code used in reports
    public static int toSdkType(int type) {
        int advType = -1;
        if (type == 0) {
            advType = 11;
        } else if (1 == type) {
            advType = 12;
        } else if (2 == type) {
            advType = 13;
        } else if (3 == type) {
            advType = 14;
        } else if (4 == type) {
            advType = 15;
        } else if (5 == type) {
            advType = 16;
        } else if (6 == type) {
            advType = 18;
        } else if (7 == type) {
            advType = 21;
        } else if (9 == type) {
            advType = 22;
        } else if (8 == type) {
            advType = 23;

        }

        return advType;
    }


    /**
     * Fallback icon for when the ad supplies no image. Types 0 and 7 share one drawable, and any
     * other type leaves the view unchanged.
     */
    public final void setLogo(int type, ImageView view) {

        if (type == 0) {
            view.setImageResource(R.drawable.iad_float_view_tt_logo);
        } else if (1 == type) {
            view.setImageResource(R.drawable.iad_float_view_qq_logo);
        } else if (3 == type) {
            view.setImageResource(R.drawable.iad_float_view_fox_logo);
        } else if (4 == type) {
            view.setImageResource(R.drawable.iad_float_view_ks_logo);
        } else if (2 == type) {
            view.setImageResource(R.drawable.iad_float_view_bd_logo);
        } else if (5 == type) {
            view.setImageResource(R.drawable.iad_float_view_jy_logo);
        }else if (7 == type) {
            view.setImageResource(R.drawable.iad_float_view_tt_logo);
        }
    }

    /**
     * The argument is a color resource id, which is resolved through getResources before it is
     * applied.
     */
    public void setTextColor(int color) {
        descView.setTextColor(getResources().getColor(color));
    }

    /**
     * Returns early for a null item. Otherwise the tip data's tag must hold the ad object for the
     * platform, or the casts below throw.
     */
    public void bindAd(Context context, String placeId, AdResult item) {
        if (item == null) return;
        int adType = item.getPlatform();
        String rid = item.getAdKey();
        TipData item2 = item.getTipData();

        //logo
        String url = item2.getContent();
        List<String> pics = item2.getOptions();
        // The icon source is chosen in order: the content URL, then the first option picture, then
        // the platform logo. Example: an empty content URL with options ["a"] loads "a". The 20
        // applies rounded corners to the loaded image.
        if (TextUtils.isEmpty(url) && (pics == null || pics.isEmpty())) {
            setLogo(adType, iconView);
        } else if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(iconView);
        } else {
            String img = pics.get(0);
            Glide.with(context).load(img).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(iconView);
        }


        //title
        String title = item2.getTitle();
        // An empty title leaves the previous text in place, which is why reset clears it.
        if (!TextUtils.isEmpty(title)) {
            descView.setText(title);
        }


        //ad
        ArrayList<View> views = new ArrayList<>();
        views.add(iconView);
        views.add(descView);
        if (adType == 0) {
            TTFeedAd feedAd = (TTFeedAd) item2.getTag();

            // This second list holds the creative views. A click on one of them arrives through
            // onAdCreativeClick, which reports the click.
            ArrayList<View> smr = new ArrayList<>();
            smr.add(iconView);
            smr.add(descView);

            feedAd.registerViewForInteraction(adItemLayout, views, smr, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    reportClick(placeId, adType, rid);
                }

                @Override
                public void onAdClicked(View view, TTNativeAd ad) {

                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    reportShow(placeId, adType, rid);
                }
            });

        } else if (1 == adType) {
            // This platform binds into its own container view, so the layout from the QQ factory
            // is expected to provide that id.
            NativeAdContainer container = contentView.findViewById(R.id.iad_element_layout_qq_ad_container);
            NativeUnifiedADData feedAd = (NativeUnifiedADData) item2.getTag();
            feedAd.bindAdToView(this.getContext(), container, null, views);
            feedAd.setNativeAdEventListener(new NativeADEventListener() {
                @Override
                public void onADExposed() {
                    reportShow(placeId, adType, rid);
                }

                @Override
                public void onADClicked() {
                    reportClick(placeId, adType, rid);
                }

                @Override
                public void onADError(AdError adError) {
                    AdEventListener2 l = listener;
                    if (l != null) {
                        // Forwards the platform's error code and message to the listener. Nothing
                        // is tracked for an error.
                        l.onError(adError.getErrorCode(), adError.getErrorMsg());
                    }
                }

                @Override
                public void onADStatusChanged() {
                }
            });

        } else if (2 == adType) {
            NativeResponse feedAd = (NativeResponse) item2.getTag();
            // This platform registers the whole content view as both the click area and the
            // creative area.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(contentView);
            feedAd.registerViewForInteraction(contentView, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdClick() {
                    reportClick(placeId, adType, rid);
                    AdEventListener2 l = listener;
                    if (l != null) {
                        l.onClick();
                    }
                }

                @Override
                public void onAdUnionClick() {
                }

                @Override
                public void onADExposed() {
                    reportShow(placeId, adType, rid);
                }

                @Override
                public void onADExposureFailed(int i) {
                }

                @Override
                public void onADStatusChanged() {
                }
            });
        } else if (4 == adType) {
            KsNativeAd feedAd = (KsNativeAd) item2.getTag();
            feedAd.registerViewForInteraction(adItemLayout, views, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ad) {
                    reportClick(placeId, adType, rid);
                }

                @Override
                public void onAdShow(KsNativeAd ad) {
                    reportShow(placeId, adType, rid);
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener downloadDialogClickListener) {
                    return false;
                }

                @Override
                public void onDownloadTipsDialogShow() {

                }

                @Override
                public void onDownloadTipsDialogDismiss() {

                }
            });
        } else if (5 == adType) {


        } else if (6 == adType) {
            // This platform has no exposure callback here, so the show is reported as soon as the
            // ad is bound. The click is reported from the content view's own click listener.
            reportShow(placeId, adType, rid);

            AdvanceNative feedAd = (AdvanceNative) item2.getTag();
            feedAd.registeADClickArea(adItemLayout);
            contentView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportClick(placeId, adType, rid);
                }
            });

        } else if (7 == adType) {
            GMNativeAd feedAd = (GMNativeAd) item2.getTag();

            ArrayList<View> smr = new ArrayList<>();
            smr.add(iconView);
            smr.add(descView);
            // The binder maps the layout's ids so the ad object can find the item, description and
            // icon views itself.
            GMViewBinder viewBinder = new GMViewBinder.Builder(R.id.iad_layout_element_ad_item)
                    .descriptionTextId(R.id.iad_element_tv_desc)
                    .iconImageId(R.id.iad_element_iv_icon)
                    .build();

            feedAd.registerView(adItemLayout, views, smr, viewBinder);

            feedAd.setNativeAdListener(new GMNativeAdListener() {
                @Override
                public void onAdShow() {
                    reportShow(placeId, adType, rid);
                }

                @Override
                public void onAdClick() {
                    reportClick(placeId, adType, rid);
                }
            });
        }
    }

    /**
     * Clears only the icon and the text; the listener and the platform registrations are left as
     * they are.
     */
    public void reset() {
        if (iconView != null) iconView.setImageResource(0);
        if (descView != null) descView.setText("");
    }

}
