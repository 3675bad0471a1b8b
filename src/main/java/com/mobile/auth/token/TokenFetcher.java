package com.mobile.auth.token;

import android.content.Context;

import com.mobile.auth.gatewayauth.ExceptionProcessor;
import com.mobile.auth.gatewayauth.manager.AuthStateManager;
import com.mobile.auth.gatewayauth.manager.RequestCallback;
import com.mobile.auth.gatewayauth.manager.TokenBuilders;
import com.mobile.auth.gatewayauth.manager.base.ResultInfo;
import com.mobile.auth.gatewayauth.model.MonitorStruct;
import com.mobile.auth.gatewayauth.utils.EncryptUtils;
import com.mobile.auth.result.AuthResult;
import com.nirvana.tools.logger.ACMLogger;
import com.nirvana.tools.requestqueue.TimeoutCallable;

public abstract class TokenFetcher<T extends AuthResult> implements TimeoutCallable {
    private Context appContext = null;
    private AuthStateManager authManager = null;

    public TokenFetcher(Context context, AuthStateManager authManager) {
        this.appContext = context.getApplicationContext();
        this.authManager = authManager;
    }

    public abstract T loadStoredToken();

    public abstract T requestToken(String key);

    /** Sends the carrier request that the params ask for; the answer reaches the callback. */
    public abstract void requestToken(RequestCallback callback, TokenBuilders.RequestParams params);

    static ACMLogger getLogger(TokenFetcher fetcher) {
        return fetcher.authManager.getLogger();
    }

    /** Records the outcome on the struct and hands it to the monitor. */
    static void reportSuccess(TokenFetcher fetcher, String code, String message, String carrierResponse, boolean success, MonitorStruct monitorStruct) {
        monitorStruct.setOutcome(code, message, carrierResponse, success);
        fetcher.authManager.getMonitor().info(monitorStruct.toString());
    }

    static void reportAccessCodeFailure(TokenFetcher fetcher, RequestCallback callback, String code, String message, String carrierResponse, MonitorStruct monitorStruct) {
        reportSuccess(fetcher, code, message, carrierResponse, false, monitorStruct);
        callback.onError(ResultInfo.create(code, message));
    }

    static void reportPhoneNumberFailure(TokenFetcher fetcher, RequestCallback callback, String code, String message, String carrierResponse, MonitorStruct monitorStruct, String failureContext) {
        monitorStruct.setFailureContext(failureContext);
        reportAccessCodeFailure(fetcher, callback, code, message, carrierResponse, monitorStruct);
    }

    public AuthResult resolveToken() {
        try {
            if (this.authManager.shouldLoadStored()) {
                return loadStoredToken();
            }
            // Prepare the manager before requesting a token with a fresh AES key
            this.authManager.beforeRequest();
            return requestToken(EncryptUtils.generateAesKey());
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e2) {
                ExceptionProcessor.processException(e2);
            }
        }
        return null;
    }

    public Context getAppContext() {
        try {
            return this.appContext;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e2) {
                ExceptionProcessor.processException(e2);
            }
        }
        return null;
    }

    @Override
    public Object call() throws Exception {
        try {
            return resolveToken();
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e2) {
                ExceptionProcessor.processException(e2);
            }
        }
        return null;
    }
}
