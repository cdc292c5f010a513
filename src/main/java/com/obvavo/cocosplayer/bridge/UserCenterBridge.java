/*
 * Account actions that take no arguments and return nothing, so every result must come back
 * another way.
 */
package com.obvavo.cocosplayer.bridge;

public interface UserCenterBridge {

    void doLogin();

    void doGetTokenAndSsoid();

    void doGetUserInfo();

    void doExit();

    void jumpLeisureSubject();

    void doGetVerifiedInfo();
}
