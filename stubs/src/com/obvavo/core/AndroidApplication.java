// Working replacement for the maker's core library: the application, reachable from anywhere.
package com.obvavo.core;

import android.app.Application;

import com.obvavo.core.tool.ActivityLifecycleTask;

public class AndroidApplication extends Application {

    private static Application sApplication;

    public static Application getApplication() {
        return sApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
        registerActivityLifecycleCallbacks(ActivityLifecycleTask.getInstance());
    }
}
