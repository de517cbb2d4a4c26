// Stand-in for the ByteDance AppLog (A/B testing) SDK's AppLog: there are no remote experiments, so every A/B value is its default.
package com.bytedance.applog;

public final class AppLog {
    private AppLog() {
    }

    public static <T> T getAbConfig(String key, T defaultValue) {
        return defaultValue;
    }
}
