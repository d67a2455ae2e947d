/*
 * Runs the scan engine as a service that is both started and bound. onCreate builds the account
 * sync and then the discovery engine on top of it, and scan intents drive discovery. onDestroy
 * tears both down in reverse order. Clients bind through EngineConnection, which keeps the running
 * instance under its own lock.
 */
package com.renledex.android.fing.engine;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import app.netinfo.DiscoveryEngine;
import app.netinfo.NetboxService;
import app.netinfo.NetboxSync;
import app.netinfo.NetworkCodec;
import app.netinfo.ScanLauncher;

/**
 * The scan engine's service: it holds the discovery engine and the account sync (which also
 * verifies licences), runs the scans ScanLauncher asks for, and is reached by binding with an
 * EngineConnection.
 */
public class FingService extends Service {

    private NetboxService netboxService;
    private DiscoveryEngine discoveryEngine;

    @Override
    public void onCreate() {
        super.onCreate();
        // NetboxSync names the device to the cloud with its second argument
        netboxService = new NetboxSync(this, Build.MODEL, new NetworkCodec(), () -> {
            // Evaluated afresh each time the sync calls it, so it reflects the current connection;
            // no active network counts as offline.
            NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            return info != null && info.isConnected();
        });
        // Built after the sync because the discovery engine is handed it.
        discoveryEngine = new DiscoveryEngine(this, netboxService);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only scan intents start discovery; a null intent or any other action leaves the service
        // running. A missing size extra passes 0.
        if (intent != null && ScanLauncher.ACTION_SCAN.equals(intent.getAction())) {
            discoveryEngine.startDiscovery(intent.getIntExtra(ScanLauncher.EXTRA_MAX_NETWORK_SIZE, 0));
        }
        // If the system kills the service, it is not restarted until a new start command arrives.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A fresh binder per bind. It returns this instance directly, which works only for clients
        // in the same process.
        return new LocalBinder();
    }

    @Override
    public void onDestroy() {
        discoveryEngine.stopDiscovery();
        netboxService.shutdown();
        super.onDestroy();
    }

    public NetboxService getNetboxService() {
        return netboxService;
    }

    public DiscoveryEngine getDiscoveryEngine() {
        return discoveryEngine;
    }

    class LocalBinder extends Binder {
        FingService getService() {
            return FingService.this;
        }
    }

    /**
     * A binding to the engine service. It binds on creation; onConnected runs once the service is
     * there, onDisconnected if the service goes away.
     */
    public static class EngineConnection implements ServiceConnection {

        private final Context context;
        private final Runnable onConnected;
        private final Runnable onDisconnected;
        private FingService service;

        public EngineConnection(Context context, boolean autoCreate, Runnable onConnected, Runnable onDisconnected) {
            this.context = context;
            this.onConnected = onConnected;
            this.onDisconnected = onDisconnected;
            // With autoCreate false the flag is 0, so this binding does not create the service,
            // and onConnected waits until the service is created some other way.
            context.bindService(new Intent(context, FingService.class), this, autoCreate ? Context.BIND_AUTO_CREATE : 0);
        }

        public synchronized boolean isBound() {
            return service != null;
        }

        public synchronized FingService getService() {
            return service;
        }

        public void unbind() {
            synchronized (this) {
                // Cleared first so isBound turns false at once; onDisconnected does not run for an
                // unbind made here.
                service = null;
            }
            context.unbindService(this);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            synchronized (this) {
                service = ((LocalBinder) binder).getService();
            }
            // Both callbacks run outside the lock, so they may call isBound or getService.
            onConnected.run();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (this) {
                service = null;
            }
            onDisconnected.run();
        }
    }
}
