// Stand-in for the ad network SDK: a banner, shown as a plain placeholder.
package com.obvavo.ads;

import android.app.Activity;

import com.obvavo.core.tool.MapWrapper;

public class BannerAd extends BaseAd {

    public BannerAd(Activity activity, MapWrapper properties) {
        super(activity, properties, 0xFFE65100);
    }
}
