/*
 * Holds the feed's display settings as public fields with built-in defaults, and lets server data
 * override them. loadConfig restores the last saved server payload from the settings preferences.
 * applyConfig spreads a parsed FeedSettings over the fields through one apply method per section,
 * and when the data came from the network it also saves the raw JSON for the next loadConfig.
 * Getters read the fields: color getters pass each value through ColorUtils2, and cache getters
 * convert kilobytes to bytes. Channel tabs start as a built-in list and can be replaced by server
 * tabs or, per key, by a JSONObject in extraConfig.
 */
package app.ads;

import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FeedConfig {

    /**
     * Sizes come in groups of three (text, title, subtitle), filled from the matching block of the
     * size config in applyFeatureConfig; each group keeps these defaults when its block is absent.
     */
    public int headerTextSize = 0x4;
    public int headerTitleSize = 0x5;
    public int headerSubtitleSize = 0x5;

    public int footerTextSize = 0x4;
    public int footerTitleSize = 0x5;
    public int footerSubtitleSize = 0x5;

    public int labelTextSize = 0x3;
    public int labelTitleSize = 0x3;
    public int labelSubtitleSize = 0x3;

    public int tagTextSize = 0x4;
    public int tagTitleSize = 0x5;
    public int tagSubtitleSize = 0x5;

    /**
     * displayMode, itemSpacing and itemPadding, and the three item fields after them, take the
     * text, title and subtitle slots of the display and item blocks, so these field names don't
     * match the getters they are copied from.
     */
    public int displayMode = 0x1;
    public int itemSpacing = 0x3;
    public int itemPadding = 0x3;
    public int itemRadius = 0x3;
    public int itemElevation = 0x3;
    public int itemStrokeWidth = 0x3;

    public int shareMode = 0;
    /**
     * Cache limits are stored in kilobytes. A negative value makes the byte getters return their
     * fixed fallback, so the image cache uses that fallback until the style config supplies a
     * value.
     */
    public int imageCacheLimitKb = -1;
    public int videoCacheLimitKb = 0x320;
    public int audioCacheLimitKb = 0x320;
    public int fileCacheLimitKb = 0x320;
    public int docCacheLimitKb = 0x320;
    public int imageMaxWidth = 1440;

    public int feedMode = 0;
    public int layoutStyle = 1;
    public int pageSize = 60;
    public int columnCount = 2;
    public int titleLineHeight = 0x11;
    public int captionSize = 12;
    public int bodyLineHeight = 15;
    public int bodyPadding = 15;
    public int metaSize = 13;
    public int metaLineHeight = 14;
    public int bannerSize = 17;
    public int bannerLineHeight = 12;
    public int bannerPadding = 12;
    /**
     * Unlike the other fields, this one is read from the SDK preferences when the object is built
     * and written back there by setPersonalRec, so it outlives the server payload; it is 1 when
     * nothing is saved.
     */
    public int personalRec = DpSdkPrefs.getSdkPrefs().getInt("personalRec",1);

    /**
     * personalizedCtrl and recommendTabs are filled from the total and current step counts of the
     * tab config.
     */
    public int personalizedCtrl = 0x1;
    public int recommendTabs = 0x0;
    public int autoRefresh = 0x1;
    public int autoPlay = 0x1;
    public int showAd = 0x1;
    public int showDislike = 0x1;
    public int showComments = 0x1;
    public int showShare = 0x1;
    public int showLike = 0x0;
    public int showRefreshHint = 0x1;
    public int layoutMode = 0x0;
    public int spanCount = 0x0;
    public int spanGap = 0x0;
    public int cardStyle = 0x1;
    public int titleDisplay = 0x1;

    public int coverMode = 0;
    public int coverRatio = 0;
    public int coverMinHeight = 70;
    public int coverMaxHeight = 70;
    public int coverWrapHeight = 50;
    public int coverRadius = 4;
    public int coverSpacing = 4;
    public int coverWidth = 0x8;
    public int coverLines = 16;
    public int coverBorder = 5;
    public int coverHeight = 0x14;

    /**
     * Has no default and is written only through setRequestToken; no config section sets it.
     */
    public String requestToken;
    /**
     * The color fields keep the server strings as received. Each matching getter gives ColorUtils2
     * the same literal as the default, so changing a default here means changing it in the getter
     * too.
     */
    public String primaryColor = "#f04142";
    public String secondaryColor = "#f04142";
    public String accentColor = "#f04142";
    public String lightBackgroundColor = "#fff2f2";
    public String dangerColor = "#f04142";
    public String textColor = "#222222";

    public String dividerColor = "#0a202225";
    public String whiteColor = "#ffffff";
    public String highlightColor = "#ec494c";
    public String darkTextColor = "#222222";
    public String hintTextColor = "#999999";
    public String subtextColor = "#999999";
    public String alertColor = "#FA3E40";
    public String blackColor="#000000";

    /**
     * applyLayoutConfig replaces channelKeys wholesale. channelTabs stays the same list object for
     * the life of the instance and is only appended to, or cleared and refilled.
     */
    public List<String> channelKeys = new ArrayList<>();
    public List<GuideConfig.ModuleItem> channelTabs = new ArrayList<>();
    /**
     * Set from the saved update_time by loadConfig, then overwritten by the update time of any
     * FeedSettings applied later.
     */
    public long lastUpdateTime;
    /**
     * Per-key values from the style config's extra section; getChannelTabs looks here for
     * JSONObject entries.
     */
    public Map<String, Object> extraConfig = new HashMap<>();

    /**
     * Settings preferences store that holds the cached payload under cfg_data and its time under
     * update_time.
     */
    public PrefsStore dataStore;

    public FeedConfig() {
        dataStore = DpSdkPrefs.getSettingPrefs();
    }

    /**
     * Returns server tabs for a key only when extraConfig holds a JSONObject under it, and
     * ConfigParser parses it afresh on each call. A missing key, a null value or any other type
     * returns the shared channelTabs list itself, so a caller that changes it changes this config.
     */
    public List<GuideConfig.ModuleItem> getChannelTabs(String key) {
        JSONObject cfg = null;
        if (extraConfig.get(key) instanceof JSONObject) {
            cfg = (JSONObject) extraConfig.get(key);
        }
        if (cfg == null) {
            return channelTabs;
        }
        return ConfigParser.parseChannelTabs(cfg);
    }

    /**
     * Call order matters: the defaults are added to channelTabs before the cached payload is
     * applied, so a payload with feed items clears them and one without keeps the built-in tabs.
     * Nothing is applied when there is no cache or it does not parse as a JSON object.
     */
    public void loadConfig() {
        lastUpdateTime = dataStore.getLong("update_time", 0L);
        initDefaultChannels();
        String str = dataStore.getString("cfg_data");
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // If Base64 decoding throws, str keeps the raw stored text and parsing is tried on that
        // instead.
        try {
            // 解码
            byte[] decode = Base64.decode(str, Base64.DEFAULT);
            // new String uses the platform default charset, the same one getBytes uses in
            // saveConfigCache, so the round trip matches on one device.
            str = new String(decode);
        } catch (Throwable ignored) {
        }

        JSONObject json = JsonUtils.parseObject(str);
        if (json == null) {
            return;
        }
        FeedSettings bean = ConfigParser.parseSettings(json);
        // fromNet is false so the payload just read is not written back to the cache.
        applyConfig(false, null, bean);
    }

    public void setFeedMode(int feedMode) {
        if (this.feedMode != feedMode) {
            this.feedMode = feedMode;
        }
    }

    /**
     * A null bean changes nothing. Each section method ignores a null section, so a partial
     * payload moves only the fields it carries. The update time is still taken even when every
     * section is null.
     */
    public void applyConfig(boolean fromNet, JSONObject json, FeedSettings bean) {
        if (bean == null) {
            return;
        }
        lastUpdateTime = bean.getUpdateTime();

        applyFeatureConfig(bean.getFeatureConfig());
        applyShareConfig(bean.getShareConfig());
        applyTabConfig(bean.getTabConfig());
        applyLayoutConfig(bean.getLayoutConfig());
        applyStyleConfig(bean.getStyleConfig());
        applyCoverConfig(bean.getCoverConfig());

        // Only network payloads are cached, and what is saved is the json argument, not bean; a
        // null json skips saving.
        if (fromNet) {
            saveConfigCache(bean.getUpdateTime(), json);
        }
    }

    /**
     * The write runs as a TaskExecutors task, so a loadConfig that runs soon after may still read
     * the previous cache, and any failure while encoding or storing is swallowed. The payload is
     * stored as Base64 text of the JSON string, the form loadConfig decodes.
     */
    public final void saveConfigCache(long clientTime, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        TaskExecutors.getInstance().execute(new Task() {
            @Override
            public void run() {
                try {
                    String encodeStr = jsonObject.toString();
                    String dataStr = Base64.encodeToString(encodeStr.getBytes(), Base64.DEFAULT);
                    dataStore.putString("cfg_data", dataStr);
                    dataStore.putLong("update_time", clientTime);
                } catch (Throwable ignored) {
                }
            }
        });
    }

    /**
     * Returns without changes when either the section or its size config is null, which also
     * leaves pageSize, feedMode, columnCount and layoutStyle untouched. Otherwise those four are
     * always overwritten, while each size block is copied only when present.
     */
    public final void applyFeatureConfig(FeatureConfig config) {
        if (config == null || config.getSizeConfig() == null) {
            return;
        }
        if (config.getSizeConfig().getHeader() != null) {
            headerTextSize = config.getSizeConfig().getHeader().getTextSize();
            headerTitleSize = config.getSizeConfig().getHeader().getTitleSize();
            headerSubtitleSize = config.getSizeConfig().getHeader().getSubtitleSize();
        }
        if (config.getSizeConfig().getFooter() != null) {
            footerTextSize = config.getSizeConfig().getFooter().getTextSize();
            footerTitleSize = config.getSizeConfig().getFooter().getTitleSize();
            footerSubtitleSize = config.getSizeConfig().getFooter().getSubtitleSize();
        }

        if (config.getSizeConfig().getLabel() != null) {
            labelTextSize = config.getSizeConfig().getLabel().getTextSize();
            labelTitleSize = config.getSizeConfig().getLabel().getTitleSize();
            labelSubtitleSize = config.getSizeConfig().getLabel().getSubtitleSize();
        }

        if (config.getSizeConfig().getTag() != null) {
            tagTextSize = config.getSizeConfig().getTag().getTextSize();
            tagTitleSize = config.getSizeConfig().getTag().getTitleSize();
            tagSubtitleSize = config.getSizeConfig().getTag().getSubtitleSize();
        }

        if (config.getSizeConfig().getDisplay() != null) {
            displayMode = config.getSizeConfig().getDisplay().getTextSize();
            itemSpacing = config.getSizeConfig().getDisplay().getTitleSize();
            itemPadding = config.getSizeConfig().getDisplay().getSubtitleSize();
        }

        if (config.getSizeConfig().getItem() != null) {
            itemRadius = config.getSizeConfig().getItem().getTextSize();
            itemElevation = config.getSizeConfig().getItem().getTitleSize();
            itemStrokeWidth = config.getSizeConfig().getItem().getSubtitleSize();
        }

        pageSize = config.getPageSize();
        feedMode = config.getFeedMode();
        columnCount = config.getColumnCount();
        layoutStyle=config.getLayoutStyle();
    }

    /**
     * Only shareMode is read from the share section.
     */
    public final void applyShareConfig(ShareConfig share) {
        if (share == null) {
            return;
        }
        shareMode = share.getShareMode();

    }

    /**
     * Colors, the position block and the style block are each copied only when present, but
     * personalizedCtrl and recommendTabs are overwritten whenever the section exists.
     */
    public final void applyTabConfig(GuideConfig config) {
        if (config == null) {
            return;
        }
        if (config.getTextConfig() != null) {
            primaryColor = config.getTextConfig().getPrimaryColor();
            secondaryColor = config.getTextConfig().getSecondaryColor();
            accentColor = config.getTextConfig().getAccentColor();
            lightBackgroundColor = config.getTextConfig().getLightBackgroundColor();
            dangerColor = config.getTextConfig().getDangerColor();
            textColor = config.getTextConfig().getTextColor();
            dividerColor = config.getTextConfig().getDividerColor();
            whiteColor = config.getTextConfig().getWhiteColor();
            highlightColor = config.getTextConfig().getHighlightColor();
            darkTextColor = config.getTextConfig().getDarkTextColor();
            hintTextColor = config.getTextConfig().getHintTextColor();
            subtextColor = config.getTextConfig().getSubtextColor();
            alertColor = config.getTextConfig().getAlertColor();
        }
        if (config.getFeedItems() != null) {
            // Clearing and refilling in place keeps the list object that getChannelTabs already
            // handed out, so holders see the new tabs; an empty server list leaves no tabs at all.
            channelTabs.clear();
            channelTabs.addAll(config.getFeedItems());
        }
        if (config.getPositionConfig() != null) {
            titleLineHeight = config.getPositionConfig().getTitleLineHeight();
            captionSize = config.getPositionConfig().getCaptionSize();
            bodyLineHeight = config.getPositionConfig().getBodyLineHeight();
            metaSize = config.getPositionConfig().getMetaSize();
            metaLineHeight = config.getPositionConfig().getMetaLineHeight();
            bodyPadding = config.getPositionConfig().getBodyPadding();
            bannerSize = config.getPositionConfig().getBannerSize();
            bannerLineHeight = config.getPositionConfig().getBannerLineHeight();
            bannerPadding = config.getPositionConfig().getBannerPadding();
        }

        if (config.getStyleConfig() != null) {
            coverRadius = config.getStyleConfig().getCoverRadius();
            coverSpacing = config.getStyleConfig().getCoverSpacing();
            layoutMode = config.getStyleConfig().getLayoutMode();
            // blackColor comes from the style block here, not from the text colors above.
            blackColor= config.getStyleConfig().getBlackColor();
        }

        personalizedCtrl = config.getTotalSteps();
        recommendTabs = config.getCurrentStep();
    }

    /**
     * Every field here is overwritten whenever the section exists; there are no per-block null
     * checks.
     */
    public final void applyLayoutConfig(LayoutConfig config) {
        if (config == null) {
            return;
        }
        autoRefresh = config.getAutoRefresh();
        autoPlay = config.getAutoPlay();
        showAd = config.getShowAd();
        showDislike = config.getShowDislike();
        showComments = config.getShowComments();
        showShare = config.getShowShare();
        showLike = config.getShowLike();
        showRefreshHint = config.getShowRefreshHint();
        spanCount = config.getSpanCount();
        spanGap = config.getSpanGap();
        cardStyle = config.getCardStyle();
        titleDisplay = config.getTitleDisplay();

        coverMode = config.getCoverMode();
        coverRatio = config.getCoverRatio();
        // The list reference is taken as the layout section returns it.
        channelKeys = config.getChannelKeys();

    }

    /**
     * Sets cover sizes, the kilobyte cache limits and the image width, then swaps in a whole new
     * extraConfig map.
     */
    public final void applyStyleConfig(StyleConfig config) {
        if (config == null) {
            return;
        }
        coverLines = config.getCoverLines();
        coverBorder = config.getCoverBorder();
        coverWidth = config.getCoverWidth();
        coverHeight = config.getCoverHeight();
        imageCacheLimitKb = config.getImageCacheLimitKb();
        videoCacheLimitKb = config.getVideoCacheLimitKb();
        audioCacheLimitKb = config.getAudioCacheLimitKb();
        fileCacheLimitKb = config.getFileCacheLimitKb();
        docCacheLimitKb = config.getDocCacheLimitKb();
        imageMaxWidth = config.getImageMaxWidth();
        if (config.getExtra() != null) {
            extraConfig = config.getExtra().getValues();
        } else {
            extraConfig = new HashMap<>();
        }
    }

    /**
     * Only the color block is read, and it supplies the three cover heights.
     */
    public final void applyCoverConfig(CoverConfig config) {
        if (config == null) {
            return;
        }
        if (config.getColor() != null) {
            coverMinHeight = config.getColor().getMinHeight();
            coverMaxHeight = config.getColor().getMaxHeight();
            coverWrapHeight = config.getColor().getWrapHeight();
        }
    }

    /**
     * Appends 30 built-in tabs, each a label and a channel key, to channelTabs. The list is not
     * cleared first, so anything already in it stays ahead of these.
     */
    public final void initDefaultChannels() {
        //默认tab频道
        channelTabs.add(new GuideConfig.ModuleItem("推荐", "__all__"));
        channelTabs.add(new GuideConfig.ModuleItem("视频", "video"));
        channelTabs.add(new GuideConfig.ModuleItem("热点", "news_hot"));
        channelTabs.add(new GuideConfig.ModuleItem("社会", "news_society"));
        channelTabs.add(new GuideConfig.ModuleItem("娱乐", "news_entertainment"));
        channelTabs.add(new GuideConfig.ModuleItem("科技", "news_tech"));
        channelTabs.add(new GuideConfig.ModuleItem("懂车帝", "news_car"));
        channelTabs.add(new GuideConfig.ModuleItem("财经", "news_finance"));
        channelTabs.add(new GuideConfig.ModuleItem("军事", "news_military"));
        channelTabs.add(new GuideConfig.ModuleItem("体育", "news_sports"));
        channelTabs.add(new GuideConfig.ModuleItem("宠物", "news_pet"));
        channelTabs.add(new GuideConfig.ModuleItem("人文", "news_culture"));
        channelTabs.add(new GuideConfig.ModuleItem("国际", "news_world"));
        channelTabs.add(new GuideConfig.ModuleItem("时尚", "news_fashion"));
        channelTabs.add(new GuideConfig.ModuleItem("游戏", "news_game"));
        channelTabs.add(new GuideConfig.ModuleItem("旅游", "news_travel"));
        channelTabs.add(new GuideConfig.ModuleItem("历史", "news_history"));
        channelTabs.add(new GuideConfig.ModuleItem("探索", "news_discovery"));
        channelTabs.add(new GuideConfig.ModuleItem("美食", "news_food"));
        channelTabs.add(new GuideConfig.ModuleItem("养生", "news_regimen"));
        channelTabs.add(new GuideConfig.ModuleItem("健康", "news_health"));
        channelTabs.add(new GuideConfig.ModuleItem("育儿", "news_baby"));
        channelTabs.add(new GuideConfig.ModuleItem("故事", "news_story"));
        channelTabs.add(new GuideConfig.ModuleItem("美文", "news_essay"));
        channelTabs.add(new GuideConfig.ModuleItem("教育", "news_edu"));
        channelTabs.add(new GuideConfig.ModuleItem("房产", "news_house"));
        channelTabs.add(new GuideConfig.ModuleItem("职场", "news_career"));
        channelTabs.add(new GuideConfig.ModuleItem("摄影", "news_photography"));
        channelTabs.add(new GuideConfig.ModuleItem("动漫", "news_comic"));
        channelTabs.add(new GuideConfig.ModuleItem("星座", "news_astrology"));

    }

    public int getPersonalRec() {
        return personalRec;
    }

    /**
     * Updates the field and saves it to the SDK preferences under the key the field initializer
     * reads.
     */
    public void setPersonalRec(int personalRec) {
        this.personalRec = personalRec;
        DpSdkPrefs.getSdkPrefs().putInt("personalRec", personalRec);
    }

    public int getPersonalizedCtrl() {
        return personalizedCtrl;
    }

    public int getRecommendTabs() {
        return recommendTabs;
    }

    public int getAutoRefresh() {
        return autoRefresh;
    }

    public int getAutoPlay() {
        return autoPlay;
    }

    public int getShowAd() {
        return showAd;
    }

    public int getShowDislike() {
        return showDislike;
    }

    public int getShowComments() {
        return showComments;
    }

    public int getShowShare() {
        return showShare;
    }

    public int getShowLike() {
        return showLike;
    }

    public int getLayoutMode() {
        return layoutMode;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public int getSpanGap() {
        return spanGap;
    }

    public int getCardStyle() {
        return cardStyle;
    }

    public int getTitleDisplay() {
        return titleDisplay;
    }

    public String getRequestToken() {
        return requestToken;
    }

    public void setRequestToken(String token) {
        this.requestToken = token;
    }

    public int getHeaderTextSize() {
        return headerTextSize;
    }

    public int getHeaderTitleSize() {
        return headerTitleSize;
    }

    public int getHeaderSubtitleSize() {
        return headerSubtitleSize;
    }

    public int getFooterTextSize() {
        return footerTextSize;
    }

    public int getFooterTitleSize() {
        return footerTitleSize;
    }

    public int getFooterSubtitleSize() {
        return footerSubtitleSize;
    }

    public int getLabelTextSize() {
        return labelTextSize;
    }

    public int getLabelTitleSize() {
        return labelTitleSize;
    }

    public int getLabelSubtitleSize() {
        return labelSubtitleSize;
    }

    public int getTagTextSize() {
        return tagTextSize;
    }

    public int getTagTitleSize() {
        return tagTitleSize;
    }

    public int getTagSubtitleSize() {
        return tagSubtitleSize;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    public int getItemPadding() {
        return itemPadding;
    }

    public int getItemRadius() {
        return itemRadius;
    }

    public int getItemElevation() {
        return itemElevation;
    }

    public int getItemStrokeWidth() {
        return itemStrokeWidth;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public int getTitleLineHeight() {
        return titleLineHeight;
    }

    public int getCaptionSize() {
        return captionSize;
    }

    public int getBodyLineHeight() {
        return bodyLineHeight;
    }

    public int getBodyPadding() {
        return bodyPadding;
    }

    public int getMetaSize() {
        return metaSize;
    }

    public int getMetaLineHeight() {
        return metaLineHeight;
    }

    public int getBannerSize() {
        return bannerSize;
    }

    public int getBannerLineHeight() {
        return bannerLineHeight;
    }

    public int getBannerPadding() {
        return bannerPadding;
    }

    public int getLayoutStyle() {
        return layoutStyle;
    }

    /**
     * Converts the kilobyte setting to bytes. Any negative value gives 500 × 1024 × 1024 =
     * 524,288,000; otherwise the value is multiplied by 1024. So the image default of -1 yields
     * 524,288,000, a setting of 800 yields 819,200, and zero gives zero.
     */
    public int getImageCacheLimit() {
        if (imageCacheLimitKb <= -1) {
            return 500 * 1024 * 1024;
        }
        return imageCacheLimitKb * 1024;
    }

    /**
     * Same rule as getImageCacheLimit; the default of 0x320 kilobytes (800) gives 800 × 1024 =
     * 819,200 bytes.
     */
    public int getVideoCacheLimit() {
        if (videoCacheLimitKb <= -1) {
            return 500 * 1024 * 1024;
        }
        return videoCacheLimitKb * 1024;
    }

    /**
     * Same kilobyte-to-byte rule and negative fallback as getImageCacheLimit.
     */
    public int getAudioCacheLimit() {
        if (audioCacheLimitKb <= -1) {
            return 500 * 1024 * 1024;
        }
        return audioCacheLimitKb * 1024;
    }

    /**
     * Same kilobyte-to-byte rule and negative fallback as getImageCacheLimit.
     */
    public int getFileCacheLimit() {
        if (fileCacheLimitKb <= -1) {
            return 500 * 1024 * 1024;
        }
        return fileCacheLimitKb * 1024;
    }

    /**
     * Same kilobyte-to-byte rule and negative fallback as getImageCacheLimit.
     */
    public int getDocCacheLimit() {
        if (docCacheLimitKb <= -1) {
            return 500 * 1024 * 1024;
        }
        return docCacheLimitKb * 1024;
    }

    /**
     * Gives ColorUtils2 the stored string together with the field's initial literal as the default
     * value.
     */
    public String getPrimaryColor() {
        return ColorUtils2.getColorOrDefault(primaryColor, "#f04142");
    }

    public String getSecondaryColor() {
        return ColorUtils2.getColorOrDefault(secondaryColor, "#f04142");
    }

    public String getAccentColor() {
        return ColorUtils2.getColorOrDefault(accentColor, "#f04142");
    }

    public String getLightBackgroundColor() {
        return ColorUtils2.getColorOrDefault(lightBackgroundColor, "#fff2f2");
    }

    public String getDangerColor() {
        return ColorUtils2.getColorOrDefault(dangerColor, "#f04142");
    }

    public String getTextColor() {
        return ColorUtils2.getColorOrDefault(textColor, "#222222");
    }

    public String getDividerColor() {
        return ColorUtils2.getColorOrDefault(dividerColor, "#0a202225");
    }

    public String getWhiteColor() {
        return ColorUtils2.getColorOrDefault(whiteColor, "#ffffff");
    }

    public String getHighlightColor() {
        return ColorUtils2.getColorOrDefault(highlightColor, "#ec494c");
    }

    public String getDarkTextColor() {
        return ColorUtils2.getColorOrDefault(darkTextColor, "#222222");
    }

    public String getHintTextColor() {
        return ColorUtils2.getColorOrDefault(hintTextColor, "#999999");
    }

    public String getSubtextColor() {
        return ColorUtils2.getColorOrDefault(subtextColor, "#999999");
    }

    public String getAlertColor() {
        return ColorUtils2.getColorOrDefault(alertColor, "#FA3E40");
    }

    public int getFeedMode() {
        return feedMode;
    }

    public List<String> getChannelKeys() {
        return channelKeys;
    }

    public int getCoverMode() {
        return coverMode;
    }

    public int getCoverRatio() {
        return coverRatio;
    }

    public int getCoverMinHeight() {
        return coverMinHeight;
    }

    public int getCoverMaxHeight() {
        return coverMaxHeight;
    }

    public int getCoverWrapHeight() {
        return coverWrapHeight;
    }

    public int getCoverRadius() {
        return coverRadius;
    }

    public int getCoverSpacing() {
        return coverSpacing;
    }

    public int getCoverWidth() {
        return coverWidth;
    }

    public int getShowRefreshHint() {
        return showRefreshHint;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    /**
     * Only negative values fall back to 1440; zero is returned as is.
     */
    public int getImageMaxWidth() {
        if (imageMaxWidth < 0) {
            return 1440;
        }
        return imageMaxWidth;
    }

    /**
     * Passes the same literal as the field's initial value to ColorUtils2 as the default.
     */
    public String getBlackColor() {
        return ColorUtils2.getColorOrDefault(blackColor, "#000000");
    }
}
