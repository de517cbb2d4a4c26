package app.ads;

import androidx.annotation.NonNull;

/** Counts of the element ads the user saw and clicked (MMKV). */
public class AdCountStore extends ConfigStore2 {

    @NonNull
    @Override
    public String getPrefix() {
        return "ad_counts_";
    }

    public void recordShow() {
        putInt("shows", getShowCount() + 1);
    }

    public void recordClick() {
        putInt("clicks", getClickCount() + 1);
    }

    public int getShowCount() {
        return getInt("shows", 0);
    }

    public int getClickCount() {
        return getInt("clicks", 0);
    }
}
