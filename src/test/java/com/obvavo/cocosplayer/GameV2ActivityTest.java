/*
 * Robolectric tests that drive GameV2Activity through its lifecycle and through BridgeContainer's
 * static calls. Results are read from the main looper's fake clock, the views under
 * android.R.id.content, the latest dialog, the intents that were started, and the JavaScript
 * strings logged under Cocos2dxJavascriptJavaBridge.TAG. The helper create builds the activity and
 * leaves the permission request unanswered, answerPermission answers that request, and start does
 * both and then idles 3000 ms so the logo page goes and held calls run. The
 * ObvavoAdConfSyncManager and UserCenterManager statics outlive each test, so resetSharedState
 * puts them back before every test. Most checks compare against CallInfo's own output, so they
 * follow any change in how it writes JavaScript.
 */
package com.obvavo.cocosplayer;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obvavo.ads.AdType;
import com.obvavo.ads.R;
import com.obvavo.ads.component.ObvavoSplashActivity;
import com.obvavo.ads.core.conf.AdChannelGameDTO;
import com.obvavo.ads.manager.ObvavoAdConfSyncManager;
import com.obvavo.adsdk.BuildConfig;
import com.obvavo.cocosplayer.bridge.BridgeContainer;
import com.obvavo.cocosplayer.bridge.CallInfo;
import com.obvavo.cocosplayer.component.GameV2Activity;
import com.obvavo.user.UserCenterManager;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * What the player does, as the program runs it: Android starts GameV2Activity, the game script
 * calls BridgeContainer, and the game receives the JavaScript that callCocosJS evaluates.
 */
@RunWith(RobolectricTestRunner.class)
public class GameV2ActivityTest {

    /**
     * This field is read once, when the class is first used and before any test replaces the list.
     * Because tests assign new lists instead of editing this one, the reference alone is enough to
     * restore the defaults.
     */
    private static final List<AdChannelGameDTO> DEFAULT_AD_CONF =
            ObvavoAdConfSyncManager.getInstance().adConfList;

    private final ObvavoAdConfSyncManager adConf = ObvavoAdConfSyncManager.getInstance();

    private ActivityController<GameV2Activity> controller;

    private GameV2Activity activity;

    @Before
    public void resetSharedState() {
        // Tests assign lists, show intervals and failAll, and the static last-show times carry
        // over between tests in the same process; resetting them all to zero keeps an earlier
        // test's shows or throttle windows from blocking shows in the next one.
        adConf.adConfList = DEFAULT_AD_CONF;
        adConf.callShowBannerIntervalTime = 0;
        adConf.callShowIntersIntervalTime = 0;
        adConf.callShowNativeIntervalTime = 0;
        ObvavoAdConfSyncManager.lastCallShowBannerAdTime = 0;
        ObvavoAdConfSyncManager.lastCallShowIntersAdTime = 0;
        ObvavoAdConfSyncManager.lastCallShowNativeAdTime = 0;
        UserCenterManager.failAll = false;
    }

    /** Launches the game; the permission prompt is not answered yet. */
    private void create() {
        // setup() runs create, start and resume, so the permission request made in onCreate is
        // already waiting when this returns.
        controller = Robolectric.buildActivity(GameV2Activity.class).setup();
        activity = controller.get();
        // Drops the intents started during setup, so nextStarted sees only what the test itself
        // causes.
        shadowOf(activity).clearNextStartedActivities();
    }

