package app.ads;

import android.view.View;

import java.util.List;

/** What a feed ad card shows of its ad: icon, texts, images, its video view and the network's ad object. */
public class CardItem {
    public String iconUrl;
    public String buttonText;
    public List<String> imageUrls;
    public String description;
    public String foxData;
    public Object adObject;
    public View videoView;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public String getDescription() {
        return description;
    }

    /** The Tuia (Fox) ad's landing data, for the Fox card. */
    public String getFoxData() {
        return foxData;
    }

    public Object getAdObject() {
        return adObject;
    }

    public View getVideoView() {
        return videoView;
    }
}
