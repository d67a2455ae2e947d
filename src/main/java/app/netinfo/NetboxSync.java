/*
 * Keeps a local set of network records in an app-private directory in step with a remote cloud
 * account, running a background sync pass on its own thread. The master record in mr.bin lists the
 * descriptors, and each network body is stored as a hex-named .fingnet file: files under data are
 * the local copies, and files under .sync are waiting to be uploaded. Callers queue work through
 * addNetwork, commitNetwork and the pending fields, and startSync launches runSync. A pass
 * refreshes the profile, pushes removes, adds and dirty records, then downloads the remote master
 * record and applies the differences. Shared state is guarded by syncLock, whose notifyAll wakes
 * awaitSyncDone and awaitStop whenever state changes.
 */
package app.netinfo;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.google.protobuf.CodedOutputStream;
import com.renledex.android.fing.engine.model.net.HardwareAddress;
import com.renledex.android.fing.engine.model.net.NetworkHeader;
import com.renledex.android.fing.engine.model.net.NetworkModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Extends ContextWrapper so that getDir, getContentResolver and the wake-lock helpers resolve
 * against the context passed to the constructor. Every public method takes syncLock before it
 * touches shared fields, and the sync thread does the same.
 */
public class NetboxSync extends ContextWrapper implements NetboxService {

    private static final String TAG = "netapp:netbox";

    private NetworkCodec networkCodec;
    private ConnectivityChecker connectivityChecker;
    private String clientName;
    /**
     * Lifecycle state. startSync and addNetwork act only from RUNNING_IDLE_OK or
     * RUNNING_IDLE_ERROR, every exit from syncLoop returns it to one of those two, and awaitStop
     * waits for STOPPED.
     */
    private SyncState state;
    private SyncError lastError;
    /**
     * In-memory copy of mr.bin. It is mutated only under syncLock, and disable and disableLocal
     * set it to null.
     */
    private MasterRecord masterRecord;
    private CloudProfile profile;
    /**
     * Profile edit waiting for upload. syncLoop swaps it out under the lock and sends it with
     * putProfile.
     */
    private CloudProfile pendingProfile;
    /**
     * Single-slot queues for one add and one remove. takeAddRequest and takeRemoveRequest hand
     * each one to the sync thread and clear the slot.
     */
    private NetworkDescriptor pendingAdd;
    private NetworkDescriptor pendingRemove;
    /**
     * Snapshot of the record being uploaded. commitNetwork uses it to accept an edit based on the
     * version that existed before the in-flight commit.
     */
    private NetworkDescriptor pendingCommit;
    /**
     * Snapshot of the last record committed successfully. commitNetwork accepts one edit whose
     * descriptor matches it and then clears it.
     */
    private NetworkDescriptor lastCommitted;
    private Thread syncThread;
    private final Object syncLock = new Object();
    private final List<NetboxListener> listeners;
    private long lastSyncTime;
    /**
     * Set by shutdown. The loop checks it between steps, and runSync turns it into the STOPPED
     * state at the end of a pass.
     */
    private boolean stopRequested;
    private String accountUser;
    private String accountToken;
    private String clientId;
    private String accountSecret;
    private boolean kitActive;
    private String kitUser;
    private String kitLicense;
    private String kitUsage;
    private String kitDeviceId;
    private String kitSecret;
    private String kitAppId;
    private String password;
    /**
     * Loaded lazily by loadDeviceToken. After the first load it holds either the stored token or
     * an empty string, never null.
     */
    private AtomicReference<String> deviceToken;
    /**
     * Key that encrypts and decrypts every secret in netbox.properties. computeKey derives it from
     * build properties.
     */
    private byte[] cryptoKey;
    /**
     * Last expiry flag reported by the server. While it is true, further commit passes stop, and
     * isLoggedIn returns false.
     */
    private boolean expiryStatus;
    /**
     * Single-thread executor, so identifyNetwork requests run one after another, off the caller's
     * thread.
     */
    private Executor executor;
    /**
     * Time in milliseconds when the profile was fetched. Zero forces a refresh, and a profile
     * older than six hours is fetched again.
     */
    private long profileTimestamp;
    /**
     * Persisted on/off switch read from netbox.enabled. loadSettings forces it to false when
     * neither a password nor a token is stored.
     */
    private boolean enabled;

    public NetboxSync(Context context, String clientName, NetworkCodec networkCodec, ConnectivityChecker connectivityChecker) {
        super(context);
        this.listeners = new ArrayList<NetboxListener>();
        this.deviceToken = new AtomicReference<String>();
        this.clientName = clientName;
        this.networkCodec = networkCodec;
        this.connectivityChecker = connectivityChecker;
        this.syncThread = null;
        this.lastError = null;
        this.stopRequested = false;
        this.lastSyncTime = 0;
        // The client id is built from the device's android_id setting, so it stays the same across
        // restarts on the same device.
        this.clientId = "MA-" + Settings.Secure.getString(getContentResolver(), "android_id");
        this.accountUser = "";
        this.executor = Executors.newSingleThreadExecutor();
        this.kitActive = false;
        // computeKey must run before loadSettings, because loadSettings decrypts the stored
        // secrets with cryptoKey.
        computeKey();
        loadSettings();
        // When the flag is off, start() sets DISABLED. When it is on and NetboxAccess refuses,
        // local data and credentials are cleared through disableLocal. The state is set to idle
        // first so a valid state exists.
        if(!enabled || NetboxAccess.isAllowed(this)) {
            start();
        } else {
            state = NetboxService.SyncState.RUNNING_IDLE_OK;
            disableLocal();
        }
    }

    /**
     * Reads the token from DeviceTokens only once. Because an empty string is stored when none is
     * found, later calls return at the first check instead of reading again.
     */
    private void loadDeviceToken() {
        if(deviceToken.get() != null)
            return;
        String tk = DeviceTokens.load(this);
        if(tk != null)
            deviceToken.set(tk);
        else
            deviceToken.set("");
    }

    /**
     * With sync enabled, this loads local records and launches an eager first sync. Without it, it
     * only records DISABLED. The whole body runs under syncLock.
     */
    private void start() {
        synchronized (syncLock) {
            if(enabled) {
                state = NetboxService.SyncState.RUNNING_IDLE_OK;
                Log.i(TAG, "Started [" + state + "] Account: " + accountUser);
                loadLocalRecords();
                ensureSyncDir();
                // Without an account token, the cached profile is dropped so that the first pass
                // logs in again.
                if (accountToken == null) {
                    invalidateProfile();
                }
                // The state was just set to RUNNING_IDLE_OK, so startSync passes its idle check.
                // Because the call is eager, it also skips the 60 s throttle.
                startSync(true);
            } else {
                state = NetboxService.SyncState.DISABLED;
                Log.i(TAG, "Started [" + state + "]");
            }
        }
    }

