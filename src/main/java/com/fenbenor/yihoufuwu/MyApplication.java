package com.fenbenor.yihoufuwu;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Stack;

/**
 * Holds the app-wide preferences and the stack of open activities.
 */
public class MyApplication extends Application {
    public static SharedPreferences sp;
    private static AppManager appManager;

    @Override
    public void onCreate() {
        super.onCreate();
        sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        // A new process starts with no open activities.
        appManager = new AppManager();
    }

    public static AppManager getAppManager() {
        return appManager;
    }

    /**
     * The open activities, newest last. Each activity adds itself in onCreate and removes itself
     * in onDestroy.
     */
    public static class AppManager {
        private final Stack<Activity> activityStack = new Stack<>();

        public void addActivity(Activity activity) {
            activityStack.add(activity);
        }

        /** The newest open activity, or null when none is open. */
        public Activity currentActivity() {
            return activityStack.isEmpty() ? null : activityStack.lastElement();
        }

        public void finishActivity(Activity activity) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }

        public void finishAllActivity() {
            for (Activity activity : new Stack<Activity>() {{ addAll(activityStack); }}) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
            activityStack.clear();
        }
    }
}
