/*
 * Static ad unit ids and delays read by AdAdmob and AdInter. The ids start empty and the delays
 * start at 0 until they are assigned.
 */
package com.unity3d.myadmob;

public class Ember {
    public static String URL_JSON = "https://drive.google.com/uc?export=download&id=YOUR_FILE_ID";
    public static long DetIkIntersTig;
    public static long DetIkIntersDua;//mili

    public static String AdmobBannerAtu = "";
    public static String AdmobIntersAtu = "";

    public static String AdmobIntersTig = "";
    public static String AdmobIntersDua = "";

}