    private void loadLocalRecords() {
        // if master record does not exists just create an empty one
        File dataDir = dataDir();
        try {
            FileInputStream in = new FileInputStream(new File(dataDir, "mr.bin"));
            try {
                // parseDelimitedFrom reads a length-prefixed message, matching writeDelimitedTo in
                // saveMasterRecord. It returns null at end of stream, which leaves masterRecord
                // unset.
                MasterRecordProto pb = MasterRecordProto.parseDelimitedFrom(in);
                if(pb != null)
                    masterRecord = RecordConverter.fromProto(pb);
            } finally {
                in.close();
            }
        } catch(Exception e) {
            // ignore
        }
        // A missing, empty or unparsable mr.bin leaves masterRecord null, so an empty record with
        // revision 0 is created instead.
        if(masterRecord == null) {
            masterRecord = new MasterRecord(0, new ArrayList<NetworkDescriptor>());
            FileUtils.prepareDir(dataDir, true);
        }
        // now try to read all network descriptions, discarding those corrupted
        List<NetworkDescriptor> broken = new ArrayList<>();
        for(NetworkDescriptor desc : masterRecord.getRecords()) {
            NetworkHeader n = null;
            // The body file name is the hex form of the record id, the same scheme the sync and
            // commit paths use.
            File fn = new File(dataDir, toHex(desc.getId()) + ".fingnet");
            try {
                FileInputStream in = new FileInputStream(fn);
                // Only the header is decoded. This is enough to refresh addresses and the name,
                // and it also proves the file is readable.
                n = networkCodec.decodeHeader(in, null);
                in.close();
            } catch(Exception e) {
                // ignore
            }
            if(n != null) {
                desc.setAddresses(n.getHardwareAddresses());
                // The stored name replaces the descriptor's name only for kinds with identity.
                // Addresses are copied for every readable header.
                if(n.getName() != null
                        && n.getKind().hasIdentity())
                    desc.setName(n.getName());
            } else {
                broken.add(desc);
            }
        }
        // purge broken unreadable networks
        if(broken.size() > 0) {
            // Records are dropped here with the revision reset to 0, as loadNetwork and the end of
            // syncLoop also do. The record is then saved, and listeners are asked to refresh.
            masterRecord.setRevision(0);
            for(NetworkDescriptor desc : broken) {
                masterRecord.removeRecord(desc);
                FileUtils.deleteFile(new File(dataDir, toHex(desc.getId()) + ".fingnet"));
            }
            saveMasterRecord();
            notifyListenersRefresh();
        }
        logMasterRecord("local", masterRecord);
    }

    /**
     * Reads netbox.properties. Each secret is stored as hex of its encrypted bytes. When fromHex
     * gives null, for a missing or malformed value, the field is set to null instead of being
     * decrypted.
     */
    private void loadSettings() {
        try {
            File dir = netboxDir();
            File coreProps = new File(dir, "netbox.properties");
            FileInputStream in = new FileInputStream(coreProps);
            Properties p = new Properties();
            p.load(in);
            in.close();
            String nv = p.getProperty("netbox.enabled");
            // The flag keeps its current value unless the key holds a non-empty string.
            if(!TextUtils.isEmpty(nv))
                enabled = Boolean.parseBoolean(nv);
            // Kit fields are read only when kitActive is set. It is false during construction, and
            // enable() sets it just before calling this method.
            if(kitActive) {
                nv = p.getProperty("netbox.account.kit.user", "");
                if(CipherUtils.fromHex(nv) != null)
                    this.kitUser = CipherUtils.decrypt(cryptoKey, CipherUtils.fromHex(nv));
                else
                    this.kitUser = null;
                nv = p.getProperty("netbox.account.kit.license", "");
                if(CipherUtils.fromHex(nv) != null)
                    this.kitLicense = CipherUtils.decrypt(cryptoKey, CipherUtils.fromHex(nv));
                else
                    this.kitLicense = null;
                nv = p.getProperty("netbox.account.kit.usage", "");
                if(CipherUtils.fromHex(nv) != null)
                    this.kitUsage = CipherUtils.decrypt(cryptoKey, CipherUtils.fromHex(nv));
                else
                    this.kitUsage = null;
            }
            this.accountUser = p.getProperty("netbox.account.user", "");
            this.password = null;
            this.accountToken = null;
            nv = p.getProperty("netbox.account.pass", "");
            if(CipherUtils.fromHex(nv) != null)
                this.password = CipherUtils.decrypt(cryptoKey, CipherUtils.fromHex(nv));
            nv = p.getProperty("netbox.account.token", "");
            if(CipherUtils.fromHex(nv) != null)
                this.accountToken = CipherUtils.decrypt(cryptoKey, CipherUtils.fromHex(nv));
            // With no password and no token, login is impossible, so sync is switched off whatever
            // the file said.
            if(password == null && accountToken == null)
                enabled = false;
            Log.d(TAG, "Netbox settings loaded from disk");
        } catch(FileNotFoundException e) {
            Log.d(TAG, "No netbox settings file found");
        } catch(IOException e) {
            Log.e(TAG, "Error loading netbox settings", e);
        }
    }

    /**
     * Drains any queued remove and add and reports each one to listeners as failed. Early exits
     * call this so that callers are not left waiting on requests that will not run in this pass.
     */
    private void notifyPendingChanges() {
        // notify pending adds/removes
        NetworkDescriptor r = takeRemoveRequest();
        NetworkDescriptor a = takeAddRequest();
        if(r != null)
            notifyRecordRemoved(r, false);
        if(a != null)
            notifyRecordAdded(a, false, false);
    }

    /**
     * Caches the profile as a raw varint64 timestamp, then a varint32 length, then the serialized
     * message. A null profile deletes the cache file instead.
     */
    private void saveProfile() {
        try {
            File dir = netboxDir();
            File profile = new File(dir, "profile.bin");
            if(this.profile == null) {
                FileUtils.deleteFile(profile);
            } else {
                FileOutputStream out = new FileOutputStream(profile);
                CodedOutputStream cout = CodedOutputStream.newInstance(out);
                cout.writeRawVarint64(profileTimestamp);
                ProfileParser profilePb = RecordConverter.toProfileProto(this.profile);
                cout.writeRawVarint32(profilePb.getSerializedSize());
                profilePb.writeTo(cout);
                cout.flush();
                out.close();
                Log.v(TAG, "Saved cached profile <" + this.profile.getId() + "> time=" + profileTimestamp);
            }
        } catch (IOException e) {
            Log.e(TAG, "Error saving cached profile", e);
        }
    }

    /**
     * Rewrites mr.bin as one length-prefixed protobuf message. It returns false on IOException,
     * and commitNetwork relies on that to report a failed commit.
     */
    private boolean saveMasterRecord() {
        try {
            File dataDir = dataDir();
            FileOutputStream out = new FileOutputStream(new File(dataDir, "mr.bin"));
            MasterRecordProto mr = RecordConverter.toProto(masterRecord);
            mr.writeDelimitedTo(out);
            out.close();
            return true;
        } catch (IOException e) {
            Log.e(TAG, "Error saving local master record", e);
            return false;
        }
    }

