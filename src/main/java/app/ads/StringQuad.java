package app.ads;

public class StringQuad {
    public String title;
    public String subtitle;
    public String iconUrl;
    public String summary;


    /**
     * Lấy tiêu đề phụ.
     */
    public String getSubtitle() {
        return this.subtitle;
    }

    /**
     * Đặt tiêu đề chính.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Lấy URL của icon.
     */
    public String getIconUrl() {
        return this.iconUrl;
    }

    /**
     * Đặt tiêu đề phụ.
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Lấy summary.
     */
    public String getSummary() {
        return this.summary;
    }

    /**
     * Đặt URL icon.
     */
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Đặt summary.
     */
    public void setSummary(String summary) {
        this.summary = summary;
    }
}
