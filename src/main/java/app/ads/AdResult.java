package app.ads;

import android.view.View;

import java.util.List;

/** One feed ad as a network hands it over: its texts, images, view and the network's own ad object. */
public class AdResult {
    public String codeId;
    public int type;
    public int imageMode;
    public String title;
    public String description;
    public String source;
    public String iconUrl;
    public List<String> images;
    public String buttonText;
    public View adView;
    public int interactionType;
    public Object ad;

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public void setUnitId(String codeId) {
        this.codeId = codeId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAdType(int type) {
        this.type = type;
    }

    public void setImageMode(int imageMode) {
        this.imageMode = imageMode;
    }

    public void setContent(String title, String description, String source, String iconUrl, List<String> images,
                           String buttonText, View adView, int interactionType, Object ad) {
        setData(title, description, source, iconUrl, images, buttonText, adView, ad);
        this.interactionType = interactionType;
    }

    public void setData(String title, String description, String source, String iconUrl, List<String> images,
                        String buttonText, View adView, Object ad) {
        this.title = title;
        this.description = description;
        this.source = source;
        this.iconUrl = iconUrl;
        this.images = images;
        this.buttonText = buttonText;
        this.adView = adView;
        this.ad = ad;
    }

    public void setContent(String title, String description, String source, String iconUrl, List<String> images,
                           String buttonText, View adView, String codeId) {
        setData(title, description, source, iconUrl, images, buttonText, adView, null);
        this.codeId = codeId;
    }

    public void setContent(String title, String description, String source, String iconUrl, List<String> images,
                           String buttonText, View adView, int interactionType, String codeId) {
        setContent(title, description, source, iconUrl, images, buttonText, adView, codeId);
        this.interactionType = interactionType;
    }

    /** The network the ad came from (0 Pangle, 1 GDT, 2 Baidu, 3 Tuia, 4 Kuaishou, 5 fun.ad, 6 adsgreat, 7 GroMore). */
    public int getPlatform() {
        return type;
    }

    /** The ad's slot id at its network. */
    public String getAdKey() {
        return codeId;
    }

    public int getCreativeType() {
        return imageMode;
    }

    /** What the feed card shows of this ad. */
    public CardItem getCard() {
        CardItem card = new CardItem();
        card.iconUrl = iconUrl;
        card.buttonText = buttonText;
        card.imageUrls = images;
        card.description = description;
        card.adObject = ad;
        card.videoView = adView;
        return card;
    }

    /** What an element ad view shows of this ad: texts, icon, images, and the network's ad object as tag. */
    public TipData getTipData() {
        TipData tip = new TipData();
        tip.setTitle(title);
        tip.setSubtitle(description);
        tip.setContent(iconUrl);
        tip.setIconUrl(iconUrl);
        tip.setOptions(images);
        tip.setButtonText(buttonText);
        tip.setTag(ad);
        tip.setAnchorView(adView);
        return tip;
    }
}
