// Stand-in for the ad network SDK: what the native ad factory tells.
package com.obvavo.ads.factory2.nativead;

public interface NativeAdFactoryListener {

    void onNativeClosed();
}
