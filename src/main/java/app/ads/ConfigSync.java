/*
 * Fetches remote configuration and an item list through the loader from ConfigLoaderFactory and
 * writes both into local stores. syncConfig starts two independent loads. A successful config
 * result goes through applyConfig, which copies its fields into the PreferenceStore and the
 * settings store from ServiceLocator, registers club entries with AdClubSdk and stores per-index
 * values. The item list goes straight to PreferenceStore.saveItems. Nothing here orders the two
 * callbacks relative to each other.
 */
package app.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ConfigSync {

	public final String tag = ConfigSync.class.getSimpleName();

	/**
	 * The callback runs only after a config has been applied. On a non-zero result code or a null
	 * config it is never called, so callers cannot use it to learn that the sync finished.
	 */
	public void syncConfig(Context context, Runnable callback) {
		ConfigLoaderFactory.getInstance().getLoader().loadConfig(context, new ResultCallback<SyncConfig>() {
			@Override
			public void onResult(int resultCode, String message, SyncConfig syncConfig) {
				if (resultCode == 0 && syncConfig != null) {
					applyConfig(context, syncConfig);
					if (callback != null) {
						callback.run();
					}
				}
			}
		});

		// This second load starts right after the first, without waiting for it. Its list is saved
		// whatever result code comes back.
		ConfigLoaderFactory.getInstance().getLoader().loadItems(context, new ResultCallback<ArrayList<ConfigItem>>() {
			@Override
			public void onResult(int resultCode, String message, ArrayList<ConfigItem> syncConfig) {
                PreferenceStore preferenceStore = ServiceLocator.getInstance(context).getPreferenceStore();
                preferenceStore.saveItems(syncConfig);
			}
		});
	}

	/**
	 * Copies the synced configuration into the local stores.
	 */
	public final void applyConfig(Context context, SyncConfig syncConfig) {
		// All writes share one try block. An exception from any setter or registration stops the
		// writes that follow, keeps the ones already made, and is only printed.
		try {
		    PreferenceStore preferenceStore = ServiceLocator.getInstance(context).getPreferenceStore();
            preferenceStore.setSyncEnabled(syncConfig.getSyncEnabled());
            preferenceStore.setPreloadEnabled(syncConfig.getPreloadEnabled());
            preferenceStore.setRefreshInterval(syncConfig.getRefreshInterval());
            preferenceStore.setMaxRetries(syncConfig.getMaxRetries());
            preferenceStore.setTimeoutMillis(syncConfig.getTimeoutMillis());
            preferenceStore.setCacheTtl(syncConfig.getCacheTtl());
            preferenceStore.setBatchSize(syncConfig.getBatchSize());
            preferenceStore.setPrefetchCount(syncConfig.getPrefetchCount());
            preferenceStore.setRetryDelay(syncConfig.getRetryDelay());
            preferenceStore.setMinVersion(syncConfig.getMinVersion());
            preferenceStore.setEnabledFlag(syncConfig.getEnabledFlag());

            SettingsStore settingsStore = ServiceLocator.getInstance(context).getNetworkClient();
            settingsStore.setBooleanFlag(syncConfig.getBooleanFlag());
            settingsStore.setLongField(syncConfig.getLongField());
            settingsStore.setLongValue(syncConfig.getLongValue());
            settingsStore.setIntegerList(syncConfig.getIntegerList());
            settingsStore.setNullableBoolean(syncConfig.getNullableBoolean());
            settingsStore.setBooleanValue(syncConfig.getBooleanValue());
            settingsStore.setIntArray(syncConfig.getIntArray());
            settingsStore.setInt(syncConfig.getIntValue());
            settingsStore.setBoolean(syncConfig.getBooleanSetting());
            settingsStore.setLong(syncConfig.getLongValue());
            settingsStore.setLongFlag(syncConfig.getLongField());

			List<ClubEntry> clubEntryList = syncConfig.getTagList();
			// Each entry is registered by its id and name. A null or empty list skips
			// registration.
			if (clubEntryList != null && clubEntryList.size() > 0){
				for (ClubEntry clubInfo : clubEntryList) {
					AdClubSdk.register(context, clubInfo.getId(), clubInfo.getName());
				}
			}

			List<IndexedSetting> longLongList = syncConfig.getLongIndexList();
			if (longLongList != null && longLongList.size() > 0){
				for (IndexedSetting longIndex : longLongList) {
                    settingsStore.setIntForIndex(longIndex.getIndex(), longIndex.getIntValue());
                    // Seconds become milliseconds here, and the 1000L factor makes the product a
                    // long. For example, 3,000,000 s gives 3,000,000,000 ms rather than wrapping
                    // past the int range.
                    settingsStore.setLongForIndex(longIndex.getIndex(), longIndex.getStartSeconds() * 1000L);
                    settingsStore.setLongAt(longIndex.getIndex(), longIndex.getEndSeconds() * 1000L);
				}
			}
		} catch (Exception e){
			e.printStackTrace();
		}
	}
}
