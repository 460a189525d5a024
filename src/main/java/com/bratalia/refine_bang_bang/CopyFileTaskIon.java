package com.bratalia.refine_bang_bang;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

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

            // An interruption during this wait, or any failure of the copy, is caught below and
            // reported as false.
            Thread.sleep(2000);
            // Copy the source file, under its own name, into the folder granted at permissionUri
            DocumentFile target = DocumentFile.fromTreeUri(context, permissionUri)
                    .createFile("application/octet-stream", sourceFile.getName());
            try (InputStream in = new FileInputStream(sourceFile);
                 OutputStream out = context.getContentResolver().openOutputStream(target.getUri())) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
            }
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
