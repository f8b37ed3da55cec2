// Stand-in for Google Mobile Ads' initialization status (see MobileAds); the app reads none of it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
