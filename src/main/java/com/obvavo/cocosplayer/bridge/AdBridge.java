/*
 * Merges the banner, interstitial, native, reward-video and splash ad contracts into one
 * interface, and adds useRewardAdType to report which reward ad type to use.
 */
package com.obvavo.cocosplayer.bridge;

import com.obvavo.cocosplayer.bridge.ad.BannerAdBridge;
import com.obvavo.cocosplayer.bridge.ad.InterstitialAdBridge;
import com.obvavo.cocosplayer.bridge.ad.NativeAdBridge;
import com.obvavo.cocosplayer.bridge.ad.RewardVideoAdBridge;
import com.obvavo.cocosplayer.bridge.ad.SplashAdBridge;

public interface AdBridge extends BannerAdBridge, InterstitialAdBridge, NativeAdBridge,
        RewardVideoAdBridge, SplashAdBridge {

    int useRewardAdType();
}
