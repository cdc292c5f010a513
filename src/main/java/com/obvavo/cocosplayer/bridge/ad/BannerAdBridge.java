/*
 * Banner controls: show one at an int position, close it, and ask whether one is showing.
 */
package com.obvavo.cocosplayer.bridge.ad;

public interface BannerAdBridge {

    void closeBannerAd();

    boolean bannerAdIsShow();

    void showBannerAd(int adPosition);
}
