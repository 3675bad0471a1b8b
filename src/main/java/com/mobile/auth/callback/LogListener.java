/*
 * Callback interface that receives log output: informational lines as tag and message, and errors
 * with their throwable.
 */
package com.mobile.auth.callback;

public interface LogListener {
    void onInfo(String tag, String message);

    void onError(String tag, String message, Throwable error);
}
