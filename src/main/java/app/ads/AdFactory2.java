/*
 * Builds a DefaultAdLoader for the given context and passes it the listener before returning it.
 */
package app.ads;

import android.content.Context;

/**
 * 广告加载器工厂类
 */
public final class AdFactory2 {

    public static AdLoader create(Context context, TransformListener adRequest) {
        AdLoader loader = new DefaultAdLoader(context);
        loader.setRequest(adRequest);
        return loader;
    }
}
