/*
 * Callbacks for when a guide Controller is shown and dismissed.
 */
package app.ads;

import com.app.hubert.guide.core.Controller;

public interface GuideListener {

	void onGuideDismiss(Controller controller);

	void onGuideShow(Controller controller);
}
