/*
 * Provides static entry points for the main app API. Each method looks up the WhaleApiNet held by
 * NetCenter, takes its WhaleApi proxy and returns the ApiCall that the matching WhaleApi method
 * produces. Nothing here runs, caches or alters the calls, so the caller decides when and how they
 * execute. Parameter maps are forwarded unchanged: most are marked @FormFieldMap, while preDoPay
 * is marked @EncodedParam. Value types vary between String, Object and Integer, so callers must
 * build the map type each method declares.
 */
package com.mb.whalewidget.net;

import com.mb.whalewidget.bean.AppIconBean;
import com.mb.whalewidget.bean.BannerBean;
import com.mb.whalewidget.bean.CpuInfoBean;
import com.mb.whalewidget.bean.DIYPictureBean;
import com.mb.whalewidget.bean.HomeBean;
import com.mb.whalewidget.bean.HomeTagBean;
import com.mb.whalewidget.bean.MemberEnticeBean;
import com.mb.whalewidget.bean.MemberInfoBean;
import com.mb.whalewidget.bean.PayInfoBean;
import com.mb.whalewidget.bean.QQGroupBean;
import com.mb.whalewidget.bean.RedCoverListBean;
import com.mb.whalewidget.bean.RedExchangeBean;
import com.mb.whalewidget.bean.RedRecordBean;
import com.mb.whalewidget.bean.RefreshUserInfoBean;
import com.mb.whalewidget.bean.SuperWidgetBean;
import com.mb.whalewidget.bean.ThemeCategoryListBean;
import com.mb.whalewidget.bean.ThemeDetaisBean;
import com.mb.whalewidget.bean.ThemeTagBean;
import com.mb.whalewidget.bean.UnlockGoodsBean;
import com.mb.whalewidget.bean.UserInfoBean;
import com.mb.whalewidget.bean.WallpaperListBean;
import com.mb.whalewidget.bean.WallpaperTagBean;

import java.util.List;
import java.util.Map;

import app.ads.ApiCall;
import app.ads.EncodedParam;
import app.ads.FormFieldMap;
import app.ads.NetCenter;
import app.ads.NonNull2;

public class WhaleApiServer {

    /**
     * Private, so the class serves only as a holder of static calls.
     */
    private WhaleApiServer() {
    }

    /**
     * 首页横幅
     */
    public static ApiCall<ApiResponse<BannerBean>> homeBanner() {
        // The lookup chain runs again on every call, so whichever WhaleApiNet NetCenter holds at
        // that moment supplies the API.
        return NetCenter
                .instance
                .get(WhaleApiNet.class)
                .getApi()
                .homeBanner();
    }

    /**
     * 首页组件列表数据
     */
    public static ApiCall<ApiResponse<List<HomeBean>>> homeWidgets() {
        // The payload is a List of HomeBean rather than a single bean.
        return NetCenter
                .instance
                .get(WhaleApiNet.class)
                .getApi()
                .homeWidgets();
    }

    //获取云控配置
    public static ApiCall<ApiResponse<QQGroupBean>> remoteConfig() {
        // The remote configuration payload is typed as QQGroupBean, so its fields are read through
        // that bean.
        return NetCenter
                .instance
                .get(WhaleApiNet.class)
                .getApi()
                .remoteConfig();
    }

    /**
     * 登录
     */
    public static ApiCall<ApiResponse<UserInfoBean>> loginMobi(@NonNull2 @FormFieldMap Map<String, String> map) {
        // The map is forwarded as-is; the caller builds the login fields, and @NonNull2 marks that
        // null is not expected.
        return NetCenter
                .instance
                .get(WhaleApiNet.class)
                .getApi()
                .loginMobi(map);
    }

    /**
     * qq 一键登录
     */
    public static ApiCall<ApiResponse<UserInfoBean>> loginQQ(@NonNull2 @FormFieldMap Map<String, String> map) {
        // Same shape as loginMobi: a string form map goes in and UserInfoBean comes out; only the
        // WhaleApi method differs.
        return NetCenter
                .instance
                .get(WhaleApiNet.class)
                .getApi()
                .loginQQ(map);
    }

