// Stand-in for Google Mobile Ads' ad request (see MobileAds in this folder).
package com.google.android.gms.ads;

public class AdRequest {
    /** The SDK's code for a load that the ad server answered with no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        /** Test devices only matter to an ad server, and there is none. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
