package com.mobile.auth.token;

import android.content.Context;

import com.mobile.auth.gatewayauth.ExceptionProcessor;
import com.mobile.auth.gatewayauth.manager.AuthStateManager;
import com.mobile.auth.gatewayauth.utils.EncryptUtils;
import com.mobile.auth.result.AuthResult;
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
