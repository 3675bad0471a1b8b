/*
 * Records a named event by writing it to the Android info log under the EventTracker tag, where
 * the click tests read it back.
 */
package com.mobile.auth.common;

import android.util.Log;

public class EventTracker {
    private static final String TAG = "EventTracker";

    public static void track(String event) {
        Log.i(TAG, event);
    }
}
