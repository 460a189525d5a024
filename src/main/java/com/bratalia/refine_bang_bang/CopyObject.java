/*
 * Carries one copy job as a mutable bean: a source path string, a destination DocumentFile and two
 * output strings. It is filled either by the four-argument constructor or by the setters, and read
 * back through the getters.
 */
package com.bratalia.refine_bang_bang;

import androidx.documentfile.provider.DocumentFile;

public class CopyObject {
    /**
     * These fields are package-private, so code in this package can read or write them without
     * going through the accessors.
     */
    String InputPath;
    DocumentFile outDF;
    String outSubstring;
    String outName;
    /**
     * Leaves every field null until the setters fill them in.
     */
    public CopyObject() {
    }

    public CopyObject(String inputPath, DocumentFile outDF, String outSubstring, String outName) {
        InputPath = inputPath;
        this.outDF = outDF;
        this.outSubstring = outSubstring;
        this.outName = outName;
    }

    public String getInputPath() {
        return InputPath;
    }

    public void setInputPath(String inputPath) {
        InputPath = inputPath;
    }

    public DocumentFile getOutDF() {
        return outDF;
    }

    public void setOutDF(DocumentFile outDF) {
        this.outDF = outDF;
    }

    public String getOutSubstring() {
        return outSubstring;
    }

    public void setOutSubstring(String outSubstring) {
        this.outSubstring = outSubstring;
    }

    public String getOutName() {
        return outName;
    }

    public void setOutName(String outName) {
        this.outName = outName;
    }
}
