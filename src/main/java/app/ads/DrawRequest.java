package app.ads;

/** What the app asks of one ad position (see {@link AdSource}). */
public class DrawRequest extends AdInteractions.DrawRequest {
    public static DrawRequest create() {
        return new DrawRequest();
    }
}
