package app.ads;

import android.app.Application;
import android.content.Context;

/**
 * A provider key that {@link AdManager} sets up when the client gives its id; no SDK for it is in
 * this app, so it serves no format (see {@link AdProvider}).
 */
public class DrawAdProvider extends AdProvider {
    @Override
    public void init(Application application) {
    }

    @Override
    public boolean isInitialized(Context context) {
        return false;
    }

    @Override
    public boolean isSdkAvailable() {
        return false;
    }
}
