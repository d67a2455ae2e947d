/*
 * Binds to the engine service, verifies a license, and serves network-info and network-scan
 * requests from one shared instance. connect creates the engine connection. When it connects,
 * onServiceConnected stores the context, seeds the listener's login state from the netbox sync
 * state and runs the resume path. That path registers the shared ScanStateListener and starts a
 * 15-second task that keeps the netbox service disabled. validateLicenseKey verifies on a
 * single-thread executor and stores the license, which networkInfo and networkScan check (status,
 * expiry, usage) before using the discovery engine. Results and errors reach callbacks through the
 * main-thread handler, while pause and disconnect unregister the listener and cancel the idle
 * task.
 */
package com.renledex.android.fingkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.renledex.android.fing.engine.FingService;
import com.renledex.android.fing.engine.model.net.DiscoveryScanType;
import com.renledex.android.fing.engine.model.net.NetworkModel;

import app.netinfo.ApiResult;
import app.netinfo.DiscoveryEngine;
import app.netinfo.NetboxService;
import app.netinfo.ScanLauncher;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;

class FingServiceScanner extends FingScanner {

    /**
     * The constructor is private, so this field is the only instance.
     */
    static final FingScanner INSTANCE = new FingServiceScanner();

    /**
     * Set when the service connects and cleared by disconnect; its package name is sent as the
     * application id during license verification.
     */
    private Context context;
    /**
     * Replaced on every connect; each operation first checks that it is non-null and bound before
     * reaching the service.
     */
    private FingService.EngineConnection service;
    /**
     * Last license returned by verification; while it is null, networkInfo and networkScan answer
     * with an error instead of running.
     */
    private ApiResult license;
    // Periodically keeps the netbox service disabled while the engine is connected
    private final Runnable idleCheckTask = new Runnable() {
        @Override
        public void run() {
            if (service != null && service.isBound()) {
                FingService fs = service.getService();
                NetboxService netboxService = fs.getNetboxService();
                netboxService.setEnabled(false);
            }
            // The task reschedules itself after each run, so it repeats every 15 seconds until
            // pause or disconnect removes it, even while the service is not bound.
            scheduleIdleCheck();
        }
    };
    /**
     * Callbacks and the idle task all run on the Android main thread through this handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One listener serves both the discovery engine and the netbox service and posts scan progress
     * through the same handler.
     */
    private final ScanStateListener scanListener = new ScanStateListener(handler);
    /**
     * Runs license verification off the caller's thread; disconnect shuts it down and connect
     * creates a new one if it finds it shut down.
     */
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    private FingServiceScanner() {
        super();
    }

    private void scheduleIdleCheck() {
        // Removing any pending run first keeps a single timer, so repeated resumes do not stack
        // several idle tasks.
        handler.removeCallbacks(idleCheckTask);
        handler.postDelayed(idleCheckTask, 15000L);
    }

    private void postError(final FingResultCallback callback, final Exception error) {
        // A null callback is skipped; otherwise it receives (null, error) on the main thread.
        if (callback == null) return;
        handler.post(() -> callback.handle(null, error));
    }

    private void postResult(final FingResultCallback callback, final String result) {
        // A null callback is skipped; otherwise it receives (result, null) on the main thread.
        if (callback == null) return;
        handler.post(() -> callback.handle(result, null));
    }

    private boolean isLicenseExpired(ApiResult result) {
        // A null expiry date never expires; with an expiry at 1000 ms, a current time of 1001 ms
        // counts as expired.
        return result.getExpiryDate() != null && System.currentTimeMillis() > result.getExpiryDate().getTime();
    }

    /**
     * Runs as the connection's connected callback; the netbox lookup happens before taking the
     * lock, the state update and resume inside it.
     */
    private void onServiceConnected(Context context, FingResultCallback cb) {
        Log.v("fing:kit", "Service connected");
        NetboxService netboxService = null;
        if (this.service != null && this.service.isBound()) {
            final FingService fs = service.getService();
            netboxService = fs.getNetboxService();
        }
        synchronized (this) {
            this.context = context;
            if (netboxService != null) {
                // Any sync state other than DISABLED is taken as an account already logged in.
                scanListener.setLoginState((netboxService.getSyncState() != NetboxService.SyncState.DISABLED) ?
                        ScanStateListener.LoginState.FSAS_LOGGED :
                        ScanStateListener.LoginState.FSAS_NOT_LOGGED);
                netboxService.refresh();
            }
            // The callback given to connect gets its RESUMED result, or a not-connected error,
            // from here.
            onServiceResumed(cb);
        }
    }

