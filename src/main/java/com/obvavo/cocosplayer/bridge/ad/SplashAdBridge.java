/*
 * Splash controls: show a splash, and ask whether showing one is switched on.
 */
package com.obvavo.cocosplayer.bridge.ad;

public interface SplashAdBridge {

    void showSplashAd();

    boolean checkSwitchOfSplashAdDisplay();
}
