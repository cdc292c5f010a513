/*
 * Exposes static entry points that the Cocos game script calls to drive ads, login, platform
 * queries and device feedback on a single GameV2Activity held in a static field. init must run
 * before any other method, because every method dereferences that field. Action methods do not act
 * at once: they hand a task to the activity's mWaitRunHost, and that task then posts the real call
 * to the UI thread through runOnUiThread. Query and event methods instead call the activity
 * directly on the caller's thread and return its result.
 */
package com.obvavo.cocosplayer.bridge;

import com.obvavo.cocosplayer.component.GameV2Activity;
import com.obvavo.core.tool.DeDuplicateRunnable;
import com.obvavo.core.tool.LogTool;

public class BridgeContainer {
    /**
     * Shared by every static method below and null until init runs, so any bridge call made before
     * init throws NullPointerException.
     */
    private static GameV2Activity sGameActivity;

    /**
     * Overwrites any earlier value, so later bridge calls reach only the most recently passed
     * activity.
     */
    public static void init(GameV2Activity gameV2Activity) {
        sGameActivity = gameV2Activity;
    }

    private static final String TAG = "cocosContainer";

    /**
     * One key object passed to every DeDuplicateRunnable that showBannerAd creates, so all queued
     * banner-show tasks share the same target.
     */
    private static final Object showBannerApiTarget = new Object();

    /**
     * Only the three banner methods check checkInit. Before initialisation finishes, the call is
     * logged as a warning and dropped, not queued for later.
     */
    @SuppressWarnings("unused")
    public static void closeBannerAd() {
        if (!sGameActivity.checkInit()) {
            LogTool.w(TAG, "Please wait for the initialization ad to end currentAction [ closeBannerAd ]");
            return;
        }
        LogTool.d(TAG, "cocos call closeBannerAd");
        // Two hops: the wait-run host decides when the task runs, and runOnUiThread then moves the
        // activity call onto the UI thread.
        sGameActivity.mWaitRunHost.addWaitRunTask(() -> sGameActivity.runOnUiThread(sGameActivity::closeBannerAd));
    }

    @SuppressWarnings("unused")
    public static boolean bannerAdIsShow() {
        // Returns false while not initialised, which the caller cannot tell apart from a banner
        // that is simply hidden.
        if (!sGameActivity.checkInit()) {
            LogTool.w(TAG, "Please wait for the initialization ad to end currentAction [ bannerAdIsShow ]");
            return false;
        }
        boolean result = sGameActivity.bannerAdIsShow();
        LogTool.d(TAG, "cocos call bannerAdIsShow , result = " + result);
        return result;
    }

    @SuppressWarnings("unused")
    public static void showBannerAd(final int percentHeight) {
        if (!sGameActivity.checkInit()) {
            LogTool.w(TAG, "Please wait for the initialization ad to end currentAction [ showBannerAd ]");
            return;
        }
        LogTool.d(TAG, "cocos call showBannerAd");
        // Unlike the other queued actions, this task is a DeDuplicateRunnable keyed by
        // showBannerApiTarget rather than a plain lambda. percentHeight is captured at call time.
        sGameActivity.mWaitRunHost.addWaitRunTask(new DeDuplicateRunnable<Object>(showBannerApiTarget) {
            @Override
            public void run() {
                sGameActivity.runOnUiThread(() -> sGameActivity.showBannerAd(percentHeight));
            }
        });
    }

    /**
     * 显示插屏
     *
     * @param adType 广告类型
     */
    @SuppressWarnings("unused")
    public static void showInterstitialAd(final int adType) {
        // There is no checkInit gate here, unlike the banner methods, so the request is queued
        // even before initialisation.
        LogTool.d(TAG, "cocos call showInterstitialAd"
                + " , adType = " + adType);
        sGameActivity.mWaitRunHost.addWaitRunTask(() ->
                sGameActivity.runOnUiThread(() -> sGameActivity.showInterstitialAd(adType)));
    }

    /**
     * 显示插屏
     */
    @SuppressWarnings("unused")
    public static void showInterstitialAd() {
        // -1 stands in for the adType when the script supplies none. The activity receives it
        // unchanged.
        showInterstitialAd(-1);
    }

    /**
     * 插屏广告是否准备好了
     *
     * @param adType 广告类型
     *
     * @return 插屏广告是否准备好了
     */
    @SuppressWarnings("unused")
    public static boolean interstitialIsReady(int adType) {
        // Runs synchronously on the calling thread rather than through the wait-run host, so the
        // answer reflects the activity's state at the moment of the call.
        boolean result = sGameActivity.interstitialIsReady(adType);
        LogTool.d(TAG, "cocos call interstitialIsReady"
                + " , result = " + result + "\tadType = " + adType);
        return result;
    }

