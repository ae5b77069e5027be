package com.unity3d.myadmob;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Base64;

import com.google.gson.Gson;

/**
 * Shared process-wide state. mActivity must be set before any ad is loaded, because the loaders
 * use it as their context.
 */
public class HelperAdm {
    public static Activity mActivity;
    public static AddConfiger adData = null;
    /**
     * True when no interstitial is currently on screen; AdInter reads it before showing an ad.
     */
    public static boolean isIntersClosed = true;
    public static String ezKey = "";

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true only when an active network exists and is connected or connecting.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    static String TAG = "TAGG-Adss";

    public static void showLog(String s) {
    }

    public static String decodeString(String s) {
        // The decoded bytes use the platform charset.
        return new String(Base64.decode(s, Base64.DEFAULT));
    }


    public static AddConfiger myData(String json) {
        Gson gson = new Gson();
        // Only the first element of the array is used. An empty array gives null, and so does JSON
        // that is empty or the literal null, for which content itself is null.
        AddConfiger[] content = gson.fromJson(json, AddConfiger[].class);
        if (content != null && content.length > 0) {
            return content[0];
        }
        return null;
    }


}
