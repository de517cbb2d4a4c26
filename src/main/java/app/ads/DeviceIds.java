package app.ads;

import android.app.Application;

/** Device ids the ad SDKs may ask for. */
public final class DeviceIds {
    private DeviceIds() {
    }

    /** The advertising id (OAID); this app has no OAID provider, so there is none. */
    public static String getOaid(Application application) {
        return null;
    }
}
