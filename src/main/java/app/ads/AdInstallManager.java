package app.ads;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The apps that ads have downloaded and that wait to be installed: app name to downloaded file. */
public final class AdInstallManager {
    private static final AdInstallManager INSTANCE = new AdInstallManager();
    private final Map<String, String> pending = new ConcurrentHashMap<>();

    public static AdInstallManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        pending.clear();
    }

    public void addTask(String appName, String fileName) {
        if (appName != null && fileName != null) {
            pending.put(appName, fileName);
        }
    }

    public void removeTask(String appName) {
        if (appName != null) {
            pending.remove(appName);
        }
    }
}
