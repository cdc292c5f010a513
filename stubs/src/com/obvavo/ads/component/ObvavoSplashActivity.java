// Stand-in for the ad network SDK's splash page: a plain full-screen page that closes itself after 3 s.
package com.obvavo.ads.component;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.obvavo.ads.core.conf.AdChannelGameDTO;
import com.obvavo.core.tool.ThreadTool;

import java.util.concurrent.atomic.AtomicBoolean;

public class ObvavoSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Companion.SHOW_FLAG.set(true);
        AdChannelGameDTO splashConf = (AdChannelGameDTO) getIntent().getSerializableExtra("splashConf");
        TextView page = new TextView(this);
        page.setText("Splash " + (splashConf == null ? "" : splashConf.getId()));
        page.setTextColor(Color.WHITE);
        page.setBackgroundColor(Color.rgb(0x00, 0x69, 0x5c));
        page.setGravity(Gravity.CENTER);
        setContentView(page);
        ThreadTool.executeOnUiThreadDelay(this::finish, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Companion.SHOW_FLAG.set(false);
    }

    public static class Companion {

        private static final AtomicBoolean SHOW_FLAG = new AtomicBoolean();

        private static final ShowSplashFilter SHOW_SPLASH_FILTER = new ShowSplashFilter();

        /**
         * True while a splash page is up.
         */
        public static AtomicBoolean isShowFlag() {
            return SHOW_FLAG;
        }

        /**
         * Starts the splash page, unless the filter is active: then it clears it and shows nothing.
         */
        public static void showAd(Activity activity, AdChannelGameDTO splashConf) {
            if (SHOW_SPLASH_FILTER.active) {
                SHOW_SPLASH_FILTER.active = false;
                return;
            }
            activity.startActivity(new Intent(activity, ObvavoSplashActivity.class)
                    .putExtra("splashConf", splashConf));
        }

        public static ShowSplashFilter getShowSplashFilter() {
            return SHOW_SPLASH_FILTER;
        }
    }

    public static class ShowSplashFilter {

        private boolean active;

        public void activation() {
            active = true;
        }
    }
}
