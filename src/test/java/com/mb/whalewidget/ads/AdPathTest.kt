/*
 * Drives the ad layer through its entry points and through the waterfall loaders' per-source
 * listeners, with AdStandIn supplying views and dialogs tagged AD_TAG and CLOSE_TAG. Each test
 * starts with AdSdk.init2 and a fresh FragmentActivity. Afterwards, fill is switched back on and
 * AdManager2 releases what the activity held. Loader tests set requestCount and lastLoadTime by
 * hand and call createAdListener for chosen source indexes, so answers arrive in an order the test
 * picks. Looper idling lets posted callbacks run.
 */
package com.mb.whalewidget.ads

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ads.AdCallbacks.AdEventCallback
import app.ads.AdCallbacks.BannerCallback
import app.ads.AdCallbacks.DoubleSplashCallback
import app.ads.AdCallbacks2
import app.ads.AdConfigResponse
import app.ads.AdInteractions.ClickListener
import app.ads.AdInteractions.InterstitialShowRequest
import app.ads.AdListener
import app.ads.AdConfig2
import app.ads.AdItem
import app.ads.AdLoader
import app.ads.AdLoader2
import app.ads.AdPlaceholderItem
import app.ads.AdLoadResult
import app.ads.AdManager
import app.ads.AdManager2
import app.ads.AdSdk
import app.ads.AdTypes
import app.ads.AdWaterfall
import app.ads.ClientInfo
import app.ads.DrawRequest
import app.ads.DrawSlotResult
import app.ads.FeedRequest
import app.ads.ItemViewState
import app.ads.PangleAdapter
import app.ads.SlotResultImpl
import app.ads.SplashRequest
import app.ads.WaterfallAdLoader2
import app.ads.WaterfallAdLoader3
import app.ads.WaterfallAdLoader4
import com.fentalix.inland.sdk.adclub.feed.IAdClubFeedUnknown
import com.fentalix.inland.sdk.adcontent.fragment.BDVideoFragment
import com.fentalix.inland.sdk.adcontent.function.universal.holder.FeedAdViewHolder
import com.fentalix.inland.sdk.adcontent.open.ContentItem
import com.fentalix.inland.sdk.adcontent.open.ItemActionCallbacks
import com.fentalix.inland.sdk.iad.internal.OpenApi
import com.fentalix.inland.sdk.iad.open.AdItemConfig
import common.AdManager as AppAdManager
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.AdStandIn
import support.AdCallbacks

/** The splash, reward and interstitial ads as the screens ask for them, down to the SDK stand-ins. */
@RunWith(RobolectricTestRunner::class)
class AdPathTest {
    private lateinit var activity: FragmentActivity

    /**
     * Runs only tasks already due; unlike idleFor it leaves the clock where it is, so delayed
     * posts stay queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun start() {
        AdSdk.init2(RuntimeEnvironment.getApplication(), ClientInfo.Builder().withAppId("http://ad.example").withAppKey("app-key").build())
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        idle()
    }

    @After
    fun stop() {
        // Turns fill back on and releases the activity's ads, so a test that disabled fill or
        // loaded an ad leaves nothing behind for the next.
        AdStandIn.setFillForTest(true)
        AdManager2.release(activity)
    }

    @Test
    fun splashFillsTheContainerAndItsSkipClosesIt() {
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val events = mutableListOf<String>()
        AdSdk.splashAd.loadSplash2(activity, "110001", container, object : AdCallbacks.SplashCallback {
            override fun onSplashAdLoad() { events += "loaded" }
            override fun onAdShow() { events += "shown" }
            override fun onAdClicked() {}
            override fun onAdSkip() { events += "skipped" }
            override fun onAdTimeOver() { events += "over" }
            override fun onTimeout() { events += "timeout" }
            override fun onError(code: Int, message: String) { events += "error" }
        })
        idle()
        assertNotNull(container.findViewWithTag<View>(AdStandIn.AD_TAG))
        // Compared as a set: both events must arrive, in either order.
        assertEquals(setOf("loaded", "shown"), events.toSet())

        container.findViewWithTag<View>(AdStandIn.CLOSE_TAG).performClick()
        idle()
        // drop(2) skips the two load events; the skip click must add only skipped, and not time
        // over.
        assertEquals(listOf("skipped"), events.drop(2))
        assertNull(container.findViewWithTag<View>(AdStandIn.AD_TAG))
    }

    /**
     * Counts rewards and failures; closedRewarded stays null until a close arrives, so a check for
     * false also proves the close was reported.
     */
    private class Recorder : AdListener {
        var rewards = 0
        var closedRewarded: Boolean? = null
        var failures = 0
        override fun onReward(rewarded: Boolean) { rewards++ }
        override fun onAdClosed(rewarded: Boolean) { closedRewarded = rewarded }
        override fun onAdFailed() { failures++ }
    }

