package app.ads;

/** A {@link SlotResult} of one waterfall loader. */
public class DrawSlotResult extends SlotResult<AdRequests.DrawRequest> {
}
