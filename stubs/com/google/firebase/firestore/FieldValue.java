package com.google.firebase.firestore;

/**
 * Stand-in for Cloud Firestore's FieldValue (not served here): the server timestamp sentinel,
 * which the in-memory store replaces with the time of the write, and increments, which it adds to
 * the stored number within the write.
 */
public final class FieldValue {
    private static final FieldValue SERVER_TIMESTAMP = new FieldValue(0);
    private final long increment;

    private FieldValue(long increment) {
        this.increment = increment;
    }

    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }

    public static FieldValue increment(long l) {
        return new FieldValue(l);
    }

    // what an increment makes of the stored value: a field that holds no number becomes the increment
    Object plus(Object stored) {
        if (stored instanceof Long) {
            return (Long) stored + increment;
        }
        return stored instanceof Number ? ((Number) stored).doubleValue() + increment : (Object) increment;
    }
}