    /**
     * 插屏广告是否准备好了
     *
     * @return 插屏广告是否准备好了
     */
    @SuppressWarnings("unused")
    public static boolean interstitialIsReady() {
        return interstitialIsReady(-1);
    }

    @SuppressWarnings("unused")
    public static void loadNativeAd(
            final int top, final int left, final int width, final int height) {
        // The lambdas capture the four values and forward them unchanged, in top, left, width,
        // height order.
        sGameActivity.mWaitRunHost.addWaitRunTask(() ->
                sGameActivity.runOnUiThread(() -> sGameActivity.loadNativeAd(
                        top, left, width, height)));
    }

    @SuppressWarnings("unused")
    public static void closeNativeAd() {
        LogTool.d(TAG, "cocos call closeNativeAd");
        sGameActivity.mWaitRunHost.addWaitRunTask(() ->
                sGameActivity.runOnUiThread(sGameActivity::closeNativeAd));
    }

    public static void showNativeAd(
            final int top, final int left, final int width, final int height) {
        LogTool.d(TAG, "cocos call showNativeAd");
        sGameActivity.mWaitRunHost.addWaitRunTask(() ->
                sGameActivity.runOnUiThread(() -> sGameActivity.showNativeAd(
                        top, left, width, height)));
    }

    /**
     * Works like the four-argument overload but puts adType first, reaching the activity's
     * five-argument showNativeAd.
     */
    public static void showNativeAd(final int adType, final int top,
                                    final int left, final int width, final int height) {
        LogTool.d(TAG, "cocos call showNativeAd");
        sGameActivity.mWaitRunHost.addWaitRunTask(() ->
                sGameActivity.runOnUiThread(() -> sGameActivity.showNativeAd(
                        adType, top, left, width, height)));
    }

    /**
     * Takes only a height and forwards it to the activity's showNative through the same queued
     * UI-thread path.
     */
    public static void showNative(final int height) {
        LogTool.d(TAG, "cocos call showNative");
        sGameActivity.mWaitRunHost.addWaitRunTask(() ->
                sGameActivity.runOnUiThread(() -> sGameActivity.showNative(height)));
    }

    @SuppressWarnings("unused")
    public static boolean nativeAdIsShow() {
        boolean result = sGameActivity.nativeAdIsShow();
        LogTool.d(TAG, "cocos call nativeAdIsShow"
                + " , result = " + result);
        return result;
    }

    @SuppressWarnings("unused")
    public static boolean nativeInterstitialAdIsShow() {
        // Reports the activity's interstitialAdIsShow result, not nativeAdIsShow.
        boolean result = sGameActivity.interstitialAdIsShow();
        LogTool.d(TAG, "cocos call nativeInterstitialAdIsShow"
                + " , result = " + result);
        return result;
    }


    @SuppressWarnings("unused")
    public static void showRewardVideoAd() {
        LogTool.d(TAG, "cocos call showRewardVideoAd");
        sGameActivity.mWaitRunHost.addWaitRunTask(() ->
                sGameActivity.runOnUiThread(sGameActivity::showRewardVideoAd));
    }

    @SuppressWarnings("unused")
    public static boolean rewardVideoIsReady() {
        // This is a synchronous query. For example, the script can check it right before
        // showRewardVideoAd, whose call is queued and runs later.
        boolean result = sGameActivity.rewardVideoIsReady();
        LogTool.d(TAG, "cocos call rewardVideoIsReady"
                + ", result = " + result);
        return result;
    }

    public static void showSplashAd() {
        LogTool.d(TAG, "cocos call showSplashAd");
        sGameActivity.mWaitRunHost.addWaitRunTask(() ->
                sGameActivity.runOnUiThread(sGameActivity::showSplashAd));
    }

    /**
     * 判断是否开启开屏广告展示功能
     */
    public static boolean checkSwitchOfSplashAdDisplay() {
        LogTool.d(TAG, "cocos call checkSwitchOfSplashAdDisplay");
        boolean isOpen = sGameActivity.checkSwitchOfSplashAdDisplay();
        LogTool.d(TAG, "cocos call checkSwitchOfSplashAdDisplay"
                + ", result = " + isOpen);
        return isOpen;
    }

