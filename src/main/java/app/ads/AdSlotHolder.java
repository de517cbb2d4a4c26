package app.ads;

import android.view.View;

/** A {@link SlotResult} of the native loader, with the ad view it filled. */
public class AdSlotHolder extends SlotResult<AdInteractions.BannerRequest> {
    public View view;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
