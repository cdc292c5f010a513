// Stand-in for the ad network SDK: a native ad, shown as a plain placeholder.
package com.obvavo.ads;

import android.app.Activity;

import com.obvavo.core.tool.MapWrapper;

public class NativeAd extends BaseAd {

    public NativeAd(Activity activity, MapWrapper properties) {
        super(activity, properties, 0xFF2E7D32);
    }
}
