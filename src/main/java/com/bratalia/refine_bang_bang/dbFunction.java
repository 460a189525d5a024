/*
 * Keeps one counter record per device in the Firestore collection diamondStore, found through a
 * uid field that holds the device's ANDROID_ID. loadDiamondCount watches that record and shows its
 * dia_count in a TextView. When no record matches, checkAndCreateDocument runs a one-time query
 * and then createNewDiamondStoreDocument, which fetches the FCM token and adds a zeroed diaObject;
 * that add makes the watcher fire again with the new count. addAdsCount and addEnterCount look up
 * the same record and raise one counter each. Every call is asynchronous and returns before
 * Firestore answers, and no state is kept between calls.
 */
package com.bratalia.refine_bang_bang;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.messaging.FirebaseMessaging;

public class dbFunction {

    // Method to load and display the diamond count
    public void loadDiamondCount(View view, Context context) {
        TextView txt_dia_count = view.findViewById(R.id.txt_dia_count);
        // ANDROID_ID identifies the device, not a signed-in user, and every method here reads it
        // the same way so that they all find the same record.
        String uid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();

        // A snapshot listener, unlike get(), calls onEvent on the first result and again whenever
        // a matching document is added or changed, so the text view follows later dia_count
        // changes; the returned registration is not kept, so nothing here removes it.
        firestore.collection("diamondStore")
                .whereEqualTo("uid", uid) // Filter by UID
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(QuerySnapshot snapshot, FirebaseFirestoreException e) {
                        // On a listen error nothing is shown or created, and the text view keeps
                        // whatever it showed before.
                        if (e != null) {
                            Log.e("Firestore Error", "Listen failed.", e);
                            return;
                        }
                        if (snapshot != null && !snapshot.isEmpty()) {
                            // Document exists, update the text view
                            Log.e("uid", "Exist");
                            // If several documents carry the same uid, only the first one returned
                            // is shown.
                            DocumentSnapshot document = snapshot.getDocuments().get(0);
                            // The field is read as an Integer, so if dia_count is missing the
                            // value is null and String.valueOf puts the text "null" on screen.
                            txt_dia_count.setText(String.valueOf(document.get("dia_count", Integer.class)));
                        } else {
                            // An empty result also arrives on the first event for a new device,
                            // and creation is then handed to a fresh one-time query rather than
                            // done from this event.
                            Log.e("uid", "Not Exist");
                            // Document doesn't exist, check again and create if necessary
                            checkAndCreateDocument(uid, firestore);
                        }
                    }
                });
    }

    // Method to check if the document exists and create it if necessary
    private void checkAndCreateDocument(String uid, FirebaseFirestore firestore) {
        // Queries again with get() before writing, so a record that has appeared since the
        // watcher's empty event is not added a second time.
        firestore.collection("diamondStore")
                .whereEqualTo("uid", uid)
                .get()
                .addOnCompleteListener(task -> {
                    // A failed query is only logged and no document is created; nothing retries
                    // until the watcher gets another event.
                    if (task.isSuccessful()) {
                        QuerySnapshot snapshot = task.getResult();
                        if (snapshot != null && !snapshot.isEmpty()) {
                            // Document already exists, nothing to do
                        } else {
                            createNewDiamondStoreDocument(uid, firestore);
                        }
                    } else {
                        Log.e("Firestore Error", "Error checking document existence", task.getException());
                    }
                });
    }

    // Method to create a new document in diamondStore, including the FCM token
    private void createNewDiamondStoreDocument(String uid, FirebaseFirestore firestore) {
        // The record is written only after the FCM token arrives, so every document made here
        // carries a token; if the token request fails, no record is written.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.w("FCM", "getToken failed", task.getException());
                            return;
                        }

                        // All counters start at 0 and block at false, so a new device shows 0 once
                        // the add makes the snapshot listener fire.
                        diaObject dia_store = new diaObject();
                        dia_store.setDia_count(0);
                        dia_store.setAdsWatchTimes(0);
                        dia_store.setDia_tic_count(0);
                        dia_store.setAppEnterTimes(0);
                        dia_store.setBlock(false);
                        dia_store.setUid(uid);
                        String token = task.getResult();
                        Log.d("FCM", "Token fetched");
                        dia_store.FCMToken = token;

                        firestore.collection("diamondStore")
                                .add(dia_store)
                                .addOnSuccessListener(documentReference -> {
                                    Log.e("Firestore", "New document added");
                                })
                                .addOnFailureListener(e -> {
                                    Log.e("Firestore Error", "Error adding document", e);
                                });
                    }
                });

    }

    // Overloaded createNewDiamondStoreDocument to set the diamond count text
    private void createNewDiamondStoreDocument(String uid, TextView textView, FirebaseFirestore firestore) {
        // Builds the same zeroed record as the token-fetching version but without FCMToken, and
        // after a successful add it writes 0 into the given text view itself instead of relying on
        // a snapshot listener.
        diaObject dia_store = new diaObject();
        dia_store.setDia_count(0);
        dia_store.setAdsWatchTimes(0);
        dia_store.setDia_tic_count(0);
        dia_store.setAppEnterTimes(0);
        dia_store.setBlock(false);
        dia_store.setUid(uid);

        firestore.collection("diamondStore")
                .add(dia_store)
                .addOnSuccessListener(documentReference -> {
                    textView.setText("0");
                    Log.e("Firestore", "New document added");
                })
                .addOnFailureListener(e -> {
                    Log.e("Firestore Error", "Error adding document", e);
                });
    }

    public void addAdsCount(Context context) {
        try {
            FirebaseAuth.getInstance();
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            String uid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

            db.collection("diamondStore")
                    .whereEqualTo("uid", uid) // Filter by UID
                    .get()  // Execute the query
                    .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                        @Override
                        public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                            // When no record matches, nothing is incremented, so an ad watched
                            // before the record exists is not counted.
                            if (queryDocumentSnapshots.getDocuments().size() > 0) {
                                // Get the document ID of the matching document
                                String documentID = queryDocumentSnapshots.getDocuments().get(0).getId();
                                // FieldValue.increment(1) is applied by the server, so increments
                                // from overlapping calls all count, where a read-then-write could
                                // drop one.
                                db.collection("diamondStore")
                                        .document(documentID)
                                        .update("adsWatchTimes", FieldValue.increment(1));
                            }
                        }
                    });

        } catch (Exception e) {}
    }

    /**
     * Works like addAdsCount but raises appEnterTimes, and likewise counts nothing when no record
     * matches the device's uid.
     */
    public void addEnterCount(Context context) {
        try {
            FirebaseAuth.getInstance();
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            String uid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

            db.collection("diamondStore")
                    .whereEqualTo("uid", uid) // Filter by UID
                    .get()  // Execute the query
                    .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                        @Override
                        public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                            if (queryDocumentSnapshots.getDocuments().size() > 0) {
                                // Get the document ID of the matching document
                                String documentID = queryDocumentSnapshots.getDocuments().get(0).getId();
                                db.collection("diamondStore")
                                        .document(documentID)
                                        .update("appEnterTimes", FieldValue.increment(1));
                            }
                        }
                    });

        } catch (Exception e) {}
    }

}
