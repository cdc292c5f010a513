// Stand-in for the ad network SDK: the ad configuration it would sync, held in plain fields.
package com.obvavo.ads.manager;

import com.obvavo.ads.AdType;
import com.obvavo.ads.core.conf.AdChannelGameDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ObvavoAdConfSyncManager {

    public static long lastCallShowBannerAdTime;

    public static long lastCallShowIntersAdTime;

    public static long lastCallShowNativeAdTime;

    private static final ObvavoAdConfSyncManager INSTANCE = new ObvavoAdConfSyncManager();

    public List<AdChannelGameDTO> adConfList = new ArrayList<>();

    public long callShowBannerIntervalTime;

    public long callShowIntersIntervalTime;

    public long callShowNativeIntervalTime;

    public int useRewardAdType = 1;

    public boolean splashAdSwitch = true;

    private ObvavoAdConfSyncManager() {
        for (AdType adType : new AdType[]{AdType.BANNER_AD, AdType.INTERSTITIAL_AD,
                AdType.NATIVE_AD, AdType.REWARD_VIDEO_AD, AdType.SPLASH_AD,
                AdType.SPLASH_HOT_START_AD}) {
            adConfList.add(new AdChannelGameDTO(adType.type + "-1", adType.type, 0, 1));
        }
    }

    public static ObvavoAdConfSyncManager getInstance() {
        return INSTANCE;
    }

    /**
     * No click strategy is configured here.
     */
    public static List<String> parsingClickStrategy(AdChannelGameDTO adConf) {
        return Collections.emptyList();
    }

    public List<AdChannelGameDTO> readCacheAdConfList() {
        return adConfList;
    }

    public List<AdChannelGameDTO> readAdConfByAdType(AdType adType) {
        List<AdChannelGameDTO> result = new ArrayList<>();
        for (AdChannelGameDTO adConf : adConfList) {
            if (AdType.positionByType(adConf.getAdType(), null) == adType) {
                result.add(adConf);
            }
        }
        return result;
    }

    public long readCallShowBannerIntervalTime() {
        return callShowBannerIntervalTime;
    }

    public long readCallShowIntersIntervalTime() {
        return callShowIntersIntervalTime;
    }

    public long readCallShowNativeIntervalTime() {
        return callShowNativeIntervalTime;
    }

    public int readUseRewardAdType() {
        return useRewardAdType;
    }

    public boolean checkSwitchOfSplashAdDisplayWithAfterRewardAdEnd() {
        return splashAdSwitch;
    }
}
