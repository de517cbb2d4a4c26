package app.ads;

import com.app.hubert.guide.listener.OnPageChangedListener;

/**
 * Told the index of each guide page as it shows (GuideBuilder.setLayoutCallback).
 */
public interface LayoutCallback extends OnPageChangedListener {
}
