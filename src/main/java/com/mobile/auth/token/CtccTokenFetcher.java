/*
 * Connects TokenFetcher's request flow to the gateway. The callback form chooses a phone-number or
 * access-code request from the parameters and gives the gateway a response listener with a new
 * MonitorStruct. The key form runs a TimeoutAuthTask through this fetcher's own TokenManager and
 * session id, storing successful results in the shared AuthStateManager, from which
 * loadStoredToken reads them. The constructor also sends the gateway's log output to a listener
 * bound to this fetcher.
 */
package com.mobile.auth.token;

import android.content.Context;

import com.ctcc.gateway.CtccGateway;
import com.mobile.auth.gatewayauth.manager.AuthStateManager;
import com.mobile.auth.gatewayauth.manager.RequestCallback;
import com.mobile.auth.gatewayauth.manager.TokenBuilders;
import com.mobile.auth.gatewayauth.manager.TokenManager;
import com.mobile.auth.gatewayauth.model.MonitorStruct;
import com.mobile.auth.request.TimeoutAuthTask;
import com.mobile.auth.result.RequestResult;

import java.util.UUID;

/** Fetches tokens from the telecom carrier's gateway. */
public class CtccTokenFetcher extends TokenFetcher<RequestResult> {
    private final AuthStateManager authStateManager;
    private final CtccGateway gateway;
    /**
     * Built with this fetcher, so its builders send requests back here; together with the fixed
     * sessionId below, every key request uses the same TokenBuilders.
     */
    private final TokenManager tokenManager = new TokenManager(this);
    /**
     * Random per fetcher instance and never changed afterwards.
     */
    private final String sessionId = UUID.randomUUID().toString();

    public CtccTokenFetcher(Context context, AuthStateManager authStateManager, CtccGateway gateway) {
        super(context, authStateManager);
        this.authStateManager = authStateManager;
        this.gateway = gateway;
        // The tests expect gateway log lines, such as the phone-number request message, to appear
        // among the state logger's uploaded records.
        gateway.setLogListener(new GatewayLogListener(this));
    }

    @Override
    public void requestToken(RequestCallback callback, TokenBuilders.RequestParams params) {
        // true asks for the phone number together with a token, false for an access code only; the
        // phone listener gets "phoneNumber" as its label, which the tests find as failureContext
        // in the monitor record.
        if (params.isPhoneToken()) {
            gateway.requestPhoneNumber(params.getKey(), new PhoneNumberResponseListener(this, callback, new MonitorStruct(), "phoneNumber"));
        } else {
            gateway.requestAccessCode(params.getKey(), new AccessCodeResponseListener(this, callback, new MonitorStruct()));
        }
    }

    /** Requests a phone-number token with the key and stores it when it succeeds. */
    @Override
    public RequestResult requestToken(String key) {
        // Always a phone-number request. A null or unsuccessful result is returned but not stored,
        // so any previously stored token stays in place.
        RequestResult result = new TimeoutAuthTask(tokenManager, sessionId, new TokenBuilders.RequestParams(key, true)).requestAuth();
        if (result != null && result.isSuccess()) {
            authStateManager.setStoredToken(result);
        }
        return result;
    }

    @Override
    public RequestResult loadStoredToken() {
        return authStateManager.getStoredToken();
    }

    @Override
    public Object onTimeout() {
        // No request parameters are needed to build the fallback; the test expects a success whose
        // code is 600015 rather than SUCCESS_CODE.
        return new TimeoutAuthTask(tokenManager, sessionId, null).timeoutResult();
    }
}
