/*
 * Gives subclasses typed reads and writes on one private SharedPreferences file, whose name the
 * subclass supplies. The file is opened once in the constructor. Each write uses its own editor
 * and apply, so the new value is readable at once and reaches disk in the background.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/** Values kept in one SharedPreferences file, named by the subclass. */
public abstract class BasePrefs {
    private final SharedPreferences prefs;

    public BasePrefs(Context context) {
        // getPrefFileName runs here, during the superclass constructor, so it must return a name
        // without relying on the subclass's own fields, which are not set yet.
        prefs = context.getApplicationContext().getSharedPreferences(getPrefFileName(), Context.MODE_PRIVATE);
    }

    @NonNull
    public abstract String getPrefFileName();

    public boolean readBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int readInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long readLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public String readString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void writeBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void writeInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void writeLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void writeString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
