package com.unity3d.mylovin;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Base64;

import com.google.gson.Gson;

public class Helper {
    static String TAG = "TAGG-Adss";
    public static String ezKey = "WVVoU01HTklUVFpNZVRsclkyMXNNbHBUTlc1aU1qbHVZa2RWZFZreU9YUk1NMVpxVURKV05HTkhPWGxrUkRGcllqTmtkV0pIT1doYVExcHdXa1F3ZUdORmIzZGlNMmhTVW01Q1IxcFVUbGxaVlZadVdteHdXR050VWpOUk1rcFJWakZhVGxveVJteFdNMDA5";
    public static AddConfig adData;
    public static boolean isIntersClosed = true;

    public static AddConfig myData(String json) {
        Gson gson = new Gson();
        AddConfig[] addConfigs = gson.fromJson(json, AddConfig[].class);
        if (addConfigs.length > 0) {
            return addConfigs[0];
        } else {
            return null;
        }
    }

    public static String decodeString(String encodeValue) {
        byte[] decodedBytes = Base64.decode(encodeValue, Base64.DEFAULT);
        return new String(decodedBytes);
    }

    public static void showLog(String msg) {
    }

    public static Activity mActivity;

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }

}
