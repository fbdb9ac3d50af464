/*
 * Keeps a static list of activities so that finishAll can close every one pushed so far in a
 * single call.
 */
package com.obtelix.ledongfb.session;

import android.app.Activity;

import java.util.ArrayList;

public class ActivityStack {

    /**
     * Static and app-wide: entries stay referenced until finishAll clears them, since nothing
     * removes an activity that finishes on its own.
     */
    private static ArrayList<Activity> activities = new ArrayList<>();

    public static void push(Activity activity){
        activities.add(activity);
    }

    public static void finishAll(){
        for(Activity activity : activities){
            if(activity != null && !activity.isFinishing())
                activity.finish();
        }
        // Cleared after the loop so later pushes start from an empty list.
        activities.clear();
    }


}
