package app.ads;

import android.app.Activity;

/**
 * 广告加载类
 */
    public class BannerAdLoader {

        public BannerAdLoader() {
        }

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
        public void loadAd(Activity activity, String posId, float width, float height, AdCallbacks2.AdCallback callback) {
            if (callback != null) {
                callback.onError(Integer.MIN_VALUE, StringUtil.decode(""));
            }
        }

        /** The forms the providers call; each fails the same way. */
        public void load(Activity activity, String posId, float width, float height, int interval, AdCallbacks2.AdCallback callback) {
            loadAd(activity, posId, width, height, callback);
        }

        public void loadBannerAd(Activity activity, String posId, int width, int height, int interval, boolean direct, AdCallbacks2.AdCallback callback) {
            loadAd(activity, posId, width, height, callback);
        }

        public void destroy() {
            release();
        }

        /**
         * 释放广告资源（空实现）
         */
        public void release() {

        }
    }
