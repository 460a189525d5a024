/*
 * Holds the fields of one diamondStore record, which Firestore maps to and from a document through
 * its getters, setters and the public FCMToken field. dbFunction fills it with zeros and the
 * device uid, and on one path the FCM token, before adding it.
 */
package com.bratalia.refine_bang_bang;

public class diaObject {

    int dia_count;
    int dia_tic_count;
    int appEnterTimes;
    int adsWatchTimes;
    /**
     * This field is reached only through isBlock() and setBlock(), so Firestore's bean mapping
     * stores it under the property name block, not isBlock.
     */
    boolean isBlock;
    String uid;
    public String FCMToken;

    /**
     * Firestore needs a public no-argument constructor to create instances when it turns documents
     * into this class.
     */
    public diaObject() {
    }

    /**
     * Leaves isBlock false and FCMToken null, since neither one is a parameter.
     */
    public diaObject(int dia_count, int dia_tic_count, int appEnterTimes, int adsWatchTimes, String uid){
        this.dia_count = dia_count;
        this.dia_tic_count = dia_tic_count;
        this.appEnterTimes = appEnterTimes;
        this.adsWatchTimes = adsWatchTimes;
        this.uid = uid;

    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getDia_count() {
        return dia_count;
    }

    public void setDia_count(int dia_count) {
        this.dia_count = dia_count;
    }

    public int getDia_tic_count() {
        return dia_tic_count;
    }

    public void setDia_tic_count(int dia_tic_count) {
        this.dia_tic_count = dia_tic_count;
    }

    public int getAppEnterTimes() {
        return appEnterTimes;
    }

    public void setAppEnterTimes(int appEnterTimes) {
        this.appEnterTimes = appEnterTimes;
    }

    public int getAdsWatchTimes() {
        return adsWatchTimes;
    }

    public void setAdsWatchTimes(int adsWatchTimes) {
        this.adsWatchTimes = adsWatchTimes;
    }

    public boolean isBlock() {
        return isBlock;
    }

    public void setBlock(boolean block) {
        isBlock = block;
    }
}
