/*
 * Static helpers that each make one Android framework call and return its result, if any: setting
 * BitmapFactory.Options color fields, building ad-services, audio-focus and job-trigger objects,
 * and forwarding styleable attribute data to a ViewPager2; two methods have empty bodies.
 */
package androidx.tracing;

import android.adservices.measurement.DeletionRequest;
import android.adservices.topics.GetTopicsRequest;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    public static void m_3() {
    }

    public static void m$1() {
    }

    public static void m(BitmapFactory.Options options, Bitmap.Config config) {
        // Writes the out-field that decoding normally fills in, so a later decode with these
        // options overwrites it.
        options.outConfig = config;
    }

    public static void m(BitmapFactory.Options options, ColorSpace colorSpace) {
        // Input field: asks the decoder to produce pixels in this color space.
        options.inPreferredColorSpace = colorSpace;
    }

    public static DeletionRequest.Builder m() {
        return new DeletionRequest.Builder();
    }

    public static GetTopicsRequest.Builder m_2() {
        return new GetTopicsRequest.Builder();
    }

    /**
     * flags is the TriggerContentUri flags value, such as FLAG_NOTIFY_FOR_DESCENDANTS, or 0.
     */
    public static JobInfo.TriggerContentUri m(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static AudioFocusRequest.Builder m(AudioFocusRequest audioFocusRequest) {
        // The builder starts from the given request's settings, so only the changed ones need
        // setting.
        return new AudioFocusRequest.Builder(audioFocusRequest);
    }

    public static void m$1(BitmapFactory.Options options, ColorSpace colorSpace) {
        // Output counterpart of the inPreferredColorSpace setter above.
        options.outColorSpace = colorSpace;
    }

    public static void m(ViewPager2 viewPager2, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        // Passes all six arguments through unchanged.
        viewPager2.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }
}
