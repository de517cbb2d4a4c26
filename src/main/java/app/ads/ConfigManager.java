/*
 * Holds one shared AppConfig2 for the whole process behind a lazily created singleton, so every
 * caller of getConfig reads and changes the same object.
 */
package app.ads;

/**
 * @description 配置信息统一管理类
 */
public class ConfigManager {
    /**
     * Volatile so that a thread passing the unlocked null check in getInstance never sees a partly
     * built instance.
     */
    public volatile static ConfigManager instance;
    public AppConfig2 config = new AppConfig2();

    public static ConfigManager getInstance() {
        // Double-checked locking: the lock is taken only while the instance is still null, and the
        // second check stops two threads that both saw null from creating two instances.
        if (null == instance) {
            synchronized (ConfigManager.class) {
                if (null == instance) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public AppConfig2 getConfig() {
        return config;
    }
}
