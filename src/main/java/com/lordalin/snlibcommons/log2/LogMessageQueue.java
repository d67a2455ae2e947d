package com.lordalin.snlibcommons.log2;

import java.io.Serializable;
import java.util.LinkedList;

class LogMessageQueue implements Serializable {

    private static final long serialVersionUID = 4592451926315990229L;

    private LinkedList<LogMessage> msgs;

    LogMessageQueue() {
        this.msgs = new LinkedList<>();
    }

    /**
     * Delete all messages
     */
    synchronized void clear() {
        msgs.clear();
    }

    /**
     * Queue a message
     */
    synchronized void queue(LogMessage msg) {
        this.msgs.addLast(msg);
        // Wakes threads blocked in peekFromBeginning or deleteFromBeginning.
        this.notifyAll();
    }

    /**
     * Peek a certain number of messages from the begining of the queue
     *
     * @throws Exception
     */
    synchronized LinkedList<LogMessage> peekFromBeginning(int numMsgs) throws Exception {
        // Blocks until a message is queued, then returns up to numMsgs messages without removing
        // them.
        while (msgs.size() == 0) {
            wait();
        }

        LinkedList<LogMessage> result = new LinkedList<>();

        for (int i = 0; (i < numMsgs) && (i < msgs.size()); i++) {
            result.add(msgs.get(i));
        }

        return result;
    }

    /**
     * Delete a certain number of messages from the begining of the queue
     *
     * @throws Exception
     */
    synchronized LogMessage deleteFromBeginning(int numMsgs) throws Exception {
        // Also waits while the queue is empty. numMsgs must not exceed the size, since removeFirst
        // throws on an empty list. Returns the last message removed, or null when numMsgs is 0.
        while (msgs.size() == 0) {
            wait();
        }

        LogMessage msg = null;

        for (int i = 0; i < numMsgs; i++) {
            msg = msgs.removeFirst();
        }

        return msg;
    }

    /**
     * Get the number of messages
     */
    public synchronized int size() {
        return msgs.size();
    }

    /**
     * Determines whether queue has more messages
     */
    synchronized boolean hasMoreMessages() {
        return !msgs.isEmpty();
    }

}