    /**
     * Builds a fresh Properties set and overwrites the file. Any field that is empty at this
     * moment is therefore dropped from disk, not left with its old value.
     */
    private void saveSettings() {
        try {
            File dir = netboxDir();
            File coreProps = new File(dir, "netbox.properties");
            FileOutputStream out = new FileOutputStream(coreProps);
            Properties p = new Properties();
            // The enabled flag is always written, which lets disable and disableLocal persist
            // false.
            p.put("netbox.enabled", Boolean.toString(enabled));
            if(kitActive) {
                if (!TextUtils.isEmpty(kitUser)) {
                    byte[] buf = CipherUtils.encrypt(cryptoKey, kitUser);
                    if (buf != null)
                        p.put("netbox.account.kit.user", CipherUtils.toHex(buf));
                }
            }
            if(kitActive) {
                if (!TextUtils.isEmpty(kitLicense)) {
                    byte[] buf = CipherUtils.encrypt(cryptoKey, kitLicense);
                    if (buf != null)
                        p.put("netbox.account.kit.license", CipherUtils.toHex(buf));
                }
            }
            if(kitActive) {
                if (!TextUtils.isEmpty(kitUsage)) {
                    byte[] buf = CipherUtils.encrypt(cryptoKey, kitUsage);
                    if (buf != null)
                        p.put("netbox.account.kit.usage", CipherUtils.toHex(buf));
                }
            }
            // The account user is stored as plain text. Every secret below goes through encrypt
            // and toHex.
            if(!TextUtils.isEmpty(accountUser)) {
                p.put("netbox.account.user", accountUser);
            }
            // Once the token is encrypted and stored, the password is cleared. The password block
            // below then writes nothing, so the file holds the token or the password, never both.
            if(!TextUtils.isEmpty(accountToken)) {
                byte[] buf = CipherUtils.encrypt(cryptoKey, accountToken);
                if (buf != null) {
                    p.put("netbox.account.token", CipherUtils.toHex(buf));
                    password = null;
                }
            }
            if(!TextUtils.isEmpty(password)) {
                byte[] buf = CipherUtils.encrypt(cryptoKey, password);
                if (buf != null) {
                    p.put("netbox.account.pass", CipherUtils.toHex(buf));
                }
            }
            p.store(out, "NetBox Settings");
            out.close();
            Log.d(TAG, "Saved netbox settings to disk");
        } catch (Exception e) {
            Log.e(TAG, "Error saving netbox settings", e);
        }
    }

    /**
     * Resets the descriptor's name and addresses before copying them from the model, so values
     * from an earlier download cannot survive. A null model leaves both fields null.
     */
    private void applyNetworkFields(NetworkModel n, NetworkDescriptor desc) {
        desc.setName(null);
        desc.setAddresses(null);
        if (n == null)
            return;
        if (n.name != null)
            desc.setName(n.name);
        // Addresses are copied only when the model's kind has identity and the list is present.
        if (n.kind.hasIdentity() && n.hardwareAddresses != null) {
            desc.setAddresses(n.hardwareAddresses);
        }
    }

    /**
     * Each notify helper calls listeners while holding syncLock. A listener must not wait on
     * another thread that needs that lock, or both will block.
     */
    private void notifyMasterListeners(MasterRecord mr) {
        synchronized (syncLock) {
            for(NetboxListener l : listeners)
                l.onMasterRecord(mr);
        }
    }

    private void notifyRecordReplaced(NetworkDescriptor oldRec, NetworkDescriptor newRec) {
        synchronized (syncLock) {
            for(NetboxListener l : listeners)
                l.onRecordReplaced(oldRec, newRec);
        }
    }

    private void notifyRecordReverted(NetworkDescriptor oldRec, NetworkDescriptor newRec, boolean conflict) {
        synchronized (syncLock) {
            for(NetboxListener l : listeners)
                l.onRecordReverted(oldRec, newRec, conflict);
        }
    }

    private void notifyRecordRemoved(NetworkDescriptor networkDescriptor, boolean ok) {
        synchronized (syncLock) {
            for(NetboxListener l : listeners)
                l.onRecordRemoved(networkDescriptor, ok);
        }
    }

    private void notifyRecordAdded(NetworkDescriptor networkDescriptor, boolean ok, boolean conflict) {
        synchronized (syncLock) {
            for(NetboxListener l : listeners)
                l.onRecordAdded(networkDescriptor, ok, conflict);
        }
    }

    private void notifyProfileListeners(CloudProfile profile) {
        synchronized (syncLock) {
            for(NetboxListener l : listeners)
                l.onProfile(profile);
        }
    }

    private void logMasterRecord(String prefix, MasterRecord mr) {
        // intentionally a no-op
    }

    private void notifyRecordUpdated(NetworkDescriptor oldRec, NetworkDescriptor newRec) {
        synchronized (syncLock) {
            for (NetboxListener l : listeners)
                l.onRecordUpdated(oldRec, newRec);
        }
    }

    /**
     * Turns each character's low 8 bits into two uppercase hex digits, padding with a zero. For
     * example "ab" gives "6162" and a tab gives "09". Characters above 0xFF lose their high byte.
     */
    private static String toHex(String s) {
        StringBuilder b = new StringBuilder();
        for(int i = 0; i < s.length(); i++) {
            int c = s.charAt(i) & 0xff;
            String hex = Integer.toHexString(c).toUpperCase();
            if(hex.length() < 2)
                hex = '0' + hex;
            b.append(hex);
        }
        return b.toString();
    }

    /**
     * Hashes the string "MANUFACTURER.MODEL", with null parts as empty strings. The same device
     * therefore rebuilds the same key on each start and can decrypt its saved settings.
     */
    private void computeKey() {
        StringBuilder b = new StringBuilder();
        b.append(Build.MANUFACTURER != null ? Build.MANUFACTURER : "");
        b.append(".");
        b.append(Build.MODEL != null ? Build.MODEL : "");
        cryptoKey = HashUtil.hash(b.toString());
    }

    /**
     * Wraps one syncLoop in a partial wake lock requested with 120000 ms (two minutes) and a full
     * Wi-Fi lock, so the device and radio stay up during network calls.
     */
    private void runSync() {
        Log.v(TAG, "Sync task starting");

        // acquire wake locks
        PowerManager.WakeLock wakeLock = WakeLocks.acquireWakeLock(this, PowerManager.PARTIAL_WAKE_LOCK, 120000L);
        WifiManager.WifiLock wifiLock = WakeLocks.acquireWifiLock(this, WifiManager.WIFI_MODE_FULL);

        // run the sync loop
        try {
            syncLoop();
        } catch (RuntimeException e) {
            Log.e(TAG, "Unexpected exception in sync loop", e);
            synchronized (syncLock) {
                state = NetboxService.SyncState.RUNNING_IDLE_ERROR;
                lastError = SyncError.genericError(e.getMessage(), null);
                this.lastSyncTime = System.currentTimeMillis();
                notifyStateChanged();
                syncLock.notifyAll();
            }
        } finally {
            // release locks
            WakeLocks.releaseWakeLock(wakeLock);
            WakeLocks.releaseWifiLock(wifiLock);
        }

        // finalize sync
        ensureSyncDir();
        synchronized (syncLock) {
            // A shutdown during the pass is completed here. Setting STOPPED and calling notifyAll
            // is what lets awaitStop return.
            if(stopRequested) {
                state = NetboxService.SyncState.STOPPED;
                stopRequested = false;
                notifyStateChanged();
                syncLock.notifyAll();
            }
        }

        Log.v(TAG, "Sync task completed");
    }

