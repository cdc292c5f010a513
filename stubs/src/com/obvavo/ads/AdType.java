// Stand-in for the ad network SDK: the ad types, by the id the game passes and the type name a config entry holds.
package com.obvavo.ads;

public enum AdType {
    FAILED_AD(-1, "failed"),
    BANNER_AD(1, "banner"),
    NATIVE_BANNER_AD(2, "native_banner"),
    NATIVE_TEMPLATE_BANNER_AD(3, "native_template_banner"),
    INTERSTITIAL_AD(4, "interstitial"),
    INTERSTITIAL_VIDEO_AD(5, "interstitial_video"),
    NATIVE_INTERS_AD(6, "native_inters"),
    NATIVE_INTERS_VIDEO_AD(7, "native_inters_video"),
    NATIVE_TEMPLATE_INTERS_AD(8, "native_template_inters"),
    NATIVE_AD(9, "native"),
    NATIVE_VIDEO_AD(10, "native_video"),
    NATIVE_TEMPLATE_AD(11, "native_template"),
    REWARD_VIDEO_AD(12, "reward_video"),
    SPLASH_AD(13, "splash"),
    NATIVE_SPLASH_AD(14, "native_splash"),
    SPLASH_HOT_START_AD(15, "splash_hot_start"),
    NATIVE_SPLASH_HOT_START_AD(16, "native_splash_hot_start");

    public final int id;

    public final String type;

    AdType(int id, String type) {
        this.id = id;
        this.type = type;
    }

    public static AdType positionById(int id, AdType defaultType) {
        for (AdType adType : values()) {
            if (adType.id == id) {
                return adType;
            }
        }
        return defaultType;
    }

    public static AdType positionByType(String type, AdType defaultType) {
        for (AdType adType : values()) {
            if (adType.type.equals(type)) {
                return adType;
            }
        }
        return defaultType;
    }
}
