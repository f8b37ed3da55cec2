// Stand-in for Firebase Remote Config's settings (see FirebaseRemoteConfig in this folder).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    public static class Builder {
        /** The stand-in fetches from a local file on every call, so the interval is not kept. */
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
