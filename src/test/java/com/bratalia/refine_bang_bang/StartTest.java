/*
 * Shared launch, looper and lookup helpers that the other test classes import, plus one test of a
 * cold start. launch sets the device's ANDROID_ID, which the app uses as its uid, then resolves
 * and sets up the manifest's launcher activity the way Android would. Every step that reads
 * Firestore or the screen is preceded by idle(), which lets the paused main looper run for a fixed
 * span. The test checks that a fresh device gets a zeroed diamondStore record and saves a PNG of
 * the started window.
 */
package com.bratalia.refine_bang_bang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Starts the app as Android does and writes target/screenshots/start.png of its window. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class StartTest {

    /** Launches the manifest's MAIN/LAUNCHER activity on a device whose ANDROID_ID is androidId. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> launch(String androidId) throws Exception {
        // frames only as the test lets time pass, since the reward button's pulse never ends
        ShadowChoreographer.setPaused(true);
        Context context = RuntimeEnvironment.getApplication();
        // This must happen before setup(), because the activity reads ANDROID_ID while it is being
        // created.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(intent, 0);
        // The class comes from the manifest's resolution of the launch intent, so the test follows
        // whatever activity is declared as the launcher.
        ActivityController<T> controller = Robolectric.buildActivity(
                (Class<T>) Class.forName(launcher.activityInfo.name), intent).setup();
        // Lets the Firestore callbacks and first snapshots started in onCreate reach the screen
        // before the controller is returned.
        idle();
        return controller;
    }

    /** Lets the main looper run for 200 ms, frame by frame. */
    static void idle() {
        for (int frame = 0; frame < 10; frame++) {
            // With the choreographer paused, frames and delayed posts advance only as this looper
            // time passes, 20 ms per step.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    /** The documents of collection whose uid is uid. */
    static List<DocumentSnapshot> records(String collection, String uid) {
        // getResult is called without waiting, so the query must complete during the call; callers
        // idle before reading.
        return FirebaseFirestore.getInstance().collection(collection).whereEqualTo("uid", uid).get().getResult()
                .getDocuments();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startsTheDrawScreenAndCreatesTheDeviceRecord() throws Exception {
        Activity activity = launch("start-device-01").get();
        assertTrue(activity instanceof diamondGift);

        List<DocumentSnapshot> records = records("diamondStore", "start-device-01");
        assertEquals(1, records.size());
        // A device's first launch creates a record with all four counters at zero.
        for (String count : new String[]{"dia_count", "dia_tic_count", "appEnterTimes", "adsWatchTimes"}) {
            assertEquals(0L, (long) records.get(0).getLong(count));
        }
        assertEquals("0", text(activity, R.id.txt_dia_count));
        assertEquals("0", text(activity, R.id.txt_diamond_tic_count));
        assertEquals("start-device-01", text(activity, R.id.txt_uid));

        // The extra idle lets layout finish, so the decor view has a non-zero size for
        // createBitmap.
        idle();
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/start.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("SCREENSHOT " + png.getAbsolutePath());
    }
}
