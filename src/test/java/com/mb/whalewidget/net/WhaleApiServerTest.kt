/*
 * Calls WhaleApiServer and WhaleWeatherApiServer directly, without screens, against the shared
 * test server, and checks the decoded responses. The areas covered are login and refresh, the
 * home, theme and wallpaper lists with their paging, goods and pay orders, red-packet counts and
 * exchange, and weather. Each call is unwrapped by data(), which runs the main looper until the
 * ApiCall answers and then takes the payload. Because server state is shared, each test logs in
 * with its own code to get a token of its own.
 */
package com.mb.whalewidget.net

import app.ads.ApiCall
import com.mb.whalewidget.net.event.WhaleWeatherApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The API calls as the view models make them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WhaleApiServerTest {
    private val server = TestBackend.server

    /**
     * getOrThrow rethrows a call error, and the two !! fail on a null response or null data, so
     * any of these stops the test at the call that caused it.
     */
    private fun <T> ApiCall<ApiResponse<T>>.data(): T = await().getOrThrow()!!.data!!

    private fun loginWx(code: String) = WhaleApiServer.loginWx(mapOf("code" to code)).data()

    @Test
    fun loginsAndRefreshInfo() {
        val wx = loginWx("wx-code-1")
        assertFalse(wx.userInfo!!.isVip)
        val qq = WhaleApiServer.loginQQ(
            mapOf("deviceId" to "dev-1", "openid" to "qq-1", "nickName" to "Nemo", "figureurl" to "http://img/nemo.png")
        ).data()
        assertEquals("Nemo", qq.userInfo!!.nickname)
        // Two different logins must get different tokens.
        assertNotEquals(wx.token, qq.token)

        val refresh = mapOf<String, Any>("token" to wx.token!!, "deviceId" to "dev-1", "tokenExpireTime" to wx.tokenExpireTime)
        assertFalse(WhaleApiServer.refreshInfo(refresh).data().resultData!!.isVip)
        // The same refresh parameters give a VIP answer once the server's flag is set, so refresh
        // reads the flag on every call.
        server.setVip(wx.token, true)
        assertTrue(WhaleApiServer.refreshInfo(refresh).data().resultData!!.isVip)

        var started = false
        val error = WhaleApiServer.refreshInfo(mapOf("token" to "stale", "deviceId" to "dev-1"))
            .g { started = true }.await().exceptionOrNull()
        assertTrue(started)
        // A token the server does not know is answered with an ApiCall.ApiException carrying code
        // 401.
        assertEquals(401, (error as ApiCall.ApiException).code)
    }

    @Test
    fun homeThemeAndWallpaperListsPage() {
        val home = WhaleApiServer.homeWidgets().data()
        assertTrue(home.first().cardList.first().configValueObj.first().innerId.isNotEmpty())

        // Skips the tag whose id is 0 and uses the first other one.
        val category = WhaleApiServer.themeTagList().data().first { it.id != 0 }.id
        val themes = WhaleApiServer.themeCategoryList(mapOf("pageNum" to 1, "pageSize" to 50, "categoryId" to category)).data()
        assertTrue(themes.list.isNotEmpty())
        val page = { n: Int -> WhaleApiServer.themeCategoryList(mapOf("pageNum" to n, "pageSize" to 2, "categoryId" to category)).data() }
        assertEquals(2, page(1).list.size)
        // With pageSize 2, page 2 begins at index 2 of the full list.
        assertEquals(themes.list[2], page(2).list.first())
        // totalPages is the size divided by 2, rounded up: for example, 5 themes give (5+1)/2 = 3
        // pages.
        assertEquals((themes.list.size + 1) / 2, page(1).totalPages)
        val detail = WhaleApiServer.themeDetails(mapOf("topicId" to themes.list.first().id)).data()
        // Theme details must include at least one image of imgType 2.
        assertTrue(detail.imgInfoList.any { it.imgType == 2 })

        val tag = WhaleApiServer.wallpaperCategoryList().data().first()
        val wallpapers = WhaleApiServer.wallpaperList(mapOf("classify" to tag, "pageNum" to 1, "pageSize" to 200)).data()
        // Every wallpaper returned must belong to the requested classify tag, and pageSize 200
        // brings in the whole category.
        assertTrue(wallpapers.list.isNotEmpty() && wallpapers.list.all { it.classify == tag })
    }

    @Test
    fun goodsUnlockAndPayOrder() {
        val token = loginWx("wx-code-pay").token!!
        val goods = WhaleApiServer.productList(mapOf("deviceId" to "dev-1", "channelName" to "local")).data().goodsList.first()
        assertTrue(WhaleApiServer.unlockGoods().data().isNotEmpty())
        // The identity JSON is signed together with the current time into the order's data field.
        val identity = """{"deviceId":"dev-1","token":"$token"}"""
        val order = WhaleApiServer.preDoPay(
            mapOf(
                "data" to RequestParamsFactory.signBody(RuntimeEnvironment.getApplication(), identity, System.currentTimeMillis()),
                "payPlatformType" to 0, "goodsUuid" to goods.goodsUuid, "aliContinuePayGoods" to goods.aliContinuePayGoods,
            )
        ).data()
        // payData is an order string containing out_trade_no, and payDataObj carries a prepayId.
        assertTrue(order.payData.contains("out_trade_no="))
        assertTrue(order.payDataObj.toString().contains("prepayId"))
        val refresh = mapOf<String, Any>("token" to token, "deviceId" to "dev-1", "tokenExpireTime" to 0L)
        // Creating an order alone does not make the user VIP.
        assertFalse(WhaleApiServer.refreshInfo(refresh).data().resultData!!.isVip)
    }

    @Test
    fun redPacketCountAndExchange() {
        val token = loginWx("wx-code-red").token!!
        val before = WhaleApiServer.redExchangeCount(mapOf("token" to token)).data().exchanges
        val cover = WhaleApiServer.redCoverList().data().first()
        val serial = WhaleApiServer.redExChange(mapOf("token" to token, "redPacketId" to cover.id, "deviceId" to "dev-1")).data()
        // One exchange takes exactly one from the user's exchange count.
        assertEquals(before - 1, WhaleApiServer.redExchangeCount(mapOf("token" to token)).data().exchanges)
        // The first record returned is the exchange just made.
        assertEquals(serial, WhaleApiServer.redRecords(mapOf("token" to token)).data().first().serialNum)
        assertTrue(WhaleApiServer.redProducts(mapOf("token" to token, "deviceId" to "dev-1")).data().goodsUuid.isNotEmpty())
    }

    @Test
    fun citiesAndWeather() {
        val city = WhaleWeatherApiServer.citys().data().adcode.first()
        val weather = WhaleWeatherApiServer.weather(mapOf("adcode" to city.adcode, "lng" to city.lng, "lat" to city.lat)).data()
        assertEquals(city.adcode, weather.location.adcode)
        // The forecast must cover at least seven days.
        assertTrue(weather.daily.item.size >= 7)
    }
}
