/*
 * Fetches a carrier token for a subclass and reports each outcome. A caller runs resolveToken,
 * directly or through call(). It returns the stored token when the shared AuthStateManager allows
 * it. Otherwise it prepares the manager and requests a new token with a freshly generated key, and
 * any throwable becomes a null result. Subclasses send asynchronous carrier requests and pass one
 * of the nested response listeners, which parse the JSON reply, build a phone-number or
 * access-code token for the RequestCallback, and record the outcome on a MonitorStruct sent to the
 * manager's monitor. The static helpers take the fetcher as an argument so the nested static
 * classes can reach its manager's logger and monitor.
 */
package com.mobile.auth.token;

import android.content.Context;
import android.text.TextUtils;

import com.mobile.auth.callback.LogListener;
import com.mobile.auth.callback.ResponseListener;
import com.mobile.auth.gatewayauth.ErrorReporter;
import com.mobile.auth.gatewayauth.ExceptionProcessor;
import com.mobile.auth.gatewayauth.manager.AuthStateManager;
import com.mobile.auth.gatewayauth.manager.RequestCallback;
import com.mobile.auth.gatewayauth.manager.TokenBuilders;
import com.mobile.auth.gatewayauth.manager.base.ResultInfo;
import com.mobile.auth.gatewayauth.model.MonitorStruct;
import com.mobile.auth.gatewayauth.model.ctcctoken.CTCCTokenRet;
import com.mobile.auth.gatewayauth.model.ctcctoken.Data;
import com.mobile.auth.gatewayauth.utils.EncryptUtils;
import com.mobile.auth.gatewayauth.utils.ThrowableUtils;
import com.mobile.auth.result.AuthResult;
import com.nirvana.tools.logger.ACMLogger;
import com.nirvana.tools.requestqueue.TimeoutCallable;

/**
 * T is the result type of both abstract token methods; resolveToken and call hand it back widened
 * to AuthResult or Object.
 */
public abstract class TokenFetcher<T extends AuthResult> implements TimeoutCallable {
    private Context appContext = null;
    private AuthStateManager authManager = null;

    public TokenFetcher(Context context, AuthStateManager authManager) {
        // Only the application context is kept, so the fetcher does not retain the caller's
        // context, such as an activity.
        this.appContext = context.getApplicationContext();
        this.authManager = authManager;
    }

    /**
     * Returns a previously stored token; resolveToken calls it only when the manager's
     * shouldLoadStored is true.
     */
    public abstract T loadStoredToken();

    /**
     * Requests a new token using the given key; resolveToken passes a key from
     * EncryptUtils.generateAesKey, after calling the manager's beforeRequest.
     */
    public abstract T requestToken(String key);

    /** Sends the carrier request that the params ask for; the answer reaches the callback. */
    public abstract void requestToken(RequestCallback callback, TokenBuilders.RequestParams params);

    /**
     * Static so the nested listener classes, which hold only a fetcher reference, can reach the
     * private manager's logger.
     */
    static ACMLogger getLogger(TokenFetcher fetcher) {
        return fetcher.authManager.getLogger();
    }

    /** Records the outcome on the struct and hands it to the monitor. */
    static void reportResult(TokenFetcher fetcher, String code, String message, String carrierResponse, boolean success, MonitorStruct monitorStruct) {
        monitorStruct.setOutcome(code, message, carrierResponse, success);
        fetcher.authManager.getMonitor().info(monitorStruct.toString());
    }

    /**
     * Reports to the monitor first and then passes the same code and message to callback.onError,
     * so the monitor entry exists before the caller sees the error.
     */
    static void reportAccessCodeFailure(TokenFetcher fetcher, RequestCallback callback, String code, String message, String carrierResponse, MonitorStruct monitorStruct) {
        reportResult(fetcher, code, message, carrierResponse, false, monitorStruct);
        callback.onError(ResultInfo.create(code, message));
    }

