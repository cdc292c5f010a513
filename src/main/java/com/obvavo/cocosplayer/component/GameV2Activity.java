/*
 * Hosts the Cocos game and connects the ad factories and the user center to the game's JavaScript
 * side, answering each bridge call and reporting results back through callCocosJS. onCreate
 * prepares the bridge and a receiver that stamps mEnterBackTimestamp when the user presses home or
 * opens recent apps; onResume reads and clears that stamp to show a hot-start splash ad. Once the
 * permission result arrives, initAd builds every configured ad into its factory and startLogin
 * runs; a successful login hides the logo page, which shows the cold-start splash and then
 * releases waiting tasks. Show calls are throttled by static last-call timestamps kept in
 * ObvavoAdConfSyncManager, and the interstitial and native factories reload only through this
 * class's close callbacks.
 */
package com.obvavo.cocosplayer.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.obvavo.ads.AdStyle;
import com.obvavo.ads.AdType;
import com.obvavo.ads.BannerAd;
import com.obvavo.ads.InterstitialAd;
import com.obvavo.ads.NativeAd;
import com.obvavo.ads.RewardVideoAd;
import com.obvavo.ads.component.ObvavoSplashActivity;
import com.obvavo.ads.core.conf.AdChannelGameDTO;
import com.obvavo.ads.factory2.inters.IntersFactoryListener;
import com.obvavo.ads.factory2.nativead.NativeAdFactoryListener;
import com.obvavo.ads.factory2.reward.RewardFactoryListener;
import com.obvavo.ads.manager.ObvavoAdConfSyncManager;
import com.obvavo.ads.manager.ObvavoAdFactoryManager;
import com.obvavo.cocosplayer.CocosActivity;
import com.obvavo.cocosplayer.bridge.AdBridge;
import com.obvavo.cocosplayer.bridge.BridgeContainer;
import com.obvavo.cocosplayer.bridge.CallInfo;
import com.obvavo.cocosplayer.bridge.UserCenterBridge;
import com.obvavo.core.AndroidApplication;
import com.obvavo.core.dialog.DialogTool;
import com.obvavo.core.statistics.ReportEventFactory;
import com.obvavo.core.tool.ActivityLifecycleTask;
import com.obvavo.core.tool.AppTool;
import com.obvavo.core.tool.Enhance;
import com.obvavo.core.tool.ObvavoPreferences;
import com.obvavo.core.tool.LogTool;
import com.obvavo.core.tool.MapWrapper;
import com.obvavo.core.tool.ObjEmptySafety;
import com.obvavo.core.tool.ThreadTool;
import com.obvavo.user.UserCenterListener;
import com.obvavo.user.UserCenterManager;
import com.obvavo.user.result.Result;

import java.util.Arrays;
import java.util.List;

/**
 * 基础Activity,继承该类获得基础SDK功能
 */
