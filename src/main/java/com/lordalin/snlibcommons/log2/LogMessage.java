/*
 * A serializable log record holding an event, its data and its creation time, whose identity is
 * its locId alone.
 */
package com.lordalin.snlibcommons.log2;

import java.io.Serializable;

class LogMessage implements Serializable {

    private static final long serialVersionUID = 6588284297167963276L;

    public long time;
    public String event;
    public String data;

    long locId;

    LogMessage(long locId, String event, String data) {
        this.locId = locId;
        this.time = System.currentTimeMillis();
        this.event = event;
        this.data = data;

    }

    /**
     * Hash and equality use only locId, so records with the same locId are equal whatever their
     * time, event or data. The hash folds the 64-bit id by XORing its two halves.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (int) (locId ^ (locId >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        LogMessage other = (LogMessage) obj;
        if (locId != other.locId)
            return false;
        return true;
    }
}