    /**
     * Runs one sync session. The first pass always runs. Later passes run only while local changes
     * remain and the profile has not expired. Every exit path records lastSyncTime, sets an idle
     * state and calls notifyAll so that waiters wake.
     */
    private void syncLoop() {
        loadDeviceToken();
        AtomicBoolean profileExpired = new AtomicBoolean();
        List<NetworkDescriptor> toRemove = new ArrayList<>();
        boolean fullPass = true;
        CloudApiClient client = new CloudApiClient(AppInfo.version());
        while((fullPass || hasLocalChanges() && !isProfileExpired()) && !stopRequested) {
            // check connectivity
            if(!connectivityChecker.isConnected()) {
                synchronized (syncLock) {
                    // lastSyncTime is backdated by 20 s. With startSync's 60000 ms throttle, a
                    // non-eager retry is therefore allowed 40 s after this failure instead of 60
                    // s.
                    this.lastSyncTime = System.currentTimeMillis() - 20000L;
                    state = NetboxService.SyncState.RUNNING_IDLE_ERROR;
                    lastError = SyncError.genericError("no connectivity", null);
                    notifyPendingChanges();
                    notifyStateChanged();
                    syncLock.notifyAll();
                }
                return;
            }

            try {
                // The profile is fetched when missing or older than 6*60*60000 = 21,600,000 ms,
                // which is six hours.
                if(getProfile() == null || (System.currentTimeMillis()-profileTimestamp) > 6*60*60000) {
                    String user, pass, reqToken, reqSecret, reqUser, reqLicense, reqDeviceId, reqSecretKit, reqAppId;
                    // Credentials are copied under the lock, so the network calls below run
                    // without holding syncLock.
                    synchronized (syncLock) {
                        user = accountUser;
                        pass = password;
                        reqToken = accountToken;
                        reqSecret = accountSecret;
                        reqUser = kitUser;
                        reqLicense = kitLicense;
                        reqDeviceId = kitDeviceId;
                        reqSecretKit = kitSecret;
                        reqAppId = kitAppId;
                    }
                    CloudProfile newProfile = null;
                    // Three ways to get a profile. A password login runs when no token exists yet.
                    // A token-based download runs when a token and client name exist. Otherwise a
                    // kit attach runs when a kit user is set. When none applies, nothing is
                    // fetched.
                    if(reqToken == null && !TextUtils.isEmpty(user) && !TextUtils.isEmpty(pass)) {
                        Log.d(TAG, "Profile expired/not found, logging in... u:" + user);
                        AtomicReference<String> newAccountToken = new AtomicReference<>();
                        client.setClientId(clientId);
                        client.setClientType(null);
                        // The server returns the new account token through newAccountToken and the
                        // expiry flag through profileExpired.
                        newProfile = client.getProfile(clientName, user, pass, profileExpired, newAccountToken, reqSecret);
                        synchronized (syncLock) {
                            profile = new CloudProfile(newProfile);
                            profileTimestamp = System.currentTimeMillis();
                            saveProfile();
                            expiryStatus = profileExpired.get();
                            // The new token replaces the password. saveSettings then persists the
                            // token and omits the password.
                            accountToken = newAccountToken.get();
                            password = null;
                            saveSettings();
                        }
                    } else if(reqToken != null && clientName != null) {
                        Log.d(TAG, "Profile expired/notfound, downloading...");
                        client.setClientId(clientId);
                        client.setClientType(reqToken);
                        newProfile = client.getProfileFromDevice(clientName, profileExpired, reqSecret);
                        synchronized (syncLock) {
                            profile = new CloudProfile(newProfile);
                            profileTimestamp = System.currentTimeMillis();
                            saveProfile();
                            expiryStatus = profileExpired.get();
                        }
                    } else if(!TextUtils.isEmpty(reqUser)) {
                        Log.d(TAG, "Profile expired/notfound, downloading...");
                        AtomicReference<String> newAccountToken = new AtomicReference<>();
                        client.setClientId(clientId);
                        client.setClientType(null);
                        newProfile = client.attachKit(clientName, reqUser, reqLicense, reqDeviceId, reqSecretKit, reqAppId, profileExpired, newAccountToken);
                        synchronized (syncLock) {
                            profile = new CloudProfile(newProfile);
                            profileTimestamp = System.currentTimeMillis();
                            saveProfile();
                            expiryStatus = profileExpired.get();
                            accountToken = newAccountToken.get();
                            password = null;
                            saveSettings();
                        }
                    }
                    // notify profile listeners
                    if(newProfile != null) {
                        notifyProfileListeners(newProfile);
                    }
                }

                synchronized (syncLock) {
                    // check account token
                    if(accountToken == null) {
                        state = NetboxService.SyncState.RUNNING_IDLE_ERROR;
                        lastError = SyncError.apiError("missing account token", null);
                        this.lastSyncTime = System.currentTimeMillis();
                        notifyPendingChanges();
                        notifyStateChanged();
                        syncLock.notifyAll();
                        return;
                    }
                }

                // retrieve and clear pending profile within lock
                CloudProfile pProfile = null;
                // The pending profile is swapped out under the lock, so an edit made during the
                // upload waits for the next pass. If the upload throws ApiException, the taken
                // profile is only logged and is not put back.
                synchronized (syncLock) {
                    if(pendingProfile != null) {
                        pProfile = pendingProfile;
                        pendingProfile = null;
                    }
                }

                // commit pending profile
                if(pProfile != null) {
                    try {
                        // execute upload profile
                        client.setClientId(clientId);
                        client.setClientType(accountToken);
                        CloudProfile rp = client.putProfile(pProfile);

                        // if ok, update the local profile
                        synchronized (syncLock) {
                            profile = new CloudProfile(rp);
                        }
                        notifyProfileListeners(rp);
                    } catch(ApiException e) {
                        Log.e(TAG, "Error when saving user profile to remote netbox", e);
                    }
                }

                // data and sync directories
                File fileDir = dataDir();
                MasterRecord mr = null;
                File tmpDir = syncDir();

                // take the pending remove request
                NetworkDescriptor deleteReq = takeRemoveRequest();

                // Removal runs before the add and the commits. If it fails, the pass ends here
                // while a queued add, not yet taken, stays in its slot.
                if (deleteReq != null) {
                    Log.v(TAG, "Removing network: " + deleteReq.getName());
                    try {
                        // remote removal
                        client.setClientId(clientId);
                        client.setClientType(accountToken);
                        client.setAccessId(deviceToken.get());
                        // removeNetwork returns the remote master record, which is kept in mr.
                        mr = client.removeNetwork(deleteReq, profileExpired);
                        Log.v(TAG, "Remove network OK");
                    } catch (ApiException e) {
                        Log.e(TAG, "Remove network error", e);
                        synchronized (syncLock) {
                            state = NetboxService.SyncState.RUNNING_IDLE_ERROR;
                            lastError = e.isApiError() ? SyncError.apiError(e.getMessage(), e.getCode()) : SyncError.genericError(e.getMessage(), e.getCode());
                            this.lastSyncTime = System.currentTimeMillis();
                            notifyStateChanged();
                            syncLock.notifyAll();
                            notifyRecordRemoved(deleteReq, false);
                        }
                        return;
                    }
                    notifyRecordRemoved(deleteReq, true);
                }

                // take the pending add request
                NetworkDescriptor addReq = takeAddRequest();

                boolean addConflict = false;
                if (addReq != null) {
                    Log.v(TAG, "Adding local network: " + addReq);
                    // This is the body addNetwork wrote into .sync under the hex of the new id.
                    // putNetwork uploads it, and it is deleted after success.
                    File recFile = new File(tmpDir, toHex(addReq.getId()) + ".fingnet");
                    try {
                        // remote creation
                        client.setClientId(clientId);
                        client.setClientType(accountToken);
                        client.setAccessId(deviceToken.get());
                        mr = client.putNetwork(addReq, recFile);
                        FileUtils.deleteFile(recFile);
                        addConflict = true;
                    } catch (ApiException e) {
                        Log.e(TAG, "Add network error", e);
                        synchronized (syncLock) {
                            // Expiry and conflict errors do not end the pass. The expiry flag is
                            // recorded, and listeners are told the add failed, with the conflict
                            // flag. Any other error ends the pass with an error state.
                            if(!e.isExpired() && !e.isConflict()) {
                                state = NetboxService.SyncState.RUNNING_IDLE_ERROR;
                                lastError = e.isApiError() ? SyncError.apiError(e.getMessage(), e.getCode()) : SyncError.genericError(e.getMessage(), e.getCode());
                                this.lastSyncTime = System.currentTimeMillis();
                                notifyStateChanged();
                                syncLock.notifyAll();
                                notifyRecordAdded(addReq, false, false);
                                return;
                            }
                            expiryStatus = e.isExpired();
                            e.isConflict();
                        }
                        addConflict = e.isConflict();
                        mr = null;
                    }
                    if (mr != null) {
                        Log.v(TAG, "Add network OK");
                        // On success, listeners receive the record from the returned master
                        // record, not the local request.
                        NetworkDescriptor res = mr.getRecord(addReq.getId());
                        res.setName(res.getId());
                        synchronized (syncLock) {
                            notifyRecordAdded(res, true, false);
                        }
                    } else {
                        synchronized (syncLock) {
                            Log.e(TAG, "Add network failed");
                            notifyRecordAdded(addReq, false, addConflict);
                        }
                    }
                }

                // execute only if our copy is dirty (verified within the lock)
                while (hasLocalChanges() && !isProfileExpired()) {
                    // plan commit within lock
                    NetworkDescriptor planned = null;
                    NetworkDescriptor plannedPre = null;
                    synchronized (syncLock) {
                        // get next pending change and write
                        planned = masterRecord.nextPendingChange();
                        if (planned != null) {

                            // move record to sync layer
                            try {
                                File fsrc = new File(fileDir, toHex(planned.getId()) + ".fingnet");
                                File fdst = new File(tmpDir, toHex(planned.getId()) + ".fingnet");
                                FileUtils.moveFile(fsrc, fdst);
                                plannedPre = new NetworkDescriptor(planned);
                                planned.markSynced();
                                planned = new NetworkDescriptor(planned);
                            } catch (IOException e) {
                                // If the move fails, the record has not been marked synced, so it
                                // stays pending for a later pass. This pass ends with an I/O
                                // error.
                                Log.e(TAG, "MR error", e);
                                state = NetboxService.SyncState.RUNNING_IDLE_ERROR;
                                lastError = SyncError.ioError(e.getMessage(), null);
                                this.lastSyncTime = System.currentTimeMillis();
                                notifyStateChanged();
                                syncLock.notifyAll();
                                return;
                            }
                        }
                    }
                    // execute commit
                    if (planned != null) {
                        Log.v(TAG, "Committing local change: " + plannedPre + " -> " + planned);
                        synchronized (syncLock) {
                            // pendingCommit holds the pre-commit snapshot while the upload runs.
                            // commitNetwork can then accept an edit based on it even though the
                            // live version has changed.
                            pendingCommit = new NetworkDescriptor(plannedPre);
                            notifyRecordReplaced(new NetworkDescriptor(plannedPre), new NetworkDescriptor(planned));
                        }
                        try {
                            mr = null;
                            File recFile = new File(tmpDir, toHex(planned.getId()) + ".fingnet");
                            client.setClientId(clientId);
                            client.setClientType(accountToken);
                            client.setAccessId(deviceToken.get());
                            mr = client.putNetwork(plannedPre, recFile);
                        } catch (ApiException e) {
                            Log.e(TAG, "Commit local change error", e);
                            // After any failed upload, the live record is reverted to plannedPre,
                            // saved and reported as reverted without conflict. Only expiry keeps
                            // the pass going, and the expiry flag then ends the inner loop.
                            synchronized (syncLock) {
                                pendingCommit = null;
                                if(e.isExpired()) {
                                    expiryStatus = true;
                                } else {
                                    state = NetboxService.SyncState.RUNNING_IDLE_ERROR;
                                    lastError = e.isApiError() ? SyncError.apiError(e.getMessage(), e.getCode()) : SyncError.genericError(e.getMessage(), e.getCode());
                                    this.lastSyncTime = System.currentTimeMillis();
                                    notifyStateChanged();
                                    syncLock.notifyAll();
                                }
                                NetworkDescriptor pushed = masterRecord.getRecord(planned.getId());
                                NetworkDescriptor preRec = new NetworkDescriptor(pushed);
                                pushed.revertTo(plannedPre);
                                Log.e(TAG, "Commit failed, reverting: " + preRec + " -> " + pushed);
                                saveMasterRecord();
                                notifyRecordReverted(new NetworkDescriptor(preRec), new NetworkDescriptor(pushed), false);
                            }
                            if(!e.isExpired())
                                return;
                        }

                        // update local record within lock
                        if(mr != null) {
                            synchronized (syncLock) {
                                NetworkDescriptor remoteDesc = mr.getRecord(planned.getId());
                                NetworkDescriptor pushed = masterRecord.getRecord(planned.getId());
                                NetworkDescriptor preRec = new NetworkDescriptor(pushed);
                                pushed.setVersion(remoteDesc.getVersion());
                                Log.v(TAG, "Commit OK, updating: " + preRec + " -> " + pushed);
                                saveMasterRecord();
                                logMasterRecord("local", masterRecord);
                                pendingCommit = null;
                                lastCommitted = new NetworkDescriptor(preRec);
                                notifyRecordUpdated(new NetworkDescriptor(preRec), new NetworkDescriptor(pushed));
                            }
                        } else {
                            // No result and no exception, while the profile has not expired, is
                            // treated as a conflict. The record is reverted and clearPending stops
                            // it from being retried in the inner loop.
                            boolean exp = isProfileExpired();
                            if(!exp) {
                                // commit failed without errors: conflict!
                                synchronized (syncLock) {
                                    pendingCommit = null;
                                    Log.e(TAG, "Commit failed: conflict");
                                    NetworkDescriptor pushed = masterRecord.getRecord(planned.getId());
                                    NetworkDescriptor preRec = new NetworkDescriptor(pushed);
                                    pushed.revertTo(plannedPre);
                                    notifyRecordReverted(new NetworkDescriptor(preRec), new NetworkDescriptor(pushed), true);
                                    pushed.clearPending();
                                }
                            }
                        }
                    }
                }

                // the remote master record is always downloaded again
                if(stopRequested) {
                    return;
                }
                if(mr != null)
                    mr = null;
                if(mr != null) {
                    Log.v(TAG, "Reusing remote MR from last commit...");
                    logMasterRecord("remote MR", mr);
                } else try {
                    // download remote master record
                    Log.v(TAG, "Downloading MR...");
                    client.setClientType(accountToken);
                    // The remote master record is downloaded again after any local pushes, so the
                    // diff below sees the server's current revision.
                    mr = client.getNetworks(profileExpired);
                    logMasterRecord("remote MR", mr);

                    synchronized (syncLock) {
                        // When the server's expiry flag differs from the stored one, the profile
                        // is invalidated and a full pass restarts, so the next iteration fetches a
                        // fresh profile.
                        boolean changed = profileExpired.get() != expiryStatus;
                        expiryStatus = profileExpired.get();
                        if(changed) {
                            Log.w(TAG, "Expiry status change detected");
                            // invalidate the current profile
                            invalidateProfile();
                            fullPass = true;
                            continue;
                        }
                    }
                } catch (ApiException e) {
                    Log.e(TAG, "MR download error: ", e);
                    synchronized (syncLock) {
                        state = NetboxService.SyncState.RUNNING_IDLE_ERROR;
                        lastError = e.isApiError() ? SyncError.apiError(e.getMessage(), e.getCode()) : SyncError.genericError(e.getMessage(), e.getCode());
                        this.lastSyncTime = System.currentTimeMillis();
                        notifyStateChanged();
                        syncLock.notifyAll();
                    }
                    return;
                }

                // compare local and remote master records
                List<NetworkDescriptor> added = new ArrayList<NetworkDescriptor>();
                List<NetworkDescriptor> modified = new ArrayList<NetworkDescriptor>();
                List<NetworkDescriptor> deleted = new ArrayList<NetworkDescriptor>();
                synchronized (syncLock) {
                    mr.getRecords().size();
                    // diff fills the added, modified and deleted lists and returns false when the
                    // two records match. A match with local changes left loops again as a partial
                    // pass. A match with no local changes ends the session as OK.
                    if(!masterRecord.diff(mr, added, modified, deleted)) {
                        Log.v(TAG, "Local and remote MR identical");
                        if (hasLocalChanges()) {
                            Log.v(TAG, "Local changes detected, redo...");
                            fullPass = false;
                            continue;
                        } else {
                            // set as synced and sync ok
                            this.lastSyncTime = System.currentTimeMillis();
                            state = NetboxService.SyncState.RUNNING_IDLE_OK;
                            notifyStateChanged();
                            syncLock.notifyAll();
                            return;
                        }
                    }
                }
                // Records deleted on the server lose both their body file and their entry, and the
                // master record is saved once after all of them.
                if (deleted.size() > 0) {
                    synchronized (syncLock) {
                        for (NetworkDescriptor desc : deleted) {
                            Log.v(TAG, "Removing deleted record " + desc.getName());
                            FileUtils.deleteFile(new File(fileDir, toHex(desc.getId()) + ".fingnet"));
                            masterRecord.removeRecord(desc);
                        }
                        saveMasterRecord();
                        logMasterRecord("local", masterRecord);
                    }
                }
                // changed
                for(NetworkDescriptor desc : modified) {
                    if(stopRequested)
                        return;
                    NetworkModel n = null;
                    try {
                        // download the remote record
                        Log.v(TAG, "Downloading changed record " + desc);
                        client.setClientId(clientId);
                        client.setClientType(accountToken);
                        n = client.getNetwork(desc, networkCodec, profileExpired);
                        synchronized (syncLock) {
                            expiryStatus = profileExpired.get();
                        }
                    } catch (ApiException e) {
                        Log.e(TAG, "Download record error", e);
                        synchronized (syncLock) {
                            state = NetboxService.SyncState.RUNNING_IDLE_ERROR;
                            lastError = SyncError.genericError(e.getMessage(), null);
                            this.lastSyncTime = System.currentTimeMillis();
                            notifyStateChanged();
                            syncLock.notifyAll();
                        }
                        return;
                    }
                    if (n == null) {
                        toRemove.add(desc);
                        continue;
                    }
                    // set name on prepared descriptor
                    applyNetworkFields(n, desc);
                    // save local copy of the remote record
                    synchronized (syncLock) {
                        try {
                            File out = new File(fileDir, toHex(desc.getId()) + ".fingnet");
                            FileOutputStream fos = new FileOutputStream(out);
                            try {
                                networkCodec.encode(n, fos);
                            } finally {
                                fos.close();
                            }
                        } catch (IOException e) {
                            Log.e(TAG, "Save record error", e);
                            continue;
                        }
                        // upsert in local MR and save
                        masterRecord.updateRecord(desc);
                        saveMasterRecord();
                        logMasterRecord("local", masterRecord);
                        notifyMasterListeners(masterRecord.copy());
                    }
                }
                // added
                for (NetworkDescriptor desc : added) {
                    if(stopRequested)
                        return;
                    NetworkModel n = null;
                    try {
                        // download the remote record
                        Log.v(TAG, "Downloading added record " + desc);
                        client.setClientId(clientId);
                        client.setClientType(accountToken);
                        n = client.getNetwork(desc, networkCodec, profileExpired);
                        synchronized (syncLock) {
                            expiryStatus = profileExpired.get();
                        }
                    } catch (ApiException e) {
                        Log.e(TAG, "Download record error", e);
                        synchronized (syncLock) {
                            state = NetboxService.SyncState.RUNNING_IDLE_ERROR;
                            lastError = SyncError.genericError(e.getMessage(), null);
                            this.lastSyncTime = System.currentTimeMillis();
                            notifyStateChanged();
                            syncLock.notifyAll();
                        }
                        return;
                    }
                    if (n == null) {
                        toRemove.add(desc);
                        continue;
                    }
                    // set names on prepared descriptor
                    applyNetworkFields(n, desc);
                    // save local copy of the remote record
                    synchronized (syncLock) {
                        try {
                            File out = new File(fileDir, toHex(desc.getId()) + ".fingnet");
                            FileOutputStream fos = new FileOutputStream(out);
                            try {
                                networkCodec.encode(n, fos);
                            } finally {
                                fos.close();
                            }
                        } catch (IOException e) {
                            Log.e(TAG, "Save record error", e);
                            continue;
                        }
                        // upsert in local MR and save
                        masterRecord.addRecord(desc);
                        saveMasterRecord();
                        logMasterRecord("local", masterRecord);
                        notifyMasterListeners(masterRecord.copy());
                    }
                }
                // all remote changes committed locally
                synchronized (syncLock) {
                    // The remote revision is adopted only here, after every change is applied. Any
                    // earlier return leaves the old revision in place, so the next sync diffs
                    // again.
                    Log.v(TAG, "All remote changes applied, setting new MR revision to " + mr.getRevision());
                    masterRecord.setRevision(mr.getRevision());
                    saveMasterRecord();
                    logMasterRecord("local", masterRecord);
                    if (profile != null) {
                        masterRecord.getRecords().size();
                        profile.refresh();
                    }
                }

                // further passes only while local changes remain
                fullPass = false;
            } catch (ApiException e) {
                synchronized (syncLock) {
                    state = NetboxService.SyncState.RUNNING_IDLE_ERROR;
                    lastError = e.isApiError() ? SyncError.apiError(e.getMessage(), e.getCode()) : SyncError.genericError(e.getMessage(), e.getCode());
                    this.lastSyncTime = System.currentTimeMillis();
                    notifyPendingChanges();
                    notifyStateChanged();
                    syncLock.notifyAll();
                }
                return;
            }
        }

        // delete removed nodes from local MR
        if(toRemove.size() > 0) {
            synchronized (syncLock) {
                masterRecord.setRevision(0);
                for (NetworkDescriptor r : toRemove) {
                    masterRecord.removeRecord(r);
                    FileUtils.deleteFile(new File(dataDir(), toHex(r.getId()) + ".fingnet"));
                }
                saveMasterRecord();
                notifyListenersRefresh();
            }
        }

        // complete
        synchronized (syncLock) {
            notifyMasterListeners(masterRecord.copy());
            this.lastSyncTime = System.currentTimeMillis();
            state = NetboxService.SyncState.RUNNING_IDLE_OK;
            notifyStateChanged();
            syncLock.notifyAll();
        }
    }