    /**
     * The account, exit, subject-jump and policy actions below all follow the queued UI-thread
     * pattern and return nothing to the caller.
     */
    public static void doLogin() {
        LogTool.d(TAG, "cocos call doLogin");
        sGameActivity.mWaitRunHost.addWaitRunTask(() ->
                sGameActivity.runOnUiThread(sGameActivity::doLogin));
    }

    public static void doGetTokenAndSsoid() {
        LogTool.d(TAG, "cocos call doGetTokenAndSsoid");
        sGameActivity.mWaitRunHost.addWaitRunTask(() ->
                sGameActivity.runOnUiThread(sGameActivity::doGetTokenAndSsoid));
    }

    public static void doGetUserInfo() {
        LogTool.d(TAG, "cocos call doGetUserInfo");
        sGameActivity.mWaitRunHost.addWaitRunTask(() ->
                sGameActivity.runOnUiThread(sGameActivity::doGetUserInfo));
    }

    public static void doExit() {
        LogTool.d(TAG, "cocos call doExit");
        sGameActivity.mWaitRunHost.addWaitRunTask(() ->
                sGameActivity.runOnUiThread(sGameActivity::doExit));
    }

    public static void jumpLeisureSubject() {
        LogTool.d(TAG, "cocos call jumpLeisureSubject");
        sGameActivity.mWaitRunHost.addWaitRunTask(() ->
                sGameActivity.runOnUiThread(sGameActivity::jumpLeisureSubject));
    }

    public static void doGetVerifiedInfo() {
        LogTool.d(TAG, "cocos call doGetVerifiedInfo");
        sGameActivity.mWaitRunHost.addWaitRunTask(() ->
                sGameActivity.runOnUiThread(sGameActivity::doGetVerifiedInfo));
    }

    public static void showPrivacyPolicy() {
        LogTool.d(TAG, "cocos call showPrivacyPolicy");
        sGameActivity.mWaitRunHost.addWaitRunTask(() ->
                sGameActivity.runOnUiThread(sGameActivity::showPrivacyPolicy));
    }

    public static void showUserAgreement() {
        LogTool.d(TAG, "cocos call showUserAgreement");
        sGameActivity.mWaitRunHost.addWaitRunTask(() ->
                sGameActivity.runOnUiThread(sGameActivity::showUserAgreement));
    }

    /**
     * 显示吐司
     *
     * @param msg 要显示的内容
     */
    @SuppressWarnings("unused")
    public static void showToast(final String msg) {
        // msg is captured at call time and shown later on the UI thread, once the wait-run host
        // runs the task.
        LogTool.d(TAG, "cocos call showToast , msg = " + msg);
        sGameActivity.mWaitRunHost.addWaitRunTask(() ->
                sGameActivity.runOnUiThread(() -> sGameActivity.showToast(msg)));
    }

    /**
     * 震动设备
     */
    @SuppressWarnings("unused")
    public static void shock(final int delay, final int duration) {
        // delay and duration pass through as given; the activity's shock decides how they are
        // interpreted.
        LogTool.d(TAG, "cocos call shock");
        sGameActivity.mWaitRunHost.addWaitRunTask(() ->
                sGameActivity.runOnUiThread(() -> sGameActivity.shock(delay, duration)));
    }

    public static void enterGameEvent(String gameName) {
        LogTool.d(TAG, "cocos call enterGameEvent"
                + " , gameName = " + gameName);
        // Event calls skip both the queue and the UI-thread hop, invoking the activity directly on
        // the caller's thread.
        sGameActivity.enterGameEvent(gameName);
    }

    @SuppressWarnings("unused")
    public static void gameOverEvent(String gameName, long gameDuration) {
        LogTool.d(TAG, "cocos call gameOverEvent"
                + " , gameName = " + gameName + "\tgameDuration = " + gameDuration);
        sGameActivity.gameOverEvent(gameName, gameDuration);
    }

    public static String queryPlatform() {
        LogTool.d(TAG, "cocos call queryPlatform");
        // Returns the activity's string as is, without logging the result, unlike the other query
        // methods.
        return sGameActivity.queryPlatform();
    }

    /**
     * 查询使用哪种激励视频广告
     */
    @SuppressWarnings("unused")
    public static int useRewardAdType() {
        LogTool.d(TAG, "cocos call useRewardAdType");
        // Synchronous. The value comes straight from the activity's useRewardAdType, the extra
        // method declared by AdBridge.
        return sGameActivity.useRewardAdType();
    }
}
