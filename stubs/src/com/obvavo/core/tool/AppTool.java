// Working replacement for the maker's core library: ending the game.
package com.obvavo.core.tool;

import android.app.Activity;
import android.app.Application;
import android.os.Process;

import java.util.ArrayList;

public class AppTool {

    /**
     * Finishes every activity of the application, then ends the process.
     */
    public static void exitGameProcess(Application application) {
        for (Activity activity : new ArrayList<>(ActivityLifecycleTask.getInstance().activities)) {
            activity.finish();
        }
        Process.killProcess(Process.myPid());
    }
}
