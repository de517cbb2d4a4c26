package app.ads;

/** A {@link SlotResult} of one waterfall loader. */
public class SlotResultImpl extends SlotResult<AdInteractions.InterstitialShowRequest> {
}
