package app.netinfo;

/** Where a network agent runs. */
public enum AgentType {
    HOME
}
