/*
 * Screen that turns the device's diamonds into a withdraw request and lists the requests already
 * sent. The device's ANDROID_ID serves as the uid that keys both its "diamondStore" balance record
 * and its "withdraw" documents. Two snapshot listeners keep the balance fields and the history
 * table current. The button handler checks the input against the dia_count held by the first
 * listener, lowers dia_count in the store, and adds the withdraw document only after that update
 * succeeds. Its snapshot then arrives through the second listener and becomes a new history row.
 */
package com.bratalia.refine_bang_bang;

import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bratalia.refine_bang_bang.databinding.ActivityWithdrawBinding;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.HashMap;
import java.util.Map;

public class withdraw extends AppCompatActivity {
    ActivityWithdrawBinding binding;
    String uid;
    /**
     * Stays 0 until the first diamondStore snapshot arrives, so until then any amount above zero
     * is refused with "Not enough Diamond!".
     */
    int dia_count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWithdrawBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must be set before the listeners below are registered, because their queries capture
        // this value.
        uid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        FirebaseFirestore db = FirebaseFirestore.getInstance();

        // As WithdrawTest shows, this fills txt_dia_count and creates a zeroed record when the uid
        // has none.
        new dbFunction().loadDiamondCount(binding.getRoot(), this);
        db.collection("diamondStore").whereEqualTo("uid", uid).addSnapshotListener((value, error) -> {
            // Only the first matching record is read; while the uid has no record yet, the fields
            // keep their earlier text.
            if (value != null && !value.isEmpty()) {
                DocumentSnapshot document = value.getDocuments().get(0);
                dia_count = document.get("dia_count", Integer.class);
                binding.txtDiaCount2.setText(String.valueOf(dia_count));
                binding.txtDiamondTicCount.setText(String.valueOf(document.get("dia_tic_count", Integer.class)));
            }
        });

        db.collection("withdraw").whereEqualTo("uid", uid).addSnapshotListener((value, error) -> {
            if (value == null) {
                return;
            }
            // Each snapshot carries the whole result set rather than just the changes, so the
            // table is cleared first; without this every update would duplicate all the rows.
            binding.tableWithdrawHistory.removeAllViews();
            for (QueryDocumentSnapshot document : value) {
                TableRow row = new TableRow(this);
                // Column order is amount, game id, zone id; a field missing from a document shows
                // as the text "null".
                for (String field : new String[]{"amount", "gameid", "zoneid"}) {
                    TextView cell = new TextView(this);
                    cell.setPadding(8, 8, 8, 8);
                    cell.setText(String.valueOf(document.get(field, Object.class)));
                    row.addView(cell);
                }
                binding.tableWithdrawHistory.addView(row);
            }
        });

        binding.btnWithdraw.setOnClickListener(v -> {
            String gameid = binding.txtGameid.getText().toString().trim();
            String zoneid = binding.txtZoneid.getText().toString().trim();
            // The amount is the selected spinner entry parsed as an int. In WithdrawTest, position
            // 1 of withdraw_amounts gives 50.
            int amount = Integer.parseInt(binding.spinnerAmount.getSelectedItem().toString());
            if (gameid.isEmpty() || zoneid.isEmpty()) {
                Toast.makeText(this, "Enter your Game ID and Zone ID!", Toast.LENGTH_SHORT).show();
                return;
            }
            // With a balance of 60, an amount of 50 passes, and the entry at position 2 in
            // WithdrawTest is refused.
            if (amount > dia_count) {
                Toast.makeText(this, "Not enough Diamond!", Toast.LENGTH_SHORT).show();
                return;
            }
            Map<String, Object> data = new HashMap<>();
            data.put("uid", uid);
            data.put("gameid", gameid);
            data.put("zoneid", zoneid);
            data.put("amount", amount);
            // A server-filled placeholder that is read back as a Date once written.
            data.put("timestamp", FieldValue.serverTimestamp());
            // The record is read again here instead of using dia_count, so the subtraction uses
            // the stored balance, for example 60 - 50 = 10.
            db.collection("diamondStore").whereEqualTo("uid", uid).get().addOnSuccessListener(queryDocumentSnapshots -> {
                DocumentSnapshot documentSnapshot = queryDocumentSnapshots.getDocuments().get(0);
                int updatedDiaCount = documentSnapshot.getLong("dia_count").intValue() - amount;
                // The withdraw document is added only after the balance update succeeds; if the
                // update fails, no request is written and no toast appears.
                db.collection("diamondStore").document(documentSnapshot.getId()).update("dia_count", updatedDiaCount).addOnSuccessListener(unused ->
                        db.collection("withdraw").add(data).addOnSuccessListener(documentReference -> {
                            Log.e("withdraw", "Request sent: " + documentReference.getId());
                            Toast.makeText(this, "Withdraw request sent!", Toast.LENGTH_SHORT).show();
                        }));
            });
        });
    }
}
