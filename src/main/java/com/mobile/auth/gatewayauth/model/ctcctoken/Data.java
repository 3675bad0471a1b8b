/*
 * Immutable token fields from the carrier's answer: phone number, access code and expiry. Values
 * are kept exactly as parsed, so empty strings and a zero expiry occur when the answer left them
 * out.
 */
package com.mobile.auth.gatewayauth.model.ctcctoken;

public class Data {
    private final String number;
    private final String accessCode;
    private final long expiredTime;

    public Data(String number, String accessCode, long expiredTime) {
        this.number = number;
        this.accessCode = accessCode;
        this.expiredTime = expiredTime;
    }

    public String getNumber() {
        return number;
    }

    public String getAccessCode() {
        return accessCode;
    }

    /** Seconds. */
    public long getExpiredTime() {
        return expiredTime;
    }
}
