/*
 * Robolectric tests of the diamondGift draw screen, which StartTest.launch opens as the launcher
 * activity under a chosen ANDROID_ID. Each test seeds a diamondStore record for its own uid, so
 * the tests do not touch one another's records in the shared collections. The screen is driven
 * through clicks and dialog buttons, and each step is checked against the record fields, the
 * preferences, the toasts and the log lines the screen writes. getRandomItemWithProbability is
 * also checked directly for how it validates its odds.
 */
package com.bratalia.refine_bang_bang;

import static com.bratalia.refine_bang_bang.StartTest.idle;
import static com.bratalia.refine_bang_bang.StartTest.launch;
import static com.bratalia.refine_bang_bang.StartTest.records;
import static com.bratalia.refine_bang_bang.StartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.startapp.sdk.ads.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class DiamondGiftTest {

    /**
     * The third diaObject argument is appEnterTimes, as WithdrawTest's addEnterCount check shows.
     */
    private static void seed(int diamonds, int tickets, int adsWatchTimes, String uid) {
        FirebaseFirestore.getInstance().collection("diamondStore").add(new diaObject(diamonds, tickets, 0, adsWatchTimes, uid));
    }

    /**
     * The first diamondStore document of the uid; each test seeds at most one per uid.
     */
    private static DocumentSnapshot record(String uid) {
        return records("diamondStore", uid).get(0);
    }

    /**
     * Fails unless a dialog is showing, then clicks the given button and idles so the click's
     * Firestore callbacks can run.
     */
    private static void answer(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(button).performClick();
        idle();
    }

    /**
     * Sums amount over every diamondPool document, whatever its uid, so the result is the
     * difference that matters between two calls.
     */
    private static double todaysPool() {
        double total = 0;
        for (DocumentSnapshot document : FirebaseFirestore.getInstance().collection("diamondPool").get().getResult().getDocuments()) {
            total += document.getDouble("amount");
        }
        return total;
    }

    @Test
    public void showsTheDevicesRecord() throws Exception {
        seed(7, 3, 0, "account-device");
        ActivityController<diamondGift> controller = StartTest.launch("account-device");
        diamondGift activity = controller.get();
        assertEquals("7", text(activity, R.id.txt_dia_count));
        assertEquals("7", text(activity, R.id.txt_dia_count_2));
        assertEquals("3", text(activity, R.id.txt_diamond_tic_count));
        assertEquals("account-device", text(activity, R.id.txt_uid));
        // Launching over a seeded record must not create a second one.
        assertEquals(1, records("diamondStore", "account-device").size());
        // With bannerAds never written, no banner is added to layout_adview.
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.layout_adview)).getChildCount());

        // back on the screen twice, the record's changes are heard no more often than before
        long heard = eventsOnChange("account-device", 8);
        // If resuming registered more snapshot listeners, the second change would log more "GG"
        // lines than the first.
        controller.pause().resume().pause().resume();
        assertEquals(heard, eventsOnChange("account-device", 9));
        assertEquals("9", text(activity, R.id.txt_dia_count));
    }

    /** Sets the record's diamonds and counts the snapshot events that the change brings. */
    private static long eventsOnChange(String uid, int diamonds) {
        // Idling first lets earlier events log before the log is cleared, so they are not counted.
        idle();
        ShadowLog.clear();
        FirebaseFirestore.getInstance().collection("diamondStore").document(record(uid).getId()).update("dia_count", diamonds);
        idle();
        // Each snapshot event the screen hears writes "GG" under the tag "uid", so this count is
        // the number of listeners that fired.
        return ShadowLog.getLogsForTag("uid").stream().filter(log -> log.msg.equals("GG")).count();
    }

    @Test
    public void tappingTheUidCopiesIt() throws Exception {
        // No record is seeded; copying the uid does not depend on one.
        diamondGift activity = StartTest.<diamondGift>launch("copy-device").get();
        activity.findViewById(R.id.txt_uid).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("copy-device", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dailyTicketAfterTheRewardedAdWithCooldown() throws Exception {
        seed(0, 1, 0, "reward-device");
        diamondGift activity = StartTest.<diamondGift>launch("reward-device").get();
        View button = activity.findViewById(R.id.btn_d_reward);

        button.performClick();
        // Declining the ad leaves the ticket count at 1 and shows the toast.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Need to watch Ads to get Reward!", ShadowToast.getTextOfLatestToast());
        assertEquals(1L, (long) record("reward-device").getLong("dia_tic_count"));

        button.performClick();
        // Accepting adds two tickets (1 to 3), counts one ad, and disables the button for the
        // cooldown.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(3L, (long) record("reward-device").getLong("dia_tic_count"));
        assertEquals(1L, (long) record("reward-device").getLong("adsWatchTimes"));
        assertFalse(button.isEnabled());

        // Real time has to pass for the countdown to move, and it must stay under 100 seconds. The
        // value kept in rewardSecond may lag the label but never run ahead of it.
        Thread.sleep(1500);
        idle();
        int shown = waitSeconds(text(activity, R.id.txt_d_reward));
        int kept = PreferenceManager.getDefaultSharedPreferences(activity).getInt("rewardSecond", 0);
        assertTrue(shown < 100 && kept <= shown);

        // A fresh screen for the same device is still in cooldown and continues from the kept
        // seconds instead of starting over.
        diamondGift restarted = StartTest.<diamondGift>launch("reward-device").get();
        assertFalse(restarted.findViewById(R.id.btn_d_reward).isEnabled());
        Thread.sleep(500);
        idle();
        assertTrue(waitSeconds(text(restarted, R.id.txt_d_reward)) <= kept);
    }

    /**
     * Fails with the label as its message unless the label reads exactly "Wait N Sec".
     */
    private static int waitSeconds(String label) {
        Matcher matcher = Pattern.compile("Wait (\\d+) Sec").matcher(label);
        assertTrue(label, matcher.matches());
        return Integer.parseInt(matcher.group(1));
    }

    @Test
    public void drawNeedsATicket() throws Exception {
        // With zero tickets the draw is refused, the ads limit stays at 0 of 3, and the ticket
        // count is unchanged.
        seed(0, 0, 0, "no-ticket-device");
        diamondGift activity = StartTest.<diamondGift>launch("no-ticket-device").get();
        activity.findViewById(R.id.draw).performClick();
        assertEquals("Not enough Diamond Ticket!", ShadowToast.getTextOfLatestToast());
        assertEquals("Limit 0/3", text(activity, R.id.txt_ads_limit));
        assertEquals(0L, (long) record("no-ticket-device").getLong("dia_tic_count"));
    }

    @Test
    public void drawUnderTheDiamondLimitPaysTheShownItem() throws Exception {
        // Integer.MAX_VALUE is never reached, so every drawn diamond is paid; a limit of 0 makes
        // every drawn diamond an excess.
        drawUntilADiamond("draw-under-limit", Integer.MAX_VALUE);
    }

    @Test
    public void drawOverTheDiamondLimitOnlySpendsTheTicket() throws Exception {
        drawUntilADiamond("draw-over-limit", 0);
    }

    /** Draws in the top odds tier until a diamond is drawn, checking each draw's change of the record. */
    private void drawUntilADiamond(String uid, int diamondLimit) throws Exception {
        // commit writes synchronously, so the limit is stored before the screen reads it at
        // launch.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("diamondLimit", diamondLimit).commit();
        // 10000 watched ads selects the top odds tier, and 100 tickets cover all 60 rounds at one
        // ticket per draw.
        seed(0, 100, 10000, uid);
        diamondGift activity = StartTest.<diamondGift>launch(uid).get();
        View draw = activity.findViewById(R.id.draw);
        for (int round = 1; round <= 60; round++) {
            ShadowLog.clear();
            DocumentSnapshot before = record(uid);
            double poolBefore = todaysPool();
            draw.performClick();
            // A draw button still visible after the click means a dialog came up; it is accepted,
            // and if the button is still visible the draw is clicked again.
            if (draw.getVisibility() == View.VISIBLE) {
                answer(DialogInterface.BUTTON_POSITIVE);
                if (draw.getVisibility() == View.VISIBLE) {
                    draw.performClick();
                }
            }
            // Each of the first three draws moves the label forward, from "Limit 1/3" to "Limit
            // 3/3".
            if (round <= 3) {
                assertEquals("Limit " + round + "/3", text(activity, R.id.txt_ads_limit));
            }
            // 40 idles let 8 seconds of looper time pass, enough for the draw's result to be
            // shown.
            for (int fifth = 0; fifth < 40; fifth++) {
                idle();
            }
            String item = text(activity, R.id.txt_reward);
            assertTrue(item, Arrays.asList("Diamond 100", "Diamond 10", "Diamond 1", "Ticket 5", "Ticket 100", "Thanks You").contains(item));
            // a diamond drawn past the day's pool is not paid, so it shows as no prize
            boolean excess = ShadowLog.getLogsForTag("Diamond").stream().anyMatch(log -> log.msg.equals("Diamond Excess"));
            if (excess) {
                assertEquals("Thanks You", item);
            }
            // The prize amount comes from the label: "Diamond 10" gives 10, "Ticket 5" gives 5,
            // "Thanks You" gives 0.
            long amount = item.equals("Thanks You") ? 0 : Long.parseLong(item.split(" ")[1]);
            boolean paid = item.startsWith("Diamond");
            DocumentSnapshot after = record(uid);
            // A draw spends one ticket and a ticket prize adds its amount, so 100 tickets with
            // "Ticket 5" become 104.
            assertEquals(before.getLong("dia_tic_count") - 1 + (item.startsWith("Ticket") ? amount : 0),
                    (long) after.getLong("dia_tic_count"));
            assertEquals(before.getLong("dia_count") + (paid ? amount : 0), (long) after.getLong("dia_count"));
            // The pool grows by paid diamonds only; the delta of 0 demands an exact match.
            assertEquals(poolBefore + (paid ? amount : 0), todaysPool(), 0);
            if (item.startsWith("Diamond") || excess) {
                // An excess must occur exactly when the limit is 0.
                assertEquals(diamondLimit == 0, excess);
                return;
            }
        }
        // Reached only when 60 draws yield no diamond and no excess.
        throw new AssertionError("no diamond in 60 draws at the top odds");
    }

    @Test
    public void pastTheAdsLimitTheInterstitialComesFirst() throws Exception {
        // At an ads_limit of 3 the draw first offers the interstitial ad.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("ads_limit", 3).commit();
        seed(0, 5, 0, "limit-device");
        diamondGift activity = StartTest.<diamondGift>launch("limit-device").get();
        View draw = activity.findViewById(R.id.draw);
        draw.performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Need to watch Ads to get Reward!", ShadowToast.getTextOfLatestToast());
        // Declining shows the toast and counts no ad.
        assertEquals(0L, (long) record("limit-device").getLong("adsWatchTimes"));

        draw.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1L, (long) record("limit-device").getLong("adsWatchTimes"));
        // Watching the ad resets ads_limit to 0 and hides the draw button.
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(activity).getInt("ads_limit", -1));
        assertEquals(View.INVISIBLE, draw.getVisibility());
    }

    @Test
    public void bannerShowsUnderItsLabelAndCountsAnAd() throws Exception {
        // With bannerAds on, the screen adds a labelled Banner and counts it as one watched ad.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("bannerAds", true).commit();
        seed(0, 0, 0, "banner-device");
        diamondGift activity = StartTest.<diamondGift>launch("banner-device").get();
        LinearLayout banner = (LinearLayout) ((LinearLayout) activity.findViewById(R.id.layout_adview)).getChildAt(0);
        assertEquals("Advertisement", ((TextView) banner.getChildAt(0)).getText().toString());
        assertTrue(banner.getChildAt(1) instanceof Banner);
        assertEquals(1L, (long) record("banner-device").getLong("adsWatchTimes"));
    }

    @Test
    public void randomItemChecksItsOdds() {
        // The lists must have the same size and the odds must sum to 1 (0.5 + 0.4 = 0.9 is
        // refused); with odds 0.0 and 1.0, "b" is always picked.
        assertThrows(IllegalArgumentException.class,
                () -> diamondGift.getRandomItemWithProbability(Arrays.asList("a", "b"), Collections.singletonList(1.0)));
        assertThrows(IllegalArgumentException.class,
                () -> diamondGift.getRandomItemWithProbability(Arrays.asList("a", "b"), Arrays.asList(0.5, 0.4)));
        assertEquals("b", diamondGift.getRandomItemWithProbability(Arrays.asList("a", "b"), Arrays.asList(0.0, 1.0)));
    }
}
