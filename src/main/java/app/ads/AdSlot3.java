package app.ads;

/** A {@link SlotResult} of one waterfall loader. */
public class AdSlot3 extends SlotResult<AdInteractions.LoadedAd> {
}
