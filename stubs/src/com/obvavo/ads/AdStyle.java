// Stand-in for the ad network SDK: the ad styles.
package com.obvavo.ads;

public enum AdStyle {
    MULTI_STYLE(0);

    public final int id;

    AdStyle(int id) {
        this.id = id;
    }

    public static AdStyle positionById(int id, AdStyle defaultStyle) {
        for (AdStyle adStyle : values()) {
            if (adStyle.id == id) {
                return adStyle;
            }
        }
        return defaultStyle;
    }
}
