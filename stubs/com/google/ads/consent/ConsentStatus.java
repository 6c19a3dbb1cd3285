// Stand-in for the ad consent SDK's ConsentStatus (part of the ad service, not rebuilt).
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
