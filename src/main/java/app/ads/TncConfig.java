package app.ads;

public class TncConfig {

    /**
     * 标记是否已经完成初始化。
     */
    public static volatile boolean initialized = false;

    /**
     * 生成带统一前缀的配置 key。
     *
     * @param key 业务自定义的配置键
     * @return 拼接后的实际存储 key
     */
    public static String configKey(String key) {
        return "adnet_tnc_config_" + key;
    }
}