    private fun closeShownAd() {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.window!!.decorView.findViewWithTag<View>(AdStandIn.CLOSE_TAG).performClick()
        idle()
        // The close must dismiss the ad dialog itself.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun rewardClosedEarlyGrantsNothing() {
        val play = Recorder()
        // Shown with no earlier load; the test expects the ad dialog to appear anyway.
        AppAdManager.showRewardAd(activity, false, play)
        idle()
        closeShownAd()
        assertEquals(0, play.rewards)
        assertEquals(false, play.closedRewarded)
    }

    @Test
    fun rewardCompletedReachesTheCallerOnce() {
        val screen = Recorder()
        val play = Recorder()
        // The screen's listener loads and a second listener shows; the checks below expect the
        // reward on the loading listener only, and the close with rewarded true on the showing
        // one.
        AppAdManager.loadRewardAd(activity, true, false, screen)
        idle()
        AppAdManager.showRewardAd(activity, false, play)
        idle()
        val gromore = AdManager.getInstance(activity).providersFor(activity)[1] as PangleAdapter
        // Marks the loaded reward video as fully watched before the close.
        gromore.rewardAds[AdManager2.REWARD_POSITION]!!.rewardAd.grantRewardForTest()
        closeShownAd()
        assertEquals(1, screen.rewards + play.rewards)
        assertEquals(1, screen.rewards)
        assertEquals(true, play.closedRewarded)
    }

    @Test
    fun interstitialThatDoesNotFillReachesTheFailureCallback() {
        // Every ad request now comes back without fill.
        AdStandIn.setFillForTest(false)
        var errors = 0
        var shown = 0
        AppAdManager.loadAd(activity, object : AdListener {
            override fun onAdError() { errors++ }
            override fun onAdShow() { shown++ }
        })
        idle()
        // Exactly one error for the load, and no show.
        assertEquals(1, errors)
        assertEquals(0, shown)
    }