    private void answerPermission(int grantResult) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Fails if the activity asked for anything but READ_PHONE_STATE alone.
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE),
                Arrays.asList(request.requestedPermissions));
        // Answers with the request's own code, since CocosActivity ignores any other code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{grantResult});
    }

    /** Launches the game, grants the permission and lets the logo page go. */
    private void start() {
        create();
        answerPermission(PERMISSION_GRANTED);
        // 3000 ms of fake time is what the tests rely on for the logo page to hide and for the
        // calls held behind it to run.
        idle(3000);
    }

    private static void idle(long millis) {
        // The main looper only advances when told to, so delayed posts such as the shock delay,
        // the banner refresh or the reloads run only through this, and only when they fall due
        // within the given span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static List<String> js() {
        // Every script call evaluated during the test, oldest first.
        return ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).stream()
                .map(log -> log.msg).collect(Collectors.toList());
    }

    private static String lastJs() {
        List<String> js = js();
        // Throws if nothing has been evaluated yet.
        return js.get(js.size() - 1);
    }

    private static long logCount(String tag, String prefix) {
        // Counts the messages under tag that start with prefix, across everything logged so far in
        // the test.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.startsWith(prefix)).count();
    }

    private Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so each started activity is seen
        // once, and null comes back when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static AdChannelGameDTO entry(AdType adType, String id) {
        // failedLoadsAnswerTheScriptFalse passes empty ids here, because an empty ad_placement_id
        // makes BaseAd.load fail.
        return new AdChannelGameDTO(id, adType.type, 0, 1);
    }

    private View contentChild(int index) {
        // Index 0 is the logo cover added in onCreate and index 1 the first ad view added after
        // it; this is null when there is no view at that index.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(index);
    }

    /**
     * A denied permission still leads into the game. The script hears that interstitials
     * initialised, while a toast requested before the logo goes is held until the 3000 ms pass.
     * The second launch in the same test then starts the splash page, which the first launch did
     * not.
     */
    @Test
    public void startHidesTheLogoAfterLoginAndReleasesWaitingCalls() {
        create();
        assertEquals(View.VISIBLE, contentChild(0).getVisibility());
        answerPermission(PERMISSION_DENIED);
        assertTrue(js().contains(CallInfo.interstitialInitAction(true).toJavaScript()));
        BridgeContainer.showToast("waited");
        assertNull(ShadowToast.getTextOfLatestToast());

        idle(3000);
        assertEquals(View.GONE, contentChild(0).getVisibility());
        assertEquals("waited", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        start();
        assertEquals(ObvavoSplashActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * With every account call failing, granting the permission opens a failure dialog. re_call
     * dismisses it and shows a new one, and exit_game both finishes the activity and kills the
     * process.
     */
    @Test
    public void loginFailureDialogRetriesAndExits() {
        UserCenterManager.failAll = true;
        create();
        answerPermission(PERMISSION_GRANTED);
        Dialog failed = ShadowDialog.getLatestDialog();
        failed.findViewById(R.id.re_call).performClick();
        assertFalse(failed.isShowing());
        Dialog retried = ShadowDialog.getLatestDialog();
        assertNotSame(failed, retried);
        assertTrue(retried.isShowing());

        retried.findViewById(R.id.exit_game).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /**
     * The banner is added as content child 1 with bottom gravity. After 30000 ms it is a different
     * view but still showing, and closing it leaves no child 1.
     */
    @Test
    public void bannerShowsClosesAndRefreshesEvery30Seconds() {
        start();
        BridgeContainer.showBannerAd(100);
        assertTrue(BridgeContainer.bannerAdIsShow());
        View banner = contentChild(1);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);

        idle(30000);
        assertTrue(BridgeContainer.bannerAdIsShow());
        assertNotSame(banner, contentChild(1));

        BridgeContainer.closeBannerAd();
        assertFalse(BridgeContainer.bannerAdIsShow());
        assertNull(contentChild(1));
    }

    /**
     * A banner asked for before the permission is answered is dropped, not queued, so none shows
     * even after the wait. In the second launch, calls made after the answer but before the wait
     * are held. Of the two banner calls, only one reaches showBannerAd, which logs once, while the
     * toast between them still runs.
     */
    @Test
    public void bannerIsDroppedBeforeAdsAndOneRequestWaitsForLogin() {
        create();
        BridgeContainer.showBannerAd(100);
        assertFalse(BridgeContainer.bannerAdIsShow());
        answerPermission(PERMISSION_GRANTED);
        idle(3000);
        assertFalse(BridgeContainer.bannerAdIsShow());

        // A second activity in the same test, so BridgeContainer is now called with its state
        // after a fresh create.
        create();
        answerPermission(PERMISSION_GRANTED);
        BridgeContainer.showBannerAd(100);
        BridgeContainer.showToast("between");
        BridgeContainer.showBannerAd(200);
        assertFalse(BridgeContainer.bannerAdIsShow());
        idle(3000);
        assertTrue(BridgeContainer.bannerAdIsShow());
        assertEquals(1, logCount("showBannerAd", "call showBannerAd"));
        assertEquals("between", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Dismissing the dialog tells the script interstitialCloseAction and leaves nothing ready.
     * 1500 ms later a reload answers interstitialInitAction(true), and the interstitial is ready
     * again.
     */
    @Test
    public void interstitialShowsClosesAndReloads() {
        start();
        assertTrue(BridgeContainer.interstitialIsReady());
        BridgeContainer.showInterstitialAd();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertTrue(BridgeContainer.nativeInterstitialAdIsShow());

        ad.dismiss();
        // idle(0) runs the tasks that are already due, which is how the close reaches the script.
        idle(0);
        assertEquals(CallInfo.interstitialCloseAction().toJavaScript(), lastJs());
        assertFalse(BridgeContainer.nativeInterstitialAdIsShow());
        assertFalse(BridgeContainer.interstitialIsReady());
        idle(1500);
        assertEquals(CallInfo.interstitialInitAction(true).toJavaScript(), lastJs());
        assertTrue(BridgeContainer.interstitialIsReady());
    }

    /**
     * Readiness is checked by AdType id. With the default config, INTERSTITIAL_AD and
     * NATIVE_TEMPLATE_INTERS_AD are ready, INTERSTITIAL_VIDEO_AD is not, and an unknown id such as
     * 999 counts as ready. Showing NATIVE_INTERS_AD answers interstitialFailedAction and opens no
     * dialog.
     */
    @Test
    public void interstitialIsChosenByTypeOrAny() {
        start();
        assertTrue(BridgeContainer.interstitialIsReady(AdType.INTERSTITIAL_AD.id));
        assertFalse(BridgeContainer.interstitialIsReady(AdType.INTERSTITIAL_VIDEO_AD.id));
        assertTrue(BridgeContainer.interstitialIsReady(AdType.NATIVE_TEMPLATE_INTERS_AD.id));
        assertTrue(BridgeContainer.interstitialIsReady(999));

        BridgeContainer.showInterstitialAd(AdType.NATIVE_INTERS_AD.id);
        assertEquals(CallInfo.interstitialFailedAction().toJavaScript(), lastJs());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * When both placement ids are empty, both loads fail. The script gets
     * interstitialInitAction(false), and each show answers at once with its failure call instead
     * of opening a dialog.
     */
    @Test
    public void failedLoadsAnswerTheScriptFalse() {
        adConf.adConfList = Arrays.asList(entry(AdType.INTERSTITIAL_AD, ""),
                entry(AdType.REWARD_VIDEO_AD, ""));
        start();
        assertTrue(js().contains(CallInfo.interstitialInitAction(false).toJavaScript()));
        assertFalse(BridgeContainer.rewardVideoIsReady());
        BridgeContainer.showRewardVideoAd();
        assertEquals(CallInfo.rewardVideoCloseAction(false).toJavaScript(), lastJs());
        BridgeContainer.showInterstitialAd();
        assertEquals(CallInfo.interstitialFailedAction().toJavaScript(), lastJs());
    }

    /**
     * With 60000 ms windows, a second show inside the window is blocked for banners, interstitials
     * and native ads.
     */
    @Test
    public void throttleWindowsBlockRepeatedShows() {
        adConf.callShowBannerIntervalTime = 60000;
        adConf.callShowIntersIntervalTime = 60000;
        adConf.callShowNativeIntervalTime = 60000;
        start();
        BridgeContainer.showBannerAd(100);
        BridgeContainer.closeBannerAd();
        BridgeContainer.showBannerAd(100);
        assertFalse(BridgeContainer.bannerAdIsShow());

        BridgeContainer.showInterstitialAd();
        ShadowDialog.getLatestDialog().dismiss();
        idle(0);
        idle(1500);
        // before counts the calls made so far, so js().get(before) is the first script call that
        // interstitialIsReady makes; it reports false yet answers interstitialInitAction(true).
        int before = js().size();
        assertFalse(BridgeContainer.interstitialIsReady());
        assertEquals(CallInfo.interstitialInitAction(true).toJavaScript(), js().get(before));
        BridgeContainer.showInterstitialAd();
        assertEquals(CallInfo.interstitialFailedAction().toJavaScript(), lastJs());

        BridgeContainer.showNative(300);
        BridgeContainer.closeNativeAd();
        idle(1500);
        BridgeContainer.showNative(300);
        assertFalse(BridgeContainer.nativeAdIsShow());
    }

    /**
     * Placement is read from the screen size. For example, on a 1000 px wide screen the view is
     * 500 px wide and (int) (500f / 3 * 2) = 333 px high. The four-argument showNativeAd gives the
     * same top margin as the five-argument one.
     */
    @Test
    public void nativeAdIsPlacedByThousandthsOfTheScreen() {
        start();
        int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        int screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        BridgeContainer.showNativeAd(1, 100, 200, 500, 200);
        assertTrue(BridgeContainer.nativeAdIsShow());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentChild(1).getLayoutParams();
        assertEquals((int) (screenHeight * 0.13f), params.topMargin);
        assertEquals((int) (screenWidth * 0.2f), params.leftMargin);
        assertEquals((int) (screenWidth * 0.5f), params.width);
        assertEquals((int) (screenWidth * 0.5f / 3 * 2), params.height);

        BridgeContainer.closeNativeAd();
        idle(1500);
        BridgeContainer.showNativeAd(100, 200, 500, 200);
        assertEquals(params.topMargin,
                ((FrameLayout.LayoutParams) contentChild(1).getLayoutParams()).topMargin);
    }

    /**
     * showNative(500) places a bottom-gravity view half the screen high. After a close, the next
     * call shows again, but after a second close the next call shows nothing.
     */
    @Test
    public void nativeAtTheBottomLoadsThenShowsOnTheFirstRequestOnly() {
        start();
        int screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        BridgeContainer.showNative(500);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentChild(1).getLayoutParams();
        assertEquals(Gravity.BOTTOM, params.gravity);
        assertEquals((int) (screenHeight * 0.5f), params.height);

        BridgeContainer.closeNativeAd();
        assertFalse(BridgeContainer.nativeAdIsShow());
        BridgeContainer.showNative(500);
        assertTrue(BridgeContainer.nativeAdIsShow());
        BridgeContainer.closeNativeAd();
        BridgeContainer.showNative(500);
        assertFalse(BridgeContainer.nativeAdIsShow());
    }

    /**
     * useRewardAdType is 1. A reward that closes while the activity is paused sends nothing until
     * resume, which delivers rewardVideoCloseAction(true). A new video is then ready.
     */
    @Test
    public void rewardVideoResultReachesTheScriptOnceTheGameIsVisible() {
        start();
        assertEquals(1, BridgeContainer.useRewardAdType());
        assertTrue(BridgeContainer.rewardVideoIsReady());
        BridgeContainer.showRewardVideoAd();
        controller.pause();
        ShadowDialog.getLatestDialog().dismiss();
        idle(0);
        String rewarded = CallInfo.rewardVideoCloseAction(true).toJavaScript();
        assertFalse(js().contains(rewarded));
        controller.resume();
        assertEquals(rewarded, lastJs());
        assertTrue(BridgeContainer.rewardVideoIsReady());
    }

    /**
     * A homekey broadcast followed by a return to the foreground starts the splash page once, and
     * a plain pause and resume does not. showSplashAd starts it too. While the splash activity is
     * alive, back is consumed without finishing the game. After 3000 ms the splash finishes
     * itself, and once it is destroyed, back finishes the game.
     */
    @Test
    public void splashShowsAfterHomeAndOnRequestAndHoldsBackAndHome() {
        start();
        // Takes the first registered receiver, so this relies on the home receiver being
        // registered first.
        BroadcastReceiver homeReceiver = shadowOf(RuntimeEnvironment.getApplication())
                .getRegisteredReceivers().get(0).getBroadcastReceiver();
        // Android hands the receiver the activity that registered it.
        homeReceiver.onReceive(activity, new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
                .putExtra("reason", "homekey"));
        controller.pause().stop().restart().start().resume();
        Intent splash = nextStarted();
        assertEquals(ObvavoSplashActivity.class.getName(), splash.getComponent().getClassName());
        controller.pause().resume();
        assertNull(nextStarted());

        assertTrue(BridgeContainer.checkSwitchOfSplashAdDisplay());
        BridgeContainer.showSplashAd();
        assertEquals(ObvavoSplashActivity.class.getName(), nextStarted().getComponent().getClassName());

        ActivityController<ObvavoSplashActivity> splashPage =
                Robolectric.buildActivity(ObvavoSplashActivity.class, splash).setup();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
        idle(3000);
        assertTrue(splashPage.get().isFinishing());
        splashPage.destroy();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    /**
     * Success answers pass JSON holding an ssoid as the string argument, so its quotes appear
     * escaped as \" inside the literal. doGetTokenAndSsoid also answers with doLoginAction.
     * Verified info is 1 on success and -1 when failAll is set.
     */
    @Test
    public void accountCallsAnswerTheScript() {
        start();
        BridgeContainer.doLogin();
        assertTrue(lastJs().startsWith("window.onNativeCall(\"doLoginAction\",true,\"{\\\"ssoid\\\""));
        BridgeContainer.doGetTokenAndSsoid();
        assertTrue(lastJs().contains("\"doLoginAction\",true,\"{\\\"ssoid\\\""));
        BridgeContainer.doGetUserInfo();
        assertTrue(lastJs().contains("\"doGetUserInfoAction\",true,\"{\\\"ssoid\\\""));
        BridgeContainer.doGetVerifiedInfo();
        assertEquals(CallInfo.getVerifiedInfoAction(1).toJavaScript(), lastJs());

        UserCenterManager.failAll = true;
        BridgeContainer.doLogin();
        assertTrue(lastJs().contains("\"doLoginAction\",false,"));
        BridgeContainer.doGetTokenAndSsoid();
        assertTrue(lastJs().contains("\"doLoginAction\",false,"));
        BridgeContainer.doGetUserInfo();
        assertTrue(lastJs().contains("\"doGetUserInfoAction\",false,"));
        BridgeContainer.doGetVerifiedInfo();
        assertEquals(CallInfo.getVerifiedInfoAction(-1).toJavaScript(), lastJs());
    }

    /**
     * jumpLeisureSubject opens LEISURE_SUBJECT_PAGE and makes only the next showSplashAd do
     * nothing; the call after it starts the splash again. doExit finishes the activity.
     */
    @Test
    public void leisurePageSkipsTheNextSplashAndExitEndsTheGame() {
        start();
        BridgeContainer.jumpLeisureSubject();
        assertEquals(UserCenterManager.LEISURE_SUBJECT_PAGE, nextStarted().getDataString());
        BridgeContainer.showSplashAd();
        assertNull(nextStarted());
        BridgeContainer.showSplashAd();
        assertEquals(ObvavoSplashActivity.class.getName(), nextStarted().getComponent().getClassName());

        BridgeContainer.doExit();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pagesToastShockEventsAndPlatform() {
        start();
        BridgeContainer.showPrivacyPolicy();
        Intent page = nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(activity.getString(R.string.privacy_policy_url), page.getDataString());
        BridgeContainer.showUserAgreement();
        assertEquals(activity.getString(R.string.user_agreement_url), nextStarted().getDataString());

        BridgeContainer.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        // With a 500 ms delay, the vibrator is still off at 499 ms and on at 500 ms, for 200 ms.
        BridgeContainer.shock(500, 200);
        Vibrator vibrator = activity.getSystemService(Vibrator.class);
        idle(499);
        assertFalse(shadowOf(vibrator).isVibrating());
        idle(1);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(200, shadowOf(vibrator).getMilliseconds());

        BridgeContainer.enterGameEvent("level1");
        BridgeContainer.gameOverEvent("level1", 42);
        // Events are logged under ReportEvent as "name = value", so gameOverEvent("level1", 42)
        // logs "gameOver = level1:42".
        assertEquals(1, logCount("ReportEvent", "enterGame = level1"));
        assertEquals(1, logCount("ReportEvent", "gameOver = level1:42"));
        assertEquals(BuildConfig.FLAVOR, BridgeContainer.queryPlatform());
    }

    /**
     * After pause, stop and destroy, the native ad is gone. 30000 ms of idle then add no script
     * calls and no refreshBannerAdRunnable logs, and no broadcast receiver stays registered.
     */
    @Test
    public void closeDropsListenersAdsAndTheHomeReceiver() {
        start();
        BridgeContainer.showNative(300);
        int before = js().size();
        long refreshes = logCount("obvavo", "refreshBannerAdRunnable");
        controller.pause().stop().destroy();
        assertFalse(BridgeContainer.nativeAdIsShow());
        idle(30000);
        assertEquals(before, js().size());
        assertEquals(refreshes, logCount("obvavo", "refreshBannerAdRunnable"));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());
    }

    /**
     * The first case shows JSONObject.quote escaping a quote as \" and a newline as \n inside the
     * literal; the second shows a null argument printed bare as null.
     */
    @Test
    public void callInfoQuotesItsArgumentsAsJavaScriptLiterals() {
        assertEquals("window.onNativeCall(\"doLoginAction\",false,\"say \\\"hi\\\"\\n\");",
                CallInfo.doLoginAction(false, "say \"hi\"\n").toJavaScript());
        assertEquals("window.onNativeCall(\"doGetUserInfoAction\",true,null);",
                CallInfo.doGetUserInfoAction(true, null).toJavaScript());
    }
}
