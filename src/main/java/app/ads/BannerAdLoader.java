package app.ads;

import android.app.Activity;

/**
 * 广告加载类
 */
    public class BannerAdLoader {

        /**
         * 构造函数，接收Activity实例
         */
        public BannerAdLoader(Activity activity) {

        }

        /**
         * 加载广告（此实现直接回调错误）
         * @param activity 用于展示广告的Activity
         * @param posId 广告位ID
         * @param width 广告宽度
         * @param height 广告高度
         * @param callback 广告回调接口
         */
        public void loadAd(Activity activity, String posId, float width, float height, AdCallbacks2.AdLoadListener callback) {
            if (callback != null) {
                callback.onError(Integer.MIN_VALUE, StringUtil.decode(""));
            }
        }

        /**
         * 释放广告资源（空实现）
         */
        public void release() {

        }
    }