    @Test
    fun aLaterWaterfallAdReachesTheCallerAtTheTimeoutWhenTheFirstNeverAnswers() {
        val outcomes = mutableListOf<String>()
        val callback = object : AdEventCallback {
            override fun onLoaded() {}
            override fun onAdReady() { outcomes += "ready" }
            override fun onAdShow() {}
            override fun onAdClicked() {}
            override fun onAdSkip() {}
            override fun onAdDismiss() {}
            override fun onError(code: Int, message: String) { outcomes += "error" }
        }
        val loader = WaterfallAdLoader2()
        // Two sources: source 0 never answers, and source 1 reports ready at once.
        loader.requestCount = 2
        loader.lastLoadTime = System.currentTimeMillis()
        loader.loadWithTimeout(activity, callback, loader.timeoutMs)
        val second = SlotResultImpl().apply { data = InterstitialShowRequest.create() }
        loader.createAdListener(activity, 1, second, callback).onAdReady()
        // The loader measures its timeout with System.currentTimeMillis while the looper has its
        // own clock, so both are moved past timeoutMs: lastLoadTime back by timeoutMs + 1 and the
        // looper forward by the same.
        loader.lastLoadTime -= loader.timeoutMs + 1 // the wall clock passes the timeout as the looper's does
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(loader.timeoutMs + 1))
        // The later source's ready ad is reported once, at the timeout, and becomes the current
        // ad.
        assertEquals(listOf("ready"), outcomes)
        assertEquals(second.data, loader.currentAd)
    }

    @Test
    fun aSourceThatLoadsNoViewLeavesItsLevelToTheNextSource() {
        val views = mutableListOf<View?>()
        var errors = 0
        val caller = object : BannerCallback {
            override fun onLoaded(view: View?) { views += view }
            override fun onAdShow() {}
            override fun onClick() {}
            override fun onClosed() {}
            override fun onError(code: Int, message: String) { errors++ }
        }
        val loader = AdWaterfall()
        loader.requestCount = 2
        loader.lastLoadTime = System.currentTimeMillis()
        fun source(index: Int) = loader.createAdListener(activity, index, ItemViewState().apply { callback = ClickListener.create() }, caller)
        // Source 0 loads but hands over no view; the caller must see neither it nor an error, and
        // receives source 1's view instead.
        source(0).onLoaded(null)
        val view = View(activity)
        source(1).onLoaded(view)
        assertEquals(listOf(view), views)
        assertEquals(0, errors)
    }

    @Test
    fun aDoubleSplashTakesItsSecondAdFromAnotherSourceThanItsFirst() {
        // the third source answers before the failing second one, or after it
        for (answers in listOf(listOf(0, 2, 1), listOf(0, 1, 2))) {
            val calls = mutableListOf<String>()
            // A dynamic proxy records, in order, the name of every callback method called and
            // returns null.
            val callback = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DoubleSplashCallback::class.java)) { _, method, _ -> calls += method.name; null } as DoubleSplashCallback
            val loader = WaterfallAdLoader3()
            loader.requestCount = 3
            loader.lastLoadTime = System.currentTimeMillis()
            // Each of the three sources has its own result; source 1 fails and the others load.
            val results = List(3) { AdLoadResult().apply { data = DrawRequest() } }
            for (index in answers) {
                val source = loader.createAdListener(activity, index, results[index], callback)
                if (index == 1) source.onError(1, "no fill") else source.onAdLoaded(0, Any())
            }
            // In both orders, the first ad comes from source 0 and the second from source 2, each
            // reported once.
            assertEquals(listOf("onFirstAdLoaded", "onSecondAdLoaded"), calls)
            assertEquals(results[0].data, loader.primaryAd)
            assertEquals(results[2].data, loader.secondaryAd)
        }
    }

    @Test
    fun aDoubleSplashAskedAboutAndShownIsStillReleasedByOneDestroy() {
        // A proxy that ignores every callback.
        val callback = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DoubleSplashCallback::class.java)) { _, _, _ -> null } as DoubleSplashCallback
        AdSdk.SplashAd2.loadDoubleSplash2(activity, "double-splash", FrameLayout(activity), FrameLayout(activity), callback)
        idle()
        AdSdk.SplashAd2.isDoubleSplashLoaded2(activity, "double-splash", 3)
        AdSdk.SplashAd2.showDoubleSplash2(activity, "double-splash", 3)
        // After asking whether the pair loaded and showing it, one destroy must still remove the
        // slot, as the key's absence from dspmMap shows.
        AdSdk.SplashAd2.destroy9(activity, "double-splash")
        assertFalse(OpenApi.getInstance().dspmMap.containsKey("double-splash"))
    }

    @Test
    fun aSplashThatCannotBeShownLeavesTheNextTierToShowItsOwn() {
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val events = mutableListOf<String>()
        val loader = WaterfallAdLoader4()
        loader.setListener(object : app.ads.AdCallbacks.SplashCallback {
            override fun onSplashAdLoad() { events += "loaded" }
            override fun onTimeout() { events += "timeout" }
            override fun onAdShow() {}
            override fun onAdClicked() {}
            override fun onAdSkip() {}
            override fun onAdTimeOver() {}
            override fun onError(code: Int, message: String) { events += "error" }
        })
        // The next tier holds one item of type AdTypes.GROMORE, while the first tier is empty.
        val nextTier = AdConfigResponse().apply { ads = listOf(AdItemConfig(mapOf("type" to AdTypes.GROMORE, "id" to "splash-2"), 0f)) }
        loader.adList.addAll(listOf(AdConfigResponse(), nextTier))
        loader.requestCount = 1
        loader.lastLoadTime = System.currentTimeMillis()
        // Source 0 succeeds with a bare DrawRequest that cannot be shown, so the loader must leave
        // the splash to the next tier.
        val unshown = DrawSlotResult().apply { ad = DrawRequest() }
        val request = SplashRequest().apply { this.container = container }
        loader.createAdListener(activity, 0, unshown, loader.createWaterfallCallback(activity, request)).onSuccess(0, Any())
        idle()
        // Only the load is reported: no error and no timeout reach the listener.
        assertEquals(listOf("loaded"), events)
    }

    @Test
    fun aGroupWhoseItemsFailToParseOrToLoadReportsItsFailure() {
        AdStandIn.setFillForTest(false)
        var errors = 0
        val group = AdConfigResponse().apply {
            // One item that is not an ad map and one of type 1 that gets no fill; the group must
            // report one failure, not one per item.
            ads = listOf(AdItemConfig("not an ad", 1f), AdItemConfig(mapOf("type" to 1, "id" to "slot-1"), 1f))
        }
        AdLoader().loadAdItem(activity, "feed", group, 300f, 200f, true, object : AdCallbacks2.FeedCallback {
            override fun onError(code: Int, message: String) { errors++ }
        })
        idle()
        assertEquals(1, errors)
    }

    @Test
    fun aFeedConfigWithoutGroupsOrWithAGroupThatDoesNotParseAnswersItsFailure() {
        val unparsed = AdItem().apply { ads = listOf(AdItemConfig("not an ad", 1f)) }
        // Two configs with status 1: one without groups, and one whose only group fails to parse.
        for (config in listOf(AdConfig2().apply { status = 1 }, AdConfig2().apply { status = 1; groups = listOf(unparsed) })) {
            var errors = 0
            val loader = AdLoader2()
            loader.addCallback(object : app.ads.AdCallbacks.FeedCallback {
                override fun onError(code: Int, message: String) { errors++ }
            })
            // Set beforehand so the check below shows that handleConfig clears it on failure.
            loader.loading = true
            loader.handleConfig(activity, config, FeedRequest())
            // Each config gives exactly one error and leaves the loader not loading.
            assertEquals(1, errors)
            assertFalse(loader.loading)
        }
    }

    @Test
    fun aRecycledNewsAdSlotWhoseAdHasNotLoadedShowsNoOtherSlotsAd() {
        // An ad slot of the feed item type; only a loaded slot has its feed set.
        fun slot(loaded: Boolean) = AdPlaceholderItem().apply {
            itemType = ContentItem.ItemType.feed.ordinal()
            viewType = ItemActionCallbacks.ViewType.AD.ordinal
            if (loaded) feed = IAdClubFeedUnknown(activity, 0)
        }
        val list = ItemActionCallbacks(activity, listOf(slot(true), slot(false)), null)
        // One holder is bound to slot 0 and then reused for slot 1, as when a list recycles it.
        val holder = list.onCreateViewHolder(FrameLayout(activity), ItemActionCallbacks.ViewType.AD.ordinal) as FeedAdViewHolder
        list.onBindViewHolder(holder, 0)
        assertEquals(1, holder.newsContainer.childCount)
        list.onBindViewHolder(holder, 1)
        // Binding the unloaded slot must clear the container rather than keep slot 0's ad view.
        assertEquals(0, holder.newsContainer.childCount)
    }

    @Test
    fun theVideoTabsRecreatedViewHoldsOnlyItsNewAdView() {
        val video = BDVideoFragment.newInstance()
        // Adding, detaching and reattaching the fragment makes it create its view again.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, video).commitNow()
        activity.supportFragmentManager.beginTransaction().detach(video).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(video).commitNow()
        // The new container holds exactly one child, the current cpuAdView.
        assertEquals(1, video.videoContainer.childCount)
        assertSame(video.cpuAdView, video.videoContainer.getChildAt(0))
    }
}
