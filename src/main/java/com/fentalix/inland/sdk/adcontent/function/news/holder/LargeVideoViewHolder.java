/*
 * Shows one news-feed row with a title, one large thumbnail and two footer lines, all taken from
 * the IBasicCPUData inside a CpuNewsItem. A caller builds the holder with newInstance, then calls
 * bind or bindWithListener. Both pass news-typed items to bindItem. bindItem sets every view again
 * on each call and picks the footer text by the data's type string. It then reports the impression
 * and replaces the row's click listener. A click is reported to AdEventTracker, handed to the data
 * and may notify the caller's listener.
 */
package com.fentalix.inland.sdk.adcontent.function.news.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.bumptech.glide.Glide;
import com.fentalix.inland.sdk.adcontent.R;
import com.fentalix.inland.sdk.adcontent.open.ContentItem;
import com.fentalix.inland.sdk.adcontent.open.ItemActionCallbacks.ItemClickListener;

import app.ads.AdDislikeBinder;
import app.ads.AdEventTracker;
import app.ads.CpuNewsItem;
import app.ads.FormatUtils;
import app.ads.LargeVideoViewCreator;
import app.ads.StringDecoder;

public class LargeVideoViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public RelativeLayout imageGroup;
    public ImageView imageView;
    public TextView bottomFirstView;
    public TextView bottomSecondView;
    public ImageView dislikeView;

    public LargeVideoViewHolder(@NonNull View itemView) {
        super(itemView);
        // Views are looked up once here so each rebind of a recycled holder reuses them;
        // findViewById leaves a field null if the created view has no matching id.
        titleView = itemView.findViewById(R.id.iad_i_tv_title);
        imageGroup = itemView.findViewById(R.id.iad_i_layout_image_group);
        imageView = itemView.findViewById(R.id.iad_i_iv_img);
        bottomFirstView = itemView.findViewById(R.id.iad_i_tv_bottom_first);
        bottomSecondView = itemView.findViewById(R.id.iad_i_tv_bottom_second);
        dislikeView = itemView.findViewById(R.id.iad_i_iv_dislike);
    }

    @Keep
    public static LargeVideoViewHolder newInstance(Context context, ViewGroup parent) {
        View view = new LargeVideoViewCreator().createView(context);
        return new LargeVideoViewHolder(view);
    }

    /**
     * Binds with a null position and no listener, so clicks reach only the tracker and the data.
     * Items of other types are ignored and the views keep their previous binding. A news-typed
     * item that is not a CpuNewsItem makes the cast throw ClassCastException.
     */
    public void bind(Context context, ContentItem item) {
        int type = item.getType();
        if (ContentItem.ItemType.news.ordinal() == type) {
            bindItem(null,context, ((CpuNewsItem) item), null);
        }
    }

    /**
     * Like bind, but passes the adapter position on to the dislike binding and keeps the listener
     * for clicks.
     */
    public void bindWithListener(Integer position,Context context, ContentItem item, ItemClickListener listener) {
        int type = item.getType();
        if (ContentItem.ItemType.news.ordinal() == type) {
            bindItem(position,context, ((CpuNewsItem) item), listener);
        }
    }

    public final void bindItem(Integer position,final Context context, final CpuNewsItem cpuItem, ItemClickListener listener) {
        // With no data nothing is touched, so a recycled holder keeps the text, image and click
        // listener from its previous bind.
        final IBasicCPUData cpuData = cpuItem.getCpuData();
        if (cpuData == null) {
            return;
        }
        String title = cpuData.getTitle();
        // Both visibility states are set on every bind because RecyclerView reuses holders; a null
        // or "" title gives GONE, so no stale title shows.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        // Kept final so the click listener can read it; it chooses the footer path here and later
        // decides whether the caller's listener fires.
        final String type = cpuData.getType();
        // The type matching this decoded constant reports an exposure. It shows the brand name, or
        // a decoded fallback when that is empty, with a fixed decoded second line. It binds the
        // dislike control with this row's data and position.
        if (StringDecoder.decode("").equalsIgnoreCase(type)) {
            AdEventTracker.getInstance().reportExposure(context);
            String author = cpuData.getBrandName();
            if (TextUtils.isEmpty(author)) {
                author = StringDecoder.decode("");
            }
            bottomFirstView.setText(author);
            bottomSecondView.setText(StringDecoder.decode(""));
            bottomFirstView.setVisibility(View.VISIBLE);
            bottomSecondView.setVisibility(View.VISIBLE);
            AdDislikeBinder.bindDislike(cpuData, itemView, dislikeView, position);
        } else {
            // Other types hide the dislike icon so a recycled row does not keep one from an
            // earlier bind; author and date start empty, so a type matching no constant hides both
            // footer lines.
            dislikeView.setVisibility(View.GONE);
            String author = "";
            String date = "";
            if (StringDecoder.decode("").equalsIgnoreCase(type)) {
                author = cpuData.getAuthor();
                date = FormatUtils.formatDate(cpuData.getUpdateTime());
            } else if (StringDecoder.decode("").equalsIgnoreCase(type)) {
                author = cpuData.getAuthor();
                date = FormatUtils.formatDate(cpuData.getUpdateTime());
            } else if (StringDecoder.decode("").equalsIgnoreCase(type)) {
                author = cpuData.getAuthor();
                // This branch shows a formatted play count on the second line instead of a
                // formatted update time.
                date = FormatUtils.formatCount(cpuData.getPlayCounts());
            }
            if (!TextUtils.isEmpty(author)) {
                bottomFirstView.setVisibility(View.VISIBLE);
                bottomFirstView.setText(author);
            } else {
                bottomFirstView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(date)) {
                bottomSecondView.setVisibility(View.VISIBLE);
                bottomSecondView.setText(date);
            } else {
                bottomSecondView.setVisibility(View.GONE);
            }
        }
        // Only a non-empty thumbnail URL shows the image group and starts an asynchronous Glide
        // load into imageView; an empty one hides the whole group.
        String videoImageUrl = cpuData.getThumbUrl();
        if (!TextUtils.isEmpty(videoImageUrl)) {
            imageGroup.setVisibility(View.VISIBLE);
            Glide.with(context).load(videoImageUrl).into(imageView);
        } else {
            imageGroup.setVisibility(View.GONE);
        }
        // The impression is sent on every bind, including a rebind of the same item.
        cpuData.onImpression(itemView);
        final ItemClickListener finalListener = listener;
        // Setting a new listener on each bind stops a recycled row from acting on its old item
        // when clicked.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the item's own position, the constant 13 and the type, then lets the
                // data handle the click. The caller's listener runs only when it is non-null and
                // the type differs from the decoded constant.
                AdEventTracker.getInstance().reportClick(context, cpuItem.getPosition(), 13, type);
                cpuData.handleClick(view);
                if (!StringDecoder.decode("").equalsIgnoreCase(type) && finalListener != null) {
                    finalListener.onItemClick();
                }
            }
        });
    }
}
