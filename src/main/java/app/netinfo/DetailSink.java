package app.netinfo;

/** Where an engine listener says how much detail it wants: 1 a summary, 2 every node. */
public interface DetailSink {
    void setDetailLevel(int level);
}
