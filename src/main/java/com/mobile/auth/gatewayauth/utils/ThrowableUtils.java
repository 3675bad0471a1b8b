/*
 * Renders a throwable's full stack trace, including its cause chain, as one string by printing it
 * into an in-memory writer; both methods return the same text.
 */
package com.mobile.auth.gatewayauth.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ThrowableUtils {
    public static String getStackTraceString(Throwable e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    public static String getStackTrace(Throwable e) {
        return getStackTraceString(e);
    }
}
