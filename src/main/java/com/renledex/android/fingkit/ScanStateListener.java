/*
 * Tracks account login state and scan progress and turns discovery-engine and netbox events into
 * JSON callback results. FingServiceScanner feeds it options, the scan callback, the license key
 * and secret, the enrichment flag and the service connection through synchronized setters.
 * onProgress works out progress, enriched and completed flags for each update, may start
 * enrichment on the engine, and posts a report built at the level the options choose. onSyncState
 * moves loginState through a small state machine and answers a pending login or logout callback at
 * most once. All callbacks are posted on the handler given to the constructor, and most other
 * engine and netbox events are ignored.
 */
package com.renledex.android.fingkit;

import android.os.Handler;

import com.renledex.android.fing.engine.FingService;
import com.renledex.android.fing.engine.model.net.NetworkModel;

import app.netinfo.CloudProfile;
import app.netinfo.DetailSink;
import app.netinfo.DiscoveryEngine;
import app.netinfo.MasterRecord;
import app.netinfo.NetboxService;
import app.netinfo.NetworkDescriptor;
import app.netinfo.SyncError;

import org.json.JSONException;
import org.json.JSONObject;

class ScanStateListener implements
        DiscoveryEngine.EngineListener,
        NetboxService.NetboxListener {

    /**
     * LOGGING_IN waits for an idle OK or error state, LOGGING_OUT waits for DISABLED, and LOGGED
     * switches to UPDATING and back as sync runs start and end.
     */
    enum LoginState {
        FSAS_LOGGED,
        FSAS_NOT_LOGGED,
        FSAS_LOGGING_IN,
        FSAS_LOGGING_OUT,
        FSAS_UPDATING
    }

    private final Handler handler;
    private LoginState loginState = LoginState.FSAS_NOT_LOGGED;
    private FingScanner.FingResultCallback scanCallback;
    private FingScanOptions scanOptions;
    private FingService.EngineConnection serviceConnection;
    private String accountKey;
    private String accountSecret;
    private boolean enrichEnabled;
    /**
     * Update time of the first descriptor seen during the current scan, 0 until recorded; later
     * newer update times count as enrichment done.
     */
    private long lastScanTime;
    /**
     * One-shot callbacks: each is cleared as soon as it is answered.
     */
    private FingScanner.FingResultCallback loginCallback;
    private FingScanner.FingResultCallback logoutCallback;

    public ScanStateListener(Handler handler) {
        this.handler = handler;
    }

    synchronized void setScanOptions(FingScanOptions scanOptions) {
        this.scanOptions = scanOptions;
    }

    synchronized void setScanCallback(FingScanner.FingResultCallback callback) {
        this.scanCallback = callback;
    }

    synchronized void setLoginState(LoginState loginState) {
        this.loginState = loginState;
    }

    synchronized void setServiceConnection(FingService.EngineConnection serviceConnection) {
        this.serviceConnection = serviceConnection;
    }

    synchronized void setLastScanTime(long lastScanTime) {
        this.lastScanTime = lastScanTime;
    }

    synchronized void setEnrichEnabled(boolean enrichEnabled) {
        this.enrichEnabled = enrichEnabled;
    }

    synchronized long getLastScanTime() {
        return lastScanTime;
    }

    synchronized boolean isEnrichEnabled() {
        return enrichEnabled;
    }

    synchronized void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    synchronized void setAccountSecret(String accountSecret) {
        this.accountSecret = accountSecret;
    }

    /**
     * Logged in means the service is bound and netbox sync is enabled.
     */
    private synchronized boolean isAccountLogged() {
        return (serviceConnection != null && serviceConnection.isBound()) &&
                serviceConnection.getService().getNetboxService().isSyncEnabled();
    }

    /**
     * NONE or any unlisted level gives an empty object, SUMMARY a summary and FULL the full model.
     */
    private JSONObject buildResult(NetworkModel networkModel, FingScanResultLevel level) {
        if (level == FingScanResultLevel.NONE) {
            return new JSONObject();
        } else if (level == FingScanResultLevel.SUMMARY) {
            return ResultJson.toSummaryJson(networkModel);
        } else if (level == FingScanResultLevel.FULL) {
            return ResultJson.toJson(networkModel);
        }
        return new JSONObject();
    }

    private void postError(final FingScanner.FingResultCallback callback, final Exception error) {
        if (callback == null) return;
        handler.post(() -> callback.handle(null, error));
    }

    private void postResult(final FingScanner.FingResultCallback callback, final String result) {
        if (callback == null) return;
        handler.post(() -> callback.handle(result, null));
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onModel(NetworkModel model) {

    }

    @Override
    public void onRecord(MasterRecord record) {

    }

    @Override
    public void onSummary(NetworkModel model, DetailSink sink) {
        // Summary updates request detail level 1, detail updates level 2.
        sink.setDetailLevel(1);
    }

    @Override
    public void onDetail(NetworkModel model, DetailSink sink) {
        sink.setDetailLevel(2);
    }

    @Override
    public synchronized void onSyncState(NetboxService.SyncState state) {
        // Nothing changes while the service is unbound.
        if (!serviceConnection.isBound()) return;
        if (loginState == LoginState.FSAS_LOGGING_IN &&
                state == NetboxService.SyncState.RUNNING_IDLE_OK) {
            CloudProfile profile = serviceConnection.getService().getNetboxService().getProfile();
            // With a null profile the state stays LOGGING_IN and the remaining checks still run.
            if (profile != null) {
                setLoginState(LoginState.FSAS_LOGGED);
                if (loginCallback != null) {
                    // The callback is cleared before posting so it fires at most once.
                    FingScanner.FingResultCallback callback = loginCallback;
                    loginCallback = null;
                    JSONObject profileJson = ResultJson.toJson(profile);
                    try {
                        postResult(callback, profileJson.toString(4));
                    } catch (Exception ex) {
                        postError(callback, ex);
                    }
                    // Returning skips the later transitions for this event.
                    return;
                }
            }
        }
        if (loginState == LoginState.FSAS_LOGGING_IN &&
                state == NetboxService.SyncState.RUNNING_IDLE_ERROR) {
            // A sync error during login returns to NOT_LOGGED; the message suffix is empty when no
            // error object is available.
            loginState = LoginState.FSAS_NOT_LOGGED;
            if (loginCallback != null) {
                FingScanner.FingResultCallback callback = loginCallback;
                loginCallback = null;
                SyncError error = serviceConnection.getService().getNetboxService().getError();
                postError(callback, new Exception("Account could not be activated: " +
                        ((error == null) ? "" : error.getMessage())));
                return;
            }
        }

        if (loginState == LoginState.FSAS_LOGGING_OUT &&
                state == NetboxService.SyncState.DISABLED) {
            // Logout finishes once sync reaches DISABLED and answers with {"attached": "false"}.
            loginState = LoginState.FSAS_NOT_LOGGED;
            if (logoutCallback != null) {
                FingScanner.FingResultCallback callback = logoutCallback;
                logoutCallback = null;
                try {
                    JSONObject result = new JSONObject();
                    result.put("attached", "false");
                    postResult(callback, result.toString(4));
                } catch (JSONException ex) {
                    postError(callback, ex);
                }
                return;
            }
        }

        // A sync run moves LOGGED to UPDATING, and the next idle state, OK or error, moves it back
        // to LOGGED.
        if (loginState == LoginState.FSAS_LOGGED &&
                state == NetboxService.SyncState.RUNNING_SYNC) {
            loginState = LoginState.FSAS_UPDATING;
        }

        if (loginState == LoginState.FSAS_UPDATING &&
                (state == NetboxService.SyncState.RUNNING_IDLE_OK ||
                        state == NetboxService.SyncState.RUNNING_IDLE_ERROR)) {
            loginState = LoginState.FSAS_LOGGED;
        }
    }

    @Override
    public void onDescriptorReplaced(NetworkDescriptor oldNode, NetworkDescriptor newNode) {

    }

    @Override
    public void onDescriptorReverted(NetworkDescriptor node,
                                     NetworkDescriptor previousNode,
                                     boolean conflict) {

    }

    @Override
    public void onDescriptorRemoved(NetworkDescriptor node, boolean ok) {

    }

    @Override
    public void onDescriptorAdded(NetworkDescriptor node,
                                  boolean ok,
                                  boolean conflict) {

    }

    @Override
    public void onProfile(CloudProfile profile) {

    }

    @Override
    public void onDescriptorUpdated(NetworkDescriptor previousNode, NetworkDescriptor node) {

    }

    @Override
    public synchronized void onProgress(DiscoveryEngine.ScanType scanType,
                                        NetworkModel networkModel,
                                        DiscoveryEngine.ScanPhase phase) {
        // Nothing is reported until a scan callback has been set.
        if (scanCallback == null) return;

        NetworkDescriptor descriptor = networkModel.descriptor;
        // Updates for an offline or hidden network are dropped.
        if (descriptor != null && (descriptor.isOffline() || descriptor.isHidden())) return;

        int progress;
        // Identification and netbox scans always report 100; other scans use the model's progress.
        if (scanType == DiscoveryEngine.ScanType.IDENTIFICATION || scanType == DiscoveryEngine.ScanType.NETBOX) {
            progress = 100;
        } else {
            progress = networkModel.progress;
        }
        // 0 when there is no descriptor or its update time is not positive.
        final long lastUpdate = (descriptor != null && descriptor.getUpdateTime() > 0) ?
                descriptor.getUpdateTime() : 0L;
        final boolean running = networkModel.running;
        boolean completed = true;
        boolean outdated = false;
        boolean enriched;
        // A stopped engine is never outdated or enriched, and counts as completed only when READY.
        if (!running) {
            if (networkModel.state != DiscoveryEngine.EngineState.READY) {
                completed = false;
            }
            enriched = false;
        } else {
            // Any progress below 100 marks the report as outdated.
            outdated = progress < 100;
            boolean enrichOn = isEnrichEnabled();
            long lastScan = getLastScanTime();
            if (enrichOn) {
                if (scanType == DiscoveryEngine.ScanType.IDENTIFICATION) {
                    enriched = true;
                } else if (phase == DiscoveryEngine.ScanPhase.IN_PROGRESS ||
                        lastScan > 0L && lastUpdate > getLastScanTime()) {
                    // Enrichment already running or done: report full progress
                    enriched = true;
                    outdated = false;
                    progress = 100;
                } else {
                    // Enrichment starts once progress hits 100 and no account is logged in;
                    // enriched stays false until a later update shows phase IN_PROGRESS or a
                    // descriptor newer than lastScanTime.
                    if (!outdated && !isAccountLogged()) {
                        FingService fs = serviceConnection.getService();
                        DiscoveryEngine de = fs.getDiscoveryEngine();
                        de.startEnrichment(accountKey, accountSecret);
                    }
                    enriched = false;
                }
            } else {
                enriched = false;
            }
            // Completed needs enrichment done when enrichment is on, or progress at 100 when it is
            // off; e.g. enrichment on, progress 100 and no newer update gives completed false.
            if (!((enrichOn && enriched) || (!enrichOn && !outdated))) {
                completed = false;
            }
        }

        final JSONObject result;
        // Outdated reports use the in-progress level and record the first update time:
        // lastScanTime 0 and lastUpdate 500 store 500, so a later update at 800 counts as
        // enriched.
        if (outdated) {
            result = buildResult(networkModel, scanOptions.getResultLevelScanInProgress());
            if (getLastScanTime() == 0 && lastUpdate > 0) {
                setLastScanTime(lastUpdate);
            }
        } else {
            result = buildResult(networkModel, scanOptions.getResultLevelScanCompleted());
        }

        String finalResult;
        try {
            // Values go in as strings, e.g. progress "75" and enriched "false".
            result.put("progress", Integer.toString(progress));
            result.put("enriched", enriched ? "true" : "false");
            result.put("completed", completed ? "true" : "false");
            finalResult = result.toString(4);
        } catch (Exception ex) {
            // If building the JSON fails, an empty string is still posted.
            finalResult = "";
        }

        postResult(scanCallback, finalResult);
    }

    @Override
    public void onEvent(DiscoveryEngine.EngineEvent event) {

    }
}
