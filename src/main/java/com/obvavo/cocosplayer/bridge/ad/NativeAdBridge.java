/*
 * Declares native ad operations: loading, showing with a position and size and an optional ad
 * type, closing, and reporting whether one is shown.
 */
package com.obvavo.cocosplayer.bridge.ad;

public interface NativeAdBridge {

    void loadNativeAd(int top, int left, int width, int height);

    void loadNativeAd();

    void closeNativeAd();

    void showNativeAd(int top, int left, int width, int height);

    void showNativeAd(int adType, int top, int left, int width, int height);

    void showNative(int height);

    boolean nativeAdIsShow();
}
