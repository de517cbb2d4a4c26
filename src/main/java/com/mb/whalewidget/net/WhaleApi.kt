/*
 * Declares the remote endpoints as annotated methods. Each one returns an ApiCall that wraps an
 * ApiResponse holding the expected payload type, either a single bean, a String or a List of
 * beans. Request fields travel in maps whose value type differs per endpoint: String, Int or Any.
 * Paths are relative, and the ApiService annotation names WhaleApiConfig, which holds the base URL
 * and the interceptor chain. Callers judge each reply through ApiResponse.isSuccess, where only a
 * code of 0 counts as success.
 */
package com.mb.whalewidget.net

import app.ads.ApiCall
import app.ads.ApiService
import app.ads.EncodedParam
import app.ads.MapParam
import app.ads.HttpGet
import app.ads.HttpPost
import com.mb.whalewidget.bean.AppIconBean
import com.mb.whalewidget.bean.BannerBean
import com.mb.whalewidget.bean.CpuInfoBean
import com.mb.whalewidget.bean.DIYPictureBean
import com.mb.whalewidget.bean.HomeBean
import com.mb.whalewidget.bean.HomeTagBean
import com.mb.whalewidget.bean.MemberEnticeBean
import com.mb.whalewidget.bean.MemberInfoBean
import com.mb.whalewidget.bean.PayInfoBean
import com.mb.whalewidget.bean.QQGroupBean
import com.mb.whalewidget.bean.RedCoverListBean
import com.mb.whalewidget.bean.RedExchangeBean
import com.mb.whalewidget.bean.RedRecordBean
import com.mb.whalewidget.bean.RefreshUserInfoBean
import com.mb.whalewidget.bean.SuperWidgetBean
import com.mb.whalewidget.bean.ThemeCategoryListBean
import com.mb.whalewidget.bean.ThemeDetaisBean
import com.mb.whalewidget.bean.ThemeTagBean
import com.mb.whalewidget.bean.UnlockGoodsBean
import com.mb.whalewidget.bean.UserInfoBean
import com.mb.whalewidget.bean.WallpaperListBean
import com.mb.whalewidget.bean.WallpaperTagBean

/**
 * Only adConfig and preDoPay use HttpGet, and preDoPay passes its map through EncodedParam instead
 * of MapParam. NetRequestInterceptor rewrites bodies just for POST and PUT, so these two calls
 * skip the encrypting envelope but still get the common headers. Every POST method here, including
 * those with no parameters, passes through the same interceptor. It only rewrites a body that
 * exists and is labelled application/json.
 */
@ApiService(config = WhaleApiConfig::class)
interface WhaleApi {
    /// 用户登录相关

    /**
     * 手机号登录获取token
     */
    @HttpPost("/xzj/login")
    fun loginMobi(@MapParam params: Map<String, String>): ApiCall<ApiResponse<UserInfoBean>>

    /**
     * 微信登录获取token
     */
    @HttpPost("/xzj/bind/wx")
    fun loginWx(@MapParam params: Map<String, String>): ApiCall<ApiResponse<UserInfoBean>>

    /**
     * QQ登录获取token
     */
    @HttpPost("/xzj/qq/login")
    fun loginQQ(@MapParam params: Map<String, String>): ApiCall<ApiResponse<UserInfoBean>>

    /**
     * 刷新用户信息
     */
    @HttpPost("/xzj/refreshInfo")
    fun refreshInfo(@MapParam params: Map<String, Any>): ApiCall<ApiResponse<RefreshUserInfoBean>>

    /// 网络库相关


    /**
     * 通用配置
     */
    @HttpGet("/common/config")
    fun adConfig(): ApiCall<ApiResponse<String>>


    /// 商城中相关

    /**
     * 购买页的商品列表
     */
    @HttpPost("/xzj/getPurchasePageInfo")
    fun productList(@MapParam params: Map<String, String>): ApiCall<ApiResponse<MemberInfoBean>>

    /// 支付流程相关

    /**
     * 预下单
     *
     */
    @HttpGet("/xzj/doPay")
    fun preDoPay(@EncodedParam params: Map<String, Any>): ApiCall<ApiResponse<PayInfoBean>>

    /// 红包相关

