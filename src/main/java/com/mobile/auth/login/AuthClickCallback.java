/*
 * Handles the result of a first auth step: on code "103000" it starts a login through the task's
 * helper with the handler's auth config, and otherwise it passes the result straight to
 * AuthClickHandler.handleAuthResult. In both paths the handler's auth task is cancelled after the
 * result is handed over. The nested login callback also records a success or failure event. Any
 * throwable is passed to ErrorReporter instead of escaping the callback.
 */
package com.mobile.auth.login;

import android.text.TextUtils;

import com.mobile.auth.common.EventTracker;
import com.mobile.auth.common.TaskHelper;
import com.mobile.auth.gatewayauth.ErrorReporter;
import com.mobile.auth.listener.AuthResultListener;

import org.json.JSONObject;

class AuthClickCallback implements AuthResultListener {

    /**
     * Supplies both the auth helper and the AuthClickHandler that results are reported to.
     */
    final ConfigUpdateTask task;

    AuthClickCallback(ConfigUpdateTask task) {
        this.task = task;
    }

    @Override
    public void onResult(final String code, final String message, final com.cmic.sso.sdk.a bundle, final JSONObject response) {
        try {
            if ("103000".equals(code)) {
                this.task.authHelper.loginAuth(AuthClickHandler.getAuthConfig(this.task.authClickHandler), new AuthResultListener() {
                    @Override
                    public void onResult(String loginCode, String loginMessage, com.cmic.sso.sdk.a loginBundle, JSONObject loginResponse) {
                        try {
                            // The outer bundle, captured from the first callback, is the one used
                            // here, not loginBundle; when bundle.b("loginTime") gives zero, the
                            // elapsed-time update is skipped.
                            long loginTime = bundle.b("loginTime");
                            if (loginTime != 0L) {
                                long elapsed = System.currentTimeMillis() - loginTime;
                                bundle.b("loginTime", elapsed);
                            }
                            // Succeeds only when the login answers "103000" and the outer bundle
                            // holds a non-empty "phonescrip".
                            if (!"103000".equals(loginCode) || TextUtils.isEmpty(bundle.c("phonescrip"))) {
                                EventTracker.track("authClickFailed");
                            } else {
                                EventTracker.track("authClickSuccess");
                            }
                            AuthClickHandler.handleAuthResult(AuthClickCallback.this.task.authClickHandler, loginCode, loginMessage, loginBundle, loginResponse);
                            // Cancelling runs only after handleAuthResult returns; if that call
                            // throws, the catch below reports it and the task is not cancelled.
                            TaskHelper.cancel(AuthClickHandler.getAuthTask(AuthClickCallback.this.task.authClickHandler));
                        } catch (Throwable e) {
                            try {
                                ErrorReporter.report(e);
                            } catch (Throwable e1) {
                                ErrorReporter.report(e1);
                            }
                        }
                    }
                });
            } else {
                // Any code other than "103000", null included, is forwarded unchanged, with no
                // login attempt and no event tracked.
                AuthClickHandler.handleAuthResult(this.task.authClickHandler, code, message, bundle, response);
                TaskHelper.cancel(AuthClickHandler.getAuthTask(this.task.authClickHandler));
            }
        } catch (Throwable e) {
            try {
                ErrorReporter.report(e);
            } catch (Throwable e1) {
                ErrorReporter.report(e1);
            }
        }
    }
}
