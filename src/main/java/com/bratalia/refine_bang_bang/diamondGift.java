/*
 * Runs a prize-wheel screen where the user spends one ticket per spin and can earn tickets by
 * watching a rewarded video. The user's counters live in one Firestore "diamondStore" document
 * found by the device's ANDROID_ID, and diamond prizes are also logged in a shared "diamondPool"
 * collection that has a daily cap. onResume wires the whole screen: it restores two counters from
 * TinyDB, attaches a snapshot listener that fills the text views and picks the odds tier, and sets
 * click handlers. The draw button calls timing(), which spins the wheel for five seconds, picks a
 * weighted prize, writes the Firestore changes, then stops the wheel at the prize's angle. A
 * rewarded video leads to grantReward(), which adds two tickets and starts a 100-second cooldown
 * counted down by timingReward().
 */
package com.bratalia.refine_bang_bang;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

public class diamondGift  extends AppCompatActivity {
    TextView txt_dia_tic_count,txt_dia_count,txt_uid,  txt_reward,txt_ads_limit, txt_dia_count_2 ;
    Activity activity;
    FirebaseAuth instance;
    ImageView wheelImage ;
    LinearLayout draw;
    /**
     * Counts draws since the last interstitial, persisted in TinyDB under "ads_limit"; the draw
     * handler increments it and DisplayInterstitial's adHidden callback resets it to 0.
     */
    int ads_limit;
    TinyDB tinyDB;
    ConstraintLayout btn_d_reward;
    /**
     * Prize labels, index-aligned with probabilities; each label is a word and a number separated
     * by one space, and timing() splits on that space to read the amount.
     */
    List<String> items;
    /**
     * Odds for each entry of items, at the same index; the snapshot listener replaces this list,
     * so its values must always sum to 1 or getRandomItemWithProbability throws.
     */
    List<Double> probabilities;
    int dia_count = 0;
    int dia_tic_count = 0;
    TextView txt_d_reward;
    /**
     * Start angle of every wheel rotation; timing() sets it to 0, so each stop animation turns
     * from 0 to the prize angle.
     */
    int lastDirection = 0;
    private KonfettiView konfettiView = null;
    private Shape.DrawableShape drawableShape = null;
    private StartAppAd rewardedVideoAd;
    private StartAppAd  interstitialAd;
    private Banner adView;
    /**
     * Seconds left before the reward button is enabled again, mirrored to TinyDB on every tick so
     * the cooldown carries over when the screen is reopened.
     */
    int rewardSecond = 0;
    /**
     * Registration made in onResume and removed in onPause, so each resume adds exactly one
     * listener and each pause removes it.
     */
    private ListenerRegistration storeListener;
    /**
     * The one countdown timer that may be running; timingReward cancels the old one before storing
     * a new one, and onDestroy cancels it.
     */
    private Timer rewardTimer;
    /**
     * Picks one item by walking the cumulative sum of probabilities until it passes a uniform draw
     * in [0, 1). With the default odds, the running sums stay 0.0 for the first three items, reach
     * 0.481 at "Ticket 5" and 1.0 at "Thanks You", so a draw of 0.3 returns "Ticket 5" and 0.7
     * returns "Thanks You".
     */
    public static <T> T getRandomItemWithProbability(List<T> items, List<Double> probabilities) {
        if (items.size() != probabilities.size()) {
            throw new IllegalArgumentException("The size of the items list must be equal to the size of the probabilities list.");
        }
        double sum = probabilities.stream().mapToDouble(Double::doubleValue).sum();
        // Accepts sums within one millionth of 1, so small floating-point rounding in the tier
        // lists still passes.
        if (Math.abs(sum - 1.0) > 1e-6) {
            throw new IllegalArgumentException("The sum of the probabilities must be equal to 1.");
        }
        double randomNumber = new Random().nextDouble();
        double cumulativeProbability = 0.0;
        for (int i = 0; i < items.size(); i++) {
            cumulativeProbability += probabilities.get(i);
            // The comparison is strict, so an item with probability 0 never wins: its cumulative
            // value equals the previous one and the draw can't be below it and not below the
            // previous value too.
            if (randomNumber < cumulativeProbability) {
                return items.get(i);
            }
        }
        // Reached only when rounding leaves the last cumulative sum slightly under 1 and the draw
        // lands in that gap.
        throw new RuntimeException("Failed to get a random item. This should never happen.");
    }
    /**
     * Pulses the view forever: 500 ms down to 90% scale, 500 ms back to full size, and the end
     * action of the second step starts the cycle again, giving a one-second loop.
     */
    private void startScaleUpDownAnimation(View view) {
        view.animate()
                .scaleX(0.9f)
                .scaleY(0.9f)
                .setDuration(500)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        view.animate()
                                .scaleX(1f)
                                .scaleY(1f)
                                .setDuration(500)
                                .withEndAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Start the animation again
                                        startScaleUpDownAnimation(view);
                                    }
                                })
                                .start();
                    }
                })
                .start();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds only the views and auth instance; everything that reads stored state or Firestore
        // is set up in onResume so it runs again each time the screen comes back.
        setContentView(R.layout.activity_diamond_gift);
        txt_dia_count = findViewById(R.id.txt_dia_count);
        txt_dia_count_2 = findViewById(R.id.txt_dia_count_2);
        txt_dia_tic_count = findViewById(R.id.txt_diamond_tic_count);
        txt_uid = findViewById(R.id.txt_uid);
        activity = this;
        instance = FirebaseAuth.getInstance();
        // Called after setContentView because it looks up layout_adview from the inflated layout.
        loadSmallbanner();
        btn_d_reward = findViewById(R.id.btn_d_reward);
        txt_d_reward = findViewById(R.id.txt_d_reward);
        txt_ads_limit = findViewById(R.id.txt_ads_limit);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pulses the reward button to draw attention while the screen is visible.
        startScaleUpDownAnimation(btn_d_reward);
        tinyDB = new TinyDB(this);
        // Both values come back from TinyDB so a cooldown or draw count from an earlier visit is
        // kept.
        rewardSecond = tinyDB.getInt("rewardSecond");
        ads_limit = tinyDB.getInt("ads_limit");
        txt_ads_limit.setText("Limit "+ads_limit + "/3");
        // A non-zero stored cooldown means the last reward's countdown hadn't ended; the button
        // stays disabled and the countdown resumes from the stored second.
        if(rewardSecond != 0){
            btn_d_reward.setEnabled(false);
            timingReward();
        }
        ConstraintLayout btn_withdraw = findViewById(R.id.btn_withdraw);
        btn_withdraw.setOnClickListener(v -> startActivity(new Intent(this, withdraw.class)));
        // Find the KonfettiView in your layout
        konfettiView = findViewById(R.id.konfettiView);
        // Get the Drawable from the drawable resource folder
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.diamond);

        // Create a DrawableShape using the Drawable
        drawableShape = new Shape.DrawableShape(drawable, true);

        // Calculate start and end of "today" in UTC
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Clears the time fields of a UTC calendar to get today's UTC midnight, then adds one day
        // for the exclusive end; at 23:30 UTC the window is that day's 00:00 up to the next day's
        // 00:00.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date startOfToday = calendar.getTime();
        calendar.add(Calendar.DATE, 1);
        Date startOfNextDay = calendar.getTime();

        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // Sums every "amount" in today's pool entries; here the total is only logged, while
        // timing() repeats the same query to enforce the daily cap.
        db.collection("diamondPool")
                .whereGreaterThanOrEqualTo("timestamp", startOfToday)
                .whereLessThan("timestamp", startOfNextDay)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot querySnapshot) {
                        double totalAmountToday = 0;
                        for (QueryDocumentSnapshot document : querySnapshot) {
                            // Entries without an "amount" field give null and are skipped instead
                            // of counted as zero.
                            Number amount = document.getDouble("amount");
                            if (amount != null) {
                                totalAmountToday += amount.doubleValue();
                            }
                        }
                        // Handle the totalAmountToday as needed
                        Log.e("DiamondPool", "Total amount for today UTC: " + totalAmountToday);

                    }

                });
        // Fresh ad objects are built on every resume, and the rewarded one starts loading right
        // away so it may be ready by the time the user taps.
        rewardedVideoAd = new StartAppAd(this);
        interstitialAd = new StartAppAd(this);
        loadRewarded();
        // The reward button asks for consent first; only the positive button shows the video, and
        // the negative one just shows a toast.
        btn_d_reward.setOnClickListener(v -> {


            // Handle click event
            // Show the AlertDialog
            new MaterialAlertDialogBuilder(diamondGift.this,R.style.AlertDialogTheme)
                    .setTitle(R.string.confrim)
                    .setMessage(R.string.ads_dialog_agree)
                    .setPositiveButton(R.string.agree, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Yes button clicked
                            if (rewardedVideoAd.isReady()) {
                                // The listener is set before showAd so grantReward runs only once
                                // the video reports that the reward was earned.
                                rewardedVideoAd.setVideoListener(() -> {
                                    // Reward the user
                                    Log.e("adInfo", "The user earned the reward.");
                                    grantReward();
                                });
                                rewardedVideoAd.showAd();
                            } else {
                                Toast.makeText(activity, "Ad not ready", Toast.LENGTH_SHORT).show();
                                loadRewarded();
                            }


                        }
                    })

                    .setNegativeButton(R.string.disagree, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // No button clicked
                            Toast.makeText(activity, "Need to watch Ads to get Reward!", Toast.LENGTH_SHORT).show();

                        }
                    })
                    .show();


        });


        // Default prize table; index order must match every probabilities list built below.
        items = new ArrayList<>();
        items.add("Diamond 100");
        items.add("Diamond 10");
        items.add("Diamond 1");
        items.add("Ticket 5");
        items.add("Ticket 100");
        items.add("Thanks You");

        // Odds used until the snapshot listener reads the user's document: only "Ticket 5" (48.1%)
        // and "Thanks You" (51.9%) can win, summing to 1.0.
        probabilities = new ArrayList<>();
        probabilities.add(0.000);
        probabilities.add(0.000);
        probabilities.add(0.000);
        probabilities.add(0.481);
        probabilities.add(0.000);
        probabilities.add(0.519);


        FirebaseAuth.getInstance();
        // Listens to the user's "diamondStore" document, matched by the device's ANDROID_ID stored
        // in its "uid" field, and runs again on every change to it.
        storeListener = FirebaseFirestore.getInstance().collection("diamondStore").whereEqualTo("uid", Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID)).addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                Log.e("uid", "GG");
                // On a listen error the value is not used and the screen keeps its previous counts
                // and odds.
                if (error != null) {
                    Log.e("Firestore Error", "Listen failed.", error);
                    return;
                }
                // Only the first matching document is read; if none matches, the else branch
                // creates one.
                if (!value.isEmpty() && value.getDocuments().get(0).exists()) {
                    Log.e("uid", "Exist");
                    String uid = value.getDocuments().get(0).get("uid", String.class);
                    txt_uid.setText(uid);
                    // Tapping the shown id copies it to the clipboard as plain text.
                    txt_uid.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("dia_count", txt_uid.getText());
                            clipboard.setPrimaryClip(clip);
                            Toast.makeText(getApplicationContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
                        }
                    });
                    // These become the starting values for the draw handler, which reads its
                    // counts back from the same text views.
                    dia_count = value.getDocuments().get(0).get("dia_count", Integer.class);
                    dia_tic_count = value.getDocuments().get(0).get("dia_tic_count", Integer.class);
                    int adsWatchTimes = value.getDocuments().get(0).get("adsWatchTimes", Integer.class);
                    txt_dia_count.setText(String.valueOf(dia_count));
                    txt_dia_count_2.setText(String.valueOf(dia_count));
                    txt_dia_tic_count.setText(String.valueOf(dia_tic_count));
                    // Odds depend on how many ads the user has watched
                    probabilities = new ArrayList<>();
                    if (adsWatchTimes >= 10000) {
                        probabilities.add(0.05);
                        probabilities.add(0.1);
                        probabilities.add(0.1);
                        probabilities.add(0.3);
                        probabilities.add(0.1);
                        probabilities.add(0.35);
                    } else if (adsWatchTimes >= 1000) {
                        probabilities.add(0.01);
                        probabilities.add(0.05);
                        probabilities.add(0.1);
                        probabilities.add(0.3);
                        probabilities.add(0.1);
                        probabilities.add(0.44);
                    }else if (adsWatchTimes >= 100) {
                        probabilities.add(0.000);
                        probabilities.add(0.01);
                        probabilities.add(0.05);
                        probabilities.add(0.3);
                        probabilities.add(0.14);
                        probabilities.add(0.5);
                    }else if (adsWatchTimes >= 10) {
                        probabilities.add(0.000);
                        probabilities.add(0.000);
                        probabilities.add(0.01);
                        probabilities.add(0.34);
                        probabilities.add(0.15);
                        probabilities.add(0.5);
                    } else {
                        probabilities.add(0.000);
                        probabilities.add(0.000);
                        probabilities.add(0.000);
                        probabilities.add(0.45);
                        probabilities.add(0.04);
                        probabilities.add(0.51);
                    }
                } else {
                    Log.e("uid", "Not Exist");
                    // First visit for this device: a document with all counters at 0 is added, and
                    // the listener then gets that new document on its next event and fills the
                    // views from it.
                    diaObject diaObject = new diaObject();
                    diaObject.dia_count = 0;
                    diaObject.adsWatchTimes = 0;
                    diaObject.dia_tic_count = 0;
                    diaObject.appEnterTimes = 0;
                    diaObject.uid = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                    // Only the diamond count view is set here; the other views are filled when the
                    // listener sees the new document.
                    FirebaseFirestore.getInstance().collection("diamondStore").add(diaObject).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                        @Override
                        public void onSuccess(DocumentReference documentReference) {
                            txt_dia_count.setText("0");
                        }
                    });
                }
            }
        });


        // Get reference to ImageView and LinearLayout
        wheelImage = findViewById(R.id.wheelImage);
        // Preloads an interstitial so one may be ready when the draw limit is passed.
        loadInterstitial();

        draw = findViewById(R.id.draw);
        txt_reward = findViewById(R.id.txt_reward);

        // Set click listener on LinearLayout
        draw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Counts are read back from the text views the listener filled; Integer.parseInt
                // throws if either text isn't a whole number.
                dia_tic_count = Integer.parseInt(txt_dia_tic_count.getText().toString());
                dia_count = Integer.parseInt(txt_dia_count.getText().toString());
                // A spin needs at least one ticket; the ticket itself is taken off in Firestore by
                // timing(), not here.
                if(dia_tic_count > 0){
                    // Every attempted draw raises the counter and saves it at once, so the first
                    // three draws spin without an ad and the fourth one (ads_limit 4) needs the
                    // dialog.
                    ads_limit += 1;
                    tinyDB.putInt("ads_limit",ads_limit);
                    if (ads_limit > 3) {
                        tinyDB.putInt("ads_limit",ads_limit);
                        new MaterialAlertDialogBuilder(activity,R.style.AlertDialogTheme)
                                .setTitle(R.string.confrim)
                                .setMessage(R.string.ads_dialog_agree)
                                .setPositiveButton(R.string.agree, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Users with 50 diamonds or fewer get the spin right after
                                        // the interstitial starts, and the counter goes back to 0
                                        // immediately.
                                        if (dia_count <= 50) {
                                            ads_limit = 0;
                                            tinyDB.putInt("ads_limit",ads_limit);
                                            DisplayInterstitial();
                                            txt_reward.setText("Diamond Lucky Draw");
                                            draw.setVisibility(View.INVISIBLE);
                                            timing();

                                        } else {
                                            Log.e("ads_limit", ""+ads_limit);
                                            // ads_limit is at least 4 when this dialog opens
                                            // unless adHidden has already reset it, so this path
                                            // usually takes the else branch and shows the
                                            // interstitial without a spin.
                                            if (ads_limit < 3) {
                                                DisplayInterstitial();
                                                txt_reward.setText("Diamond Lucky Draw");
                                                draw.setVisibility(View.INVISIBLE);
                                                timing();
                                            } else {
                                                DisplayInterstitial();
                                            }

                                        }

                                    }
                                })

                                .setNegativeButton(R.string.disagree, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Toast.makeText(activity, "Need to watch Ads to get Reward!", Toast.LENGTH_SHORT).show();
                                    }
                                })
                                .show();

                    } else {
                        // Under the limit the spin starts directly; hiding the draw button keeps a
                        // second tap from starting another spin until timing() shows it again.
                        txt_ads_limit.setText("Limit "+ads_limit + "/3");
                        txt_reward.setText("Diamond Lucky Draw");
                        draw.setVisibility(View.INVISIBLE);
                        timing();

                    }
                }else{
                    // With zero tickets nothing is counted and no spin starts.
                    Toast.makeText(activity, "Not enough Diamond Ticket!", Toast.LENGTH_SHORT).show();
                }
            }



        });

    }
    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume so a paused screen doesn't keep updating views.
        storeListener.remove();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the cooldown timer thread, whose task would otherwise keep writing to TinyDB and
        // posting to views.
        if (rewardTimer != null) {
            rewardTimer.cancel();
        }
    }
    /**
     * Adds two tickets after a finished video. It reads the user's document, writes its
     * dia_tic_count plus 2, and on success plays confetti and starts a 100-second cooldown. It
     * relies on the snapshot listener having already created the document, since get(0) is taken
     * from the query result.
     */
    private void grantReward() {
        dbFunction dbf = new dbFunction();
        dbf.addAdsCount(this.getApplicationContext());
        FirebaseFirestore.getInstance().collection("diamondStore").whereEqualTo("uid", Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID)).get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                // The new value is computed from the fetched snapshot, e.g. a stored 3 becomes 5;
                // the snapshot listener then sees the change and updates the ticket view.
                FirebaseFirestore.getInstance().collection("diamondStore").document(queryDocumentSnapshots.getDocuments().get(0).getId()).update("dia_tic_count", queryDocumentSnapshots.getDocuments().get(0).get("dia_tic_count", Integer.class) + 2).addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        parade(100);
                        // The cooldown is saved before the timer starts so reopening the screen
                        // during it resumes the countdown in onResume.
                        tinyDB.putInt("rewardSecond",100);
                        rewardSecond = 100;
                        btn_d_reward.setEnabled(false);
                        timingReward();
                    }
                });
            }
        });
    }

    /**
     * Starts loading a rewarded video; both callbacks are empty, so readiness is only checked
     * later through isReady.
     */
    private void loadRewarded() {
        rewardedVideoAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(@NonNull Ad ad) {}

            @Override
            public void onFailedToReceiveAd(@Nullable Ad ad) {}
        });
    }
    /**
     * Starts loading an interstitial; as with the rewarded ad, readiness is only checked through
     * isReady.
     */
    private void loadInterstitial() {
        interstitialAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(@NonNull Ad ad) {}

            @Override
            public void onFailedToReceiveAd(@Nullable Ad ad) {}
        });
    }
    /**
     * Shows the interstitial when loaded, otherwise logs and starts a new load. Every outcome that
     * uses up the loaded ad starts another load so the next call has one ready.
     */
    public void DisplayInterstitial(){
        if (interstitialAd.isReady()) {
            interstitialAd.showAd(new AdDisplayListener() {
                @Override
                public void adDisplayed(Ad ad) {}

                @Override
                public void adHidden(Ad ad) {
                    // Closing the ad counts as a watched ad and resets the draw counter, so the
                    // next three draws run without an ad.
                    dbFunction dbf = new dbFunction();
                    dbf.addAdsCount(getApplicationContext());
                    ads_limit = 0;
                    tinyDB.putInt("ads_limit",ads_limit);
                    loadInterstitial();
                }

                @Override
                public void adNotDisplayed(Ad ad) {
                    // A failed display still reloads, so a later attempt doesn't keep reusing the
                    // same failed ad.
                    loadInterstitial();
                }

                @Override
                public void adClicked(Ad ad) {}
            });
        } else {
            Log.e("StartApp", "Interstitial not ready");
            loadInterstitial();
        }
    }
    /**
     * Fires confetti from both side edges for five seconds at massOfSpeed pieces per second per
     * emitter, e.g. parade(100) gives about 500 pieces from each side, mixing squares, circles and
     * the diamond drawable.
     */
    public void parade(int massOfSpeed) {
        // One emitter config is shared by both parties, so both sides run for the same five
        // seconds at the same rate.
        final EmitterConfig emitter = new Emitter(5L, TimeUnit.SECONDS).perSecond(massOfSpeed);
        konfettiView.start(
                new PartyFactory(emitter)
                        .angle(-45)
                        .spread(30)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(10f, 30f)
                        .position(new Position.Relative(0.0, 0.5))
                        .build(),


                new PartyFactory(emitter)
                        .angle(225)
                        .spread(30)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(10f, 30f)
                        .position(new Position.Relative(1.0, 0.5))
                        .build()
        );

    }
    /**
     * End angle of the current rotation, set to the stop angle of the chosen prize before the stop
     * animation is built.
     */
    int newDirection = 0;
    /**
     * Runs one spin. It loops a 0-to-360 rotation, then after 5 seconds on the main thread draws a
     * prize, applies its Firestore changes, and replaces the loop with a 500 ms turn to that
     * prize's angle. Each path takes one ticket off and shows the draw button again 2 seconds
     * after the stop animation starts.
     */
    public void timing() {
        // Calculate rotation angle
        float pivotX = wheelImage.getWidth() / 2f;
        float pivotY = wheelImage.getHeight() / 2f;
        lastDirection = 0;
        newDirection = 360;
        // Set up rotation animation
        Animation rotateAnimation = new RotateAnimation(lastDirection, newDirection, pivotX, pivotY);
        rotateAnimation.setDuration(300); // Duration of the animation in milliseconds
        rotateAnimation.setFillAfter(true); // Keep the final state of the animation
        rotateAnimation.setRepeatCount(100);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        wheelImage.startAnimation(rotateAnimation);
        Handler handler = new Handler(Looper.getMainLooper());
        // The chosen prize is decided only after the 5-second delay, using whatever probabilities
        // list the snapshot listener set last.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String selectedItem = getRandomItemWithProbability(items, probabilities);
                // Diamond prizes are checked against the shared daily pool before they're granted;
                // ticket prizes and "Thanks You" skip the pool.
                if (selectedItem.contains("Diamond")){
                    // Splitting on the space gives the amount in temp[1], e.g. "Diamond 10"
                    // becomes ["Diamond", "10"] and then 10.
                    String[] temp = selectedItem.split(" ");

                    // Calculate start and end of "today" in UTC
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    Date startOfToday = calendar.getTime();
                    calendar.add(Calendar.DATE, 1);
                    Date startOfNextDay = calendar.getTime();

                    FirebaseFirestore db = FirebaseFirestore.getInstance();
                    db.collection("diamondPool")
                            .whereGreaterThanOrEqualTo("timestamp", startOfToday)
                            .whereLessThan("timestamp", startOfNextDay)
                            .get()
                            .addOnSuccessListener(querySnapshot -> {
                                double totalAmountToday = 0;
                                for (QueryDocumentSnapshot document : querySnapshot) {
                                    Number amount = document.getDouble("amount");
                                    if (amount != null) {
                                        totalAmountToday += amount.doubleValue();
                                    }
                                }
                                // Handle the totalAmountToday as needed
                                Log.d("DiamondPool", "Total amount for today UTC: " + totalAmountToday);
                                // Adds the prize to today's pool total to see whether granting it
                                // would reach the cap.
                                double totalForTodayPlusNew = totalAmountToday+Integer.parseInt(temp[1]);
                                // The cap comes from TinyDB under "diamondLimit", and the total
                                // must stay strictly below it: with a cap of 500 and 480 already
                                // given, a prize of 10 (490) is granted, but with 495 given it
                                // becomes 505 and falls into the else branch.
                                if(totalForTodayPlusNew < tinyDB.getInt("diamondLimit")){//If don't exceed
                                    Log.e("Diamond", "Diamond No Excess : "+ totalForTodayPlusNew);
                                    Map<String, Object> data = new HashMap<>();
                                    data.put("amount", Integer.parseInt(temp[1]));
                                    // The server sets the timestamp, so this entry falls into the
                                    // same UTC-day window that the queries above read.
                                    data.put("timestamp", FieldValue.serverTimestamp());
                                    data.put("app", "Refine Bang Bang");
                                    // The user's diamonds are only raised after the pool entry is
                                    // saved, so the pool total includes every diamond this path
                                    // hands out.
                                    db.collection("diamondPool").add(data).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                        @Override
                                        public void onSuccess(DocumentReference documentReference) {

                                            FirebaseFirestore.getInstance().collection("diamondStore").whereEqualTo("uid", Settings.Secure.getString(getContentResolver(),
                                                    Settings.Secure.ANDROID_ID)).get().addOnSuccessListener(queryDocumentSnapshots -> {
                                                DocumentSnapshot documentSnapshot = queryDocumentSnapshots.getDocuments().get(0);
                                                String documentId = documentSnapshot.getId();
                                                // Reads the stored diamonds, e.g. 40 plus a prize of
                                                // 10 gives 50.
                                                int currentDiaCount = documentSnapshot.getLong("dia_count").intValue();
                                                int updatedDiaCount = currentDiaCount + Integer.parseInt(temp[1]);

                                                FirebaseFirestore.getInstance().collection("diamondStore").document(documentId).update("dia_count", updatedDiaCount).addOnSuccessListener(unused -> {
                                                    // The ticket count comes from the snapshot read
                                                    // before the diamond update, and is written only
                                                    // after that update succeeds, so the ticket is taken
                                                    // off last.
                                                    int currentDiaTicCount = documentSnapshot.getLong("dia_tic_count").intValue();
                                                    int updatedDiaTicCount = currentDiaTicCount - 1;

                                                    FirebaseFirestore.getInstance().collection("diamondStore").document(documentId).update("dia_tic_count", updatedDiaTicCount).addOnSuccessListener(unused1 -> {
                                                        runOnUiThread(() -> {
                                                            int speed;
                                                            // Each diamond prize has its own stop angle and
                                                            // confetti rate: 1 stops at 115 with rate 60, 10 at
                                                            // 202 with 70, and any other amount (the 100 prize)
                                                            // at 290 with 100.
                                                            if (Integer.parseInt(temp[1]) == 1) {
                                                                newDirection = 115;
                                                                speed = 60;  // low speed
                                                            } else if(Integer.parseInt(temp[1]) == 10){
                                                                newDirection = 202;
                                                                speed = 70;  // medium speed
                                                            } else {
                                                                newDirection = 290; // high speed
                                                                speed = 100;
                                                            }

                                                            // Fill-after keeps the wheel at the stop angle after
                                                            // the 500 ms turn ends, instead of snapping back to
                                                            // 0.
                                                            Animation stopAnimation = new RotateAnimation(lastDirection, newDirection, pivotX, pivotY);
                                                            stopAnimation.setDuration(500);
                                                            stopAnimation.setFillAfter(true);
                                                            stopAnimation.setInterpolator(new LinearInterpolator());
                                                            wheelImage.startAnimation(stopAnimation);
                                                            txt_reward.setText(selectedItem);
                                                            parade(speed);
                                                            // The delay uses the same main-thread handler, so
                                                            // the button returns 2 seconds after the stop
                                                            // animation starts.
                                                            handler.postDelayed(() -> draw.setVisibility(View.VISIBLE), 2000);
                                                        });
                                                    });
                                                });
                                            });

                                        }
                                    });

                                }else{//If  exceed
                                    // Over the cap the prize is dropped but the ticket is still
                                    // used, and the wheel stops at the same angle as "Thanks You"
                                    // with that text and no confetti.
                                    Log.e("Diamond", "Diamond Excess");
                                    FirebaseFirestore.getInstance().collection("diamondStore").whereEqualTo("uid", Settings.Secure.getString(getContentResolver(),
                                            Settings.Secure.ANDROID_ID)).get().addOnSuccessListener(queryDocumentSnapshots -> {
                                        // Reads the user's document again here because the pool
                                        // query didn't return it.
                                        DocumentSnapshot documentSnapshot = queryDocumentSnapshots.getDocuments().get(0);
                                        String documentId = documentSnapshot.getId();
                                        int currentDiaTicCount = documentSnapshot.getLong("dia_tic_count").intValue();
                                        int updatedDiaTicCount = currentDiaTicCount - 1;

                                        FirebaseFirestore.getInstance().collection("diamondStore").document(documentId).update("dia_tic_count", updatedDiaTicCount).addOnSuccessListener(unused1 -> {
                                            runOnUiThread(() -> {
                                                newDirection = 160;
                                                Animation stopAnimation = new RotateAnimation(lastDirection , newDirection, pivotX, pivotY);
                                                stopAnimation.setDuration(500);
                                                stopAnimation.setFillAfter(true);
                                                stopAnimation.setInterpolator(new LinearInterpolator());
                                                wheelImage.startAnimation(stopAnimation);
                                                txt_reward.setText("Thanks You");
                                                handler.postDelayed(() -> draw.setVisibility(View.VISIBLE), 2000);
                                            });
                                        });
                                    });
                                }

                            })
                            .addOnFailureListener(e -> {
                                // Only the pool query has a failure handler: the spin stops and
                                // the draw button comes back with no ticket taken and nothing
                                // granted.
                                Log.e("DiamondPool", "Query failed", e);
                                wheelImage.clearAnimation();
                                draw.setVisibility(View.VISIBLE);
                            });


                } else if (selectedItem.contains("Ticket")){
                    // Same split as for diamonds, e.g. "Ticket 100" gives 100.
                    String[] temp = selectedItem.split(" ");
                    FirebaseFirestore.getInstance().collection("diamondStore").whereEqualTo("uid", Settings.Secure.getString(getContentResolver(),
                            Settings.Secure.ANDROID_ID)).get().addOnSuccessListener(queryDocumentSnapshots -> {
                        DocumentSnapshot documentSnapshot = queryDocumentSnapshots.getDocuments().get(0);
                        String documentId = documentSnapshot.getId();
                        int currentDiaTicCount = documentSnapshot.getLong("dia_tic_count").intValue();
                        // The prize and the spent ticket are combined into one write, e.g. 3
                        // tickets with a "Ticket 5" prize become 3 + 5 - 1 = 7.
                        int updatedDiaTicCount = currentDiaTicCount + Integer.parseInt(temp[1]) - 1;

                        FirebaseFirestore.getInstance().collection("diamondStore").document(documentId).update("dia_tic_count", updatedDiaTicCount).addOnSuccessListener(unused -> {
                            runOnUiThread(() -> {
                                int speed;
                                // A 5-ticket prize stops at 70 with confetti rate 50; any other
                                // ticket prize (the 100 one) stops at 245 with rate 70.
                                if(Integer.parseInt(temp[1]) == 5){
                                    newDirection = 70;
                                    speed = 50;
                                }else{
                                    newDirection = 245;
                                    speed = 70;
                                }

                                Animation stopAnimation = new RotateAnimation(lastDirection, newDirection, pivotX, pivotY);
                                stopAnimation.setDuration(500);
                                stopAnimation.setFillAfter(true);
                                stopAnimation.setInterpolator(new LinearInterpolator());
                                wheelImage.startAnimation(stopAnimation);
                                txt_reward.setText(selectedItem);
                                parade(speed);
                                handler.postDelayed(() -> draw.setVisibility(View.VISIBLE), 2000);
                            });
                        });
                    });


                }else {
                    // Any label with neither word, which is "Thanks You" in the table, only takes
                    // off the spent ticket.
                    FirebaseFirestore.getInstance().collection("diamondStore").whereEqualTo("uid", Settings.Secure.getString(getContentResolver(),
                            Settings.Secure.ANDROID_ID)).get().addOnSuccessListener(queryDocumentSnapshots -> {
                        DocumentSnapshot documentSnapshot = queryDocumentSnapshots.getDocuments().get(0);
                        String documentId = documentSnapshot.getId();
                        int currentDiaTicCount = documentSnapshot.getLong("dia_tic_count").intValue();
                        int updatedDiaTicCount = currentDiaTicCount - 1;

                        FirebaseFirestore.getInstance().collection("diamondStore").document(documentId).update("dia_tic_count", updatedDiaTicCount).addOnSuccessListener(unused -> {
                            runOnUiThread(() -> {
                                // Same stop angle as the over-cap diamond path, with no confetti.
                                newDirection = 160;
                                Animation stopAnimation = new RotateAnimation(lastDirection, newDirection, pivotX, pivotY);
                                stopAnimation.setDuration(500);
                                stopAnimation.setFillAfter(true);
                                stopAnimation.setInterpolator(new LinearInterpolator());
                                wheelImage.startAnimation(stopAnimation);
                                txt_reward.setText(selectedItem);
                                handler.postDelayed(() -> draw.setVisibility(View.VISIBLE), 2000);
                            });
                        });
                    });


                }


            }
        }, 5000);
    }

    /**
     * Builds a banner only when the TinyDB flag "bannerAds" is true: a vertical wrapper with an
     * "Advertisement" label above the banner, added into layout_adview.
     */
    public void loadSmallbanner() {

        boolean ads_select = new TinyDB(this).getBoolean("bannerAds");
        if (ads_select) {
            LinearLayout adsLayout = findViewById(R.id.layout_adview);
            LinearLayout mainView = new LinearLayout(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mainView.setLayoutParams(params);
            mainView.setOrientation(LinearLayout.VERTICAL);
            mainView.setBackgroundResource(R.color.ads_back);
            TextView text = new TextView(this);
            text.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            text.setTextColor(getResources().getColor(R.color.white));
            text.setTextAlignment(LinearLayout.TEXT_ALIGNMENT_CENTER);
            text.setText("Advertisement");
            // Converts 5 dp to pixels for the label margins, e.g. 10 px on a screen with density
            // 2.0.
            int margins = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) text.getLayoutParams();
            marginParams.setMargins(margins, margins, margins, margins);

            mainView.addView(text);
          adView =new Banner(this);
            mainView.addView(adView);
            // When the layout has no layout_adview, the wrapper is never attached, but the banner
            // below is still set up and told to load.
            if (adsLayout != null) {
                adsLayout.addView(mainView);
            }
            // Each loaded banner counts as a watched ad through addAdsCount; failures are only
            // logged.
            adView.setBannerListener(new BannerListener() {
                @Override
                public void onReceiveAd(View view) {
                    Log.d("StartApp", "Banner loaded");
                    dbFunction dbf = new dbFunction();
                    dbf.addAdsCount(getApplicationContext());
                }

                @Override
                public void onFailedToReceiveAd(View view) {
                    Log.e("StartApp", "Banner failed");
                }

                @Override
                public void onClick(View view) {}

                @Override
                public void onImpression(View view) {}
            });

            // Load an ad in the banner
            adView.loadAd();
        }
    }
    /**
     * Counts the reward cooldown down once a second on a timer thread, starting 10 ms after the
     * call. Each tick shows the remaining seconds, lowers the count and saves it to TinyDB; at 0
     * it enables the button, restores its label and cancels its own timer.
     */
    private void timingReward() {
        // Cancelling the previous timer keeps two countdowns from lowering rewardSecond at the
        // same time, for example when onResume runs again during a cooldown.
        if (rewardTimer != null) {
            rewardTimer.cancel();
        }
        Timer itimer = new Timer();
        rewardTimer = itimer;
        itimer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {

                // Count down the reward cooldown once per second
                if (rewardSecond > 0) {
                    // The text is built before the decrement and passed in, so the UI task shows
                    // the value from this tick even if it runs after rewardSecond changes.
                    String wait = "Wait "+rewardSecond+" Sec";
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            txt_d_reward.setText(wait);
                        }
                    });
                    // Saving each second keeps TinyDB in step with the field, so onResume restarts
                    // from the last shown value.
                    rewardSecond--;
                    tinyDB.putInt("rewardSecond",rewardSecond);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            btn_d_reward.setEnabled(true);
                            txt_d_reward.setText("Daily Ticket");
                        }
                    });

                    // Cancels the timer captured here, not the field, which may already refer to a
                    // newer timer.
                    itimer.cancel();
                }
            }
        }, 10, 1000);
    }
}
