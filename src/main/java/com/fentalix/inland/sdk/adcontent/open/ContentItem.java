package com.fentalix.inland.sdk.adcontent.open;

/**
 * One entry of a content (news) list: its kind ({@link ItemType}), the layout it shows with and
 * its position in the list.
 */
public class ContentItem {
    public int itemType;
    public int viewType;
    public int position;

    public int getItemType() {
        return itemType;
    }

    /** The kind, under the name the older holders read it by. */
    public int getType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The kinds of list entries. Each kind goes by several names in the list code (a Baidu content
     * item is "news", "CPU_COMMON" or "CPU_LIST"; an ad slot "feed" or "ADMOB_LIST"); each name of
     * a kind is the same constant, with one ordinal.
     */
    public static final class ItemType {
        public static final ItemType news = new ItemType(0);
        public static final ItemType CPU_COMMON = news;
        public static final ItemType CPU_LIST = news;
        public static final ItemType feed = new ItemType(1);
        public static final ItemType ADMOB_LIST = feed;

        private final int ordinal;

        private ItemType(int ordinal) {
            this.ordinal = ordinal;
        }

        public int ordinal() {
            return ordinal;
        }
    }
}
