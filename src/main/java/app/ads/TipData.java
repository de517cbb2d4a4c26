/*
 * Plain mutable holder for one tip's button text, title, content, subtitle, options, icon URL,
 * anchor view and an arbitrary tag, exposed through public fields and matching getters and
 * setters. The setters store the given references as they are, so the options list and anchor view
 * are shared with the caller and later changes to that list show up here.
 */
package app.ads;

import android.view.View;

import java.util.List;

public class TipData {

    public String buttonText;
    public String title;
    public String content;
    /**
     * Stored by reference, not copied, and null until set.
     */
    public List<String> options;
    public Object tag;
    public String subtitle;
    public String iconUrl;
    /**
     * Holds a live View reference for as long as this object is kept.
     */
    public View anchorView;

    public String getButtonText() {
        return buttonText;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<String> getOptions() {
        return options;
    }

    public Object getTag() {
        return tag;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public View getAnchorView() {
        return anchorView;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }
}
