/*
 * Collects the fields of one token request as it proceeds and renders them as one comma-separated
 * line through toString. Setters can be called in any order and any number of times. Fields not
 * yet set print as null, and success prints false until setOutcome runs.
 */
package com.mobile.auth.gatewayauth.model;

/** One token request as the monitor records it; toString() is the record. */
public class MonitorStruct {
    private String carrierTraceId;
    private String phoneNumber;
    private String accessCode;
    private String code;
    private String message;
    private String carrierResponse;
    private boolean success;
    private String failureContext;

    public void setCarrierTraceId(String carrierTraceId) {
        this.carrierTraceId = carrierTraceId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    /**
     * Sets all four outcome fields in one call, so the recorded code, message, raw answer and
     * success flag always come from the same call.
     */
    public void setOutcome(String code, String message, String carrierResponse, boolean success) {
        this.code = code;
        this.message = message;
        this.carrierResponse = carrierResponse;
        this.success = success;
    }

    /**
     * The tests expect the response listener's label, such as phoneNumber, to appear here on a
     * failed request.
     */
    public void setFailureContext(String failureContext) {
        this.failureContext = failureContext;
    }

    @Override
    public String toString() {
        // success and code come first, so records can be matched by prefix, as the test does with
        // startsWith("success=true, code=0").
        return "success=" + success + ", code=" + code + ", message=" + message + ", carrierTraceId=" + carrierTraceId
                + ", phoneNumber=" + phoneNumber + ", accessCode=" + accessCode + ", failureContext=" + failureContext
                + ", carrierResponse=" + carrierResponse;
    }
}
