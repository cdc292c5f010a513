package com.obvavo.cocosplayer.bridge.ad;

/**
 * Offsets and sizes are plain ints passed through from the game script unchanged.
 */
public interface NativeAdBridge {

    void loadNativeAd(int offsetX, int offsetY, int width, int height);

    void loadNativeAd();

    void closeNativeAd();

    void showNativeAd(int offsetX, int offsetY, int width, int height);

    void showNativeAd(int adType, int offsetX, int offsetY, int width, int height);

    void showNative(int adType);

    boolean nativeAdIsShow();
}
