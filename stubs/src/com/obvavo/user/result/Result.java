// Stand-in for the platform's account service: one call's result.
package com.obvavo.user.result;

import org.json.JSONObject;

public class Result {

    public final int code;

    public final String data;

    public Result(int code, String data) {
        this.code = code;
        this.data = data;
    }

    public String toJson() {
        return "{\"code\":" + code + ",\"data\":" + JSONObject.quote(data) + "}";
    }
}
