/*
 * Runs the package's own launcher activity under Robolectric, found through the package manager's
 * launch intent, so it starts whichever activity the manifest marks as the launcher. It grants and
 * answers the first permission of the last request, then lets 4 seconds of main-looper time pass.
 * Nothing is asserted, so the run fails only if a step throws.
 */
package com.obvavo.cocosplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Does the host's part: starts the launcher activity, grants the permission it asks for and lets
 * the clock run past the logo page. Run with
 * {@code mvn -q test -Dtest=Launch -Drobolectric.logging=stdout}.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Intent launch = application.getPackageManager()
                .getLaunchIntentForPackage(application.getPackageName());
        // setup() runs create, start and resume, which is where the activity makes the permission
        // request read below.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class),
                launch).setup().get();
        String permission = shadowOf(activity).getLastRequestedPermission().requestedPermissions[0];
        // Granting makes later checkSelfPermission calls see the permission. The answer still has
        // to be delivered by hand, because no dialog is shown to answer it.
        shadowOf(application).grantPermissions(permission);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{permission}, new int[]{PackageManager.PERMISSION_GRANTED});
        // 4 seconds is more than the 3000 ms the tests allow for the logo page to go.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }
}