    private void notifyListenersRefresh() {
        synchronized (syncLock) {
            for(NetboxListener l : listeners)
                l.onRefresh();
        }
    }

    private void notifyStateChanged() {
        synchronized (syncLock) {
            for(NetboxListener l : listeners)
                l.onStateChanged(state);
        }
    }

    /**
     * Hands the queued add to the caller and empties the slot in one locked step, so the same
     * request cannot be taken twice.
     */
    private NetworkDescriptor takeAddRequest() {
        synchronized (syncLock) {
            if(pendingAdd == null)
                return null;
            NetworkDescriptor t = pendingAdd;
            pendingAdd = null;
            return t;
        }
    }

    private NetworkDescriptor takeRemoveRequest() {
        synchronized (syncLock) {
            if(pendingRemove == null)
                return null;
            NetworkDescriptor t = pendingRemove;
            pendingRemove = null;
            return t;
        }
    }

    /**
     * Returns the .sync directory after FileUtils.prepareDir has handled it with its flag set to
     * false.
     */
    private File ensureSyncDir() {
        File dir = syncDir();
        FileUtils.prepareDir(dir, false);
        return dir;
    }

    /**
     * Returns netbox/data and creates it when missing. The mkdirs result is not checked, so a
     * later file open reports any failure.
     */
    private File dataDir() {
        File dir = netboxDir();
        File nDir = new File(dir, "data");
        nDir.mkdirs();
        return nDir;
    }

