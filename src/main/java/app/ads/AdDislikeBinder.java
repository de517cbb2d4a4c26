package app.ads;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.IBasicCPUData;

/**
 * The dislike control of an ad entry in the news list: it shows on the entry, and a tap on it
 * takes the entry off the list on screen.
 */
public final class AdDislikeBinder {
    private AdDislikeBinder() {
    }

    public static void bindDislike(IBasicCPUData cpuData, View itemView, View dislikeView, Integer position) {
        if (itemView == null || dislikeView == null) {
            return;
        }
        dislikeView.setVisibility(View.VISIBLE);
        dislikeView.setOnClickListener(v -> {
            Logger3.info("ad entry disliked at " + position);
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            if (params != null) {
                params.height = 0;
                itemView.setLayoutParams(params);
            }
            itemView.setVisibility(View.GONE);
        });
    }

    /** The same control, under the name the newer holders use. */
    public static void bind(IBasicCPUData cpuData, View itemView, View dislikeView, Integer position) {
        bindDislike(cpuData, itemView, dislikeView, position);
    }
}