    // 获取当前可用红包信息
    @HttpPost("/xzj/getRedPacketEntranceConfig")
    fun homeBanner(): ApiCall<ApiResponse<BannerBean>>

    // 获取可兑换红包记录
    @HttpPost("/xzj/getRedPacketList")
    fun redCoverList(): ApiCall<ApiResponse<RedCoverListBean>>

    // 获取红包兑换次数
    @HttpPost("/xzj/getRedPacketExchanges")
    fun redExchangeCount(@MapParam params: Map<String, String>): ApiCall<ApiResponse<RedExchangeBean>>

    // 兑换红包记录
    @HttpPost("/xzj/getExchangeRecords")
    fun redRecords(@MapParam params: Map<String, String>): ApiCall<ApiResponse<List<RedRecordBean>>>

    // 兑换红包
    @HttpPost("/xzj/exchangeRedPacket")
    fun redExChange(@MapParam params: Map<String, Any>): ApiCall<ApiResponse<String>>

    /// 与【商城中】相关接口功能类型，但是特殊的接口

    // 会员进入前红包兑换刺激弹窗
    @HttpPost("/xzj/getMemberEnticePop")
    fun memberEntice(): ApiCall<ApiResponse<MemberEnticeBean>>

    // 红包兑换物品
    @HttpPost("/xzj/getRedPacketGoods")
    fun redProducts(@MapParam params: Map<String, Any>): ApiCall<ApiResponse<MemberInfoBean.Goods>>

    // 解锁商品
    @HttpPost("/xzj/getUnlockGoods")
    fun unlockGoods(): ApiCall<ApiResponse<List<UnlockGoodsBean>>>

    /// 小组件配置相关

    // 读取智能图标应用配置
    @HttpPost("/xzj/getIconAppConfig")
    fun smartIcons(): ApiCall<ApiResponse<List<AppIconBean>>>

    // 读取超级小组件配置
    @HttpPost("/xzj/getSuperWidget")
    fun getSuperWidgets(): ApiCall<ApiResponse<List<SuperWidgetBean>>>

    /// DIY小组件相关

    // 读取导入图片列表
    @HttpPost("/xzj/getPictures")
    fun diyWidgetPictures (@MapParam params: Map<String, Int>): ApiCall<ApiResponse<List<DIYPictureBean>>>

    /// 首页
    // 首页布局
    @HttpPost("/xzj/layout/v203")
    fun homeTags(): ApiCall<ApiResponse<HomeTagBean>>

    // 首页菜单
    @HttpPost("/xzj/home/v203")
    fun homeWidgets(): ApiCall<ApiResponse<List<HomeBean>>>

    /// 主题
    // 主题分类 -- 所有主题
    @HttpPost("/xzj/getTopicCategoryList")
    fun themeTagList(): ApiCall<ApiResponse<List<ThemeTagBean>>>

    // 某个主题分类下的主题列表
    @HttpPost("/xzj/getTopicsByCategory")
    fun themeCategoryList(@MapParam params: Map<String, Int>): ApiCall<ApiResponse<ThemeCategoryListBean>>

    // 主题详情
    @HttpPost("/xzj/getTopicDetailById")
    fun themeDetails(@MapParam params: Map<String, Int>): ApiCall<ApiResponse<ThemeDetaisBean>>

    /// 壁纸
    // 获取壁纸分类列表
    @HttpPost("/xzj/getWallPaperClassifyList")
    fun wallpaperCategoryList(): ApiCall<ApiResponse<WallpaperTagBean>>

    // 根据分类查询列表
    @HttpPost("/xzj/getWallPaperList")
    fun wallpaperList(@MapParam params: Map<String, Any>): ApiCall<ApiResponse<WallpaperListBean>>



    /**
     * Sends String fields and expects one CpuInfoBean, not a List, as the reply's data.
     */
    @HttpPost("/xzj/getCpuInfo")
    fun cpuName(@MapParam params: Map<String, String>): ApiCall<ApiResponse<CpuInfoBean>>




    /**
     * Takes no parameters and parses the reply's data as a single QQGroupBean.
     */
    @HttpPost("/xzj/getRemoteConfig")
    fun remoteConfig(): ApiCall<ApiResponse<QQGroupBean>>



}
