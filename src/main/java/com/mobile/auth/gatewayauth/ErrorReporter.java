/*
 * Reports a throwable by passing it to ExceptionProcessor, which prints its stack trace to
 * standard error.
 */
package com.mobile.auth.gatewayauth;

public class ErrorReporter {
    public static void report(Throwable e) {
        ExceptionProcessor.processException(e);
    }
}
