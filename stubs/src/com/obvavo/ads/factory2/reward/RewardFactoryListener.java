// Stand-in for the ad network SDK: what the reward video factory tells.
package com.obvavo.ads.factory2.reward;

public interface RewardFactoryListener {

    void rewardResult(boolean result);
}
