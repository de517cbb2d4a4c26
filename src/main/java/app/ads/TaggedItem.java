/*
 * Plain data holder for a titled link with count and total values and an optional tag list.
 */
package app.ads;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TaggedItem {

    public int count;
    public List<String> tags;
    public String title;
    public int total;
    public String url;

    /**
     * Skips null or empty tags and creates the list only when the first tag is accepted, so tags
     * stays null until then and callers must handle null.
     */
    public void addTag(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            if (tags == null) {
                tags = new ArrayList<String>();
            }
            tags.add(tag);
        }
    }

    public String getTitle() {
        return this.title;
    }

    public void setCount(int i) {
        this.count = i;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public String getUrl() {
        return this.url;
    }

    public void setTotal(int i) {
        this.total = i;
    }

    public void setUrl(String str) {
        this.url = str;
    }

    public int getCount() {
        return this.count;
    }

    public int getTotal() {
        return this.total;
    }
}
