// Stand-in for the ad network SDK: what the interstitial factory tells.
package com.obvavo.ads.factory2.inters;

public interface IntersFactoryListener {

    void onIntersFailed();

    void onIntersClosed();
}
