// Stand-in for the ad SDK's AdSize (the ad service is not rebuilt): the two sizes the app asks for.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();
}
