/*
 * Binds a news item into a card with a title, three thumbnails and two footer texts. Both bind
 * entry points act only on CPU_COMMON items: they cast them to CpuNewsItem and pass them to
 * bindCpuData. That shows brand text and a dislike control for one item type, and author with time
 * or play count for others. Each bind records an impression on the item view and replaces its
 * click listener, which reports the click, forwards it to the data object and, except for that
 * first type, notifies the listener.
 */
package com.fentalix.inland.sdk.adcontent.function.news.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.bumptech.glide.Glide;
import com.fentalix.inland.sdk.adcontent.R;
import com.fentalix.inland.sdk.adcontent.open.ContentItem;
import com.fentalix.inland.sdk.adcontent.open.ItemActionCallbacks;

import java.util.List;

import app.ads.AdDislikeBinder;
import app.ads.AdEventTracker;
import app.ads.CpuNewsItem;
import app.ads.FormatUtils;
import app.ads.GroupImgViewFactory;
import app.ads.StringDecoder;

/**
 * 组图
 */
public class GroupImgViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public LinearLayout imageGroupLayout;
    public ImageView firstImageView;
    public ImageView secondImageView;
    public ImageView thirdImageView;
    public TextView bottomFirstText;
    public TextView bottomSecondText;
    public ImageView dislikeView;

    /**
     * Views are looked up by id, so the view from GroupImgViewFactory must contain every one of
     * them.
     */
    public GroupImgViewHolder(@NonNull View itemView) {
        super(itemView);

        titleView = itemView.findViewById(R.id.iad_i_tv_title);
        imageGroupLayout = itemView.findViewById(R.id.iad_i_layout_image_group);
        firstImageView = itemView.findViewById(R.id.iad_i_iv_img);
        secondImageView = itemView.findViewById(R.id.iad_i_iv_img2);
        thirdImageView = itemView.findViewById(R.id.iad_i_iv_img3);

        bottomFirstText = itemView.findViewById(R.id.iad_i_tv_bottom_first);
        bottomSecondText = itemView.findViewById(R.id.iad_i_tv_bottom_second);

        dislikeView = itemView.findViewById(R.id.iad_i_iv_dislike);
    }


    @Keep
    public static GroupImgViewHolder newInstance(Context context, ViewGroup parent) {
        GroupImgViewFactory factory = new GroupImgViewFactory();
        View view = factory.createView(context);

        GroupImgViewHolder holder = new GroupImgViewHolder(view);
        return holder;
    }

    /**
     * Binds without a position or listener; items of any other type leave the holder untouched.
     */
    public void bindItem(Context context, ContentItem item) {
        int type = item.getItemType();
        if (ContentItem.ItemType.CPU_COMMON.ordinal() == type) {

            CpuNewsItem cpuNewsItem = (CpuNewsItem) item;
            bindCpuData( null,context, cpuNewsItem,null);

        }
    }

    public void bindItemWithCallback(final Integer position,Context context, ContentItem item, final ItemActionCallbacks.ItemClickListener listener) {
        int type = item.getItemType();
        if (ContentItem.ItemType.CPU_COMMON.ordinal() == type) {

            CpuNewsItem cpuNewsItem = (CpuNewsItem) item;
            bindCpuData( position,context, cpuNewsItem,listener);

        }
    }


    /**
     * Returns before touching any view when the item has no data object.
     */
    public final void bindCpuData(final Integer position,final Context context, final CpuNewsItem cpuItem, final ItemActionCallbacks.ItemClickListener listener) {
        final IBasicCPUData cpuData = cpuItem.getCpuData();
        if (cpuData == null)
            return;

        String title = cpuData.getTitle();
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        // The item type picks the footer. A match on this decoded constant gets the ad-item
        // report, brand footer and dislike control, and any other type hides the dislike control.
        final String type = cpuData.getType();
        if (StringDecoder.decode("").equalsIgnoreCase(type)) {

            AdEventTracker.getInstance().reportAdItem(context);

            String brandName = cpuData.getBrandName();
            // An empty brand name is replaced with a decoded default.
            if(TextUtils.isEmpty(brandName)){
                brandName = StringDecoder.decode("");
            }
            bottomFirstText.setText(brandName);
            bottomSecondText.setText(StringDecoder.decode(""));
            bottomFirstText.setVisibility(View.VISIBLE);
            bottomSecondText.setVisibility(View.VISIBLE);

            // position is null when bound through bindItem.
            AdDislikeBinder.bind(cpuData,itemView,dislikeView,position);

        }else {
            dislikeView.setVisibility(View.GONE);

            // A type matching none of the three constants keeps both strings empty, so both footer
            // texts end up hidden.
            String txt1 = "";
            String txt2 = "";
            if(StringDecoder.decode("").equalsIgnoreCase(type)){
                txt1 = cpuData.getAuthor();
                txt2 = FormatUtils.formatTime(cpuData.getUpdateTime());

            } else if(StringDecoder.decode("").equalsIgnoreCase(type)){
                txt1 = cpuData.getAuthor();
                txt2 = FormatUtils.formatTime(cpuData.getUpdateTime());

            }else if(StringDecoder.decode("").equalsIgnoreCase(type)){

                txt1 = cpuData.getAuthor();

                int playCounts = cpuData.getPlayCounts();
                txt2 = FormatUtils.formatPlayCount(playCounts);
            }


            if(TextUtils.isEmpty(txt1)){
                bottomFirstText.setVisibility(View.GONE);
            }else{
                bottomFirstText.setVisibility(View.VISIBLE);
                bottomFirstText.setText(txt1);
            }

            if(TextUtils.isEmpty(txt2)){
                bottomSecondText.setVisibility(View.GONE);
            }else{
                bottomSecondText.setVisibility(View.VISIBLE);
                bottomSecondText.setText(txt2);
            }



        }

        // A null list hides the thumbnail row. Otherwise the first three URLs are read and Glide
        // loads each into its own slot.
        List<String> imgUrls = cpuData.getSmallImageUrls();
        if (imgUrls == null) {
            imageGroupLayout.setVisibility(View.GONE);
        } else {
            imageGroupLayout.setVisibility(View.VISIBLE);
            final String imgOne = imgUrls.get(0);
            final String imgTwo = imgUrls.get(1);
            final String imgThree = imgUrls.get(2);
            Glide.with(context).load(imgOne).into(firstImageView);
            Glide.with(context).load(imgTwo).into(secondImageView);
            Glide.with(context).load(imgThree).into(thirdImageView);
        }

        // An impression is recorded on every bind, including rebinds of the same item.
        cpuData.onImpression(itemView);

        // Each bind installs a new listener capturing this item, replacing the one from the
        // previous bind. The click report passes the item source, 13 and the type.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdEventTracker.getInstance().reportClick(context,cpuItem.getSource(),13,type);

                cpuData.handleClick(v);
                // Only types not matching this decoded constant notify the caller's listener.
                if(! StringDecoder.decode("").equalsIgnoreCase(type)){
                    if(listener != null){
                        listener.onItemClick();
                    }
                }

            }
        });

    }
}