    /**
     * Context.getDir creates the app-private directory when it does not exist. The data, .sync and
     * settings paths all hang off it.
     */
    private File netboxDir() {
        return getDir("netbox", Context.MODE_PRIVATE);
    }

    private File syncDir() {
        File dir = netboxDir();
        File nDir = new File(dir, ".sync");
        nDir.mkdirs();
        return nDir;
    }

    private boolean hasLocalChanges() {
        synchronized (syncLock) {
            return masterRecord.hasChanges();
        }
    }

    /**
     * Dropping the profile and zeroing its timestamp means syncLoop's age check will fetch it
     * again. saveProfile with a null profile also deletes the cached file.
     */
    public void invalidateProfile() {
        synchronized (syncLock) {
            Log.d(TAG, "Invalidating user profile...");
            profile = null;
            profileTimestamp = 0;
            saveProfile();
        }
    }

    /**
     * Looks up the record by id, decodes its whole body and attaches a copy of the stored
     * descriptor. It returns null for an unknown id.
     */
    @Override
    public NetworkModel loadNetwork(NetworkDescriptor desc) {
        synchronized (syncLock) {
            NetworkDescriptor lookup = masterRecord.getRecord(desc.getId());
            if(lookup == null)
                return null;
            File dir = dataDir();
            File rec = new File(dir, toHex(lookup.getId()) + ".fingnet");
            NetworkModel n = null;
            try {
                FileInputStream in = new FileInputStream(rec);
                n = networkCodec.decode(in);
                in.close();
                n.descriptor = new NetworkDescriptor(lookup);
            } catch(Throwable e) {
                // ignore
            }
            // Any failure to read or decode, even an Error, counts as a broken record. The entry
            // is dropped, revision reset to 0, listeners refreshed and an eager sync started so
            // the body is downloaded again.
            if(n != null)
                return n;
            // unreadable record: drop it and trigger a resync
            masterRecord.setRevision(0);
            masterRecord.removeRecord(lookup);
            saveMasterRecord();
            notifyListenersRefresh();
            startSync(true);
            return null;
        }
    }

