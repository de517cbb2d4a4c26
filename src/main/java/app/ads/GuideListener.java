package app.ads;

public interface GuideListener {

	void onGuideDismiss(com.app.hubert.guide.core.a controller);

	void onGuideShow(com.app.hubert.guide.core.a controller);
}
