// Working replacement for the maker's core library: posting to the UI thread.
package com.obvavo.core.tool;

import android.os.Handler;
import android.os.Looper;

public class ThreadTool {

    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    public static void executeOnUiThreadDelay(Runnable task, long delayMillis) {
        UI_HANDLER.postDelayed(task, delayMillis);
    }

    public static void removeOnUiThread(Runnable task) {
        UI_HANDLER.removeCallbacks(task);
    }
}