    /**
     * Sends the stored usage token with the license check. When the server returns a different
     * token, it replaces the stored one and is saved. Any exception is logged and yields null.
     */
    @Override
    public ApiResult verifyLicense(String license, final String appId, final String appKey) {
        CloudApiClient client = new CloudApiClient(AppInfo.version());
        client.setClientId(clientId);
        try {
            loadDeviceToken();
            ApiResult result = client.verifyLicense(license, kitUsage, appId, appKey);
            if(result.getUsageToken() != null) {
                boolean save;
                synchronized (syncLock) {
                    save = !result.getUsageToken().equals(kitUsage);
                    if (save) {
                        kitUsage = result.getUsageToken();
                        saveSettings();
                    }
                }
            }
            return result;
        } catch(Exception e) {
            Log.e(TAG, "Failed verifyLicense for accountClientId:" + clientId + " appId:'" + appId, e);
        }
        return null;
    }

    /**
     * Scans records in order and returns the first descriptor that has an address equal to mac.
     * This is the live object from the master record, not a copy. Records without addresses are
     * skipped.
     */
    @Override
    public NetworkDescriptor findByAddress(HardwareAddress mac) {
        synchronized (syncLock) {
            MasterRecord mr = masterRecord;
            if(mr == null)
                return null;
            for(NetworkDescriptor desc : mr.getRecords()) {
                if(desc.getAddresses() == null)
                    continue;
                for(HardwareAddress c : desc.getAddresses()) {
                    if(c.equals(mac))
                        return desc;
                }
            }
            return null;
        }
    }

    @Override
    public NetworkDescriptor findRecord(String id) {
        synchronized (syncLock) {
            MasterRecord mr = masterRecord;
            if(mr == null)
                return null;
            return mr.getRecord(id);
        }
    }

    /**
     * Sets the stop flag. If a sync is running, the state stays RUNNING_SYNC and runSync sets
     * STOPPED when the pass ends. Otherwise it becomes STOPPED at once and awaitStop can return.
     */
    @Override
    public void shutdown() {
        Log.v(TAG, "Shutdown requested...");
        synchronized (syncLock) {
            stopRequested = true;
            if (!state.equals(NetboxService.SyncState.RUNNING_SYNC))
                state = NetboxService.SyncState.STOPPED;
            notifyStateChanged();
            syncLock.notifyAll();
        }
        Log.v(TAG, "Shutdown completed!");
    }

