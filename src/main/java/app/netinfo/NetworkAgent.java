/*
 * Holds one agent's identity, name, connection state, network, type and customer details as a
 * serializable value, created only through the nested Builder. Connection state has a setter; the
 * other fields stay fixed once built.
 */
package app.netinfo;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;

public final class NetworkAgent implements Serializable {
    private String agentId;
    private String agentName;
    private ConnectionState connectionState;
    private String networkId;
    private String customerTag;
    private String domotzProUser;
    private String domotzProState;
    private long domotzProLastUpdate;
    private AgentType type;

    private static final HashSet<String> WHITELIST = new HashSet<>(Arrays.asList("hiscox", "intesa", "fing-dnsfilter"));

    /**
     * Private, so Builder.build is the only way to create an instance. It copies the builder's
     * current values, so later changes to the builder do not affect this agent.
     */
    private NetworkAgent(Builder builder) {
        agentId = builder.agentId;
        agentName = builder.agentName;
        connectionState = builder.connectionState;
        networkId = builder.networkId;
        type = builder.type;
        customerTag = builder.customerTag;
        domotzProUser = builder.domotzProUser;
        domotzProState = builder.domotzProState;
        domotzProLastUpdate = builder.domotzProLastUpdate;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getAgentId() {
        return agentId;
    }

    /**
     * Lets the connection state change after construction, for example from CONNECTED to
     * UNREACHABLE.
     */
    public void setConnectionState(ConnectionState connectionState) {
        this.connectionState = connectionState;
    }

    public String getAgentName() {
        return agentName;
    }

    public ConnectionState getConnectionState() {
        return connectionState;
    }

    public AgentType getType() {
        return type;
    }

    @Override
    public String toString() {
        // The connection state is printed through displayName, or as null when unset; the other
        // fields are printed raw.
        return "FingboxAgent{" +
                "agentId='" + agentId + '\'' +
                ", agentName='" + agentName + '\'' +
                ", connectionState=" + (connectionState != null ? connectionState.displayName() : null) +
                ", networkId='" + networkId + '\'' +
                ", type=" + type +
                ", customerTag='" + customerTag + '\'' +
                ", domotzProUser='" + domotzProUser + '\'' +
                ", domotzProState='" + domotzProState + '\'' +
                ", domotzProLastUpdate=" + domotzProLastUpdate +
                '}';
    }

    public enum ConnectionState {
        CONNECTED, DISCONNECTED, UNREACHABLE;
        public String displayName() {
            // Upper-cases only the first letter of the constant name, so UNREACHABLE becomes
            // "Unreachable".
            return Character.toUpperCase(name().charAt(0)) + name().substring(1).toLowerCase();
        }
    }

    /**
     * Each setter returns the builder for chaining. Fields other than type stay null or 0 unless
     * set, and build can be called again to create another agent from the same values.
     */
    public static final class Builder {
        private String agentId;
        private String agentName;
        private ConnectionState connectionState;
        private String networkId;
        /**
         * HOME is the default, so an agent built without setType still has a type.
         */
        private AgentType type = AgentType.HOME;
        private String customerTag;
        private String domotzProUser;
        private String domotzProState;
        private long domotzProLastUpdate;
        private String note;

        private Builder() {
        }

        /**
         * Stored unchanged; stays 0 when never set.
         */
        public Builder setDomotzProLastUpdate(long domotzProLastUpdate) {
            this.domotzProLastUpdate = domotzProLastUpdate;
            return this;
        }

        public Builder setConnectionState(ConnectionState connectionState) {
            this.connectionState = connectionState;
            return this;
        }

        public Builder setType(AgentType type) {
            this.type = type;
            return this;
        }

        public Builder setAgentId(String agentId) {
            this.agentId = agentId;
            return this;
        }

        public NetworkAgent build() {
            return new NetworkAgent(this);
        }

        public Builder setAgentName(String agentName) {
            this.agentName = agentName;
            return this;
        }

        public Builder setCustomerTag(String customerTag) {
            this.customerTag = customerTag;
            return this;
        }

        public Builder setDomotzProState(String domotzProState) {
            this.domotzProState = domotzProState;
            return this;
        }

        public Builder setDomotzProUser(String domotzProUser) {
            this.domotzProUser = domotzProUser;
            return this;
        }

        public Builder setNote(String note) {
            this.note = note;
            return this;
        }

        public Builder setNetworkId(String networkId) {
            this.networkId = networkId;
            return this;
        }
    }
}
