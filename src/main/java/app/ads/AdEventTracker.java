/*
 * Turns every ad event call into one log line. Each public method passes its own name and its
 * varargs details to log, which formats them with Arrays.toString and hands the text to
 * Logger3.log. The single shared instance holds no fields, so calls do not affect one another, and
 * no method reads its Context argument.
 */
package app.ads;

import android.content.Context;

import java.util.Arrays;

/**
 * The ad layer's event reports (requests, fills, shows, clicks, errors, timings per position and
 * network). Where they went is hidden in this code; each is written to the ad layer's log, with
 * the position and network details the caller gives.
 */
public final class AdEventTracker {
    /**
     * Created when the class loads and never replaced, so getInstance returns this same object
     * every time.
     */
    private static final AdEventTracker INSTANCE = new AdEventTracker();

    public static AdEventTracker getInstance() {
        return INSTANCE;
    }

    /**
     * For example, trackEvent(activity, 2, "splash") logs ad event trackEvent [2, splash]. No
     * details give []. An array passed among other details prints as its identity, not its
     * contents, since Arrays.toString does not look inside nested arrays.
     */
    private static void log(String event, Object... details) {
        Logger3.log("ad event " + event + " " + Arrays.toString(details));
    }

    /**
     * The context is accepted but never used, here or in any method below; only the details reach
     * the log.
     */
    public void onInit(Context context, Object... details) {
        log("onInit", details);
    }

    public void onNewUser(Context context, Object... details) {
        log("onNewUser", details);
    }

    /**
     * The methods differ only in the event word they log, so that string alone tells events apart
     * in the log. Renaming a method without changing its string keeps the old word.
     */
    public void report(Context context, Object... details) {
        log("report", details);
    }

    public void reportClick(Context context, Object... details) {
        log("reportClick", details);
    }

    public void reportConfigRequest(Context context, Object... details) {
        log("reportConfigRequest", details);
    }

    public void reportConfigResult(Context context, Object... details) {
        log("reportConfigResult", details);
    }

    public void reportDispatch(Context context, Object... details) {
        log("reportDispatch", details);
    }

    public void reportEcpm(Context context, Object... details) {
        log("reportEcpm", details);
    }

    public void reportEcpmExposure(Context context, Object... details) {
        log("reportEcpmExposure", details);
    }

    /**
     * Error reports carry only what the caller puts in details; no exception or stack trace is
     * added here.
     */
    public void reportError(Context context, Object... details) {
        log("reportError", details);
    }

    /**
     * A Throwable among the details is printed through its toString, so its message appears but
     * not its stack trace.
     */
    public void reportException(Context context, Object... details) {
        log("reportException", details);
    }

    public void reportExposure(Context context, Object... details) {
        log("reportExposure", details);
    }

    public void reportExposureNoInfo(Context context, Object... details) {
        log("reportExposureNoInfo", details);
    }

    public void reportFailure(Context context, Object... details) {
        log("reportFailure", details);
    }

    public void reportLoadError(Context context, Object... details) {
        log("reportLoadError", details);
    }

    public void reportLoadResult(Context context, Object... details) {
        log("reportLoadResult", details);
    }

    public void reportLoadSkipped(Context context, Object... details) {
        log("reportLoadSkipped", details);
    }

    public void reportLoadStart(Context context, Object... details) {
        log("reportLoadStart", details);
    }

    public void reportLoadSuccess(Context context, Object... details) {
        log("reportLoadSuccess", details);
    }

    public void reportParseError(Context context, Object... details) {
        log("reportParseError", details);
    }

    public void reportRequest(Context context, Object... details) {
        log("reportRequest", details);
    }

    public void reportSelected(Context context, Object... details) {
        log("reportSelected", details);
    }

    /**
     * reportShow, trackShow and trackAdShow each log their own word and none forwards to another,
     * so a caller using two of them writes two lines.
     */
    public void reportShow(Context context, Object... details) {
        log("reportShow", details);
    }

    public void reportStart(Context context, Object... details) {
        log("reportStart", details);
    }

    public void reportSuccess(Context context, Object... details) {
        log("reportSuccess", details);
    }

    public void reportTopOnEcpm(Context context, Object... details) {
        log("reportTopOnEcpm", details);
    }

    public void reportTopOnExposure(Context context, Object... details) {
        log("reportTopOnExposure", details);
    }

    public void trackAdClick(Context context, Object... details) {
        log("trackAdClick", details);
    }

    public void trackAdError(Context context, Object... details) {
        log("trackAdError", details);
    }

    public void trackAdLoaded(Context context, Object... details) {
        log("trackAdLoaded", details);
    }

    public void trackAdReady(Context context, Object... details) {
        log("trackAdReady", details);
    }

    public void trackAdRequest(Context context, Object... details) {
        log("trackAdRequest", details);
    }

