/*
 * Every accessor reads or writes one public field directly, with no checks, so a write through any
 * alias is seen by every other alias of that field and by direct field access. The id aliases run
 * from getId to getPlacementId, plus codeId(). Price is also read as getExtra, extra, getLabel,
 * getExtraData and getExtraInfo, name as getTitle, and params as getExtraJson. The boolean aliases
 * from isPrimary to isAutoRequest all read and write direct.
 */
package app.ads;

import android.view.ViewGroup;

/**
 * One ad request: what the app asks for (size, count, containers) and, once the position's config
 * is read, which network slot to load. The loaders, providers and SDK wrappers each read it under
 * their own names; the names that mean the same value read the same field.
 */
public class AdSource {
    /** The network's slot id. */
    public String id;
    /** The network, as the key of its provider in {@link AdManager}. */
    public int type;
    /**
     * The field is boxed, so it stays null until a setter runs, and callers that unbox it must
     * allow for that.
     */
    public Float price;
    public String name;
    public String appId;
    public String params;
    /**
     * Width, height and density start at 0. The width(), expressWidth(), height() and
     * expressHeight() forms read the same two fields as the getters.
     */
    public float width;
    public float height;
    public float density;
    /**
     * This starts at 1, so a request whose count is never set asks for a single ad. Every other
     * number in this class starts at 0.
     */
    public int adCount = 1;
    /**
     * The interval is also read as getIntervalTime and interval().
     */
    public int interval;
    /**
     * Timeout, sort and strategy are only stored here; nothing in this class interprets them.
     */
    public int timeout;
    public int sort;
    public int strategy;
    /** True where the ad is the app's own pick rather than a bidding fill. */
    public boolean direct;
    /**
     * Only isExpress and setExpress touch this flag, so it is independent of direct and its
     * aliases.
     */
    public boolean express;
    /**
     * The main container is set through setContainer or setSplashContainer and read through
     * getContainer, getAdContainer, group() and getFirstContainer. Only setFloatContainer writes
     * secondContainer.
     */
    public ViewGroup container;
    public ViewGroup secondContainer;
    /**
     * This holds the network's ad object, shared by getData/setData, getAdObject/setAdObject,
     * getOption, getEvent and getTarget.
     */
    public Object adObject;
    /**
     * The fields sourceType, sourceId and sourceConfig are only stored and returned here.
     */
    public int sourceType;
    public String sourceId;
    public Object sourceConfig;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAdId() {
        return id;
    }

    public void setAdId(String id) {
        this.id = id;
    }

    public String getSlotId() {
        return id;
    }

    public void setSlotId(String id) {
        this.id = id;
    }

    public String getUnitId() {
        return id;
    }

    public void setUnitId(String id) {
        this.id = id;
    }

    public String getCodeId() {
        return id;
    }

    public void setCodeId(String id) {
        this.id = id;
    }

    public String codeId() {
        return id;
    }

    public String getPlacementId() {
        return id;
    }

    public void setPlacementId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAdType() {
        return type;
    }

    public void setAdType(int type) {
        this.type = type;
    }

    public int getPlatform() {
        return type;
    }

    public void setPlatform(int type) {
        this.type = type;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public Float getExtra() {
        return price;
    }

    public void setExtra(Float price) {
        this.price = price;
    }

    public Float extra() {
        return price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Float getLabel() {
        return price;
    }

    /**
     * getTitle reads name; there is no separate title field.
     */
    public String getTitle() {
        return name;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    /**
     * getExtraJson returns params unchanged; no JSON parsing happens here.
     */
    public String getExtraJson() {
        return params;
    }

    public Float getExtraData() {
        return price;
    }

    public void setExtraData(Float price) {
        this.price = price;
    }

    public Float getExtraInfo() {
        return price;
    }

    /**
     * getData returns adObject, not any config data, so it holds whatever the last setData or
     * setAdObject call stored.
     */
    public Object getData() {
        return adObject;
    }

    public void setData(Object adObject) {
        this.adObject = adObject;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float width() {
        return width;
    }

    public float expressWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float height() {
        return height;
    }

    public float expressHeight() {
        return height;
    }

    public float getDensity() {
        return density;
    }

    public void setDensity(float density) {
        this.density = density;
    }

    public int getAdCount() {
        return adCount;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public int getCount() {
        return adCount;
    }

    public int imageMode() {
        return adCount;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getIntervalTime() {
        return interval;
    }

    public int interval() {
        return interval;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStrategy() {
        return strategy;
    }

    public void setStrategy(int strategy) {
        this.strategy = strategy;
    }

    /**
     * isDirect, flag() and every boolean alias below share this single field. For example,
     * setFallback(true) also makes isPrimary() and isCacheable() return true.
     */
    public boolean isDirect() {
        return direct;
    }

    public void setDirect(boolean direct) {
        this.direct = direct;
    }

    public boolean flag() {
        return direct;
    }

    public boolean isPrimary() {
        return direct;
    }

    public void setPrimary(boolean direct) {
        this.direct = direct;
    }

    public boolean isOwnAd() {
        return direct;
    }

    public void setOwnAd(boolean direct) {
        this.direct = direct;
    }

    public boolean isFallback() {
        return direct;
    }

    public void setFallback(boolean direct) {
        this.direct = direct;
    }

    public boolean isOptionEnabled() {
        return direct;
    }

    public void setOptionEnabled(boolean direct) {
        this.direct = direct;
    }

    public boolean isAnalytical() {
        return direct;
    }

    public void setAnalytical(boolean direct) {
        this.direct = direct;
    }

    public boolean isCacheable() {
        return direct;
    }

    public void setCacheable(boolean direct) {
        this.direct = direct;
    }

    public boolean isAutoRequest() {
        return direct;
    }

    public void setAutoRequest(boolean direct) {
        this.direct = direct;
    }

    /**
     * This maps direct to an integer: true gives 1 and false gives 0, for callers that want a
     * numeric flag.
     */
    public int getIsBuy() {
        return direct ? 1 : 0;
    }

    public boolean isExpress() {
        return express;
    }

    public void setExpress(boolean express) {
        this.express = express;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public ViewGroup getAdContainer() {
        return container;
    }

    public ViewGroup group() {
        return container;
    }

    public ViewGroup getFirstContainer() {
        return container;
    }

    /**
     * A splash request keeps its main container here, in the same field setContainer writes, so a
     * later setContainer call replaces it.
     */
    public void setSplashContainer(ViewGroup container) {
        this.container = container;
    }

    public ViewGroup getSecondContainer() {
        return secondContainer;
    }

    public void setFloatContainer(ViewGroup container) {
        this.secondContainer = container;
    }

    public Object getAdObject() {
        return adObject;
    }

    public void setAdObject(Object adObject) {
        this.adObject = adObject;
    }

    public Object getOption() {
        return adObject;
    }

    public Object getEvent() {
        return adObject;
    }

    public Object getTarget() {
        return adObject;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setAdId(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setUserId(String sourceId) {
        this.sourceId = sourceId;
    }

    public Object getSourceConfig() {
        return sourceConfig;
    }

    /**
     * The value is stored as Object, so a reader must cast it to whatever type the writer put in.
     */
    public void setSourceConfig(Object sourceConfig) {
        this.sourceConfig = sourceConfig;
    }
}
