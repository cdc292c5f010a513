// Stand-in for the ad network SDK: a reward video, shown as a plain placeholder.
package com.obvavo.ads;

import android.app.Activity;

import com.obvavo.core.tool.MapWrapper;

public class RewardVideoAd extends BaseAd {

    public RewardVideoAd(Activity activity, MapWrapper properties) {
        super(activity, properties, 0xFFC62828);
    }
}
