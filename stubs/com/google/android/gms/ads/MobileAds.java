// Stand-in for the AdMob SDK (an ad service, not rebuilt here): there is nothing to initialise.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // A new instance each call, not the SDK's singleton.
        return new RewardedVideoAd();
    }
}
