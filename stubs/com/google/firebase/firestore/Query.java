package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for Cloud Firestore's Query (not served here): filters of one collection of the
 * in-memory store. Numbers compare by value, strings, dates and booleans with their own kind.
 */
public class Query {
    private interface Filter {
        boolean matches(Map<String, Object> document);
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Filter> filters;

    Query(FirebaseFirestore firestore, String collectionPath, List<Filter> filters) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
    }

    public Query whereEqualTo(String field, Object value) {
        // A document without the field reads null here, so whereEqualTo(field, null) finds it,
        // while Firestore never matches documents that lack a filtered field.
        return where(document -> Integer.valueOf(0).equals(compare(document.get(field), value)));
    }

    public Query whereGreaterThanOrEqualTo(String field, Object value) {
        return where(document -> {
            Integer order = compare(document.get(field), value);
            return order != null && order >= 0;
        });
    }

    public Query whereLessThan(String field, Object value) {
        return where(document -> {
            Integer order = compare(document.get(field), value);
            return order != null && order < 0;
        });
    }

    /**
     * The Task has already succeeded when it is returned, unlike Firestore's get, which completes
     * later.
     */
    public Task<QuerySnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        Runnable event = () -> listener.onEvent(snapshot(), null);
        firestore.listen(collectionPath, event);
        return () -> firestore.unlisten(collectionPath, event);
    }

    private Query where(Filter filter) {
        List<Filter> all = new ArrayList<>(filters);
        all.add(filter);
        return new Query(firestore, collectionPath, all);
    }

    // null when the two values are of kinds that Firestore does not order against each other
    @SuppressWarnings("unchecked")
    private static Integer compare(Object stored, Object value) {
        if (stored instanceof Number && value instanceof Number) {
            return Double.compare(((Number) stored).doubleValue(), ((Number) value).doubleValue());
        }
        if (stored instanceof Comparable && value != null && stored.getClass() == value.getClass()) {
            return ((Comparable<Object>) stored).compareTo(value);
        }
        return Objects.equals(stored, value) ? 0 : null;
    }

    private QuerySnapshot snapshot() {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        synchronized (firestore) {
            next:
            for (Map.Entry<String, Map<String, Object>> entry : firestore.documents(collectionPath).entrySet()) {
                for (Filter filter : filters) {
                    if (!filter.matches(entry.getValue())) {
                        continue next;
                    }
                }
                result.add(new QueryDocumentSnapshot(entry.getKey(), entry.getValue()));
            }
        }
        return new QuerySnapshot(result);
    }
}
