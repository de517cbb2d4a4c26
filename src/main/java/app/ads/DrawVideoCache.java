package app.ads;

import android.content.Context;

/**
 * Draw 视频缓存管理器
 * 负责预加载和清理 Draw 类型的视频缓存
 */
public final class DrawVideoCache {

    /**
     * 预加载 Draw 视频
     *
     * @param context 上下文，为 null 时使用 AppContext
     */
    public static void preloadDrawVideo(Context context) {
        com.bytedance.sdk.dp.proguard.ax.s.a(context == null ? AppContext.getContext() : context).l("draw_video");
    }

    /**
     * 清理 Draw 视频缓存
     *
     * @param context 上下文，为 null 时使用 AppContext
     */
    public static void clearDrawVideo(Context context) {
        com.bytedance.sdk.dp.proguard.ax.s.a(context == null ? AppContext.getContext() : context).o("draw_video");
    }
}
