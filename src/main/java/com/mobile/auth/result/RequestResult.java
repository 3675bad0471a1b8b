/*
 * Adds a success flag to AuthResult; the flag is volatile so a result built on a worker thread
 * reads the same when checked on another thread.
 */
package com.mobile.auth.result;

public class RequestResult extends AuthResult {
    private volatile boolean success;

    public RequestResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
