/*
 * Shows the list's bottom row, built by FooterMoreViewCreator, with a loading spinner and a
 * message.
 */
package com.fentalix.inland.sdk.adcontent.function.universal.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalix.inland.sdk.adcontent.R;

import app.ads.FooterMoreViewCreator;

public class FooterMoreViewHolder extends RecyclerView.ViewHolder {

    public ProgressBar progressBar;
    public TextView moreText;

    public FooterMoreViewHolder(View itemView) {
        super(itemView);
        progressBar = itemView.findViewById(R.id.iad_i_pb_loading);
        moreText = itemView.findViewById(R.id.iad_i_tv_more);
    }

    @Keep
    public static FooterMoreViewHolder newInstance(Context context, ViewGroup parent) {
        View view = new FooterMoreViewCreator().createView(context);
        return new FooterMoreViewHolder(view);
    }

    /**
     * The spinner shows only while hasMore is true, so false hides it. The text is replaced on
     * every call whatever hasMore is, so the caller supplies the message for both states.
     */
    public void bind(Context context, boolean hasMore, String moreMessage) {
        if (hasMore) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
        moreText.setText(moreMessage);
    }
}
