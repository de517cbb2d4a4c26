/*
 * Mutable record of a page key, timestamp, title and content with public fields. Setters exist for
 * all four, but getters exist only for the key and the content.
 */
package app.ads;

public class PageInfo {
    public String pageKey;
    public long timestamp;

    public String getPageKey() {
        return pageKey;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setPageKey(String pageKey) {
        this.pageKey = pageKey;
    }

    public String getContent() {
        return content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String content;
    public String title;

}