    /**
     * Detaches the listener and stops the idle task but keeps the service bound, so willResume can
     * later undo it.
     */
    private void onServicePaused(FingResultCallback cb) {
        Log.v("fing:kit", "Service paused");
        if (service != null && service.isBound()) {
            final FingService fs = service.getService();
            fs.getDiscoveryEngine().setListener(null);
            fs.getNetboxService().removeListener(scanListener);
        }
        handler.removeCallbacks(idleCheckTask);
        postResult(cb, "{ state: \"PAUSED\" }");
    }

    /**
     * Runs on the executor thread; the netbox verification call is made synchronously there and
     * its outcome is posted through the handler.
     */
    private void verifyLicense(final String account,
                               String signature,
                               FingResultCallback cb) {
        if (service == null || !service.isBound()) {
            postError(cb, new RuntimeException("Service not connected"));
            return;
        }
        FingService fs = service.getService();
        NetboxService netboxService = fs.getNetboxService();

        final String applicationId;
        synchronized (this) {
            // With no stored context the application id passed to verification is null.
            applicationId = (context != null) ? context.getPackageName() : null;
        }

        final ApiResult apiResult = netboxService.verifyLicense(account, applicationId, signature);
        // A null result is reported as a failure, and any license stored earlier stays in place.
        if (apiResult != null) {
            synchronized (this) {
                this.license = apiResult;
                // The listener keeps the account key and secret so it can start enrichment during
                // a later scan.
                this.scanListener.setAccountKey(apiResult.getAccountKey());
                this.scanListener.setAccountSecret(apiResult.getAccountSecret());
            }
            postResult(cb, ResultJson.toJson(apiResult).toString());
        } else {
            postError(cb, new RuntimeException("License could not be verified"));
        }
    }

    private void onServiceResumed(FingResultCallback cb) {
        Log.v("fing:kit", "Service resumed");
        // Also reached through willResume; the registrations below are undone by onServicePaused
        // and disconnect.
        if (service == null || !service.isBound()) {
            postError(cb, new RuntimeException("Service not connected"));
            return;
        }
        FingService fs = service.getService();
        fs.getDiscoveryEngine().setListener(scanListener);
        fs.getNetboxService().addListener(scanListener);
        // Disabled here right away, then again by the idle task every 15 seconds.
        fs.getNetboxService().setEnabled(false);
        scheduleIdleCheck();
        postResult(cb, "{ state: \"RESUMED\" }");
    }

    /**
     * Only logs; isConnected depends on the connection's own isBound rather than on state cleared
     * here.
     */
    private void onServiceDisconnected(FingResultCallback cb) {
        Log.v("fing:kit", "Service disconnected");
    }

    //---- Implementation of FingScanner ----------------------------------------

    @Override
    public void connect(Context context, FingResultCallback cb) {
        synchronized (this) {
            // The callbacks capture this context and cb, so the caller hears back only when the
            // service actually connects.
            service = new FingService.EngineConnection(
                    context,
                    true,
                    () -> onServiceConnected(context, cb),
                    () -> onServiceDisconnected(cb)
            );
            // The listener needs the connection to read netbox sync state and to start enrichment.
            scanListener.setServiceConnection(service);
            // disconnect shuts the executor down, and a shut-down executor rejects tasks, so
            // without this a later validateLicenseKey would fail.
            if (executor.isShutdown()) {
                executor = Executors.newSingleThreadScheduledExecutor();
            }
        }
    }

    @Override
    public void disconnect(FingResultCallback cb) {
        synchronized (this) {
            if (service != null && service.isBound()) {
                FingService fs = service.getService();
                fs.getNetboxService().removeListener(scanListener);
                fs.getDiscoveryEngine().setListener(null);

                service.unbind();
                // Interrupts any verification still running; this happens only when a bound
                // service was present.
                executor.shutdownNow();
            }
            // These steps run even when nothing was bound, so disconnect always reports
            // DISCONNECTED.
            handler.removeCallbacks(idleCheckTask);
            this.context = null;
            scanListener.setServiceConnection(null);
            postResult(cb, "{ state: \"DISCONNECTED\" }");
        }
    }

    @Override
    public boolean isConnected() {
        synchronized (this) {
            return service != null && service.isBound();
        }
    }

