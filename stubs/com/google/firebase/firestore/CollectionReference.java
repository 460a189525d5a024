package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Cloud Firestore's CollectionReference (not served here): adds documents to the
 * in-memory store. A Map is stored as it is, any other object by its getters and public fields,
 * named as Firestore names them; whole numbers are kept as Long, and
 * FieldValue.serverTimestamp() becomes the time of the write.
 */
public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String collectionPath) {
        super(firestore, collectionPath, new ArrayList<>());
    }

    /**
     * The returned Task has already succeeded when add returns, unlike Firestore, whose add
     * completes only after the backend confirms the write.
     */
    public Task<DocumentReference> add(Object data) {
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        Map<String, Object> fields = new LinkedHashMap<>();
        try {
            if (data instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
                    fields.put(String.valueOf(entry.getKey()), toStored(entry.getValue()));
                }
            } else {
                // Getters and fields are taken by name alone, so @Exclude and @PropertyName are
                // ignored here, unlike Firestore's class mapping.
                for (Method getter : data.getClass().getMethods()) {
                    String name = getter.getName();
                    int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                    if (prefix > 0 && name.length() > prefix && getter.getParameterCount() == 0
                            && !Modifier.isStatic(getter.getModifiers()) && getter.getDeclaringClass() != Object.class) {
                        fields.put(propertyName(name.substring(prefix)), toStored(getter.invoke(data)));
                    }
                }
                for (Field field : data.getClass().getFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        fields.put(field.getName(), toStored(field.get(data)));
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            return Tasks.forException(e);
        }
        synchronized (firestore) {
            firestore.documents(collectionPath).put(id, fields);
        }
        firestore.changed(collectionPath);
        return Tasks.forResult(document(id));
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, collectionPath, documentPath);
    }

    // Firestore lowers the leading capitals of a getter's name: getDia_count is dia_count
    private static String propertyName(String name) {
        char[] chars = name.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    /**
     * Only the top-level value is converted here, so numbers and timestamps inside a nested map or
     * list stay as they are, while Firestore converts nested values too.
     */
    static Object toStored(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value == FieldValue.serverTimestamp()) {
            return new Date();
        }
        return value;
    }
}
