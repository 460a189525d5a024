/*
 * Wraps a File so it can be put into a Parcel. Only its absolute path string is written, and
 * reading builds a new File from that string.
 */
package com.bratalia.refine_bang_bang;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class FileParcelable implements Parcelable {

    private File file;

    public FileParcelable(File file) {
        this.file = file;
    }

    // Parcelable constructor
    protected FileParcelable(Parcel in) {
        // A null string is written when file was null. Checking for it leaves file null instead of
        // calling new File(null), which would throw.
        String path = in.readString();
        if (path != null) {
            this.file = new File(path);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Because only the absolute path is stored, the receiving side gets a File for the same
        // location, not the same object.
        dest.writeString(file != null ? file.getAbsolutePath() : null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel must read exactly what writeToParcel wrote, which here is one string.
     */
    public static final Creator<FileParcelable> CREATOR = new Creator<FileParcelable>() {
        @Override
        public FileParcelable createFromParcel(Parcel in) {
            return new FileParcelable(in);
        }

        @Override
        public FileParcelable[] newArray(int size) {
            return new FileParcelable[size];
        }
    };

    // Getter to access the File object
    public File getFile() {
        return file;
    }
}
