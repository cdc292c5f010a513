/*
 * Base activity for the game host. On create it lays a full-screen blue cover over the content and
 * either runs the requestPermissionsResult hook at once, when READ_PHONE_STATE is already held, or
 * asks for that permission and runs the hook from the answer. Subclasses decide what follows
 * through that hook and through hideObvavoLogoPage. The public methods serve the game script:
 * callCocosJS sends a CallInfo's JavaScript onto the GL thread, and the others show toasts,
 * vibrate, report events, return the build flavor and open pages whose URLs come from string
 * resources.
 */
package com.obvavo.cocosplayer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.obvavo.ads.R;
import com.obvavo.adsdk.BuildConfig;
import com.obvavo.cocosplayer.bridge.CallInfo;
import com.obvavo.core.statistics.ReportEventFactory;
import com.obvavo.core.tool.ThreadTool;
import com.obvavo.core.tool.WaitRunHost;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Base of the game's activity: the logo page over the game, the runtime permission request, the
 * calls into the game script and the device calls the script makes.
 */
public class CocosActivity extends Cocos2dxActivity {

    /**
     * Lets onRequestPermissionsResult ignore answers to any other request a subclass makes.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Script calls wait here until the logo page is hidden.
     */
    public final WaitRunHost mWaitRunHost = new WaitRunHost();

    private View mLogoPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cover is added with addContentView after super.onCreate, so it lies over the whole
        // content area until hideObvavoLogoPage(true) takes it out of layout.
        mLogoPage = new View(this);
        mLogoPage.setBackgroundColor(Color.rgb(0x1e, 0x3a, 0x8a));
        addContentView(mLogoPage, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // When the permission is already held, the hook runs with true before onCreate returns, so
        // a subclass's override must not depend on anything set up later in its own onCreate.
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            requestPermissionsResult(true);
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},
                    PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        // Starts true, so an empty grantResults array counts as granted; a single denied entry
        // makes the result false.
        boolean allGranted = true;
        for (int grantResult : grantResults) {
            allGranted &= grantResult == PackageManager.PERMISSION_GRANTED;
        }
        requestPermissionsResult(allGranted);
    }

    /**
     * Empty here; subclasses override it to go on once the permission question is settled, whether
     * it was granted or not.
     */
    protected void requestPermissionsResult(boolean result) {
    }

    protected void hideObvavoLogoPage(boolean hide) {
        // GONE takes the cover out of layout; passing false shows it again over the game.
        mLogoPage.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void callCocosJS(CallInfo callInfo) {
        // The script engine is driven from the GL thread, so the call is posted there and runs
        // later, not before this method returns.
        runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(callInfo.toJavaScript()));
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void shock(int delay, int duration) {
        // Waits delay ms on the UI thread, then vibrates for duration ms; for example, shock(500,
        // 200) starts a 200 ms vibration 500 ms after the call.
        ThreadTool.executeOnUiThreadDelay(() -> getSystemService(Vibrator.class).vibrate(duration),
                delay);
    }

    public void enterGameEvent(String gameName) {
        ReportEventFactory.make().onEvent("enterGame", gameName);
    }

    public void gameOverEvent(String gameName, long gameDuration) {
        // The value joins the name and the duration with a colon, so ("level1", 42) is reported as
        // "level1:42".
        ReportEventFactory.make().onEvent("gameOver", gameName + ":" + gameDuration);
    }

    public String queryPlatform() {
        return BuildConfig.FLAVOR;
    }

    public void showPrivacyPolicy() {
        openPage(R.string.privacy_policy_url);
    }

    public void showUserAgreement() {
        openPage(R.string.user_agreement_url);
    }

    /**
     * address is a string resource id whose text is the URL; ACTION_VIEW leaves it to the system
     * to choose the app that opens it.
     */
    private void openPage(int address) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(address))));
    }
}
