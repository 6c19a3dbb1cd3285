// Stand-in for the ad SDK's LoadAdError (the ad service is not rebuilt): why a load failed.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
