package app.netinfo;

import java.util.ArrayList;
import java.util.List;

/** The account's set of stored networks, at a revision of the server's record set. */
public class MasterRecord {

    private long revision;
    private final List<NetworkDescriptor> records;

    public MasterRecord(long revision, List<NetworkDescriptor> records) {
        this.revision = revision;
        this.records = records;
    }

    public long getRevision() {
        return revision;
    }

    public void setRevision(long revision) {
        this.revision = revision;
    }

    public List<NetworkDescriptor> getRecords() {
        return records;
    }

    public NetworkDescriptor getRecord(String id) {
        for (NetworkDescriptor d : records) {
            if (d.getId().equals(id)) return d;
        }
        return null;
    }

    public void addRecord(NetworkDescriptor desc) {
        records.add(desc);
    }

    /** Replaces the record with the same id, or adds it. */
    public void updateRecord(NetworkDescriptor desc) {
        removeRecord(desc);
        records.add(desc);
    }

    public void removeRecord(NetworkDescriptor desc) {
        records.remove(getRecord(desc.getId()));
    }

    public boolean hasChanges() {
        return nextPendingChange() != null;
    }

    public NetworkDescriptor nextPendingChange() {
        for (NetworkDescriptor d : records) {
            if (d.isPending()) return d;
        }
        return null;
    }

    /**
     * Compares with the remote set: records only there go to added, records there at another
     * version to modified (both as the remote has them), records only here to deleted. True when
     * anything, the revision included, differs.
     */
    public boolean diff(MasterRecord remote, List<NetworkDescriptor> added, List<NetworkDescriptor> modified, List<NetworkDescriptor> deleted) {
        for (NetworkDescriptor r : remote.records) {
            NetworkDescriptor local = getRecord(r.getId());
            if (local == null) added.add(new NetworkDescriptor(r));
            else if (local.getVersion() != r.getVersion()) modified.add(new NetworkDescriptor(r));
        }
        for (NetworkDescriptor l : records) {
            if (remote.getRecord(l.getId()) == null) deleted.add(l);
        }
        return !added.isEmpty() || !modified.isEmpty() || !deleted.isEmpty() || revision != remote.revision;
    }

    public MasterRecord copy() {
        List<NetworkDescriptor> list = new ArrayList<>();
        for (NetworkDescriptor d : records) list.add(new NetworkDescriptor(d));
        return new MasterRecord(revision, list);
    }
}
