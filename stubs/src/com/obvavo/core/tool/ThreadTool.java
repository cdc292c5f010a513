// Working replacement for the maker's core library: posting to the UI thread.
package com.obvavo.core.tool;

import android.os.Handler;
import android.os.Looper;

public class ThreadTool {

    public static void executeOnUiThreadDelay(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }
}
