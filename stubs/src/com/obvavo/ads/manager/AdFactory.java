// Stand-in for the ad network SDK: the base of its ad factories, which hold the ads and listeners of each activity.
package com.obvavo.ads.manager;

import android.app.Activity;

import com.obvavo.ads.AdType;
import com.obvavo.ads.BaseAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public class AdFactory<A extends BaseAd, L> {

    private final Map<Activity, List<A>> ads = new HashMap<>();

    private final Map<Activity, List<L>> listeners = new HashMap<>();

    private final Set<Activity> autoLoadAfterClose = new HashSet<>();

    protected List<A> ads(Activity activity) {
        return ads.computeIfAbsent(activity, key -> new ArrayList<>());
    }

    public void add(Activity activity, A ad, int weight) {
        ad.weight = weight;
        ad.closeListener = () -> {
            onClosed(activity);
            if (autoLoadAfterClose.contains(activity)) {
                loadAd(activity);
            }
        };
        ads(activity).add(ad);
    }

    public void registerPublicListener(Activity activity, L listener) {
        listeners.computeIfAbsent(activity, key -> new ArrayList<>()).add(listener);
    }

    public void unRegisterPublicListener(Activity activity, L listener) {
        listeners.getOrDefault(activity, new ArrayList<>()).remove(listener);
    }

    public void controlAutoLoadAfterClose(Activity activity, boolean autoLoad) {
        if (autoLoad) {
            autoLoadAfterClose.add(activity);
        } else {
            autoLoadAfterClose.remove(activity);
        }
    }

    public boolean isShow(Activity activity) {
        for (A ad : ads(activity)) {
            if (ad.showing) {
                return true;
            }
        }
        return false;
    }

    public boolean checkAdReady(Activity activity) {
        return findReadyAd(activity) != null;
    }

    public boolean checkAdReady(Activity activity, AdType adType) {
        return findReadyAd(activity, adType) != null;
    }

    public A findReadyAd(Activity activity) {
        return findReadyAd(activity, null);
    }

    /**
     * The loaded ad of that type (of any type for null) with the highest weight.
     */
    public A findReadyAd(Activity activity, AdType adType) {
        A readyAd = null;
        for (A ad : ads(activity)) {
            if (ad.loaded && (adType == null || ad.getAdType() == adType)
                    && (readyAd == null || ad.weight > readyAd.weight)) {
                readyAd = ad;
            }
        }
        return readyAd;
    }

    /**
     * Loads every ad that is neither loaded nor showing; false when one fails.
     */
    public boolean loadAd(Activity activity) {
        boolean allLoaded = true;
        for (A ad : ads(activity)) {
            if (!ad.loaded && !ad.showing) {
                allLoaded &= ad.load();
            }
        }
        return allLoaded;
    }

    public void closeAd(Activity activity) {
        for (A ad : ads(activity)) {
            ad.close();
        }
    }

    void destroy(Activity activity) {
        listeners.remove(activity);
        autoLoadAfterClose.remove(activity);
        closeAd(activity);
        ads.remove(activity);
    }

    protected void onClosed(Activity activity) {
    }

    protected void tell(Activity activity, Consumer<L> call) {
        for (L listener : new ArrayList<>(listeners.getOrDefault(activity, Collections.emptyList()))) {
            call.accept(listener);
        }
    }
}
