/*
 * Runs an interstitial waterfall. requestAds takes the first AdConfigResponse from adList, and
 * loadWaterfall starts a load for every item at once, each with a listener bound to its index.
 * Results land in adSlots, and showBestAd picks the lowest-index success once every lower index
 * has answered or the timeout has passed, so config order sets priority rather than load speed.
 * The winner becomes currentAd, which isAdReady and showAd hand to AdClubSdk. When a whole config
 * fails, the load listener drops it and retries with the next one; onLoadCleanup resets the shared
 * state.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.anythink.core.api.ATAdInfo;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.google.gson.Gson;
import app.ads.AdCallbacks2.AdListener2;
import com.fentalix.inland.sdk.iad.open.AdItemConfig;

import java.util.List;

public class WaterfallAdLoader2 extends BaseAdLoader {

	/**
	 * Winning request chosen by showBestAd; null until a winner exists and again after
	 * onLoadCleanup.
	 */
	public AdInteractions.InterstitialShowRequest currentAd;
	/**
	 * Per-item results keyed by the item's index in the config list; only a gap-free run of keys
	 * starting at 0 is trusted.
	 */
	public SparseArray<SlotResultImpl> adSlots = new SparseArray<SlotResultImpl>();
	/**
	 * Set once a winner is chosen; after that, late results are only reported and never stored.
	 */
	public boolean adShown = false;

	/**
	 * Start time of the current waterfall, compared against timeoutMs in show.
	 */
	public long lastLoadTime = 0; //上次广告加载时间
	/**
	 * Replaced by the config's timeout on each loadWaterfall call.
	 */
	public long timeoutMs = 5000L; //超时时间，毫秒 5秒

	@Override
	public String getTag() {
		return KeyTable.get("");
	}

	@Override
	public int getAdType() {
		return 1;
	}

	/**
	 * Called from each item listener after a result is stored. It displays nothing itself: it
	 * decides whether enough results are in to pick a winner and then delegates to showBestAd.
	 */
	@Override
	public void show(Activity activity, AdCallbacks.AdCallback callback) {
		final AdCallbacks.AdEventCallback eventCallback = (AdCallbacks.AdEventCallback) callback;

		long currentTime = System.currentTimeMillis();
		// Example: with timeoutMs 5000, a load started at 10000 and a result arriving at 15500
		// gives 5500 > 5000, so items that have not answered count as failed.
		if (currentTime - lastLoadTime > timeoutMs) {
			//超时了就直接处理
			Logger3.log(getTag() + KeyTable.get(""));
			// Fills each missing index with a failure slot that has no data. Gaps are filled left
			// to right, so when index i is checked, keys 0..i-1 already exist, and position i
			// equals key i only when key i is present. With keys {1} and requestCount 2, index 0
			// gets a failure and index 1 is kept.
			for (int i = 0; i < requestCount; ++i) {
				if (adSlots.indexOfKey(i) == i) {
					continue;
				}

				SlotResultImpl slot = new SlotResultImpl();
				slot.setSuccess(false);
				slot.setErrorCode(Integer.MIN_VALUE);
				slot.setErrorMessage(KeyTable.get(""));

				adSlots.append(i, slot);
			}

			showBestAd(activity, eventCallback);
		} else {
			// Before the timeout nothing is decided until the top-priority item, index 0, has
			// answered.
			if (adSlots.size() <= 0 || adSlots.keyAt(0) != 0) {
				return;
			}

			Logger3.log(getTag() + KeyTable.get(""));
			showBestAd(activity, eventCallback);
		}
	}

	/**
	 * 显示最佳广告
	 */
	public final void showBestAd(Activity activity, AdCallbacks.AdEventCallback callback) {
		// Walks the slots in index order: failures are skipped, the first success wins, and an
		// error is reported only when the last index is reached without a winner. Example with
		// three items: item 2 ready first leaves keys {2}, which stops at position 0. After items
		// 0 and 1 fail, positions 0 and 1 are skipped and item 2 wins.
		final String TAG = getTag();
		Logger3.log(TAG + KeyTable.get("") + adSlots.toString());

		for (int i = 0; i < adSlots.size(); ++i) {
			// A position whose key differs from it means a lower index has not answered yet, so
			// the decision waits for more results.
			if (adSlots.keyAt(i) != i) {
				return;
			}

			SlotResult<AdInteractions.InterstitialShowRequest> slot = adSlots.valueAt(i);
			AdInteractions.InterstitialShowRequest ad = slot.getData();
			// Slots without data come from the timeout path.
			if (ad == null) {
				if (i != requestCount - 1) {
					continue;
				}

				cancelTimeout();
				if (callback != null) {
					callback.onError(slot.getErrorCode(), slot.getErrorMessage());
				}

				return;
			}

			final int adType = AdTypes.toCode(ad.getPlatform());
			// Once a winner exists, any further slot is reported instead of shown, and the loop
			// continues.
			if (adShown) {
                reportEvent(activity, adType, ad.getAdId(), KeyTable.get(""));
			} else {
				if (!slot.isSuccess()) {
					if (i == requestCount - 1 && callback != null) {
						cancelTimeout();
						callback.onError(slot.getErrorCode(), slot.getErrorMessage());
					}

					continue;
				}

				adShown = true; //成功后就设置广告已展示 防止重复展示
				//把其他剩下的广告都清除掉
				adSlots.clear();

				// Zeroed together with the cleared slots, so no index can later count as the last
				// one.
				requestCount = 0;
				currentAd = ad;

				AdEventTracker.getInstance().trackShowStart(activity, adUnitId, adType, 1, currentAd.getAdId());

				// The timeout is cancelled once a winner is known, before onAdReady is forwarded.
				cancelTimeout();
				if (callback != null) {
					callback.onAdReady();
				}

                break;
			}
		}
	}

	/**
	 * Starts one waterfall. It validates the source and the config, records the start time and
	 * item count, and starts the timeout. It then requests every item without waiting for the
	 * previous one. Failures found before any load starts go to callback.onError with
	 * Integer.MIN_VALUE.
	 */
	public final void loadWaterfall(Activity context, AdConfigResponse adConfig, AdSource adSource, AdCallbacks.AdEventCallback callback) {
		final InterstitialRequest prm = asLoadedAd(adSource);
		if (prm == null) {
			if (callback != null) {
				callback.onError(Integer.MIN_VALUE, KeyTable.get(""));
			}

			return;
		}

		final List<AdItemConfig> adItems = adConfig.getAds();
		// Read before the empty check, so the config's timeout replaces the field even when no
		// load starts.
		timeoutMs = adConfig.getTimeoutMs();

		if (adItems == null || adItems.isEmpty()) {
			if (callback != null) {
				callback.onError(Integer.MIN_VALUE, KeyTable.get(""));
			}

			return;
		}

		lastLoadTime = System.currentTimeMillis();
		// The count includes null and unparsable items. Their indexes stay empty until the timeout
		// path fills them with failures.
		requestCount = adItems.size();

		//设置加载超时时间
		loadWithTimeout(context, callback, timeoutMs);

		for (int i = 0; i < adItems.size(); ++i) {
			final AdItemConfig adItemConfig = adItems.get(i);
			if (adItemConfig == null) {
				continue;
			}

			String jsonText = "";
			BaseAdItem adItem = null;
			// Round-trips the untyped item data through JSON to get a typed AdItemData. On failure
			// the JSON text is tracked and the item is skipped.
			try{
				jsonText = new Gson().toJson(adItemConfig.getData());
				adItem = new Gson().fromJson(jsonText, AdItemData.class);
			}catch (Exception e) {
				e.printStackTrace();
				AdEventTracker.getInstance().trackParseError(context, adUnitId, KeyTable.get("") + jsonText);
			}
			if (adItem == null) {
				continue;
			}
			adItem.setParam(adItemConfig.getPrice());

			final AdInteractions.InterstitialShowRequest showRq = AdInteractions.InterstitialShowRequest.create();
			showRq.setPlatform(AdTypes.toPlatform(adItem.getType()));
			showRq.setAdId(adItem.getAdId());
			showRq.setExtra(adItem.getExtra());
			final boolean isThirdParty = !prm.isOwnAd();
			// The own-ad flag is copied from the request, and its inverse is reported as
			// third-party.
			showRq.setOwnAd(!isThirdParty);

            logEvent(KeyTable.get(""), adItem.getType(), adItem.getAdId(), "");
            // Here adType is the loader field; the item listeners use a local platform code with
            // the same name.
            AdEventTracker.getInstance().trackLoadRequest(context, adType, adUnitId, adItem.getType(),
					1, adItem.getAdId(), isThirdParty);

			SlotResultImpl slotResult = new SlotResultImpl();
			slotResult.setData(showRq);
			putTimestamp(KeyTable.get(""), adItem.getType(), showRq.getAdId(), System.currentTimeMillis());

			// The listener captures index i, so its result lands in the slot that matches the
			// item's place in the config list.
			AdListener2 adListener = createAdListener(context, i, slotResult, callback);

            AdClubSdk.loadInterstitial(context, showRq, adListener);
		}
	}

	/**
	 * Returns the source only when it is an InterstitialRequest. Otherwise it returns null, which
	 * loadWaterfall reports as an error.
	 */
	public final InterstitialRequest asLoadedAd(AdSource adSource) {
		if (adSource == null || !(adSource instanceof InterstitialRequest)) {
			return null;
		}

		return (InterstitialRequest) adSource;
	}

	/**
	 * Returns the outer listener only when it implements AdEventCallback. Otherwise every forward
	 * in createLoadListener does nothing.
	 */
	public final AdCallbacks.AdEventCallback getListener() {
		if (listener == null || !(listener instanceof AdCallbacks.AdEventCallback)) {
			return null;
		}

		return (AdCallbacks.AdEventCallback) listener;
	}

	/**
	 * 创建广告监听器，控制瀑布流不同平台广告之间的切换逻辑
	 */
	public final AdListener2 createAdListener(Activity context,
									    int adItemIndex, SlotResultImpl slotResult, AdCallbacks.AdEventCallback callback) {
		// Builds the per-item listener. Ready and error results are stored under adItemIndex and
		// trigger show; the other events are logged, tracked and forwarded.
		final AdInteractions.InterstitialShowRequest showRq = slotResult.getData();
		// This local adType is the platform code and hides the loader field, which the code
		// reaches through WaterfallAdLoader2.this.adType.
		final int adType = AdTypes.toCode(showRq.getPlatform());
		return new AdListener2() {

			@Override
			public void onValidityChecked(boolean isUseful) {
				AdEventTracker.getInstance().trackValidity(context, isUseful, adUnitId, adType, 1, showRq.getAdId());
			}

			@Override
			public void onLoaded() {
                logEvent(KeyTable.get(""), adType, showRq.getAdId(), "");

				if (callback != null) {
					callback.onLoaded();
				}
			}

			@Override
			public void onAdSkip() {
                logEvent(KeyTable.get(""), adType, showRq.getAdId(), "");

				if (callback != null) {
					callback.onAdSkip();
				}
			}

			@Override
			public void onAdClicked() {
                logEvent(KeyTable.get(""), adType, showRq.getAdId(), "");

				AdEventTracker.getInstance().trackClick(context, WaterfallAdLoader2.this.adType, adUnitId,
						adType, 1, showRq.getAdId(), showRq.getExtra());

				if (callback != null) {
					callback.onAdClicked();
				}
			}

			@Override
			public void onAdShow(
					final GMAdEcpmInfo gmAdEcpmInfo,
					final ATAdInfo atAdInfo) {
                logEvent(KeyTable.get(""), adType, showRq.getAdId(), "");

				final boolean isThirdParty = !showRq.isOwnAd();
                // The show is tracked with GroMore eCPM data when present, otherwise with TopOn
                // data, otherwise as a plain show event.
                if (gmAdEcpmInfo != null) {
                    AdEventTracker.getInstance().trackShowGroMore(
                        context, WaterfallAdLoader2.this.adType, adUnitId, adType, 1, showRq.getAdId(), showRq.getExtra(),
                        isThirdParty, gmAdEcpmInfo.getAdNetworkRitId(), gmAdEcpmInfo.getPreEcpm(),
                        gmAdEcpmInfo.getRequestId());
                } else if (atAdInfo != null) {
                    AdEventTracker.getInstance().trackShowTopOn(
                        context, WaterfallAdLoader2.this.adType, adUnitId, adType, 1, showRq.getAdId(), showRq.getExtra(), isThirdParty,
                        atAdInfo.getTopOnPlacementId(), String.valueOf(atAdInfo.getEcpm()),
                        atAdInfo.getNetworkPlacementId());
                } else {
                    AdEventTracker.getInstance().trackShow(
                        context, WaterfallAdLoader2.this.adType, adUnitId, adType, 1, showRq.getAdId(), showRq.getExtra(), isThirdParty);
                }

				reportCloseTime(context, adType, showRq.getAdId(), showRq.getExtra());

				if (callback != null) {

					callback.onAdShow();
				}
			}

			@Override
			public void onAdDismiss() {

				logEvent(KeyTable.get(""), adType, showRq.getAdId(), "");

				if (callback != null) {
					callback.onAdDismiss();
				}
			}

			@Override
			public void onError(int code, String message) {
                logEvent(KeyTable.get(""), adType, showRq.getAdId(), KeyTable.get("") + message);

				AdEventTracker.getInstance().trackError(context, WaterfallAdLoader2.this.adType, adUnitId, adType, 1, showRq.getAdId(), code, message);

				reportExposureTime(context, adType, showRq.getAdId());

				// Results that arrive after a winner or after the timeout are not stored, so they
				// cannot change the choice.
				if (!adShown && !timedOut) {
                    slotResult.setSuccess(false);
                    slotResult.setErrorCode(code);
                    slotResult.setErrorMessage(message);

                    adSlots.append(adItemIndex, slotResult);

                    show(context, callback);
                }
			}

			@Override
			public void onAdReady() {
				logEvent(KeyTable.get(""), adType, showRq.getAdId(), "");

				AdEventTracker.getInstance().trackLoaded(
						context, WaterfallAdLoader2.this.adType, adUnitId, adType, 1, showRq.getAdId(), showRq.getExtra(), !showRq.isOwnAd());

				// 还未展示且未超时时记录成功结果并尝试展示，否则直接上报
				if (!adShown && !timedOut) {
					slotResult.setSuccess(true);

					adSlots.append(adItemIndex, slotResult);

					show(context, callback);
					return;
				}

				// Ready ads that lost the race or arrived too late are only reported.
				reportEvent(context, adType, showRq.getAdId(), KeyTable.get(""));
			}
		};
	}

	/**
	 * Returns false until showBestAd has picked a winner; after that the SDK decides.
	 */
	public boolean isAdReady(Activity context) {
		if (currentAd == null) {
			return false;
		}

		return AdClubSdk.isInterstitialReady(context, currentAd);
	}

	/**
	 * Actually displays the winner. Without one it reports Integer.MIN_VALUE to the outer listener
	 * and returns false.
	 */
	public boolean showAd(Activity context) {
		if (currentAd == null) {
            if (getListener() != null) {
                getListener().onError(Integer.MIN_VALUE, KeyTable.get(""));
            }
            return false;
		}

		return AdClubSdk.showInterstitial(context, currentAd);
	}

	/**
	 * The cached JSON is keyed by ad unit; saveCache writes under whatever id it is given.
	 */
	@Override
	public String loadCachedJson(Context context) {
		return ServiceLocator.getInstance(context).getFileCache().getString(adUnitId);
	}

	@Override
	public void saveCache(Activity context, String id, String json) {
		ServiceLocator.getInstance(context).getFileCache().putString(id, json);
	}

	/**
	 * adList must hold at least one config, because get(0) throws on an empty list. Each call
	 * resets timedOut and the slots so that a retry starts clean.
	 */
	@Override
	public void requestAds(Activity context, AdSource adSource) {
		timedOut = false;//reset this flag

		//清空广告槽
		adSlots.clear();

		AdConfigResponse adConfig = adList.get(0);
		Logger3.log(KeyTable.get(""));
		loadWaterfall(context, adConfig, adSource, createLoadListener(context, adSource));
	}

	/**
	 * Bridges one waterfall to the outer listener. Its onError moves on to the next config instead
	 * of failing at once.
	 */
	public final AdCallbacks.AdEventCallback createLoadListener(Activity context, AdSource adSource) {
		return new AdCallbacks.AdEventCallback() {

			@Override
			public void onLoaded() {
				if (getListener() != null) {
					getListener().onLoaded();
				}
			}

			@Override
			public void onAdReady() {
				loading = false;
				if (getListener() != null) {
					getListener().onAdReady();
				}
			}

			@Override
			public void onAdSkip() {
				if (getListener() != null) {
					getListener().onAdSkip();
				}
			}

			@Override
			public void onAdClicked() {
				if (getListener() != null) {
					getListener().onAdClicked();
				}
			}

			@Override
			public void onAdShow() {
				if (getListener() != null) {
					getListener().onAdShow();
				}
			}

			@Override
			public void onAdDismiss() {
				if (getListener() != null) {
					getListener().onAdDismiss();
				}
			}

			@Override
			public void onError(int code, String message) {
				// Example: with three configs, failures go through configs 0, 1 and 2 in turn,
				// adType rising each time. Only the third failure reaches the outer listener.
				if (adList.size() > 1) {
					//广告列表中如果还有广告没有加载尝试加载
					adList.remove(0);
					++adType;
					requestAds(context, adSource);
				} else {
					//回调加载失败
					loading = false;

					if (getListener() != null) {
						getListener().onError(code, message);
					}
				}
			}
		};
	}

	/**
	 * Returns the loader to idle: configs and slots are cleared, a winner still held is reported
	 * and dropped, counters and flags are reset and the timeout is cancelled. adList is then
	 * empty, so it must be refilled before requestAds.
	 */
	@Override
	public void onLoadCleanup(Activity context) {
        if (adList != null) {
			adList.clear();
		}

        if (currentAd != null) {
            reportEvent(context, AdTypes.toCode(currentAd.getPlatform()), currentAd.getAdId(), KeyTable.get(""));

            currentAd = null;
        }

		if (adSlots != null) {
			adSlots.clear();
		}

		// Undoes the increments made by each fallback in createLoadListener.
		adType = 1;
		timedOut = false;
		adShown = false;

		lastLoadTime = 0;
		cancelTimeout();
	}
}
