/*
 * Reward video controls: load, show, and ask whether one is ready; none of them takes a position.
 */
package com.obvavo.cocosplayer.bridge.ad;

public interface RewardVideoAdBridge {

    void loadRewardVideoAd();

    void showRewardVideoAd();

    boolean rewardVideoIsReady();
}