    @Override
    public void networkInfo(FingResultCallback cb) {
        DiscoveryEngine de;
        ApiResult license;
        // Connection and engine readiness are read under the lock; the license is copied out so
        // the checks below run without it.
        synchronized (this) {
            if (service == null || !service.isBound()) {
                postError(cb, new Exception("Service not connected"));
                return;
            }
            de = service.getService().getDiscoveryEngine();
            if (de.getNetworkModel().state != DiscoveryEngine.EngineState.READY) {
                postError(cb, new Exception("Service not ready"));
                return;
            }
            license = this.license;
        }
        // Checks run in order and the first failure wins: no license, status not OK, expired,
        // usage not allowed.
        Exception ex = null;
        if (license == null) {
            ex = new Exception("The license must be verified before usage");
        } else if (license.getStatus() != ApiResult.Status.OK) {
            ex = new Exception("License is not active");
        } else if (isLicenseExpired(license)) {
            ex = new Exception("License has expired");
        } else if (!license.isUsageAllowed()) {
            ex = new Exception("License forbids usage");
        } else {
            NetworkModel networkModel = de.getNetworkModel();
            if (networkModel.state != DiscoveryEngine.EngineState.READY) {
                ex = new Exception("Scan could not start");
                Log.v("fing:kit", "Discovery service engine state not ready. State is " + networkModel.state);
            } else {
                try {
                    // The network info is posted as JSON indented by 4 spaces; a JSONException
                    // becomes the error instead.
                    postResult(cb, de.getNetworkInfoJson().toString(4));
                } catch (JSONException e) {
                    ex = e;
                }
            }
        }
        if (ex != null) postError(cb, ex);
    }

    @Override
    public void networkScan(FingScanOptions options,
                            FingResultCallback callback) {
        FingService fs;
        DiscoveryEngine de;
        ApiResult license;
        synchronized (this) {
            if (service == null || !service.isBound()) {
                postError(callback, new Exception("Service not connected"));
                return;
            }
            fs = service.getService();
            de = fs.getDiscoveryEngine();
            if (de.getNetworkModel().state != DiscoveryEngine.EngineState.READY) {
                postError(callback, new Exception("Service not ready"));
                return;
            }
            license = this.license;
        }

        if (options == null) {
            // A null options argument falls back to the system default options.
            options = FingScanOptions.systemDefault();
        }

        Exception ex = null;
        if (license == null) {
            ex = new Exception("The license must be verified before usage");
        } else if (license.getStatus() != ApiResult.Status.OK) {
            ex = new Exception("License is not active");
        } else if (isLicenseExpired(license)) {
            ex = new Exception("License has expired");
        } else if (!license.isUsageAllowed()) {
            ex = new Exception("License forbids usage");
        } else {
            NetboxService netboxService = fs.getNetboxService();
            // Enrichment is on when the license enables it or netbox sync is enabled.
            scanListener.setEnrichEnabled(this.license.isEnrichmentEnabled() || netboxService.isSyncEnabled());
            // Zero marks a fresh scan; the listener records the first descriptor update time of
            // this scan later.
            scanListener.setLastScanTime(0L);
            NetworkModel networkModel = de.getNetworkModel();
            if (networkModel.state != DiscoveryEngine.EngineState.READY) {
                ex = new Exception("Scan could not start");
                Log.v("fing:kit", "Discovery service engine state not ready. State is " + networkModel.state);
            } else {
                // Negative sizes are clamped to 0 before launching.
                int maxNetworkSize = Math.max(options.getMaxNetworkSize(), 0);

                // The listener receives a FingScanOptions built from the caller's options,
                // together with the callback that gets every progress report.
                scanListener.setScanOptions(new FingScanOptions(options));
                scanListener.setScanCallback(callback);
                // The scan is started through ScanLauncher with the stored context, and the
                // listener is registered on the engine afterwards.
                ScanLauncher.start(context, maxNetworkSize);
                de.setListener(scanListener);

                DiscoveryScanType scanType = de.getDiscoveryScanType();
                if (scanType != null) {
                    Log.v("fing:kit", "Discovery Scan Type:" + scanType.name());
                }
            }
        }
        if (ex != null) postError(callback, ex);
    }

    @Override
    public void networkScanStop() {
        DiscoveryEngine de;
        synchronized (this) {
            if (service == null || !service.isBound()) {
                return;
            }
            de = service.getService().getDiscoveryEngine();
        }
        // The shared listener is set again before stopping, so it is the registered listener when
        // the stop happens.
        de.setListener(scanListener);
        de.stopDiscovery();
        Log.v("fing:kit", "Discovery stopped");
    }

    @Override
    public void validateLicenseKey(String account,
                                   String signature,
                                   FingResultCallback cb) {
        // A single-thread executor runs verifications one at a time in submission order.
        executor.execute(() -> {
            try {
                verifyLicense(account, signature, cb);
            } catch (Throwable ex) {
                // Any Throwable, runtime errors included, is wrapped in InvocationTargetException
                // and posted as the error.
                postError(cb, new InvocationTargetException(ex));
            }
        });
    }

    @Override
    public void willResume(final FingResultCallback cb) {
        // Runs the same path as a fresh connection.
        onServiceResumed(cb);
    }

    @Override
    public void willSuspend(final FingResultCallback cb) {
        // Detaches listeners without unbinding.
        onServicePaused(cb);
    }
}
