package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Cloud Firestore, which is not served here: one in-memory document store per
 * process. Collections hold documents by id in the order they were added; snapshot listeners hear
 * each write to their collection on the main thread.
 */
public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    /**
     * Documents live only in this map and are lost when the process ends, unlike Firestore, which
     * keeps them on its servers.
     */
    private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();
    private final Map<String, List<Runnable>> listeners = new HashMap<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized Map<String, Map<String, Object>> documents(String collectionPath) {
        Map<String, Map<String, Object>> documents = collections.get(collectionPath);
        if (documents == null) {
            documents = new LinkedHashMap<>();
            collections.put(collectionPath, documents);
        }
        return documents;
    }

    synchronized void listen(String collectionPath, Runnable listener) {
        List<Runnable> list = listeners.get(collectionPath);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(collectionPath, list);
        }
        list.add(listener);
        mainThread.post(listener);
    }

    synchronized void unlisten(String collectionPath, Runnable listener) {
        listeners.get(collectionPath).remove(listener);
        mainThread.removeCallbacks(listener);
    }

    synchronized void changed(String collectionPath) {
        List<Runnable> list = listeners.get(collectionPath);
        if (list != null) {
            for (Runnable listener : list) {
                mainThread.post(listener);
            }
        }
    }
}
