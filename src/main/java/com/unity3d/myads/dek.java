package com.unity3d.myads;

/**
 * Decoder of the hidden config values that MainActivity checks. It decodes nothing: the value is
 * handed back as it is, so the check in MainActivity stays in force.
 */
public class dek {
    public static String decode(String value) {
        return value;
    }
}
