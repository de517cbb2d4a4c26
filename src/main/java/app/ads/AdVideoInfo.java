package app.ads;

import org.json.JSONObject;

/**
 * 广告视频信息模型类
 * 用于存储广告视频相关的元数据和播放配置
 */
public class AdVideoInfo {
    /** 视频封面 URL */
    public String coverUrl;

    /** 视频比例 */
    public float ratio;

    /** 视频标识符 */
    public String videoId;

    /** 视频 JSON 数据 */
    public JSONObject json;

    /** 广告来源类型 */
    public int sourceType;

    /** 视频标题 */
    public String title;

    /** 视频描述 */
    public String desc;

    /** 视频播放 URL */
    public String url;

    /** 视频宽度（像素） */
    public int width;

    /** 视频高度（像素） */
    public int height;

    /** 视频文件大小（字节） */
    public long size;

    /** 是否自动播放 */
    public boolean autoPlay;

    /**
     * 获取视频宽度
     * 如果宽度无效且存在视频 JSON 数据，则自动解析视频信息
     *
     * @return 视频宽度（像素）
     */
    public int getWidth() {
        if (json == null || width > 0) {
            return width;
        }
        parseVideoInfo();
        return width;
    }

    /**
     * 获取视频高度
     * 如果高度无效且存在视频 JSON 数据，则自动解析视频信息
     *
     * @return 视频高度（像素）
     */
    public int getHeight() {
        if (json == null || height > 0) {
            return height;
        }
        parseVideoInfo();
        return height;
    }

    /**
     * 获取视频文件大小
     * 如果大小无效且存在视频 JSON 数据，则自动解析视频信息
     *
     * @return 视频文件大小
     */
    public long getSize() {
        if (json == null || size > 0) {
            return size;
        }
        parseVideoInfo();
        return size;
    }

    /**
     * 从 JSON 数据中解析视频详细信息
     * 解析 video_list 字段获取视频文件的大小、宽度和高度
     * 支持的格式：video_list -> video_1 -> {size, vwidth, vheight}
     */
    public final void parseVideoInfo() {
        if (json == null) {
            return;
        }

        try {
            JSONObject videoList = json.optJSONObject("video_list");
            if (videoList != null) {
                JSONObject videoDetail1 = videoList.optJSONObject("video_1");
                if (videoDetail1 != null) {
                    size = videoDetail1.optLong("size", 0L);
                    width = videoDetail1.optInt("vwidth", 0);
                    height = videoDetail1.optInt("vheight", 0);
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * 获取原始 JSON 数据
     *
     * @return 视频 JSON 数据对象
     */
    public JSONObject getJson() {
        return json;
    }

    /**
     * 设置视频比例
     *
     * @param vRatio 比例值
     */
    public void setRatio(float vRatio) {
        ratio = vRatio;
    }

    /**
     * 设置广告来源类型
     *
     * @param sType 来源类型标识
     */
    public void setSourceType(int sType) {
        sourceType = sType;
    }

    /**
     * 设置视频播放 URL
     *
     * @param vUrl 视频播放地址
     */
    public void setUrl(String vUrl) {
        url = vUrl;
    }

    /**
     * 设置视频 JSON 数据
     *
     * @param vJson 视频信息 JSON 对象
     */
    public void setJson(JSONObject vJson) {
        json = vJson;
    }

    /**
     * 设置是否自动播放
     *
     * @param autoPlay true 表示自动播放
     */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * 获取视频封面 URL
     *
     * @return 封面图片地址
     */
    public String getCoverUrl() {
        return coverUrl;
    }

    /**
     * 设置视频封面 URL
     *
     * @param ManifestCoverUrl 封面图片地址
     */
    public void setCoverUrl(String ManifestCoverUrl) {
        this.coverUrl = ManifestCoverUrl;
    }

    /**
     * 获取视频比例
     *
     * @return 比例值
     */
    public float getRatio() {
        return ratio;
    }

    /**
     * 设置视频标识符
     *
     * @param ManifestId 视频标识
     */
    public void setVideoId(String ManifestId) {
        this.videoId = ManifestId;
    }

    /**
     * 设置视频标题
     *
     * @param ManifestTitle 视频标题文本
     */
    public void setTitle(String ManifestTitle) {
        this.title = ManifestTitle;
    }

    /**
     * 设置视频描述
     *
     * @param ManifestDesc 视频描述文本
     */
    public void setDesc(String ManifestDesc) {
        this.desc = ManifestDesc;
    }
}
