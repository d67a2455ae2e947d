package app.netinfo;

import com.renledex.android.fing.engine.model.net.HardwareAddress;

import java.util.List;

/**
 * A stored network in the account's record set: its id, name and identifying hardware addresses,
 * the server's version of it, and whether it has local changes not yet pushed (pending).
 */
public class NetworkDescriptor {

    private final String id;
    private String name;
    private List<HardwareAddress> addresses;
    private long version;
    private boolean pending;
    private long updateTime;
    private boolean offline;
    private boolean hidden;

    public NetworkDescriptor(long version, String id, boolean pending, List<HardwareAddress> addresses, String name) {
        this.version = version;
        this.id = id;
        this.pending = pending;
        this.addresses = addresses;
        this.name = name;
    }

    public NetworkDescriptor(NetworkDescriptor other) {
        this(other.version, other.id, other.pending, other.addresses, other.name);
        revertTo(other);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<HardwareAddress> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<HardwareAddress> addresses) {
        this.addresses = addresses;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    /** The server version the local copy is based on: what a push names as its base revision. */
    public long getRevision() {
        return version;
    }

    /** When the network last changed locally, in epoch ms; 0 if never. */
    public long getUpdateTime() {
        return updateTime;
    }

    public boolean isPending() {
        return pending;
    }

    /** The network changed locally and must be pushed. */
    public void markDirty() {
        pending = true;
        updateTime = System.currentTimeMillis();
    }

    /** The change was handed to the sync: this copy no longer waits for a push. */
    public void markSynced() {
        pending = false;
    }

    public void clearPending() {
        pending = false;
    }

    public boolean isOffline() {
        return offline;
    }

    public boolean isHidden() {
        return hidden;
    }

    /** The same network at the same version. */
    public boolean matches(NetworkDescriptor other) {
        return id.equals(other.id) && version == other.version;
    }

    /** Takes back every field but the id from other. */
    public void revertTo(NetworkDescriptor other) {
        name = other.name;
        addresses = other.addresses;
        version = other.version;
        pending = other.pending;
        updateTime = other.updateTime;
        offline = other.offline;
        hidden = other.hidden;
    }

    void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        return id + " '" + name + "' v" + version + (pending ? " pending" : "");
    }
}
