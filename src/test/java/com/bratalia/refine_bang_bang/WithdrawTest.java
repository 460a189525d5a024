/*
 * Robolectric tests of the withdraw screen and of two dbFunction calls. The first test opens the
 * screen the way a user would: it clicks the draw screen's withdraw button and builds the withdraw
 * activity from the intent that was started. It then sends refused and accepted requests and
 * checks the balance, the stored request and the history table. The other two tests call
 * loadDiamondCount and addEnterCount directly against a set ANDROID_ID.
 */
package com.bratalia.refine_bang_bang;

import static com.bratalia.refine_bang_bang.StartTest.idle;
import static com.bratalia.refine_bang_bang.StartTest.records;
import static com.bratalia.refine_bang_bang.StartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class WithdrawTest {

    /**
     * Fills both fields, picks the spinner entry by position, clicks withdraw, idles, and checks
     * the latest toast.
     */
    private static void request(withdraw screen, String gameid, String zoneid, int amountPosition, String toast) {
        ((EditText) screen.findViewById(R.id.txt_gameid)).setText(gameid);
        ((EditText) screen.findViewById(R.id.txt_zoneid)).setText(zoneid);
        ((Spinner) screen.findViewById(R.id.spinner_amount)).setSelection(amountPosition);
        screen.findViewById(R.id.btn_withdraw).performClick();
        idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawRequestLowersTheBalanceAndJoinsTheHistory() throws Exception {
        // A record with 60 diamonds and 2 tickets; the balance fields must show 60.
        FirebaseFirestore.getInstance().collection("diamondStore").add(new diaObject(60, 2, 0, 0, "withdraw-device"));
        diamondGift drawScreen = StartTest.<diamondGift>launch("withdraw-device").get();
        drawScreen.findViewById(R.id.btn_withdraw).performClick();
        // The activity the draw screen started, built with that same intent.
        Intent started = shadowOf(drawScreen).getNextStartedActivity();
        withdraw screen = Robolectric.buildActivity(withdraw.class, started).setup().get();
        idle();
        assertEquals("60", text(screen, R.id.txt_dia_count));
        assertEquals("60", text(screen, R.id.txt_dia_count_2));
        assertEquals("2", text(screen, R.id.txt_diamond_tic_count));
        Spinner amounts = screen.findViewById(R.id.spinner_amount);
        String[] offered = screen.getResources().getStringArray(R.array.withdraw_amounts);
        // The spinner offers exactly the entries of withdraw_amounts.
        assertEquals(offered.length, amounts.getAdapter().getCount());

        // An empty game id or zone id is refused before the amount is checked; the entry at
        // position 2 is more than the 60 held.
        request(screen, "", "2001", 1, "Enter your Game ID and Zone ID!");
        request(screen, "1234", "", 1, "Enter your Game ID and Zone ID!");
        request(screen, "1234", "2001", 2, "Not enough Diamond!");
        // Refused requests write nothing and leave the balance at 60.
        assertTrue(records("withdraw", "withdraw-device").isEmpty());
        assertEquals(60L, (long) records("diamondStore", "withdraw-device").get(0).getLong("dia_count"));

        // Position 1 is 50 diamonds, so the balance falls from 60 to 10.
        request(screen, "1234", "2001", 1, "Withdraw request sent!");
        assertEquals(10L, (long) records("diamondStore", "withdraw-device").get(0).getLong("dia_count"));
        assertEquals("10", text(screen, R.id.txt_dia_count));
        DocumentSnapshot sent = records("withdraw", "withdraw-device").get(0);
        assertEquals(50L, (long) sent.getLong("amount"));
        assertEquals("1234", sent.get("gameid", String.class));
        assertEquals("2001", sent.get("zoneid", String.class));
        // The server timestamp is read back as a Date.
        assertTrue(sent.get("timestamp", Object.class) instanceof Date);
        TableLayout history = screen.findViewById(R.id.table_withdraw_history);
        // One row for the single request, because each snapshot clears and refills the table.
        assertEquals(1, history.getChildCount());
        TableRow row = (TableRow) history.getChildAt(0);
        for (int cell = 0; cell < 3; cell++) {
            assertEquals(new String[]{"50", "1234", "2001"}[cell], ((TextView) row.getChildAt(cell)).getText().toString());
        }
    }

    @Test
    public void loadDiamondCountCreatesAMissingRecordWithItsToken() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "fresh-device");
        // The layout is inflated without a parent and its count text is cleared, so the "0"
        // checked below can only come from loadDiamondCount.
        View root = LayoutInflater.from(context).inflate(R.layout.activity_withdraw, null);
        ((TextView) root.findViewById(R.id.txt_dia_count)).setText("");
        new dbFunction().loadDiamondCount(root, context);
        idle();
        DocumentSnapshot created = records("diamondStore", "fresh-device").get(0);
        assertEquals(0L, (long) created.getLong("dia_count"));
        assertEquals(0L, (long) created.getLong("dia_tic_count"));
        assertEquals(false, created.get("block", Boolean.class));
        // The new record stores the device's Firebase messaging token as FCMToken.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), created.get("FCMToken", String.class));
        assertEquals("0", ((TextView) root.findViewById(R.id.txt_dia_count)).getText().toString());
    }

    @Test
    public void addEnterCountCountsAnEntry() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "enter-device");
        // The third diaObject argument seeds appEnterTimes at 4, so one entry makes it 5.
        FirebaseFirestore.getInstance().collection("diamondStore").add(new diaObject(0, 0, 4, 0, "enter-device"));
        new dbFunction().addEnterCount(context);
        idle();
        assertEquals(5L, (long) records("diamondStore", "enter-device").get(0).getLong("appEnterTimes"));
    }
}
