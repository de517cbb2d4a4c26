/*
 * Plain data holder for a step-by-step guide: a list of module items, each tagged feed, sv or
 * sv_draw, plus nested position, tip-style and text settings and a pair of step counters. Every
 * field is public and also reachable through getters and setters, so nothing validates or copies
 * values. Only addFeedItem does any work, creating the list lazily. The nested config objects stay
 * null until a setter assigns them.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;

public class GuideConfig {


    /**
     * One guide entry. The type string decides which of the three predicates below returns true,
     * matched without regard to case.
     */
    public static class ModuleItem {

        public String key;
        public String label;
        public String type;

        /**
         * The two-argument form defaults type to "feed", so new ModuleItem("a", "b").isFeed() is
         * true.
         */
        public ModuleItem(String key, String label) {
            this.key = key;
            this.label = label;
            this.type="feed";
        }

        /**
         * Type is stored as given. A null or unknown type such as "video" makes isFeed, isSv and
         * isSvDraw all return false, since equalsIgnoreCase returns false for a null argument.
         */
        public ModuleItem(String key, String label, String type) {
            this.key = key;
            this.label = label;
            this.type = type;
        }

        public boolean isFeed() {
            return "feed".equalsIgnoreCase(type);
        }

        /**
         * Matches "sv" apart from case, so "SV" passes but "sv_draw" does not; the draw variant
         * has its own check below.
         */
        public boolean isSv() {
            return "sv".equalsIgnoreCase(type);
        }

        public boolean isSvDraw() {
            return "sv_draw".equalsIgnoreCase(type);
        }


        public String getKey() {
            return key;
        }

        public String getLabel() {
            return label;
        }
    }


    /**
     * Stays null until the first non-null item is added, so callers of getFeedItems must handle
     * null as well as an empty list.
     */
    public List<ModuleItem> feedItems;
    public PositionConfig positionConfig;
    public TipStyle styleConfig;
    public TextConfig textConfig;


    /**
     * No check ties currentStep to totalSteps; either can be set to any int, including negative
     * values or a currentStep beyond totalSteps.
     */
    public int totalSteps;
    public int currentStep;


    /**
     * Null items are dropped silently, while duplicates are kept because the backing ArrayList has
     * no uniqueness check.
     */
    public void addFeedItem(ModuleItem item) {
        if (item != null) {
            if (feedItems == null) {
                feedItems = new ArrayList<>();
            }
            feedItems.add(item);
        }
    }

    /**
     * Returns the live list rather than a copy, so changes made through it alter this config.
     */
    public List<ModuleItem> getFeedItems() {
        return feedItems;
    }


    public void setTotalSteps(int totalSteps) {
        this.totalSteps = totalSteps;
    }

    public void setStyleConfig(TipStyle styleConfig) {
        this.styleConfig = styleConfig;
    }

    public void setPositionConfig(PositionConfig positionConfig) {
        this.positionConfig = positionConfig;
    }

    public PositionConfig getPositionConfig() {
        return positionConfig;
    }

    public TipStyle getStyleConfig() {
        return styleConfig;
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    /**
     * Four edge values, a radius and four margins, all plain ints with no unit or ordering rule
     * enforced; for example, left may exceed right.
     */
    public static class PositionConfig {
        public int left;
        public int top;
        public int right;
        public int bottom;

        public int radius;

        public int marginLeft;
        public int marginTop;
        public int marginRight;
        public int marginBottom;

        public int getLeft() {
            return left;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public int getRight() {
            return right;
        }

        public void setRight(int right) {
            this.right = right;
        }

        public int getBottom() {
            return bottom;
        }

        public void setBottom(int bottom) {
            this.bottom = bottom;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public void setMarginLeft(int marginLeft) {
            this.marginLeft = marginLeft;
        }

        public int getMarginTop() {
            return marginTop;
        }

        public void setMarginTop(int marginTop) {
            this.marginTop = marginTop;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public void setMarginRight(int marginRight) {
            this.marginRight = marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public void setMarginBottom(int marginBottom) {
            this.marginBottom = marginBottom;
        }

        public int getRadius() {
            return radius;
        }

        public void setRadius(int radius) {
            this.radius = radius;
        }
    }

    /**
     * Arrow width, height and margin for the tip, plus its text. The ints stay zero and the text
     * stays null until set.
     */
    public static class TipStyle {
        public String text;
        public int arrowWidth;
        public int arrowHeight;
        public int arrowMargin;

        public int getArrowWidth() {
            return arrowWidth;
        }

        public void setArrowWidth(int arrowWidth) {
            this.arrowWidth = arrowWidth;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getArrowHeight() {
            return arrowHeight;
        }

        public void setArrowHeight(int arrowHeight) {
            this.arrowHeight = arrowHeight;
        }

        public int getArrowMargin() {
            return arrowMargin;
        }

        public void setArrowMargin(int arrowMargin) {
            this.arrowMargin = arrowMargin;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Text and image strings for the guide, all null by default. Nothing here loads the URLs or
     * checks their format.
     */
    public static class TextConfig {
        public String title;
        public String subtitle;
        public String confirmText;
        public String cancelText;
        public String hint;


        public String tip;

        public String imageUrl;

        public String iconUrl;


        public String label;

        public String description;


        public String action;
        public String extra;
        public String footer;


        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getConfirmText() {
            return confirmText;
        }

        public void setConfirmText(String confirmText) {
            this.confirmText = confirmText;
        }

        public String getCancelText() {
            return cancelText;
        }

        public void setCancelText(String cancelText) {
            this.cancelText = cancelText;
        }

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }


        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public String getFooter() {
            return footer;
        }

        public void setFooter(String footer) {
            this.footer = footer;
        }
    }

    public TextConfig getTextConfig() {
        return textConfig;
    }

    public void setTextConfig(TextConfig textConfig) {
        this.textConfig = textConfig;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }
}
