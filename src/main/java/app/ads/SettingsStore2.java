/*
 * Adds typed accessors to ConfigStore2 for flags, counters, a timestamp, a token and a
 * Gson-serialized list of StoredItem. Every key comes from KeyTable.lookup. Per-id values append
 * the numeric id to that key, so each id gets its own entry. Reads fall back to the given defaults
 * when nothing has been stored.
 */
package app.ads;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class SettingsStore2 extends ConfigStore2 {

    /**
     * Stores a timestamp.
     */
    public void setTimestamp(long timestamp) {
        putLong(KeyTable.lookup(""), timestamp);
    }




    /**
     * Stores the whole list as one JSON string, replacing any list stored before.
     */
    public void setItems(java.util.ArrayList<StoredItem> items) {
        String jsonString = new Gson().toJson(items);
        putString(KeyTable.lookup(""), jsonString);
    }

    public void setAgreed(boolean value) {
        putBoolean(KeyTable.lookup(""), value);
    }

    public boolean isPrivacyAccepted() {
        return getBoolean(KeyTable.lookup(""), false);
    }

    public boolean isNewUser() {
        // Defaults to true, unlike the other flags, so a store with no entry counts as a new user.
        return getBoolean(KeyTable.lookup(""), true);
    }
    

    /**
     * Reads the count for this id and stores it plus one, starting from 0; for id 7 with nothing
     * stored, the entry becomes 1.
     */
    public void incrementPrimaryCount(int fid) {
        String key = KeyTable.lookup("") + fid;
        int current = getPrimaryCount(fid);
        putInt(key, current + 1);
    }

   
    public int getPrimaryCount(int fid) {
        String key = KeyTable.lookup("") + fid;
        return getInt(key, 0);
    }
    public int getSecondaryCount(int fid) {
        String key = KeyTable.lookup("") + fid;
        return getInt(key, 0);
    }
    
    public long getLastTimestamp() {
        return getLong(KeyTable.lookup(""), 0L);
    }

    /**
     * Returns null, not an empty list, when nothing or an empty string is stored. Otherwise Gson
     * rebuilds the list through a TypeToken, so the element type survives erasure.
     */
    public ArrayList<StoredItem> getItems() {
        String jsonString = getString(KeyTable.lookup(""), null);
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        return new Gson().fromJson(jsonString, new TypeToken<ArrayList<StoredItem>>() {}.getType());
    }
    
    public void markSlotSeen(int slotId) {
        String prefKey = KeyTable.lookup("") + slotId;
        putBoolean(prefKey, true);
    }
    
    public boolean isSlotVisible(int slotId) {
        String key = KeyTable.lookup("") + slotId;
        return getBoolean(key, false);
    }
    
    public void incrementSecondaryCount(int fid) {
        String key = KeyTable.lookup("") + fid;
        int current = getSecondaryCount(fid);
        putInt(key, current + 1);
    }
    
    public void markSlotShown(int slotId) {
        String prefKey = KeyTable.lookup("") + slotId;
        putBoolean(prefKey, true);
    }
    
    public boolean isSlotEnabled(int slotId) {
        String key = KeyTable.lookup("") + slotId;
        return getBoolean(key, false);
    }
    
    public void setToken(String token) {
        putString(KeyTable.lookup(""), token);
    }
    
    public void setFirstRun(boolean value) {
        putBoolean(KeyTable.lookup(""), value);
    }
    
    public boolean isFirstLaunch() {
        return getBoolean(KeyTable.lookup(""), false);
    }
    
    public boolean isSplashShown() {
        return getBoolean(KeyTable.lookup(""), false);
    }
    
    /**
     * Prefix reported to ConfigStore2, resolved through the same KeyTable as the keys.
     */
    @NonNull
    @Override
    public String getPrefix() {
        return KeyTable.lookup("");
    }

    public void setNotified(boolean value) {
        putBoolean(KeyTable.lookup(""), value);
    }
    
    /**
     * Uses the getString overload without a default, so the fallback is whatever ConfigStore2
     * defines.
     */
    public String getToken() {
        return getString(KeyTable.lookup(""));
    }
}
