package app.netinfo;

import java.util.Date;

/**
 * A licence as the cloud verified it: its status and expiry, what it allows, and the account
 * credentials that enrichment uses.
 */
public class ApiResult {

    public enum Status { OK, SUSPENDED }

    Status status;
    String usageToken;
    Date expiryDate;
    boolean usageAllowed;
    boolean enrichmentEnabled;
    String accountKey;
    String accountSecret;

    public Status getStatus() {
        return status;
    }

    public String getUsageToken() {
        return usageToken;
    }

    /** Null for a licence that never expires. */
    public Date getExpiryDate() {
        return expiryDate;
    }

    public boolean isUsageAllowed() {
        return usageAllowed;
    }

    public boolean isEnrichmentEnabled() {
        return enrichmentEnabled;
    }

    public String getAccountKey() {
        return accountKey;
    }

    public String getAccountSecret() {
        return accountSecret;
    }
}