    /**
     * 微信 一键登录
     */
    public static ApiCall<ApiResponse<UserInfoBean>> loginWx(@NonNull2 @FormFieldMap Map<String, String> map) {
        // Third login variant; it shares the UserInfoBean response with loginMobi and loginQQ.
        return NetCenter
                .instance
                .get(WhaleApiNet.class)
                .getApi()
                .loginWx(map);
    }

    /**
     * 充值页面商品列表
     */
    public static ApiCall<ApiResponse<MemberInfoBean>> productList(@NonNull2 @FormFieldMap Map<String, String> map) {
        // Returns MemberInfoBean, whose nested Goods type is also the payload of redProducts.
        return NetCenter
                .instance
                .get(WhaleApiNet.class)
                .getApi()
                .productList(map);
    }

    /**
     * 下单
     */
    public static ApiCall<ApiResponse<PayInfoBean>> preDoPay(@NonNull2 @EncodedParam Map<String, Object> map) {
        // Unlike the other map-taking calls, this one is annotated @EncodedParam rather than
        // @FormFieldMap and takes Object values.
        return NetCenter
                .instance
                .get(WhaleApiNet.class)
                .getApi()
                .preDoPay(map);
    }

    /**
     * 刷新用户信息
     */
    public static ApiCall<ApiResponse<RefreshUserInfoBean>> refreshInfo(@NonNull2 @FormFieldMap Map<String, Object> map) {
        // Takes Object values under @FormFieldMap, while the login calls take only strings.
        return NetCenter
                .instance
                .get(WhaleApiNet.class)
                .getApi()
                .refreshInfo(map);
    }

    /**
     * 会员诱导挽留弹窗文案
     */
    public static ApiCall<ApiResponse<MemberEnticeBean>> memberEntice() {
        // Takes no parameters; the response carries MemberEnticeBean.
        return NetCenter
                .instance
                .get(WhaleApiNet.class)
                .getApi()
                .memberEntice();
    }

    /**
     * 首页主题分类标签
     */
    public static ApiCall<ApiResponse<HomeTagBean>> homeTags() {
        // Takes no parameters; its single HomeTagBean differs from the List of ThemeTagBean
        // returned by themeTagList.
        return NetCenter
                .instance
                .get(WhaleApiNet.class)
                .getApi()
                .homeTags();
    }


    /**
     * 充值解锁组件列表
     */
    public static ApiCall<ApiResponse<List<UnlockGoodsBean>>> unlockGoods() {
        // Returns a list of UnlockGoodsBean and sends no request parameters.
        return NetCenter
                .instance
                .get(WhaleApiNet.class)
                .getApi()
                .unlockGoods();
    }

    /**
     * CPU 信息
     */
    public static ApiCall<ApiResponse<CpuInfoBean>> cpuName(@NonNull2 @FormFieldMap Map<String, String> map) {
        // Sends a string map and receives CpuInfoBean.
        return NetCenter
                .instance
                .get(WhaleApiNet.class)
                .getApi()
                .cpuName(map);
    }

    /**
     * 广告配置
     */
    public static ApiCall<ApiResponse<String>> adConfig() {
        // The payload is a plain String, left for the caller to interpret.
        return NetCenter
                .instance
                .get(WhaleApiNet.class)
                .getApi()
                .adConfig();
    }

    /**
     * 所有主题分类列表
     */
    public static ApiCall<ApiResponse<List<ThemeTagBean>>> themeTagList() {
        // Takes no parameters and returns a list of ThemeTagBean.
        return NetCenter
                .instance
                .get(WhaleApiNet.class)
                .getApi()
                .themeTagList();
    }

    /**
     * 主题分类列表
     */
    public static ApiCall<ApiResponse<ThemeCategoryListBean>> themeCategoryList(@NonNull2 @FormFieldMap Map<String, Integer> map) {
        // themeCategoryList, themeDetails and diyWidgetPictures take Integer-valued maps, so their
        // values go in as numbers rather than strings.
        return NetCenter
                .instance
                .get(WhaleApiNet.class)
                .getApi()
                .themeCategoryList(map);
    }

