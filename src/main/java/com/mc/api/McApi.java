/*
 * Loads the native library "mc" once, then getMc warms up SdkWarmup and returns the string
 * produced by the native method m.
 */
package com.mc.api;

import android.content.Context;

import androidx.annotation.Keep;

import ads.SdkWarmup;

public class McApi {
    public static boolean libraryLoaded = false;

    /**
     * The flag is set whether or not loading succeeds, so a failed load is never retried.
     */
    public static void loadLibrary() {
        if (libraryLoaded) return;
        try {
            System.loadLibrary("mc");
        } catch (Throwable t) {
            t.printStackTrace();
        }
        libraryLoaded = true;
    }

    @Keep
    public static String getMc(Context context, String packageName) {
        loadLibrary();
        SdkWarmup.warmUp();
        return m(context, packageName);
    }

    @Keep
    public static native String m(Context context, String packageName);
}
