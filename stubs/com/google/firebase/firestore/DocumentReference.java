package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

/**
 * Stand-in for Cloud Firestore's DocumentReference (not served here): one document of the
 * in-memory store.
 */
public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Task<Void> update(String field, Object value) {
        synchronized (firestore) {
            Map<String, Object> fields = firestore.documents(collectionPath).get(id);
            if (fields == null) {
                return Tasks.forException(new FirebaseFirestoreException("No document to update: " + collectionPath + "/" + id));
            }
            // A dotted field name is stored here as a single key, while Firestore reads it as a
            // path to a nested field.
            fields.put(field, value instanceof FieldValue && value != FieldValue.serverTimestamp()
                    ? ((FieldValue) value).plus(fields.get(field)) : CollectionReference.toStored(value));
        }
        firestore.changed(collectionPath);
        return Tasks.forResult(null);
    }
}
