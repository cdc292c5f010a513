// Stand-in for the platform's account service: the answer to one call.
package com.obvavo.user;

import com.obvavo.user.result.Result;

public interface UserCenterListener {

    void onSuccess(int requestCode, Result result);

    void onFailed(int requestCode, Result result);
}
