// Stand-in for the adsgreat SDK's AdEventListener; its method names are the SDK's own obfuscated ones: this stand-in calls e(ad) when an ad loaded and d(result) when the load failed.
package com.adsgreat.base.callback;

import com.adsgreat.base.core.AGNative;
import com.adsgreat.base.vo.AdsVO;

public interface AdEventListener {
    void a(AGNative ad);

    void b(AGNative ad);

    void c(AGNative ad);

    void d(AGNative ad);

    void e(AGNative ad);

    void f(AdsVO vo);
}
