// Stand-in for Google's ads SDK (not rebuilt): a banner size.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
