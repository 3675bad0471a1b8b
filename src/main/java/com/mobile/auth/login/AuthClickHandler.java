/*
 * A click builds a callback around the config task that is current at that moment and runs the
 * helper's phone-info step on the shared thread pool. updateConfig replaces that task and runs it
 * at once on the calling thread, so a click already started keeps the task it was given. Static
 * accessors give other code in this package the config, listener, task, logger and monitor, and
 * let it set the network-test and demoted flags. The tests expect the listener to receive the
 * outcome code and the click's task to end cancelled.
 */
package com.mobile.auth.login;

import com.cmic.sso.sdk.AuthHelper;
import com.mobile.auth.common.TaskHelper;
import com.mobile.auth.gatewayauth.manager.AuthStateManager;
import com.mobile.auth.gatewayauth.model.ConfigRule;
import com.mobile.auth.listener.AuthResultListener;
import com.nirvana.tools.logger.ACMLogger;

import org.json.JSONObject;

import java.util.concurrent.Future;

/**
 * The one-click login: applies fetched config rules and runs the carrier's auth steps, delivering
 * the outcome to the caller's listener.
 */
public class AuthClickHandler {
    final AuthHelper authHelper;
    private final com.cmic.sso.sdk.a authConfig;
    private final AuthStateManager authStateManager;
    private final AuthResultListener listener;
    /**
     * Written in onAuthClick and read in getAuthTask, both under this instance's lock; null before
     * the first click.
     */
    private Future<?> authTask;
    /**
     * Package-visible for tests; volatile so a value set on one thread is seen by a thread that
     * reads it later.
     */
    volatile boolean networkTestOpened;
    private volatile boolean demoted;
    /**
     * Replaced on each updateConfig; each click takes the instance that is current when it starts.
     */
    private ConfigUpdateTask configUpdateTask;

    public AuthClickHandler(AuthHelper authHelper, com.cmic.sso.sdk.a authConfig, AuthStateManager authStateManager, AuthResultListener listener) {
        this.authHelper = authHelper;
        this.authConfig = authConfig;
        this.authStateManager = authStateManager;
        this.listener = listener;
        // A task with a null rule, so a click before any updateConfig still has a task to hand on.
        this.configUpdateTask = new ConfigUpdateTask(this, null);
    }

    /**
     * Builds and runs the task synchronously. The tests expect a null rule, or one without sls, to
     * change nothing; otherwise the rule sets the network-test flag, the demoted flag and log
     * uploading.
     */
    public void updateConfig(ConfigRule configRule) {
        this.configUpdateTask = new ConfigUpdateTask(this, configRule);
        this.configUpdateTask.run();
    }

    /** Holds the lock until the task is stored, so the task's callback always finds it. */
    public synchronized void onAuthClick() {
        this.authConfig.b("loginTime", System.currentTimeMillis());
        // The task is passed in now, so a later updateConfig does not affect a click already in
        // flight.
        AuthClickCallback callback = new AuthClickCallback(this.configUpdateTask);
        this.authTask = TaskHelper.execute(() -> this.authHelper.getPhoneInfo(this.authConfig, callback));
    }

    static com.cmic.sso.sdk.a getAuthConfig(AuthClickHandler handler) {
        return handler.authConfig;
    }

    static void handleAuthResult(AuthClickHandler handler, String code, String message, com.cmic.sso.sdk.a bundle, JSONObject response) {
        // Forwards the outcome unchanged to the caller's listener, on the thread that calls this.
        handler.listener.onResult(code, message, bundle, response);
    }

    static Future<?> getAuthTask(AuthClickHandler handler) {
        synchronized (handler) {
            return handler.authTask;
        }
    }

    static void setNetworkTestOpened(AuthClickHandler handler, boolean opened) {
        handler.networkTestOpened = opened;
    }

    static void setDemoted(AuthClickHandler handler, boolean demoted) {
        handler.demoted = demoted;
    }

    static boolean isDemoted(AuthClickHandler handler) {
        return handler.demoted;
    }

    static ACMLogger getLogger(AuthClickHandler handler) {
        return handler.authStateManager.getLogger();
    }

    static ACMLogger getMonitor(AuthClickHandler handler) {
        return handler.authStateManager.getMonitor();
    }
}
