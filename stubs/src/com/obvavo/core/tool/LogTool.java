// Working replacement for the maker's core library: logging.
package com.obvavo.core.tool;

import android.util.Log;

public class LogTool {

    private static final String TAG = "obvavo";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