public class GameV2Activity extends CocosActivity implements AdBridge, UserCenterBridge,
        RewardFactoryListener, IntersFactoryListener, NativeAdFactoryListener {

    /**
     * Compared against a millisecond difference in onResume; with 0, any return after a home or
     * recent-apps press passes the check, so the hot-start splash is attempted on every such
     * return.
     */
    public static final long SHOW_SPLASH_AD_INTERVAL_TIME = 0L;

    /**
     * Zero means no home or recent-apps press has been seen since the last resume; the receiver
     * sets it and onResume resets it to zero.
     */
    protected long mEnterBackTimestamp;

    /**
     * 每隔30s刷新一次正在显示的横幅广告
     */
    private final Runnable refreshBannerAdRunnable = () -> {
        LogTool.d("refreshBannerAdRunnable");
        // The banner is reloaded only while one is on screen; when none is showing, the loop keeps
        // ticking without loading anything.
        if(ObvavoAdFactoryManager.findBannerAdFactory().isShow(this)) {
            ObvavoAdFactoryManager.findBannerAdFactory().loadAndShowBannerAd(this);
        }
        // Rescheduling from inside the runnable keeps the loop alive; onDestroy removes the
        // pending post, which is the only thing that stops it.
        startTimedRefreshBanner();
    };

    //防止多次初始化广告
    private boolean initFlag = false;

    /**
     * Positions that map to one of these types get a type-specific readiness check and lookup; any
     * other position, including NATIVE_TEMPLATE_INTERS_AD, is treated as "any interstitial type".
     */
    private static final List<AdType> SUPPORT_INTERS_AD_TYPES = Arrays.asList(AdType.INTERSTITIAL_AD,
            AdType.INTERSTITIAL_VIDEO_AD, AdType.NATIVE_INTERS_AD, AdType.NATIVE_INTERS_VIDEO_AD);

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the splash page's show flag is set, back and home are swallowed so the user cannot
        // leave or quit during the splash.
        if(ObvavoSplashActivity.Companion.isShowFlag().get() &&
                (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        // Back is routed to doExit, which hands the exit flow to the user center instead of
        // letting the default handling finish the activity.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            doExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stays null until registerMoveBackReceiver runs; onDestroy checks it before unregistering.
     */
    private BroadcastReceiver broadcastReceiver;

    private void registerMoveBackReceiver() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context receiveContext, final Intent intent) {
                // Each map that returns null ends the chain, so the handler runs only when this
                // activity is the top activity, the action is ACTION_CLOSE_SYSTEM_DIALOGS, and a
                // "reason" extra is present.
                ObjEmptySafety.ofNullable(intent)
                        .map(received -> receiveContext != ActivityLifecycleTask.getInstance().obtainTopActivity() ?
                                null : received)
                        .map(received -> !Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(received.getAction()) ?
                                        null : received).map(received -> received.getStringExtra("reason"))
                        .ifPresent(reason -> {
                            // Only these two reasons count as going to the background; any other
                            // reason for closing system dialogs leaves the timestamp untouched.
                            if ("homekey".equals(reason) || "recentapps".equals(reason)) {
                                mEnterBackTimestamp = System.currentTimeMillis();
                            }
                        });
            }
        };
        final IntentFilter pressedHomeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // If registration throws, the error is swallowed and the field still holds the receiver;
        // the unregister in onDestroy is wrapped the same way so that case does not crash.
        Enhance.tryCatchRun(() -> registerReceiver(broadcastReceiver, pressedHomeFilter));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /*初始化Bridge容器*/
        BridgeContainer.init(this);
        // The bridge container is initialised before the superclass onCreate runs, so it already
        // exists during that call.
        super.onCreate(savedInstanceState);
        registerMoveBackReceiver();
    }

    @Override
    protected void requestPermissionsResult(boolean result) {
        // The result flag is ignored: ads and login start whether or not the permissions were
        // granted.
        initAd();
        startLogin();
    }

    protected void startLogin() {
        UserCenterManager.getInstance().doLogin(this, new UserCenterListener() {
            @Override
            public void onSuccess(int requestCode, Result result) {
                // The logo page stays up for 3000 ms after a successful login before it is hidden.
                ThreadTool.executeOnUiThreadDelay(() -> hideObvavoLogoPage(true), 3000);
            }

            @Override
            public void onFailed(int requestCode, Result result) {
                // On failure, a dialog offers retry or exit; retry calls startLogin again with no
                // limit on attempts, and exit ends the game process.
                DialogTool.showLyDialog(GameV2Activity.this, com.obvavo.ads.R.layout.dialog_login_fail)
                        .setClickListen(com.obvavo.ads.R.id.re_call, (dialog, view) -> {
                            dialog.dismiss();
                            startLogin();
                        }).setClickListen(com.obvavo.ads.R.id.exit_game, view -> AppTool
                        .exitGameProcess(AndroidApplication.getApplication()));
            }
        });
    }

    /**
     * 隐藏乐嗨自己显示的启动页面，隐藏之后显示冷启动开屏广告
     */
    @Override
    protected void hideObvavoLogoPage(boolean hide) {
        // The order matters: the cold-start splash is started before waiting tasks are released,
        // so they run after the splash has been requested.
        super.hideObvavoLogoPage(hide);
        //先显示冷启动开屏广告，再通知等待中的任务执行
        showColdStartSplashAd();
        mWaitRunHost.notifyRun();
    }

    /**
     * 仅在冷启动下使用乐嗨的开屏广告
     */
    private void showColdStartSplashAd() {
        //标记此时是否允许启动冷启动的开屏广告页面
        if(ObvavoPreferences.getInstance().find(
                "allow_launch_cold_start_splash_ad", false)) {
            //如果之前已经启动过一次，这次可以使用乐嗨的开屏广告页面了
            AdChannelGameDTO randomAdConf = Enhance.random(ObvavoAdConfSyncManager.getInstance()
                    .readAdConfByAdType(AdType.SPLASH_AD));
            // A random SPLASH_AD config is tried first, and NATIVE_SPLASH_AD is used only when
            // none exists; if both are empty, no splash is started.
            if(randomAdConf == null) {
                randomAdConf = Enhance.random(ObvavoAdConfSyncManager.getInstance()
                        .readAdConfByAdType(AdType.NATIVE_SPLASH_AD));
            }
            if(randomAdConf != null) {
                // The chosen config travels to the splash activity as the "splashConf" extra.
                Intent intent = new Intent(this, ObvavoSplashActivity.class);
                intent.putExtra("splashConf", randomAdConf);
                startActivity(intent);
            }
        } else {
            // On the very first launch the flag is false, so no cold-start splash is shown; the
            // flag is only set to true, and every later launch may show one.
            ObvavoPreferences.getInstance().putAndCommit(
                    "allow_launch_cold_start_splash_ad", true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A zero stamp means the activity came back for some reason other than home or recent
        // apps, such as a dialog, so no splash is attempted.
        if(mEnterBackTimestamp != 0) {
            // Example: home pressed at 1,000 ms and resumed at 6,000 ms gives 5,000 ≥ 0, so
            // showSplashAd runs.
            if(System.currentTimeMillis() - mEnterBackTimestamp >= SHOW_SPLASH_AD_INTERVAL_TIME) {
                LogTool.d("showSplashAd", "The application enters the background for " +
                        "more than " + SHOW_SPLASH_AD_INTERVAL_TIME + " seconds, and the opening " +
                        "page is displayed");
                showSplashAd();
            }
            // Cleared on every stamped resume, so one background trip yields at most one hot-start
            // splash.
            mEnterBackTimestamp = 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending refresh post stops the self-rescheduling banner loop; without it,
        // the runnable would keep firing against a destroyed activity.
        ThreadTool.removeOnUiThread(refreshBannerAdRunnable);
        // These three unregistrations mirror the registrations in initAd.
        ObvavoAdFactoryManager.findIntersAdFactory().unRegisterPublicListener(this,this);
        ObvavoAdFactoryManager.findNativeAdFactory().unRegisterPublicListener(this,this);
        ObvavoAdFactoryManager.findRewardAdFactory().unRegisterPublicListener(this,this);
        ObvavoAdFactoryManager.destroyAllAd(this);
        if(broadcastReceiver != null) {
            Enhance.tryCatchRun(() -> unregisterReceiver(broadcastReceiver));
        }
    }

    /**
     * Becomes true on the first initAd call and is never reset in this class.
     */
    public boolean checkInit() {
        return initFlag;
    }

    protected void initAd() {
        if(checkInit()) {
            return;
        }
        // The flag is set before any work is done, so a repeat or reentrant call returns at once
        // even if the rest of the setup throws.
        initFlag = true;

        //注册广告监听器
        ObvavoAdFactoryManager.findIntersAdFactory().registerPublicListener(this,this);
        ObvavoAdFactoryManager.findNativeAdFactory().registerPublicListener(this,this);
        ObvavoAdFactoryManager.findRewardAdFactory().registerPublicListener(this,this);
        //设置激励视频是关闭之后自动加载
        ObvavoAdFactoryManager.findRewardAdFactory().controlAutoLoadAfterClose(this,true);
        //横幅广告绑定到当前页面
        ObvavoAdFactoryManager.findBannerAdFactory().attach(this);

        //设置插屏关闭之后不自动加载
        ObvavoAdFactoryManager.findIntersAdFactory().controlAutoLoadAfterClose(this,false);
        //设置原生广告关闭之后不自动加载
        ObvavoAdFactoryManager.findNativeAdFactory().controlAutoLoadAfterClose(this,false);

        /*创建广告实体对象并且存放于广告工厂中*/
        ObjEmptySafety.ofNullable(ObvavoAdConfSyncManager.getInstance().readCacheAdConfList())
                .ifPresent(adData -> Enhance.forEach(adData, adConfItem -> {
                    // Unknown type codes give null, and such entries are skipped entirely.
                    AdType adType = AdType.positionByType(adConfItem.getAdType(), null);
                    if (adType != null) {
                        // An unknown style id falls back to MULTI_STYLE instead of dropping the
                        // entry.
                        AdStyle adStyle = AdStyle.positionById(adConfItem.getAdStyle(),
                                AdStyle.MULTI_STYLE);
                        LogTool.d("initAd", "adId = " + adConfItem.getId() + "\tadStyle = "
                                + adStyle);
                        // This map is what each ad constructor receives: placement id, type, style
                        // and the parsed click strategy group.
                        MapWrapper properties = MapWrapper.create()
                                .put("ad_placement_id", adConfItem.getId());
                        properties.put("adType", adType);
                        properties.put("adStyle", adStyle);
                        //解析广告点击策略组
                        properties.put("adClickStrategyGroup",
                                ObvavoAdConfSyncManager.parsingClickStrategy(adConfItem));
                        // The weight from the config is passed with each ad, for the factory to
                        // use when it chooses among several ads of one kind.
                        switch (adType) {
                            case NATIVE_TEMPLATE_INTERS_AD:
                                // Template interstitials are built exactly like the other
                                // interstitial types and go to the same factory.
                                InterstitialAd adInstance = new InterstitialAd(this, properties);
                                ObvavoAdFactoryManager.findIntersAdFactory().add(this,
                                        adInstance, adConfItem.getWeight());
                                break;
                            case NATIVE_INTERS_VIDEO_AD:
                            case NATIVE_INTERS_AD:
                            case INTERSTITIAL_VIDEO_AD:
                            case INTERSTITIAL_AD:
                                adInstance = new InterstitialAd(this, properties);
                                ObvavoAdFactoryManager.findIntersAdFactory().add(this,
                                        adInstance, adConfItem.getWeight());
                                break;
                            case REWARD_VIDEO_AD:
                                // Only reward ads receive the 5000 value under ad_time_out_key.
                                properties.put("ad_time_out_key", 5000);
                                RewardVideoAd rewardVideoAd = new RewardVideoAd(this, properties);
                                ObvavoAdFactoryManager.findRewardAdFactory().add(this,
                                        rewardVideoAd, adConfItem.getWeight());
                                break;
                            case NATIVE_TEMPLATE_AD:
                            case NATIVE_AD:
                            case NATIVE_VIDEO_AD:
                                NativeAd nativeAd = new NativeAd(this, properties);
                                ObvavoAdFactoryManager.findNativeAdFactory().add(this,
                                        nativeAd, adConfItem.getWeight());
                                break;
                            case NATIVE_TEMPLATE_BANNER_AD:
                            case NATIVE_BANNER_AD:
                            case BANNER_AD:
                                BannerAd bannerAd = new BannerAd(this, properties);
                                ObvavoAdFactoryManager.findBannerAdFactory().add(this, bannerAd,
                                        adConfItem.getWeight());
                                break;
                            // Types not listed here, such as the splash types, are not built;
                            // splash configs are read on demand by the splash methods.
                            default:
                                break;
                        }
                    }
                }));
        //定时刷新横幅广告
        startTimedRefreshBanner();

        /*启动悬浮图标定时刷新，并预加载插屏和原生广告*/
        ObvavoAdFactoryManager.findFloatIconAdFactory().startTimedRefresh(this);
        // The interstitial and native ads are preloaded here because initAd turned off their
        // automatic reload after close.
        loadInterstitialAd();
        loadNativeAd();
        /*延迟3秒加载激励视频广告*/
        ThreadTool.executeOnUiThreadDelay(this::loadRewardVideoAd, 3000);
    }

    /**
     * 启动刷新横幅广告的动作
     */
    public void startTimedRefreshBanner() {
        // The refresh runnable reschedules itself on every run, so it fires every 30 s until
        // onDestroy removes it. It reloads the banner only while one is showing.
        ThreadTool.executeOnUiThreadDelay(refreshBannerAdRunnable, 30 * 1000);
    }

    /**
     * 关闭横幅广告
     */
    @Override
    public void closeBannerAd() {
        // Closes through the factory bound to this activity in initAd.
        ObvavoAdFactoryManager.findBannerAdFactory().closeAd(this, false);
    }

    /**
     * 横幅广告是否显示中
     */
    @Override
    public boolean bannerAdIsShow() {
        return ObvavoAdFactoryManager.findBannerAdFactory().isShow(this);
    }

    /**
     * 显示横幅广告
     */
    @Override
    public void showBannerAd(int adPosition) {
        // Example: with a configured interval of 10,000 ms, a last call at 100,000 and now
        // 105,000, the gap of 5,000 is too short and the call is dropped. This method does not
        // update lastCallShowBannerAdTime itself.
        long curTime = System.currentTimeMillis();
        LogTool.d("showBannerAd","call showBannerAd api interval time = "
                + (curTime - ObvavoAdConfSyncManager.lastCallShowBannerAdTime));
        if(curTime - ObvavoAdConfSyncManager.lastCallShowBannerAdTime <
                ObvavoAdConfSyncManager.getInstance().readCallShowBannerIntervalTime()) {
            LogTool.d("showBannerAd", "The time interval since the last call to " +
                    "showBannerAd api is less than the minimum interval time configured in " +
                    "the advertising global controller < " + ObvavoAdConfSyncManager.getInstance()
                    .readCallShowBannerIntervalTime() + " >, this call is invalid");
            return;
        }
        ObvavoAdFactoryManager.findBannerAdFactory().loadAndShowBannerAd(this);
    }

    /**
     * 加载插屏广告
     */
    @Override
    public void loadInterstitialAd() {
        // JS is told that interstitial init succeeded as soon as a load is requested, whatever the
        // load's outcome; a failure arrives later through onIntersFailed with false.
        ObvavoAdFactoryManager.findIntersAdFactory().loadInters(this);
        //通知js插屏初始化成功
        callCocosJS(CallInfo.interstitialInitAction(true));
    }

    /**
     * 是否准备好了插屏广告
     */
    @Override
    public boolean interstitialIsReady(int adPosition) {
        long curTime = System.currentTimeMillis();
        LogTool.d("showInterstitialAd","call showInterstitialAd api interval time = "
                + (curTime - ObvavoAdConfSyncManager.lastCallShowIntersAdTime));
        // A readiness query that lands inside the throttle window triggers a load and reports not
        // ready, even if an ad is in fact loaded.
        if(curTime - ObvavoAdConfSyncManager.lastCallShowIntersAdTime <
                ObvavoAdConfSyncManager.getInstance().readCallShowIntersIntervalTime()) {
            LogTool.d("showInterstitialAd", "The time interval since the last call to " +
                    "showInterstitialAd api is less than the minimum interval time configured in " +
                    "the advertising global controller < " + ObvavoAdConfSyncManager
                    .getInstance().readCallShowIntersIntervalTime() + " >, this call is invalid");
            /*主动加载插屏广告*/
            loadInterstitialAd();
            return false;
        }

        boolean isReady;
        // An unknown position maps to FAILED_AD, which is not in the supported list, so the
        // untyped readiness check is used.
        AdType adType = AdType.positionById(adPosition, AdType.FAILED_AD);
        if(SUPPORT_INTERS_AD_TYPES.contains(adType)) {
            isReady = ObvavoAdFactoryManager.findIntersAdFactory().checkAdReady(this, adType);
        } else {
            isReady = ObvavoAdFactoryManager.findIntersAdFactory().checkAdReady(this);
        }
        LogTool.d("interstitialIsReady", "result = " + isReady);
        if (!isReady) {
            /*未准备好时主动加载插屏广告*/
            runOnUiThread(this::loadInterstitialAd);
        }
        return isReady;
    }

    /**
     * 是否插屏广告显示中
     */
    @Override
    public boolean interstitialAdIsShow() {
        return ObvavoAdFactoryManager.findIntersAdFactory().isShow(this);
    }

    /**
     * 显示插屏广告
     */
    @Override
    public void showInterstitialAd(int adPosition) {
        long curTime = System.currentTimeMillis();
        LogTool.d("showInterstitialAd","call showInterstitialAd api interval time = "
                + (curTime - ObvavoAdConfSyncManager.lastCallShowIntersAdTime));
        // A throttled show is reported to JS as a failure right away, so the game does not wait
        // for an ad.
        if(curTime - ObvavoAdConfSyncManager.lastCallShowIntersAdTime <
                ObvavoAdConfSyncManager.getInstance().readCallShowIntersIntervalTime()) {
            LogTool.d("showInterstitialAd", "The time interval since the last call to " +
                    "showInterstitialAd api is less than the minimum interval time configured in " +
                    "the advertising global controller < " + ObvavoAdConfSyncManager
                    .getInstance().readCallShowIntersIntervalTime() + " >, this call is invalid");
            callCocosJS(CallInfo.interstitialFailedAction());
            return;
        }
        AdType adType = AdType.positionById(adPosition, AdType.FAILED_AD);
        // Passing null for an unsupported type asks the factory for any ready interstitial.
        ObjEmptySafety.ofNullable(ObvavoAdFactoryManager.findIntersAdFactory()
                .findReadyAd(this, !SUPPORT_INTERS_AD_TYPES.contains(adType) ? null : adType))
                .ifPresent(interstitialAd -> {
                    interstitialAd.showAd();
                    // The stamp is set only after a successful show, so failed attempts do not
                    // start the throttle window used here and in interstitialIsReady.
                    ObvavoAdConfSyncManager.lastCallShowIntersAdTime = System.currentTimeMillis();
                })
                .ifNotPresent(() -> {
                    // With no ready ad, a load is started for next time and JS gets a failure now.
                    loadInterstitialAd();
                    callCocosJS(CallInfo.interstitialFailedAction());
                });
    }

    @Override
    public void loadNativeAd() {
        ObvavoAdFactoryManager.findNativeAdFactory().loadAd(this);
    }

    /**
     * 预加载原生广告
     * @param top   刷新广告距离屏幕顶部距离占据屏幕百分比,例如:572  57.2%
     * @param left  刷新广告距离屏幕左部距离占据屏幕百分比,例如:472  47.2%
     * @param width 刷新广告宽度占据屏幕百分比,例如:346  34.6%
     * @param height 刷新广告高度占据屏幕百分比,例如:369  36.9%
     */
    @Override
    public void loadNativeAd(int top, int left, int width, int height) {
        // The layout arguments are not needed for loading; placement is computed only when the ad
        // is shown.
        loadNativeAd();
    }

    /**
     * 关闭原生广告视图
     */
    @Override
    public void closeNativeAd() {
        ObvavoAdFactoryManager.findNativeAdFactory().closeAd(this);
    }

    /**
     * 显示原生广告视图
     * @param top   原生广告距离屏幕顶部距离占据屏幕百分比,例如:572  57.2%
     * @param left  原生广告距离屏幕左部距离占据屏幕百分比,例如:472  47.2%
     * @param width 原生广告宽度占据屏幕百分比,例如:346  34.6%
     * @param height 原生广告高度占据屏幕百分比,例如:369  36.9%
     */
    @Override
    public void showNativeAd(int top, int left, int width, int height) {
        // The overload without a position uses position 1.
        showNativeAd(1, top, left, width, height);
    }

    @Override
    public void showNativeAd(int adPosition, int top, int left, int width, int height) {
        // While a native ad is on screen, further show requests are dropped rather than replacing
        // it.
        if(ObvavoAdFactoryManager.findNativeAdFactory().isShow(this)) {
            LogTool.d("showNativeAd","native ad is showing , blocking!!!");
            return;
        }

        long curTime = System.currentTimeMillis();
        LogTool.d("showNativeAd","call showNativeAd api interval time = "
                + (curTime - ObvavoAdConfSyncManager.lastCallShowNativeAdTime));
        // Same throttle shape as the interstitial check; this method does not update
        // lastCallShowNativeAdTime itself.
        if(curTime - ObvavoAdConfSyncManager.lastCallShowNativeAdTime <
                ObvavoAdConfSyncManager.getInstance().readCallShowNativeIntervalTime()) {
            LogTool.d("showNativeAd", "The time interval since the last call to showNativeAd " +
                    "api is less than the minimum interval time configured in " +
                    "the advertising global controller < " + ObvavoAdConfSyncManager
                    .getInstance().readCallShowNativeIntervalTime() + " >, this call is invalid");
            return;
        }

        NativeAd nativeAd = ObvavoAdFactoryManager.findNativeAdFactory().findReadyAd(this);
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        //顶部位置额外偏移30
        top += 30;
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        float w = width/1000.0f*screenWidth;
        // Height is scaled by the height-to-width ratio times the screen width, then capped at two
        // thirds of the width. Example on 1080×1920 with width 346 and height 369: w = 373.68, h ≈
        // 1151.8, cap ≈ 249.1, so the ad is 373×249.
        float h = height*1.0f/width*screenWidth;
        flp.width = (int)w;
        // A width of 0 makes w zero and h infinite or NaN; both branches then give a height of 0.
        if(h > w/3*2) {
            flp.height = (int)(w/3*2);
        } else {
            flp.height = (int)h;
        }
        // Example: top 572 becomes 602, so the margin is 1920 × 0.602 = 1155 px; left 472 on a
        // 1080 px width gives 509 px.
        flp.topMargin = (int)(screenHeight*(top/1000.0f));
        flp.leftMargin = (int) (screenWidth * (left/1000.0f));
        if (nativeAd != null) {
            // The factory shows its own ready ad with these params; the looked-up instance is only
            // used to decide between showing and loading.
            ObvavoAdFactoryManager.findNativeAdFactory().showAd(this, flp,adPosition);
        } else {
            // With nothing ready, the call only starts a load and nothing is shown this time.
            loadNativeAd();
        }
    }

    /**
     * 用户显示原生广告，高度是根据传入的参数来控制的
     * @param height 相对屏幕高度的占比,如571,那么高度是整个屏幕高度的57.1%
     */
    @Override
    public void showNative(int height) {
        if(ObvavoAdFactoryManager.findNativeAdFactory().isShow(this)) {
            LogTool.d("showNativeAd","native ad is showing , blocking!!!");
            return;
        }
        long curTime = System.currentTimeMillis();
        LogTool.d("showNativeAd","call showNativeAd api interval time = "
                + (curTime - ObvavoAdConfSyncManager.lastCallShowNativeAdTime));
        if(curTime - ObvavoAdConfSyncManager.lastCallShowNativeAdTime <
                ObvavoAdConfSyncManager.getInstance().readCallShowNativeIntervalTime()) {
            LogTool.d("showNativeAd", "The time interval since the last call to showNativeAd " +
                    "api is less than the minimum interval time configured in " +
                    "the advertising global controller < " + ObvavoAdConfSyncManager
                    .getInstance().readCallShowNativeIntervalTime() + " >, this call is invalid");
            return;
        }

        NativeAd nativeAd = ObvavoAdFactoryManager.findNativeAdFactory().findReadyAd(this);
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        // Full-width and anchored to the bottom; only the height comes from the argument, for
        // example 571 on a 1920 px screen gives 1096 px.
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        flp.height = (int)(screenHeight * (height/1000.0f));
        flp.gravity = Gravity.BOTTOM ;
        if (nativeAd != null) {
            ObvavoAdFactoryManager.findNativeAdFactory().showAd(this, flp,1);
        } else {
            // Only the first request that finds no ready ad asks the factory to show the ad as
            // soon as its load finishes; every later miss just loads.
            if(isFirstRequestShowNativeAd) {
                isFirstRequestShowNativeAd = false;
                ObvavoAdFactoryManager.findNativeAdFactory().firstLoadAutoShow(this, flp, 1);
            } else {
                loadNativeAd();
            }
        }
    }

    /**
     * Cleared by the first showNative call that finds no ready ad, never reset afterwards.
     */
    private boolean isFirstRequestShowNativeAd = true;

    /**
     * 原生广告是否显示中
     */
    @Override
    public boolean nativeAdIsShow() {
        return ObvavoAdFactoryManager.findNativeAdFactory().isShow(this);
    }

    /**
     * 加载视频广告
     */
    @Override
    public void loadRewardVideoAd() {
        // Also called 3000 ms after initAd; the reward factory reloads by itself after close, as
        // set up there.
        ObvavoAdFactoryManager.findRewardAdFactory().loadRewardVideoAd(this);
    }

    /**
     * 展示视频广告
     */
    @Override
    public void showRewardVideoAd() {
        // Unlike interstitials and natives, reward shows have no throttle check in this class.
        ObvavoAdFactoryManager.findRewardAdFactory().showRewardVideoAd(this);
    }

    /**
     * 视频广告是否已经准备好了
     */
    @Override
    public boolean rewardVideoIsReady() {
        return ObvavoAdFactoryManager.findRewardAdFactory().checkAdReady(this);
    }

    /**
     * 展示热启动开屏广告
     */
    @Override
    public void showSplashAd() {
        // A hot-start splash config is preferred, with the native hot-start one as fallback; if
        // neither exists, nothing is shown. Called from onResume after a background trip.
        AdChannelGameDTO randomAdConf = Enhance.random(ObvavoAdConfSyncManager.getInstance()
                .readAdConfByAdType(AdType.SPLASH_HOT_START_AD));
        if(randomAdConf == null) {
            randomAdConf = Enhance.random(ObvavoAdConfSyncManager.getInstance()
                    .readAdConfByAdType(AdType.NATIVE_SPLASH_HOT_START_AD));
        }
        if(randomAdConf != null) {
            ObvavoSplashActivity.Companion.showAd(this, randomAdConf);
        }
    }

    /**
     * 检查是否允许开屏广告展示
     */
    @Override
    public boolean checkSwitchOfSplashAdDisplay() {
        // The decision is left entirely to the config manager's switch.
        return ObvavoAdConfSyncManager.getInstance()
                .checkSwitchOfSplashAdDisplayWithAfterRewardAdEnd();
    }

    /**
     * 调用登录
     */
    @Override
    public void doLogin() {
        // Unlike startLogin, this reports login events and forwards the result data to JS, with no
        // retry dialog.
        UserCenterManager.getInstance().doLogin(this, new UserCenterListener() {
            @Override
            public void onSuccess(int requestCode, Result result) {
                ReportEventFactory.make().onEvent("loginSuccess");
                callCocosJS(CallInfo.doLoginAction(true, result.data));
            }

            @Override
            public void onFailed(int requestCode, Result result) {
                ReportEventFactory.make().onEvent("loginFailed", result.toJson());
                callCocosJS(CallInfo.doLoginAction(false, result.data));
            }
        });
    }

    /**
     * 获取token和ssoid
     */
    @Override
    public void doGetTokenAndSsoid() {
        // The signature result is returned to JS through the same login action shape as doLogin.
        UserCenterManager.getInstance().getUserSignature(this, new UserCenterListener() {
            @Override
            public void onSuccess(int requestCode, Result result) {
                callCocosJS(CallInfo.doLoginAction(true, result.data));
            }

            @Override
            public void onFailed(int requestCode, Result result) {
                callCocosJS(CallInfo.doLoginAction(false, result.data));
            }
        });
    }

    /**
     * 获取用户信息
     */
    @Override
    public void doGetUserInfo() {
        UserCenterManager.getInstance().getUserInfo(this, new UserCenterListener() {
            @Override
            public void onSuccess(int requestCode, Result result) {
                callCocosJS(CallInfo.doGetUserInfoAction(true, result.data));
            }

            @Override
            public void onFailed(int requestCode, Result result) {
                callCocosJS(CallInfo.doGetUserInfoAction(false, result.data));
            }
        });
    }

    @Override
    public void doExit() {
        // The exit callback's result is ignored; the outcome is left to the user center.
        UserCenterManager.getInstance().exitGame(this, isSuccess -> {});
    }

    @Override
    public void jumpLeisureSubject() {
        UserCenterManager.getInstance().jumpLeisureSubject(this);
        //激活开屏广告过滤器
        ObvavoSplashActivity.Companion.getShowSplashFilter().activation();
    }

    @Override
    public void doGetVerifiedInfo() {
        UserCenterManager.getInstance().doGetVerifiedInfo(this, new UserCenterListener() {
            @Override
            public void onSuccess(int requestCode, Result result) {
                // JS receives 1 on success and -1 on failure, with no result data.
                callCocosJS(CallInfo.getVerifiedInfoAction(1));
            }

            @Override
            public void onFailed(int requestCode, Result result) {
                callCocosJS(CallInfo.getVerifiedInfoAction(-1));
            }
        });
    }

    /**
     * 读取激励视频广告使用的类型配置
     */
    @Override
    public int useRewardAdType() {
        // Returns the configured type value unchanged for JS to choose its reward flow.
        return ObvavoAdConfSyncManager.getInstance().readUseRewardAdType();
    }

    @Override
    public void rewardResult(boolean result) {
        /*等页面可见时再通知js激励视频关闭结果*/
        ActivityLifecycleTask.getInstance().runWhenTheActivityIsVisible(this,
                () -> callCocosJS(CallInfo.rewardVideoCloseAction(result)));
    }

    /*插屏加载失败时通知js*/
    @Override
    public void onIntersFailed() {
        // This is the only path that reports an init failure, after loadInterstitialAd has already
        // reported success.
        callCocosJS(CallInfo.interstitialInitAction(false));
    }

    /**
     * 插屏广告关闭之后，重新加载插屏
     */
    @Override
    public void onIntersClosed() {
        callCocosJS(CallInfo.interstitialCloseAction());
        // initAd turned off automatic reload for interstitials, so this delayed load is what
        // refills the factory after each close.
        ThreadTool.executeOnUiThreadDelay(this::loadInterstitialAd, 1500);
    }

    @Override
    public void onNativeClosed() {
        // Native ads also have automatic reload turned off, so they are reloaded here 1500 ms
        // after a close.
        ThreadTool.executeOnUiThreadDelay(this::loadNativeAd, 1500);
    }

}
