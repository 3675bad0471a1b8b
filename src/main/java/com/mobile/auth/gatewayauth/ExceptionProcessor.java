/*
 * Handles a reported throwable by printing its stack trace to standard error.
 */
package com.mobile.auth.gatewayauth;

public class ExceptionProcessor {
    public static void processException(Throwable e) {
        e.printStackTrace();
    }
}
