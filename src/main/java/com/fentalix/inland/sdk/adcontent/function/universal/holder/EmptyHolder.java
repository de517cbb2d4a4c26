/*
 * Holds a row built by NewsItemViewFactory2 that carries no data, giving the list a placeholder
 * that binding never changes.
 */
package com.fentalix.inland.sdk.adcontent.function.universal.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.NewsItemViewFactory2;

public class EmptyHolder extends RecyclerView.ViewHolder {

    public EmptyHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Keep
    public static EmptyHolder newInstance(Context context, ViewGroup parent) {
        View view = new NewsItemViewFactory2().createView(context);
        return new EmptyHolder(view);
    }

    /**
     * There is nothing to fill in, so the view keeps the state its factory gave it.
     */
    public void bind(Context context) {

    }
}
