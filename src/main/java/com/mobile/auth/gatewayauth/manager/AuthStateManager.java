/*
 * Gives the login and token code one place for two named loggers and a single cached request
 * result. The token field is volatile because it may be written by the thread that finished a
 * request and read by another thread. Calling beforeRequest clears it, so the next load finds
 * nothing and a fresh request is made.
 */
package com.mobile.auth.gatewayauth.manager;

import com.mobile.auth.result.RequestResult;
import com.nirvana.tools.logger.ACMLogger;

/** Holds the SDK's logger and monitor, and the token stored after a successful request. */
public class AuthStateManager {
    private final ACMLogger logger = new ACMLogger("AuthLogger");
    private final ACMLogger monitor = new ACMLogger("AuthMonitor");
    /**
     * Null means nothing is stored; CtccTokenFetcher writes only successful results here.
     */
    private volatile RequestResult storedToken;

    public ACMLogger getLogger() {
        return logger;
    }

    public ACMLogger getMonitor() {
        return monitor;
    }

    /**
     * True once a token has been stored and not cleared since.
     */
    public boolean shouldLoadStored() {
        return storedToken != null;
    }

    /**
     * Clears the stored token, so shouldLoadStored turns false and the next fetch makes a new
     * request.
     */
    public void beforeRequest() {
        storedToken = null;
    }

    public RequestResult getStoredToken() {
        return storedToken;
    }

    public void setStoredToken(RequestResult storedToken) {
        this.storedToken = storedToken;
    }
}