    /**
     * Runs on the single-thread executor, so the callback is invoked on that thread and calls are
     * serialised. A null model is reported through onError, not onResult.
     */
    @Override
    public void identifyNetwork(final NetworkModel network, final String appId, final String appKey, final ResultCallback<NetworkModel> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                loadDeviceToken();
                // The temporary descriptor uses the network's name as its id, the same way
                // addNetwork builds its descriptor.
                NetworkDescriptor desc = new NetworkDescriptor(0, network.name, false, null, network.name);
                CloudApiClient client = new CloudApiClient(AppInfo.version());
                client.setClientId(clientId);
                client.setAccessId(deviceToken.get());
                try {
                    NetworkModel n = client.identifyNetwork(desc, network, networkCodec, appId, appKey);
                    if(n != null)
                        callback.onResult(n);
                    else
                        callback.onError(new NullPointerException("Null result returned when identifying discovered network"));
                } catch(Exception e) {
                    callback.onError(e);
                }
            }
        });
    }

    @Override
    public void removeListener(NetboxListener listener) {
        synchronized (syncLock) {
            listeners.remove(listener);
        }
    }

    /**
     * Starts a pass only from an idle state. A non-eager call within 60000 ms of lastSyncTime is
     * ignored: for example, a sync that ended at t makes a call at t+30 s do nothing. Each pass
     * gets its own new thread.
     */
    @Override
    public void startSync(boolean eager) {
        synchronized (syncLock) {
            if (!state.equals(NetboxService.SyncState.RUNNING_IDLE_OK) && !state.equals(NetboxService.SyncState.RUNNING_IDLE_ERROR))
                return;
            if(!eager && ((System.currentTimeMillis() - lastSyncTime) < 60000L))
                return;
            state = NetboxService.SyncState.RUNNING_SYNC;
            lastError = null;
            // Clearing lastCommitted and pendingCommit means commitNetwork can no longer accept an
            // edit based on a version from an earlier pass.
            lastCommitted = null;
            pendingCommit = null;
            syncLock.notifyAll();

            // schedule synchronization thread
            syncThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        runSync();
                    } catch(Exception e) {
                        Log.e(TAG, "Unexpected exception in sync", e);
                    }
                }
            });
            syncThread.start();
            notifyStateChanged();
        }
    }

    /**
     * Writes an edited network to data and marks its record dirty, then starts an eager sync
     * outside the lock. An unknown record id nulls the model's descriptor and returns false.
     */
    @Override
    public boolean commitNetwork(NetworkModel network) {
        synchronized (syncLock) {
            NetworkDescriptor lookup = masterRecord.getRecord(network.descriptor.getId());
            if(lookup == null) {
                network.descriptor = null;
                return false;
            }
            // A version mismatch is accepted in only two cases. The first is an edit that matches
            // the in-flight pendingCommit while the record is still pending. The second is an edit
            // that matches lastCommitted, which is then consumed. Any other stale edit is refused.
            if (network.descriptor.getVersion() != lookup.getVersion()) {
                if (pendingCommit == null || !pendingCommit.matches(network.descriptor) || !lookup.isPending()) {
                    if (lastCommitted == null || !lastCommitted.matches(network.descriptor))
                        return false;
                    else
                        lastCommitted = null;
                } else {
                    pendingCommit = null;
                }
            }
            lookup.markDirty();
            // write network file to the data folder
            try {
                File dataDir = dataDir();
                FileOutputStream out = new FileOutputStream(new File(dataDir, toHex(lookup.getId()) + ".fingnet"));
                try {
                    networkCodec.encode(network, out);
                } finally {
                    out.close();
                }
                // save the master record
                if (!saveMasterRecord())
                    return false;
                // generate complete descriptor
                network.descriptor = new NetworkDescriptor(lookup);
            } catch(IOException e) {
                Log.e(TAG, "Error writing network to disk when committing changes", e);
                return false;
            }
            Log.d(TAG, "Commit request enqueued for " + network.descriptor);
        }
        // generate commit request
        startSync(true);
        return true;
    }

    /**
     * Returns the first record whose name exactly equals the argument. Unnamed records are
     * skipped, and null is returned when nothing matches.
     */
    @Override
    public NetworkDescriptor findByName(String name) {
        synchronized (syncLock) {
            MasterRecord mr = masterRecord;
            if(mr == null)
                return null;
            for(NetworkDescriptor desc : mr.getRecords()) {
                if(desc.getName() != null &&
                        desc.getName().equals(name))
                    return desc;
            }
            return null;
        }
    }

    /**
     * Blocks until the state is STOPPED. Interrupts are ignored and the wait goes on, so this
     * returns only after shutdown or runSync sets STOPPED.
     */
    @Override
    public void awaitStop() {
        synchronized (syncLock) {
            Log.v(TAG, "Awaiting termination of sync operation...");
            while(!state.equals(SyncState.STOPPED)) {
                try {
                    syncLock.wait();
                } catch(InterruptedException e) {
                    // ignore
                }
            }
        }
    }

    @Override
    public void addListener(NetboxListener listener) {
        synchronized (syncLock) {
            if(!listeners.contains(listener))
                listeners.add(listener);
        }
    }

    /**
     * Queues a new network upload. It is allowed only while idle and only when no record already
     * uses network.name as its id. The body goes to .sync, and an eager sync is started.
     */
    @Override
    public boolean addNetwork(NetworkModel network) {
        synchronized (syncLock) {
            // allow adding only while idle
            if (!state.equals(SyncState.RUNNING_IDLE_OK) && !state.equals(SyncState.RUNNING_IDLE_ERROR))
                return false;
            // do not allow to push a network with the id of another network
            NetworkDescriptor found = masterRecord.getRecord(network.name);
            if(found != null)
                return false;
            // write network to the sync dir
            pendingAdd = new NetworkDescriptor(0, network.name, false, null, network.name);
            try {
                File tmpDir = ensureSyncDir();
                FileOutputStream out = new FileOutputStream(new File(tmpDir, toHex(pendingAdd.getId()) + ".fingnet"));
                try {
                    networkCodec.encode(network, out);
                } finally {
                    out.close();
                }
            } catch(IOException e) {
                Log.e(TAG, "Error writing to disk network to add", e);
                return false;
            }
            // generate commit request
            Log.d(TAG, "Add network request enqueued: " + pendingAdd);
            startSync(true);
            return true;
        }
    }

    @Override
    public SyncError getLastError() {
        synchronized (syncLock) {
            return lastError;
        }
    }

    /**
     * First waits for a running pass to end, since wait releases syncLock meanwhile. It then
     * switches to DISABLED, prepares the directories, drops the master record and credentials,
     * persists enabled=false and invalidates the profile.
     */
    @Override
    public void disable() {
        synchronized (syncLock) {
            awaitSyncDone();
            state = NetboxService.SyncState.DISABLED;
            syncLock.notifyAll();
            FileUtils.prepareDir(dataDir(), true);
            ensureSyncDir();
            masterRecord = null;
            // The kit license is cleared only when kit support is active. The other kit fields are
            // kept.
            if(kitActive) {
                this.kitLicense = null;
            }
            enabled = false;
            this.password = "";
            this.accountToken = null;
            saveSettings();
            invalidateProfile();
            this.expiryStatus = false;
            notifyStateChanged();
        }
    }

    @Override
    public CloudProfile getProfile() {
        synchronized (syncLock) {
            return profile;
        }
    }

    @Override
    public NetboxService.SyncState getState() {
        synchronized (syncLock) {
            return state;
        }
    }

    @Override
    public void awaitSyncDone() {
        synchronized (syncLock) {
            while(state == SyncState.RUNNING_SYNC) {
                try {
                    syncLock.wait();
                } catch(InterruptedException e) {
                    // ignore
                }
            }
        }
    }

    @Override
    public String getAccountToken() {
        synchronized (syncLock) {
            return accountToken;
        }
    }

    @Override
    public String getClientId() {
        return clientId;
    }

    @Override
    public String getDeviceToken() {
        synchronized (syncLock) {
            return deviceToken.get();
        }
    }

    @Override
    public boolean isProfileExpired() {
        synchronized (syncLock) {
            return expiryStatus;
        }
    }

    /**
     * True only when sync is neither disabled nor stopped, the profile has not expired, and an
     * account token is present.
     */
    @Override
    public boolean isLoggedIn() {
        synchronized(syncLock) {
            return state != SyncState.DISABLED && state != SyncState.STOPPED && !isProfileExpired() && !TextUtils.isEmpty(accountToken);
        }
    }

    /**
     * Sets kitActive before reloading settings so that the kit fields are read and decrypted, then
     * applies the same access check as the constructor.
     */
    @Override
    public void enable() {
        synchronized (syncLock) {
            this.kitActive = true;
            loadSettings();
            if(!enabled || NetboxAccess.isAllowed(this)) {
                start();
            } else {
                state = NetboxService.SyncState.RUNNING_IDLE_OK;
                disableLocal();
            }
        }
    }

    /**
     * Does what disable does, but without waiting for a running pass or notifying listeners, and
     * it leaves the kit fields untouched.
     */
    public void disableLocal() {
        synchronized (syncLock) {
            state = NetboxService.SyncState.DISABLED;
            syncLock.notifyAll();
            FileUtils.prepareDir(dataDir(), true);
            ensureSyncDir();
            masterRecord = null;
            this.enabled = false;
            this.password = "";
            this.accountToken = null;
            saveSettings();
            invalidateProfile();
            this.expiryStatus = false;
        }
    }


}
