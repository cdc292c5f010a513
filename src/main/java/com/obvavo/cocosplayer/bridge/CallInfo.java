/*
 * Builds, once per instance, a JavaScript statement that calls window.onNativeCall with an action
 * name followed by its arguments; CocosActivity.callCocosJS evaluates it. The private constructor
 * keeps callers to the static factories, which fix each action's name and the order of its
 * arguments.
 */
package com.obvavo.cocosplayer.bridge;

import org.json.JSONObject;

/**
 * One call into the game script: the receiver function with the action's name and its arguments
 * as JavaScript literals.
 */
public final class CallInfo {

    public static final String RECEIVER = "window.onNativeCall";

    private final String javaScript;

    private CallInfo(String action, Object... args) {
        // JSONObject.quote wraps the action in double quotes and escapes it, so the action is
        // always the first argument and is passed as a string literal.
        StringBuilder js = new StringBuilder(RECEIVER).append('(').append(JSONObject.quote(action));
        for (Object arg : args) {
            // Strings are quoted and escaped, so quotes and newlines in data stay inside the
            // literal; every other value goes through its toString, so booleans and ints print
            // bare and a null argument prints as null, e.g. doGetUserInfoAction(true, null) gives
            // window.onNativeCall("doGetUserInfoAction",true,null);.
            js.append(',').append(arg instanceof String ? JSONObject.quote((String) arg) : arg);
        }
        javaScript = js.append(");").toString();
    }

    public String toJavaScript() {
        return javaScript;
    }

    public static CallInfo interstitialInitAction(boolean success) {
        return new CallInfo("interstitialInitAction", success);
    }

    public static CallInfo interstitialFailedAction() {
        return new CallInfo("interstitialFailedAction");
    }

    public static CallInfo interstitialCloseAction() {
        return new CallInfo("interstitialCloseAction");
    }

    public static CallInfo doLoginAction(boolean success, String data) {
        return new CallInfo("doLoginAction", success, data);
    }

    public static CallInfo doGetUserInfoAction(boolean success, String data) {
        return new CallInfo("doGetUserInfoAction", success, data);
    }

    public static CallInfo getVerifiedInfoAction(int verified) {
        return new CallInfo("getVerifiedInfoAction", verified);
    }

    public static CallInfo rewardVideoCloseAction(boolean rewarded) {
        return new CallInfo("rewardVideoCloseAction", rewarded);
    }
}
