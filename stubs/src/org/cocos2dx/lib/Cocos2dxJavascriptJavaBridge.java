// Stand-in for the Cocos engine's script bridge: no script runs; it logs the JavaScript it is given.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    /**
     * Only logs the script in this stub, unlike Cocos, which evaluates the string in its
     * JavaScript engine.
     */
    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
