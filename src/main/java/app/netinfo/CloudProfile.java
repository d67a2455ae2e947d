package app.netinfo;

/**
 * The user's cloud account. The access token comes with it from the server; persist() drops it
 * before the profile is stored, since the sync keeps the token encrypted in its settings.
 */
public class CloudProfile {

    String id;
    String name;
    String token;
    long refreshTime;

    CloudProfile() {
    }

    public CloudProfile(CloudProfile other) {
        this.id = other.id;
        this.name = other.name;
        this.token = other.token;
        this.refreshTime = other.refreshTime;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }

    public long getRefreshTime() {
        return refreshTime;
    }

    public void persist() {
        token = null;
    }

    /** Marks the profile as up to date with the account's networks. */
    public void refresh() {
        refreshTime = System.currentTimeMillis();
    }
}
