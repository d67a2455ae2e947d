/*
 * Describes what callers may ask of the stored-network sync: descriptor lookups by hardware
 * address, id or name, loading and committing networks, licence checks, lifecycle control, and the
 * state, error and profile it exposes. Listeners registered through addListener get record,
 * descriptor, profile and state events, and their default callbacks forward each alternative name
 * to an abstract one, so implementing the abstract callbacks covers both names. Each of the
 * service's own default methods likewise reduces to a single abstract call.
 */
package app.netinfo;

import com.renledex.android.fing.engine.model.net.HardwareAddress;
import com.renledex.android.fing.engine.model.net.NetworkModel;

/**
 * The account sync of stored networks and the licence verification, as the engine service offers
 * them. NetboxSync implements the abstract methods; the default methods give the scan kit's
 * names for the same operations.
 */
public interface NetboxService {

    /**
     * The values getState returns and onSyncState delivers.
     */
    enum SyncState { STOPPED, DISABLED, RUNNING_SYNC, RUNNING_IDLE_OK, RUNNING_IDLE_ERROR }

    /** Sync events; the defaults pass the sync's names on to the scan kit's. */
    interface NetboxListener {
        void onRecord(MasterRecord record);

        void onDescriptorReplaced(NetworkDescriptor oldNode, NetworkDescriptor newNode);

        void onDescriptorReverted(NetworkDescriptor node, NetworkDescriptor previousNode, boolean conflict);

        void onDescriptorRemoved(NetworkDescriptor node, boolean ok);

        void onDescriptorAdded(NetworkDescriptor node, boolean ok, boolean conflict);

        void onProfile(CloudProfile profile);

        void onDescriptorUpdated(NetworkDescriptor previousNode, NetworkDescriptor node);

        void onSyncState(SyncState state);

        default void onMasterRecord(MasterRecord record) { onRecord(record); }

        default void onRecordReplaced(NetworkDescriptor oldRec, NetworkDescriptor newRec) { onDescriptorReplaced(oldRec, newRec); }

        /**
         * The pair is reordered here: newRec becomes node and oldRec becomes previousNode, whereas
         * onRecordUpdated passes its pair through in the same order.
         */
        default void onRecordReverted(NetworkDescriptor oldRec, NetworkDescriptor newRec, boolean conflict) { onDescriptorReverted(newRec, oldRec, conflict); }

        default void onRecordRemoved(NetworkDescriptor rec, boolean ok) { onDescriptorRemoved(rec, ok); }

        default void onRecordAdded(NetworkDescriptor rec, boolean ok, boolean conflict) { onDescriptorAdded(rec, ok, conflict); }

        default void onRecordUpdated(NetworkDescriptor oldRec, NetworkDescriptor newRec) { onDescriptorUpdated(oldRec, newRec); }

        default void onStateChanged(SyncState state) { onSyncState(state); }

        /** The local record set was reloaded; nothing to pass on. */
        default void onRefresh() { }
    }

    NetworkModel loadNetwork(NetworkDescriptor desc);

    ApiResult verifyLicense(String license, String appId, String appKey);

    NetworkDescriptor findByAddress(HardwareAddress mac);

    NetworkDescriptor findRecord(String id);

    NetworkDescriptor findByName(String name);

    /**
     * Answers asynchronously through the callback's onResult or onError instead of a return value.
     */
    void identifyNetwork(NetworkModel network, String appId, String appKey, ResultCallback<NetworkModel> callback);

    boolean addNetwork(NetworkModel network);

    boolean commitNetwork(NetworkModel network);

    void startSync(boolean eager);

    void awaitSyncDone();

    void shutdown();

    void awaitStop();

    void enable();

    void disable();

    void addListener(NetboxListener listener);

    void removeListener(NetboxListener listener);

    SyncState getState();

    SyncError getLastError();

    CloudProfile getProfile();

    String getAccountToken();

    String getClientId();

    String getDeviceToken();

    boolean isProfileExpired();

    boolean isLoggedIn();

    /**
     * Lets callers toggle with one boolean: true calls enable, false calls disable.
     */
    default void setEnabled(boolean enabled) {
        if (enabled) enable(); else disable();
    }

    default SyncState getSyncState() {
        return getState();
    }

    /**
     * Always passes eager as true; a non-eager start has to call startSync directly.
     */
    default void refresh() {
        startSync(true);
    }

    /**
     * The answer is whatever isLoggedIn returns; getState is not consulted.
     */
    default boolean isSyncEnabled() {
        return isLoggedIn();
    }

    default SyncError getError() {
        return getLastError();
    }
}