    /**
     * Stores failureContext on the struct before delegating, so the monitor entry carries it along
     * with the failure.
     */
    static void reportPhoneNumberFailure(TokenFetcher fetcher, RequestCallback callback, String code, String message, String carrierResponse, MonitorStruct monitorStruct, String failureContext) {
        monitorStruct.setFailureContext(failureContext);
        reportAccessCodeFailure(fetcher, callback, code, message, carrierResponse, monitorStruct);
    }

    /**
     * Never throws. Returns null when the stored load, the preparation or the request throws
     * anything. The throwable goes to ExceptionProcessor, and if that throws, the second throwable
     * is passed to it once more.
     */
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

    /**
     * Returns the application context captured at construction, never the context originally
     * passed in.
     */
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

    /**
     * Entry point as a TimeoutCallable; returns resolveToken's result, or null if anything escapes
     * it.
     */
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

    /**
     * Forwards log calls to the manager's logger; a failure while logging goes to ErrorReporter
     * and never reaches the code that logged.
     */
    static class GatewayLogListener implements LogListener {

        final TokenFetcher fetcher;

        GatewayLogListener(TokenFetcher fetcher) {
            this.fetcher = fetcher;
        }

        @Override
        public void onInfo(String tag, String message) {
            try {
                TokenFetcher.getLogger(fetcher).info(tag, message);
            } catch (Throwable e) {
                try {
                    ErrorReporter.report(e);
                } catch (Throwable e2) {
                    ErrorReporter.report(e2);
                }
            }
        }

        @Override
        public void onError(String tag, String message, Throwable error) {
            try {
                if (error != null) {
                    // With an error, its stack trace is logged as a string; without one, only tag
                    // and message are logged.
                    TokenFetcher.getLogger(fetcher).error(tag, message, ThrowableUtils.getStackTraceString(error));
                } else {
                    TokenFetcher.getLogger(fetcher).error(tag, message);
                }
            } catch (Throwable e) {
                try {
                    ErrorReporter.report(e);
                } catch (Throwable e2) {
                    ErrorReporter.report(e2);
                }
            }
        }
    }

    /**
     * Handles the JSON reply to a phone-number request; every failure path also stores
     * failureContext on the monitor struct.
     */
    static class PhoneNumberResponseListener implements ResponseListener {

        final TokenFetcher fetcher;

        final RequestCallback callback;

        final MonitorStruct monitorStruct;

        final String failureContext;

        PhoneNumberResponseListener(TokenFetcher fetcher, RequestCallback requestCallback, MonitorStruct monitorStruct, String failureContext) {
            this.fetcher = fetcher;
            this.callback = requestCallback;
            this.monitorStruct = monitorStruct;
            this.failureContext = failureContext;
        }

        @Override
        public void onResponse(String response) {
            try {
                TokenFetcher.getLogger(fetcher).info("", "", response);
                // An empty or null reply fails with empty code and message and no carrier response
                // to record.
                if (TextUtils.isEmpty(response)) {
                    TokenFetcher.reportPhoneNumberFailure(fetcher, callback, "", "", "", monitorStruct, this.failureContext);
                    return;
                }
                CTCCTokenRet tokenRet;
                try {
                    tokenRet = CTCCTokenRet.fromJson(response);
                } catch (Exception e) {
                    TokenFetcher.getLogger(fetcher).exception("", ThrowableUtils.getStackTraceString(e));
                    TokenFetcher.reportPhoneNumberFailure(fetcher, callback, "", "", response, monitorStruct, this.failureContext);
                    return;
                }
                if (tokenRet == null) {
                    return;
                }
                // The carrier trace id is set before the result check, so both failure and success
                // reports carry it.
                monitorStruct.setCarrierTraceId(tokenRet.getReqId());
                // A result other than 0, or missing data, fails with the result as the code; for
                // example, result 1 gives code "1" with the carrier's message.
                if (tokenRet.getResult() != 0 || tokenRet.getData() == null) {
                    TokenFetcher.reportPhoneNumberFailure(fetcher, callback, String.valueOf(tokenRet.getResult()), tokenRet.getMsg(), response, monitorStruct, this.failureContext);
                    return;
                }
                Data data = tokenRet.getData();
                // A successful result without a phone number is still a failure, and its code is
                // then "0".
                if (TextUtils.isEmpty(data.getNumber())) {
                    TokenFetcher.reportPhoneNumberFailure(fetcher, callback, String.valueOf(tokenRet.getResult()), tokenRet.getMsg(), response, monitorStruct, this.failureContext);
                    return;
                }
                // Expire time is now plus expiredTime seconds converted to milliseconds;
                // expiredTime 600 at time T gives T + 600000. The callback hears of success before
                // the struct is filled and reported.
                callback.onSuccess(TokenBuilders.PhoneTokenBuilder.create().setPhoneNumber(data.getNumber()).setLabel("").setLabelUrl("").setAccessCode(data.getAccessCode()).setExpireTime(System.currentTimeMillis() + data.getExpiredTime() * 1000).build());
                monitorStruct.setPhoneNumber(data.getNumber());
                monitorStruct.setAccessCode(data.getAccessCode());
                TokenFetcher.reportResult(fetcher, String.valueOf(tokenRet.getResult()), "", "", true, monitorStruct);
            } catch (Throwable th) {
                try {
                    ErrorReporter.report(th);
                } catch (Throwable th2) {
                    ErrorReporter.report(th2);
                }
            }
        }
    }

