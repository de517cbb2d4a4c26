/*
 * Opens the named preference stores whose names contain dpsdk and can delete their files.
 * clearDpsdkFiles lists the app's shared_prefs folder and passes each matching file to
 * deleteSharedPrefs, which derives the store name from the file name. Every failure is swallowed,
 * so callers get no signal when a delete does not happen.
 */
package app.ads;

import android.content.Context;

import java.io.File;

public class DpSdkPrefs {
    /**
     * Turns a file name into a store name by removing .xml, so dpsdk_rom.xml becomes dpsdk_rom. A
     * null file or a null context makes the call do nothing.
     */
    public static void deleteSharedPrefs(final Context context, final File file) {
        if (file == null) {
            return;
        }
        if (context != null) {
            try {
                context.deleteSharedPreferences(file.getName().replace(".xml", ""));
            } catch (Throwable unused) {
            }
        }
    }

    public static void clearDpsdkFiles() {
        try {
            final Context context = AppContext.get();
            final String str = "shared_prefs";
            final File[] listFiles = new File(context.getDataDir(), str).listFiles();
            // The name is lowercased before matching, so each store opened below also matches,
            // including DPSdkSp and DPSdk-token. If listFiles returns null, the loop throws and
            // the outer catch ends the call with nothing deleted.
            for (final File file : listFiles) {
               try {
                  if (file.getName().toLowerCase().contains("dpsdk") && file.exists() && file.isFile()) {
                     deleteSharedPrefs(context, file);
                  }
               } catch (Throwable unused) {
               }
            }
        } catch (Throwable unused) {
        }
    }

    public static PrefsStore getDynamicPrefs() {
        // Each getter passes 0 as the second argument to PrefsStore.get; only the store name
        // differs.
        return PrefsStore.get("dpsdk_dynamic", 0);
    }

    public static PrefsStore getSdkPrefs() {
        return PrefsStore.get("DPSdkSp", 0);
    }

    public static PrefsStore getTimeDiffPrefs() {
        return PrefsStore.get("dpsdk_time_diff", 0);
    }

    public static PrefsStore getTokenPrefs() {
        return PrefsStore.get("DPSdk-token", 0);
    }

    public static PrefsStore getPreloadPrefs() {
        return PrefsStore.get("dpsdk_preload", 0);
    }

    public static PrefsStore getSettingPrefs() {
        return PrefsStore.get("dpsdk_setting_cfg", 0);
    }

    public static PrefsStore getGuidePrefs() {
        return PrefsStore.get("dpsdk_guide", 0);
    }

    public static PrefsStore getRomPrefs() {
        return PrefsStore.get("dpsdk_rom", 0);
    }
}
