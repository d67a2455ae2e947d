/*
 * Copies field by field between parsed wire holders and the client objects ApiResult, MasterRecord
 * and CloudProfile; each alias delegates to one implementation per direction.
 */
package app.netinfo;

import java.util.ArrayList;
import java.util.Date;

/** Between the cloud's wire messages and the client's objects. */
public class RecordConverter {

    public static ApiResult convert(ApiResultParser p) {
        ApiResult r = new ApiResult();
        // status is used as an index into ApiResult.Status, so the server's numbering must follow
        // that enum's order.
        r.status = ApiResult.Status.values()[p.status];
        r.usageToken = p.usageToken;
        // An expiry of 0 means none and becomes null instead of a Date at the epoch; other values
        // are taken as epoch milliseconds.
        r.expiryDate = p.expiry == 0 ? null : new Date(p.expiry);
        r.usageAllowed = p.usageAllowed;
        r.enrichmentEnabled = p.enrichmentEnabled;
        r.accountKey = p.accountKey;
        r.accountSecret = p.accountSecret;
        return r;
    }

    public static MasterRecord convert(MasterRecordProto p) {
        return fromProto(p);
    }

    public static MasterRecord fromProto(MasterRecordProto p) {
        // The records are copied into a new list, so later changes to the proto's list do not
        // reach the MasterRecord.
        return new MasterRecord(p.revision, new ArrayList<>(p.records));
    }

    public static MasterRecordProto toProto(MasterRecord mr) {
        MasterRecordProto p = new MasterRecordProto();
        p.revision = mr.getRevision();
        p.records.addAll(mr.getRecords());
        return p;
    }

    public static CloudProfile convert(ProfileParser p) {
        CloudProfile c = new CloudProfile();
        c.id = p.id;
        c.name = p.name;
        c.token = p.token;
        c.refreshTime = p.refreshTime;
        return c;
    }

    public static ProfileParser convert(CloudProfile c) {
        return toProfileProto(c);
    }

    public static ProfileParser toProfileProto(CloudProfile c) {
        ProfileParser p = new ProfileParser();
        p.id = c.id;
        p.name = c.name;
        p.token = c.token;
        p.refreshTime = c.refreshTime;
        return p;
    }
}
