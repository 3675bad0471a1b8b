/*
 * Runs a token request for one session as a timeout-aware callable. call turns the callback-based
 * TokenBuilders.requestToken into a blocking call that waits on a latch. onTimeout supplies a
 * fixed result carrying code "600015". The two callbacks write into one shared RequestResult,
 * which requestAuth returns once the latch is released or the wait ends. Each public method
 * reports throwables through ErrorReporter and returns null rather than throwing.
 */
package com.mobile.auth.request;

import com.mobile.auth.gatewayauth.ErrorReporter;
import com.mobile.auth.gatewayauth.manager.RequestCallback;
import com.mobile.auth.gatewayauth.manager.TokenBuilders;
import com.mobile.auth.gatewayauth.manager.TokenManager;
import com.mobile.auth.gatewayauth.manager.base.ResultInfo;
import com.mobile.auth.gatewayauth.utils.ThrowableUtils;
import com.mobile.auth.result.RequestResult;
import com.nirvana.tools.requestqueue.TimeoutCallable;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class TimeoutAuthTask implements TimeoutCallable {
    private TokenManager manager;
    private TokenBuilders.RequestParams params;
    private String sessionId;

    public TimeoutAuthTask(TokenManager manager, String sessionId, TokenBuilders.RequestParams params) {
        this.manager = manager;
        this.params = params;
        this.sessionId = sessionId;
    }

    /**
     * The returned result's success flag is true only if onSuccess ran before the wait ended. An
     * error keeps it false and carries the callback's ResultInfo.
     */
    public RequestResult requestAuth() {
        try {
            TokenBuilders builders = this.manager.getTokenBuilders(this.sessionId);
            // A count of one means the first callback to fire releases the wait.
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            final RequestResult result = new RequestResult(false);
            builders.requestToken(new RequestCallback<TokenBuilders.TokenResult, ResultInfo>() {
                @Override
                public void onSuccess(TokenBuilders.TokenResult tokenResult) {
                    try {
                        result.setSuccess(true);
                        result.setResultInfo(ResultInfo.builder()
                                .setCode(tokenResult.getCode())
                                .setResult(tokenResult.getResult())
                                .build());
                        // The latch is counted down only after the info is built; if building
                        // throws, the latch stays closed and the caller waits the full five
                        // seconds.
                        countDownLatch.countDown();
                    } catch (Throwable e) {
                        try {
                            ErrorReporter.report(e);
                        } catch (Throwable e1) {
                            ErrorReporter.report(e1);
                        }
                    }
                }

                @Override
                public void onError(ResultInfo resultInfo) {
                    try {
                        result.setResultInfo(resultInfo);
                        countDownLatch.countDown();
                    } catch (Throwable e) {
                        try {
                            ErrorReporter.report(e);
                        } catch (Throwable e1) {
                            ErrorReporter.report(e1);
                        }
                    }
                }
            }, this.params);
            try {
                // Wait up to five seconds for the token callback.
                countDownLatch.await(5000L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // On interruption, the info is replaced with code "-10008" and the exception's
                // stack trace.
                result.setResultInfo(ResultInfo.create("-10008", ThrowableUtils.getStackTrace(e)));
            }
            return result;
        } catch (Throwable e) {
            try {
                ErrorReporter.report(e);
                return null;
            } catch (Throwable e1) {
                ErrorReporter.report(e1);
                return null;
            }
        }
    }

    public RequestResult timeoutResult() {
        try {
            // A new result is built on each call, with code "600015" and a fixed message,
            // independent of any request in flight.
            RequestResult result = new RequestResult(true);
            result.setResultInfo(ResultInfo.create("600015", "请求超时"));
            return result;
        } catch (Throwable e) {
            try {
                ErrorReporter.report(e);
                return null;
            } catch (Throwable e1) {
                ErrorReporter.report(e1);
                return null;
            }
        }
    }

    @Override
    public Object call() throws Exception {
        try {
            return requestAuth();
        } catch (Throwable e) {
            try {
                ErrorReporter.report(e);
                return null;
            } catch (Throwable e1) {
                ErrorReporter.report(e1);
                return null;
            }
        }
    }

    @Override
    public Object onTimeout() {
        try {
            return timeoutResult();
        } catch (Throwable e) {
            try {
                ErrorReporter.report(e);
                return null;
            } catch (Throwable e1) {
                ErrorReporter.report(e1);
                return null;
            }
        }
    }
}
