package com.google.firebase.firestore;

import java.util.Map;

/**
 * Stand-in for Cloud Firestore's DocumentSnapshot (not served here): the fields of one document
 * as they were read; numbers are converted to the class asked for.
 */
public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> fields;

    DocumentSnapshot(String id, Map<String, Object> fields) {
        this.id = id;
        this.fields = fields;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return fields != null;
    }

    public <T> T get(String field, Class<T> valueType) {
        // If the document does not exist, fields is null and this throws NullPointerException,
        // unlike Firestore, which returns null.
        Object value = fields.get(field);
        if (value instanceof Number) {
            Number number = (Number) value;
            if (valueType == Integer.class) {
                value = number.intValue();
            } else if (valueType == Long.class) {
                value = number.longValue();
            } else if (valueType == Double.class) {
                value = number.doubleValue();
            }
        }
        return valueType.cast(value);
    }

    public Long getLong(String field) {
        return get(field, Long.class);
    }

    public Double getDouble(String field) {
        return get(field, Double.class);
    }
}
