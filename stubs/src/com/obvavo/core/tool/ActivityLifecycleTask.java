// Working replacement for the maker's core library: tracks the activities and the one resumed on top.
package com.obvavo.core.tool;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityLifecycleTask implements Application.ActivityLifecycleCallbacks {

    private static final ActivityLifecycleTask INSTANCE = new ActivityLifecycleTask();

    final List<Activity> activities = new ArrayList<>();

    private final Map<Activity, List<Runnable>> tasksWhenVisible = new HashMap<>();

    private Activity topActivity;

    public static ActivityLifecycleTask getInstance() {
        return INSTANCE;
    }

    public Activity obtainTopActivity() {
        return topActivity;
    }

    /**
     * Runs the task now if the activity is resumed, else when it next resumes.
     */
    public void runWhenTheActivityIsVisible(Activity activity, Runnable task) {
        if (activity == topActivity) {
            task.run();
        } else {
            tasksWhenVisible.computeIfAbsent(activity, key -> new ArrayList<>()).add(task);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = activity;
        List<Runnable> tasks = tasksWhenVisible.remove(activity);
        if (tasks != null) {
            Enhance.forEach(tasks, Runnable::run);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (topActivity == activity) {
            topActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        tasksWhenVisible.remove(activity);
    }
}
