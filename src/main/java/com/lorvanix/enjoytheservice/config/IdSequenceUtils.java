package com.lorvanix.enjoytheservice.config;

/**
 * Makes ids that grow with time and never repeat within this process, for numbers the app makes up
 * itself (a rich text number is the phone number followed by one). The id is the time in
 * milliseconds shifted left by 12 bits plus a counter, so up to 4096 ids fit in one millisecond.
 */
public class IdSequenceUtils {

    private static final int SEQUENCE_BITS = 12;
    private static final long SEQUENCE_MASK = (1L << SEQUENCE_BITS) - 1;

    // Shared by every instance, since callers make a new one for each id.
    private static long lastTimestamp = -1L;
    private static long sequence = 0L;

    public long nextId() {
        synchronized (IdSequenceUtils.class) {
            long timestamp = System.currentTimeMillis();
            // A clock set back keeps counting on from the last time used.
            if (timestamp < lastTimestamp) {
                timestamp = lastTimestamp;
            }
            if (timestamp == lastTimestamp) {
                sequence = (sequence + 1) & SEQUENCE_MASK;
                if (sequence == 0) {
                    // This millisecond is used up: move on to the next one.
                    timestamp = lastTimestamp + 1;
                    while (System.currentTimeMillis() < timestamp) {
                        Thread.yield();
                    }
                }
            } else {
                sequence = 0L;
            }
            lastTimestamp = timestamp;
            return (timestamp << SEQUENCE_BITS) | sequence;
        }
    }
}
