// Stand-in for the ad network SDK: an interstitial, shown as a plain placeholder.
package com.obvavo.ads;

import android.app.Activity;

import com.obvavo.core.tool.MapWrapper;

public class InterstitialAd extends BaseAd {

    public InterstitialAd(Activity activity, MapWrapper properties) {
        super(activity, properties, 0xFF6A1B9A);
    }
}
