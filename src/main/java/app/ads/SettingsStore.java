/*
 * Stores typed ad settings in a preferences file through the read and write helpers inherited from
 * BasePrefs. The file name and every key come from KeyTable lookups. Lists are saved as JSON
 * through Gson, int arrays as one separator-joined string, and per-slot values under a key with
 * the slot index appended. The accessors after the trailing comment only forward to the raw
 * getters, so changing where a setting lives means changing the raw getter and its setter
 * together.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class SettingsStore extends BasePrefs {
    public SettingsStore(Context base) {
        super(base);
    }

    @NonNull
    @Override
    public String getPrefFileName() {
        return KeyTable.get("");
    }

    public void setBooleanFlag(boolean b) {
        writeBoolean(KeyTable.get(""), b);
    }

    public void setBoolean(boolean b) {
        writeBoolean(KeyTable.get(""), b);
    }

    public void setBooleanValue(boolean b) {
        writeBoolean(KeyTable.get(""), b);
    }

    /**
     * A null argument is stored as true, so this setter can never clear the value.
     */
    public void setNullableBoolean(Boolean valNullable) {
        if (valNullable == null) {
            writeBoolean(KeyTable.get(""), true);
        } else {
            writeBoolean(KeyTable.get(""), valNullable);
        }
    }

    /**
     * A null or empty list is written as an empty string, which getIntegerList reads back as null
     * rather than as an empty list.
     */
    public void setIntegerList(List<Integer> integers) {
        if (integers != null && !integers.isEmpty()) {
            Gson gson = new Gson();
            String json = gson.toJson(integers);

            writeString(KeyTable.get(""), json);
        } else {
            writeString(KeyTable.get(""), "");

        }
    }

    /**
     * A null or empty array writes nothing, so any earlier value stays. For {3, 5} the builder
     * holds 3, separator, 5, separator before the trim below.
     */
    public void setIntArray(int[] array) {
        if (array != null && array.length != 0) {
            StringBuilder builder = new StringBuilder();
            for (int num : array) {
                builder.append(num);
                builder.append(KeyTable.get(""));
            }
            // Removes the last character appended after the final number.
            builder.deleteCharAt(builder.length() - 1);

            writeString(KeyTable.get(""), builder.toString());
        }
    }

    public List<Integer> getIntegerList() {
        // Gson parses the stored JSON array; text that is not a JSON list of integers makes
        // fromJson throw.
        String json = readString(KeyTable.get(""), "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<Integer>>() {
        }.getType();
        List<Integer> integerList = gson.fromJson(json, type);
        return integerList;
    }

    public int[] getIntArray() {
        // A missing or empty value gives a zero-length array, never null, unlike getIntegerList.
        String string = readString(KeyTable.get(""), null);
        if (string == null || string.isEmpty()) {
            return new int[0];
        }
        // String.split treats the separator as a regular expression, and parseInt throws
        // NumberFormatException on any part that is not a plain integer.
        String[] split = string.split(KeyTable.get(""));
        int[] intArray = new int[split.length];
        for (int i = 0; i < split.length; i++) {
            intArray[i] = Integer.parseInt(split[i]);
        }
        return intArray;
    }


    public boolean getBooleanFlag() {
        return readBoolean(KeyTable.get(""), false);
    }

    public boolean getBoolean() {
        return readBoolean(KeyTable.get(""), false);
    }

    public boolean getBooleanValue() {
        return readBoolean(KeyTable.get(""), false);
    }

    public boolean getBooleanField() {
        return readBoolean(KeyTable.get(""), false);
    }

    public void setInt(int i) {
        writeInt(KeyTable.get(""), i);
    }

    /**
     * The index is appended to the base key, so index 2 and index 12 each get their own key.
     */
    public void setIntForIndex(int index, int i) {
        writeInt(KeyTable.get("") + index, i);
    }

    public int getIntForIndex(int index) {
        return readInt(KeyTable.get("") + index, 0);
    }

    public int getInt() {
        return readInt(KeyTable.get(""), 0);
    }


    public void setLongValue(long l) {
        writeLong(KeyTable.get(""), l);
    }

    public void setLong(long l) {
        writeLong(KeyTable.get(""), l);
    }

    public void setLongForIndex(int index, long l) {
        writeLong(KeyTable.get("") + index, l);
    }

    public void setLongField(long l) {
        writeLong(KeyTable.get(""), l);
    }

    public void setLongFlag(long l) {
        writeLong(KeyTable.get(""), l);
    }

    public long getLongFlag() {
        return readLong(KeyTable.get(""), 0);
    }

    public long getLong() {
        return readLong(KeyTable.get(""), 0);
    }

    public long getLongForIndex(int index) {
        return readLong(KeyTable.get("") + index, 0);
    }

    /**
     * Uses the same per-index key as getLongForIndex but returns 300000 when nothing is stored for
     * that index.
     */
    public long getLongForIndexOr(int index) {
        return readLong(KeyTable.get("") + index, 300000L);
    }

    public long getLongValue() {
        return readLong(KeyTable.get(""), 0);
    }

    public long getLongField() {
        return readLong(KeyTable.get(""), 0);
    }

    public void setLongAt(int index, long l) {
        writeLong(KeyTable.get("") + index, l);
    }

    // The names AdSdk.AdSettings reads the synced settings under.

    public boolean isLogEnabled() {
        return getBooleanFlag();
    }

    public boolean isDownloadEnabled() {
        return getBoolean();
    }

    public boolean isBannerEnabled() {
        return getBooleanValue();
    }

    public boolean isVideoEnabled() {
        return getBooleanField();
    }

    public long getCacheExpire() {
        return getLongValue();
    }

    public long getMinInterval() {
        return getLong();
    }

    public long getRetryInterval() {
        return getLongField();
    }

    public long getMaxCount() {
        return getLongFlag();
    }

    public List<Integer> getAdSlots() {
        return getIntegerList();
    }

    public int[] getTypes() {
        return getIntArray();
    }

    public int getTemplateType() {
        return getInt();
    }

    /**
     * The slot number is passed straight through as the index suffix of the key.
     */
    public int getLimit(int adSlot) {
        return getIntForIndex(adSlot);
    }

    public long getPriority(int adSlot) {
        return getLongForIndex(adSlot);
    }

    public long getWaitTime(int adSlot) {
        return getLongForIndexOr(adSlot);
    }
}