    /**
     * Handles the reply to an access-code request; unlike the phone-number listener, it needs only
     * a non-empty access code and records no failure context.
     */
    static class AccessCodeResponseListener implements ResponseListener {

        final TokenFetcher fetcher;

        final RequestCallback callback;

        final MonitorStruct monitorStruct;

        AccessCodeResponseListener(TokenFetcher fetcher, RequestCallback requestCallback, MonitorStruct monitorStruct) {
            this.fetcher = fetcher;
            this.callback = requestCallback;
            this.monitorStruct = monitorStruct;
        }

        @Override
        public void onResponse(String response) {
            try {
                TokenFetcher.getLogger(fetcher).info("", "", response);
                if (TextUtils.isEmpty(response)) {
                    TokenFetcher.reportAccessCodeFailure(fetcher, callback, "", "", "", monitorStruct);
                    return;
                }
                CTCCTokenRet tokenRet;
                try {
                    tokenRet = CTCCTokenRet.fromJson(response);
                } catch (Exception e) {
                    TokenFetcher.getLogger(fetcher).exception("", ThrowableUtils.getStackTraceString(e));
                    TokenFetcher.reportAccessCodeFailure(fetcher, callback, "", "", response, monitorStruct);
                    return;
                }
                if (tokenRet == null) {
                    return;
                }
                monitorStruct.setCarrierTraceId(tokenRet.getReqId());
                // Same rule as for phone numbers: result 0 with data present is required, else the
                // result becomes the failure code.
                if (tokenRet.getResult() != 0 || tokenRet.getData() == null) {
                    TokenFetcher.reportAccessCodeFailure(fetcher, callback, String.valueOf(tokenRet.getResult()), tokenRet.getMsg(), response, monitorStruct);
                } else if (TextUtils.isEmpty(tokenRet.getData().getAccessCode())) {
                    TokenFetcher.reportAccessCodeFailure(fetcher, callback, String.valueOf(tokenRet.getResult()), tokenRet.getMsg(), response, monitorStruct);
                } else {
                    // Success is reported to the monitor before callback.onSuccess, the reverse of
                    // the phone-number listener; the expire time uses the same
                    // seconds-to-milliseconds step.
                    monitorStruct.setAccessCode(tokenRet.getData().getAccessCode());
                    TokenFetcher.reportResult(fetcher, String.valueOf(tokenRet.getResult()), tokenRet.getMsg(), "", true, monitorStruct);
                    callback.onSuccess(TokenBuilders.AccessCodeTokenBuilder.create().setAccessCode(tokenRet.getData().getAccessCode()).setExpireTime(System.currentTimeMillis() + tokenRet.getData().getExpiredTime() * 1000).build());
                }
            } catch (Throwable th) {
                try {
                    ErrorReporter.report(th);
                } catch (Throwable th2) {
                    ErrorReporter.report(th2);
                }
            }
        }
    }
}
