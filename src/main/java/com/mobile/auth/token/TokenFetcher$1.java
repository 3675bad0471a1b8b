package com.mobile.auth.token;

import com.mobile.auth.callback.LogListener;
import com.mobile.auth.gatewayauth.ErrorReporter;
import com.mobile.auth.gatewayauth.utils.ThrowableUtils;

class TokenFetcher$1 implements LogListener {

    final TokenFetcher fetcher;

    TokenFetcher$1(TokenFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void onInfo(String tag, String message) {
        try {
            TokenFetcher.getLogger(fetcher).info(new String[]{tag, message});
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
                TokenFetcher.getLogger(fetcher).error(new String[]{tag, message, ThrowableUtils.getStackTraceString(error)});
            } else {
                TokenFetcher.getLogger(fetcher).error(new String[]{tag, message});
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
