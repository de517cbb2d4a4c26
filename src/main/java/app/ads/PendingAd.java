package app.ads;

/** A {@link SlotResult} of one waterfall loader. */
public class PendingAd extends SlotResult<AdInteractions.SplashShowRequest> {
}
