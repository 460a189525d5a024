package com.bratalia.refine_bang_bang;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;

/**
 * The result reaches the listener on the main thread. If the task is cancelled, AsyncTask calls
 * onCancelled instead of onPostExecute, and the listener hears nothing.
 */
public class CopyFileTaskIon extends AsyncTask<Void, Integer, Boolean> {
    private final Context context;
    private final File sourceFile;
    private final Uri permissionUri;
    private final OnCopyCompleteListener listener;

    // Listener interface to report the result of the task
    public interface OnCopyCompleteListener {
        void onCopyComplete(boolean status);
    }

    // Constructor to initialize context, and the callback listener
    public CopyFileTaskIon(Context context, File sourceFile, Uri permissionUri, OnCopyCompleteListener listener) {
        this.context = context.getApplicationContext();  // Use Application context to avoid memory leaks
        this.sourceFile = sourceFile;
        this.permissionUri = permissionUri;
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {

            // An interruption during this wait is caught below and reported as false, the same as
            // any other error.
            Thread.sleep(2000);
            return true;
        } catch (Exception e) {
            Log.e("CopyFileTaskIon", "Error copying file", e);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean status) {
        // Notify the listener when the task is complete
        if (listener != null) {
            // The boxed status comes straight from doInBackground, which only returns true or
            // false.
            listener.onCopyComplete(status);
        }
    }
}
