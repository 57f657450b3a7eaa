// Stand-in for the AdMob SDK (an ad service, not rebuilt here): the reward of a watched video.
package com.google.android.gms.ads.reward;

/**
 * Empty here; the real one has getType and getAmount.
 */
public interface RewardItem {
}
