package app.ads;

/** A {@link SlotResult} of one waterfall loader. */
public class AdLoadResult extends SlotResult<DrawRequest> {
}
