package com.renledex.android.fing.engine.history;

/** An event in a node's history, at a time in epoch milliseconds. */
public class HistoryEntry {

    private final long timestamp;

    public HistoryEntry(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
