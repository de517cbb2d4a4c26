/*
 * Connects request outcomes to host resolution. withConfig builds a probe manager, a request
 * manager, a host cache and four response-driven components, and requests are then reported back
 * through onSuccess or onError. Those callbacks parse the URL, drop requests that are not HTTP or
 * HTTPS, and pass the outcome to the probe scheduler, the local manager and the host cache
 * according to the current settings. Settings pushed by the request manager update the probe
 * manager and reset the host cache, and a refresh from any component goes back to the request
 * manager. withConfig must run before any other method, since every field starts null.
 */
package app.ads;

import android.text.TextUtils;

import java.net.URL;

import org.json.JSONObject;

public class TncManager  implements ResultListener {

    public RequestManager requestManager;
    public ProbeManager probeManager;
    public HostCache hostCache;
    public ProbeScheduler probeScheduler;
    public LocalManager localManager;
    public SessionManager sessionManager;
    public ReportManager reportManager;
    public TncConfig configManager;


    @Override
    public  String resolve(String host){

        // Needs withConfig to have run, and passes the probe manager's current settings.
        return hostCache.resolve(host, probeManager.getSettings());
    }


    @Override
    public  ResultListener withConfig(TncConfig config) {
        configManager = config;
        this.probeManager = new ProbeManager(config);
        probeManager.load();
        this.requestManager = new RequestManager(config);
        requestManager.setSettingsCallback(new SettingsCallback() {
            @Override
            public void onSettings(JSONObject settings) {
                // The null checks cover a settings push that arrives before hostCache is assigned
                // below.
                if (probeManager != null) {
                    probeManager.update(settings);
                }
                if (hostCache != null) {
                    hostCache.reset();
                }
            }
        });
        this.hostCache = new HostCache();
        // One refresh callback is shared by all four components, so a refresh from any of them
        // reaches requestManager.refresh with its success flag.
        RefreshCallback listener = new RefreshCallback() {
            @Override
            public void onRefresh(boolean success) {
                if (requestManager != null) {
                    requestManager.refresh(success);
                }
            }
        };

        this.probeScheduler = (new ProbeScheduler(config));
        this.probeScheduler.setRefreshCallback(listener);
        this.localManager = (new LocalManager(config));
        this.localManager.setRefreshCallback(listener);
        this.sessionManager = (new SessionManager(config));
        this.sessionManager.setRefreshCallback(listener);
        this.reportManager = (new ReportManager(configManager));
        this.reportManager.setRefreshCallback(listener);
        return this;
    }


    @Override
    public void onSuccess(TncRequest request, TncResponse response) {
        if (request == null || response == null) {
            return;
        }
        TncSettings settings = this.probeManager.getSettings();
        if (settings == null) {
            return;
        }
        // Processing stops at the first failed check: no settings, a malformed URL, a scheme other
        // than http or https, or an empty ip; for example, an ftp URL is logged and ignored
        // without touching the host cache.
        URL url = null;
        try {
            url = new URL(request.getUrl());
        } catch (Exception e) {
            TncLogger.error("MainProcessTNCManager", "onResponse", "new URL exception", e);
        }
        if (url == null) {
            return;
        }
        String scheme = url.getProtocol();
        String originHost = url.getHost();
        String path = url.getPath();
        String ip = request.getIp();
        int status = response.getStatus();
        TncLogger.debug("MainProcessTNCManager", "onResponse", url, ip, status);

        if (!("http".equals(scheme) || "https".equals(scheme))) {
            TncLogger.warn("MainProcessTNCManager", "onResponse", "scheme is error", scheme);
            return;
        }

        if (TextUtils.isEmpty(ip)) {
            TncLogger.info("MainProcessTNCManager", "onResponse", "ip is empty");
            return;
        }

        if (!settings.probeEnabled) {
            TncLogger.info("MainProcessTNCManager", "onResponse", "probe disable");
        } else {
            TncLogger.info("MainProcessTNCManager", "onResponse", "probe Enable");
            probeScheduler.onResponse(response, settings);
        }

        if (!settings.localEnabled) {
            TncLogger.info("MainProcessTNCManager", "onResponse", "local disable");
        } else {
            TncLogger.info("MainProcessTNCManager", "onResponse", "local Enable ");
            localManager.onResponse(status, path, ip, settings);
        }
        // Reached only after all checks pass, whether or not probing or local handling is enabled.
        hostCache.recordSuccess(originHost);
    }

    @Override
    public void onError(TncRequest request, Throwable e) {
        if (request == null) {
            return;
        }
        // Failures while offline return here and never reach recordFailure.
        boolean isNet = NetworkUtil.isConnected(configManager.getContext());
        if (!isNet) {
            TncLogger.info("MainProcessTNCManager", "onError", "no internet connection");
            return;
        }
        TncSettings settings = this.probeManager.getSettings();
        if (settings == null) {
            return;
        }
        URL url = null;
        try {
            url = new URL(request.getUrl());
        } catch (Exception ex) {
            TncLogger.error("MainProcessTNCManager", "onError", "new URL exception", ex);
        }
        if (url == null) {
            return;
        }
        String scheme = url.getProtocol();
        String originHost = url.getHost();
        String path = url.getPath();
        // Unlike onSuccess, an empty ip does not stop processing here and is passed on to the
        // local manager.
        String ip = request.getIp();
        TncLogger.warn("MainProcessTNCManager", "onError", "new URL ", url);

        if (!("http".equals(scheme) || "https".equals(scheme))) {
            TncLogger.warn("MainProcessTNCManager", "onError", "scheme is error", scheme);
            return;
        }
        if (!settings.localEnabled) {
            TncLogger.info("MainProcessTNCManager", "onError", "local disable");
        } else {
            TncLogger.info("MainProcessTNCManager", "onError", "local enable");
            localManager.onError(path, ip, probeManager.getSettings());
        }
        // Recorded for every failure that passes the connectivity, settings, URL and scheme
        // checks.
        hostCache.recordFailure(originHost, probeManager.getSettings());
    }


}
