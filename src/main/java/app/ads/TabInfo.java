package app.ads;

/** A tab of the Baidu news screen: its content channel (0 is the video tab) and its title. */
public class TabInfo {
    public int type;
    public String title;

    public TabInfo(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    /** The Baidu content channel the tab lists. */
    public int getChannelId() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
