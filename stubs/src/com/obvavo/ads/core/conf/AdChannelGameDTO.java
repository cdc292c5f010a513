// Stand-in for the ad network SDK: one entry of the ad configuration.
package com.obvavo.ads.core.conf;

import java.io.Serializable;

public class AdChannelGameDTO implements Serializable {

    private final String id;

    private final String adType;

    private final int adStyle;

    private final int weight;

    public AdChannelGameDTO(String id, String adType, int adStyle, int weight) {
        this.id = id;
        this.adType = adType;
        this.adStyle = adStyle;
        this.weight = weight;
    }

    public String getId() {
        return id;
    }

    public String getAdType() {
        return adType;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public int getWeight() {
        return weight;
    }
}
