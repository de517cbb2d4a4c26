package app.ads;

import java.util.Collections;
import java.util.List;

/**
 * cookie 的存储和加载接口
 */
public interface CookieStore {

    /**
     * 保存指定地址对应的 cookies
     *
     * @param url     {@link com.bytedance.sdk.dp.proguard.az.t}
     * @param cookies {@code List<CookieItem>}
     */
    void save(com.bytedance.sdk.dp.proguard.az.t url, List<CookieItem> cookies);

    /**
     * 加载指定地址对应的所有 cookies
     *
     * @param url {@link com.bytedance.sdk.dp.proguard.az.t}
     * @return {@code List<CookieItem>}
     */
    List<CookieItem> load(com.bytedance.sdk.dp.proguard.az.t url);

    CookieStore EMPTY = new CookieStore() {
        @Override
        public void save(com.bytedance.sdk.dp.proguard.az.t url, List<CookieItem> cookies) {

        }

        @Override
        public List<CookieItem> load(com.bytedance.sdk.dp.proguard.az.t url) {
            return Collections.emptyList();
        }
    };

}
