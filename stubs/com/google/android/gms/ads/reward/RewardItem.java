// Stand-in for Google Mobile Ads' reward (see MobileAds); no ad is shown, so none is given.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
