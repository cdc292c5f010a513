// Stand-in for the ad network SDK: its ad factories, one per kind of ad.
package com.obvavo.ads.manager;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obvavo.ads.BannerAd;
import com.obvavo.ads.InterstitialAd;
import com.obvavo.ads.NativeAd;
import com.obvavo.ads.RewardVideoAd;
import com.obvavo.ads.factory2.inters.IntersFactoryListener;
import com.obvavo.ads.factory2.nativead.NativeAdFactoryListener;
import com.obvavo.ads.factory2.reward.RewardFactoryListener;
import com.obvavo.core.tool.LogTool;

public class ObvavoAdFactoryManager {

    private static final BannerAdFactory BANNER_AD_FACTORY = new BannerAdFactory();

    private static final IntersAdFactory INTERS_AD_FACTORY = new IntersAdFactory();

    private static final NativeAdFactory NATIVE_AD_FACTORY = new NativeAdFactory();

    private static final RewardAdFactory REWARD_AD_FACTORY = new RewardAdFactory();

    private static final FloatIconAdFactory FLOAT_ICON_AD_FACTORY = new FloatIconAdFactory();

    public static BannerAdFactory findBannerAdFactory() {
        return BANNER_AD_FACTORY;
    }

    public static IntersAdFactory findIntersAdFactory() {
        return INTERS_AD_FACTORY;
    }

    public static NativeAdFactory findNativeAdFactory() {
        return NATIVE_AD_FACTORY;
    }

    public static RewardAdFactory findRewardAdFactory() {
        return REWARD_AD_FACTORY;
    }

    public static FloatIconAdFactory findFloatIconAdFactory() {
        return FLOAT_ICON_AD_FACTORY;
    }

    public static void destroyAllAd(Activity activity) {
        BANNER_AD_FACTORY.destroy(activity);
        INTERS_AD_FACTORY.destroy(activity);
        NATIVE_AD_FACTORY.destroy(activity);
        REWARD_AD_FACTORY.destroy(activity);
    }

    public static class BannerAdFactory extends AdFactory<BannerAd, Object> {

        public void attach(Activity activity) {
            ads(activity);
        }

        /**
         * Replaces the banner on screen, if any, with a freshly loaded one at the bottom.
         */
        public void loadAndShowBannerAd(Activity activity) {
            closeAd(activity);
            loadAd(activity);
            BannerAd bannerAd = findReadyAd(activity);
            if (bannerAd != null) {
                bannerAd.showAd(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                ObvavoAdConfSyncManager.lastCallShowBannerAdTime = System.currentTimeMillis();
            }
        }

        public void closeAd(Activity activity, boolean destroy) {
            closeAd(activity);
        }
    }

    public static class IntersAdFactory extends AdFactory<InterstitialAd, IntersFactoryListener> {

        public void loadInters(Activity activity) {
            if (!loadAd(activity)) {
                tell(activity, IntersFactoryListener::onIntersFailed);
            }
        }

        @Override
        protected void onClosed(Activity activity) {
            tell(activity, IntersFactoryListener::onIntersClosed);
        }
    }

    public static class NativeAdFactory extends AdFactory<NativeAd, NativeAdFactoryListener> {

        public void showAd(Activity activity, ViewGroup.LayoutParams params, int adPosition) {
            NativeAd nativeAd = findReadyAd(activity);
            if (nativeAd != null) {
                nativeAd.showAd(params);
                ObvavoAdConfSyncManager.lastCallShowNativeAdTime = System.currentTimeMillis();
            }
        }

        public void firstLoadAutoShow(Activity activity, ViewGroup.LayoutParams params,
                                      int adPosition) {
            loadAd(activity);
            showAd(activity, params, adPosition);
        }

        @Override
        protected void onClosed(Activity activity) {
            tell(activity, NativeAdFactoryListener::onNativeClosed);
        }
    }

    public static class RewardAdFactory extends AdFactory<RewardVideoAd, RewardFactoryListener> {

        public void loadRewardVideoAd(Activity activity) {
            loadAd(activity);
        }

        public void showRewardVideoAd(Activity activity) {
            RewardVideoAd rewardVideoAd = findReadyAd(activity);
            if (rewardVideoAd == null) {
                tell(activity, listener -> listener.rewardResult(false));
            } else {
                rewardVideoAd.showAd();
            }
        }

        @Override
        protected void onClosed(Activity activity) {
            tell(activity, listener -> listener.rewardResult(true));
        }
    }

    public static class FloatIconAdFactory {

        public void startTimedRefresh(Activity activity) {
            LogTool.d("FloatIconAdFactory", "float icon refresh started");
        }
    }
}