    /**
     * 主题详情
     */
    public static ApiCall<ApiResponse<ThemeDetaisBean>> themeDetails(@NonNull2 @FormFieldMap Map<String, Integer> map) {
        // Same Integer map shape as themeCategoryList, but it returns a single ThemeDetaisBean.
        return NetCenter
                .instance
                .get(WhaleApiNet.class)
                .getApi()
                .themeDetails(map);
    }

    /**
     * Diy的背景
     */
    public static ApiCall<ApiResponse<List<DIYPictureBean>>> diyWidgetPictures(@NonNull2 @FormFieldMap Map<String, Integer> map) {
        // Returns a list of DIYPictureBean for the given Integer map.
        return NetCenter
                .instance
                .get(WhaleApiNet.class)
                .getApi()
                .diyWidgetPictures(map);
    }

    /**
     * 所有超级组件
     */
    public static ApiCall<ApiResponse<List<SuperWidgetBean>>> getSuperWidgets(){
        // Takes no arguments and returns a list of SuperWidgetBean.
        return NetCenter
                .instance
                .get(WhaleApiNet.class)
                .getApi()
                .getSuperWidgets();
    }


    /**
     * 壁纸标签
     */
    public static ApiCall<ApiResponse<WallpaperTagBean>> wallpaperCategoryList() {
        // Takes no parameters; the response carries WallpaperTagBean.
        return NetCenter
                .instance
                .get(WhaleApiNet.class)
                .getApi()
                .wallpaperCategoryList();
    }

    /**
     * 壁纸列表
     */
    public static ApiCall<ApiResponse<WallpaperListBean>> wallpaperList(@NonNull2 @FormFieldMap Map<String,Object> map) {
        // The map is Object-valued, so mixed value types can be sent together.
        return NetCenter
                .instance
                .get(WhaleApiNet.class)
                .getApi()
                .wallpaperList(map);
    }

    /**
     * 兑换红包  滚屏 listBean
     */
    public static ApiCall<ApiResponse<RedCoverListBean>> redCoverList() {
        // Takes no parameters; the response carries RedCoverListBean.
        return NetCenter
                .instance
                .get(WhaleApiNet.class)
                .getApi()
                .redCoverList();
    }

    /**
     * 可兑换红包
     */
    public static ApiCall<ApiResponse<RedExchangeBean>> redExchangeCount(@NonNull2 @FormFieldMap Map<String, String> map) {
        // Sends a string map and receives RedExchangeBean.
        return NetCenter
                .instance
                .get(WhaleApiNet.class)
                .getApi()
                .redExchangeCount(map);
    }

    /**
     * 兑换红包
     */
    public static ApiCall<ApiResponse<String>> redExChange(@NonNull2 @FormFieldMap Map<String, Object> map) {
        // Takes an Object-valued map; the payload is a plain String.
        return NetCenter
                .instance
                .get(WhaleApiNet.class)
                .getApi()
                .redExChange(map);
    }


    /**
     * 智能图标
     */
    public static ApiCall<ApiResponse<List<AppIconBean>>> smartIcons() {
        // Takes no parameters and returns a list of AppIconBean.
        return NetCenter
                .instance
                .get(WhaleApiNet.class)
                .getApi()
                .smartIcons();
    }

    /**
     * 兑换红包记录
     */
    public static ApiCall<ApiResponse<List<RedRecordBean>>> redRecords(@NonNull2 @FormFieldMap Map<String, String> map) {
        // Sends a string map and receives a list of RedRecordBean.
        return NetCenter
                .instance
                .get(WhaleApiNet.class)
                .getApi()
                .redRecords(map);
    }

    /**
     * 兑换中心 兑换列表
     */
    public static ApiCall<ApiResponse<MemberInfoBean.Goods>> redProducts(@NonNull2 @FormFieldMap Map<String, Object> map) {
        // The payload reuses the nested MemberInfoBean.Goods type instead of a bean of its own.
        return NetCenter
                .instance
                .get(WhaleApiNet.class)
                .getApi()
                .redProducts(map);
    }

}