    public void trackAdShow(Context context, Object... details) {
        log("trackAdShow", details);
    }

    public void trackAdShowGroMore(Context context, Object... details) {
        log("trackAdShowGroMore", details);
    }

    public void trackAdShowTopOn(Context context, Object... details) {
        log("trackAdShowTopOn", details);
    }

    public void trackCacheUsed(Context context, Object... details) {
        log("trackCacheUsed", details);
    }

    public void trackClick(Context context, Object... details) {
        log("trackClick", details);
    }

    public void trackConfigRequest(Context context, Object... details) {
        log("trackConfigRequest", details);
    }

    public void trackConfigResponse(Context context, Object... details) {
        log("trackConfigResponse", details);
    }

    public void trackError(Context context, Object... details) {
        log("trackError", details);
    }

    /**
     * AdClubSdk.reportEvent lands here with the activity as context and the network code and slot
     * id as the two details.
     */
    public void trackEvent(Context context, Object... details) {
        log("trackEvent", details);
    }

    public void trackLoad(Context context, Object... details) {
        log("trackLoad", details);
    }

    /**
     * Durations are logged as given; nothing here measures time, so callers must compute the
     * elapsed value themselves.
     */
    public void trackLoadDuration(Context context, Object... details) {
        log("trackLoadDuration", details);
    }

    public void trackLoadError(Context context, Object... details) {
        log("trackLoadError", details);
    }

    public void trackLoadFailed(Context context, Object... details) {
        log("trackLoadFailed", details);
    }

    public void trackLoadRequest(Context context, Object... details) {
        log("trackLoadRequest", details);
    }

    public void trackLoadSuccess(Context context, Object... details) {
        log("trackLoadSuccess", details);
    }

    public void trackLoaded(Context context, Object... details) {
        log("trackLoaded", details);
    }

    public void trackParseError(Context context, Object... details) {
        log("trackParseError", details);
    }

    public void trackRequest(Context context, Object... details) {
        log("trackRequest", details);
    }

    public void trackRequestStart(Context context, Object... details) {
        log("trackRequestStart", details);
    }

    public void trackResponse(Context context, Object... details) {
        log("trackResponse", details);
    }

    /**
     * trackSelected and reportSelected are separate events with separate words; neither calls the
     * other.
     */
    public void trackSelected(Context context, Object... details) {
        log("trackSelected", details);
    }

    public void trackShow(Context context, Object... details) {
        log("trackShow", details);
    }

    /**
     * Values are printed with String.valueOf, so a Double shows in Java's decimal form and a null
     * shows as the word null.
     */
    public void trackShowEcpm(Context context, Object... details) {
        log("trackShowEcpm", details);
    }

    public void trackShowError(Context context, Object... details) {
        log("trackShowError", details);
    }

    public void trackShowGm(Context context, Object... details) {
        log("trackShowGm", details);
    }

    public void trackShowGroMore(Context context, Object... details) {
        log("trackShowGroMore", details);
    }

    public void trackShowOther(Context context, Object... details) {
        log("trackShowOther", details);
    }

    public void trackShowStart(Context context, Object... details) {
        log("trackShowStart", details);
    }

    public void trackShowTopOn(Context context, Object... details) {
        log("trackShowTopOn", details);
    }

    public void trackValidity(Context context, Object... details) {
        log("trackValidity", details);
    }

    public void trackWin(Context context, Object... details) {
        log("trackWin", details);
    }

    /**
     * These later report methods follow the same pattern and add nothing to the details they
     * receive.
     */
    public void reportAdItem(Context context, Object... details) {
        log("reportAdItem", details);
    }

    public void reportAdSlot(Context context, Object... details) {
        log("reportAdSlot", details);
    }

    public void reportAlternateLoaded(Context context, Object... details) {
        log("reportAlternateLoaded", details);
    }

    public void reportAlternateMissing(Context context, Object... details) {
        log("reportAlternateMissing", details);
    }

    public void reportEnter(Context context, Object... details) {
        log("reportEnter", details);
    }

    public void reportHomeLoaded(Context context, Object... details) {
        log("reportHomeLoaded", details);
    }

    public void reportHomeRequest(Context context, Object... details) {
        log("reportHomeRequest", details);
    }

    public void reportLoad(Context context, Object... details) {
        log("reportLoad", details);
    }

    public void reportLoadEnd(Context context, Object... details) {
        log("reportLoadEnd", details);
    }

    public void reportMainLoaded(Context context, Object... details) {
        log("reportMainLoaded", details);
    }

    public void reportPageChange(Context context, Object... details) {
        log("reportPageChange", details);
    }

    public void reportPerformance(Context context, Object... details) {
        log("reportPerformance", details);
    }

    /**
     * Adding an event means adding a new method that passes its own name to log.
     */
    public void reportRefresh(Context context, Object... details) {
        log("reportRefresh", details);
    }
}
