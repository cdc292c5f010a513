/*
 * Interstitial controls: load, check readiness for an int position, ask whether one is showing,
 * and show one at a position.
 */
package com.obvavo.cocosplayer.bridge.ad;

public interface InterstitialAdBridge {

    void loadInterstitialAd();

    boolean interstitialIsReady(int adPosition);

    boolean interstitialAdIsShow();

    void showInterstitialAd(int adPosition);
}
