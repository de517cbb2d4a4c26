/*
 * Looks up an A/B experiment value by variable name through AppLog, returning the caller's default
 * when no value applies.
 */
package app.ads;

import com.bytedance.applog.AppLog;

/**
 * 火山引擎AB配置
 */
public class AbTestConfig {


    //获取AB配置,key为变量名 defaultValue为默认值
    public static <T> T getAbValue(String key, T defaultValue) {
        return (T) AppLog.getAbConfig(key, defaultValue);
    }
}
