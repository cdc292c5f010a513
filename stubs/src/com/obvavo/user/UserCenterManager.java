// Stand-in for the platform's account service: a local player, no server; not the real service.
package com.obvavo.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.obvavo.core.tool.ObvavoPreferences;
import com.obvavo.user.result.Result;

import org.json.JSONObject;

import java.util.UUID;

public class UserCenterManager {

    /**
     * The platform's page that jumpLeisureSubject opens.
     */
    public static final String LEISURE_SUBJECT_PAGE = "https://www.example.com/leisure";

    /**
     * While true, every call answers onFailed.
     */
    public static boolean failAll;

    private static final UserCenterManager INSTANCE = new UserCenterManager();

    public interface ExitCallback {
        void onExit(boolean isSuccess);
    }

    public static UserCenterManager getInstance() {
        return INSTANCE;
    }

    public void doLogin(Activity activity, UserCenterListener listener) {
        answer(1, listener);
    }

    public void getUserSignature(Activity activity, UserCenterListener listener) {
        answer(2, listener);
    }

    public void getUserInfo(Activity activity, UserCenterListener listener) {
        answer(3, listener);
    }

    public void doGetVerifiedInfo(Activity activity, UserCenterListener listener) {
        answer(4, listener);
    }

    public void exitGame(Activity activity, ExitCallback callback) {
        activity.finish();
        callback.onExit(true);
    }

    public void jumpLeisureSubject(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(LEISURE_SUBJECT_PAGE)));
    }

    private void answer(int requestCode, UserCenterListener listener) {
        if (failAll) {
            listener.onFailed(requestCode, new Result(-1, "{\"msg\":\"failed\"}"));
            return;
        }
        String playerId = ObvavoPreferences.getInstance().find("player_id", null);
        if (playerId == null) {
            playerId = UUID.randomUUID().toString();
            ObvavoPreferences.getInstance().putAndCommit("player_id", playerId);
        }
        String data = "{\"ssoid\":" + JSONObject.quote(playerId) + ",\"token\":"
                + JSONObject.quote(UUID.randomUUID().toString()) + "}";
        listener.onSuccess(requestCode, new Result(0, data));
    }
}
