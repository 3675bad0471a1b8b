/*
 * Pairs a session's route to its token fetcher with the data types of a token request: the
 * parameters that go in and the coded result that comes out. requestToken keeps no state of its
 * own and hands the callback and parameters straight to the fetcher. The builders collect token
 * fields by name, and build() turns them into a TokenResult that carries SUCCESS_CODE and those
 * fields as JSON object text.
 */
package com.mobile.auth.gatewayauth.manager;

import com.mobile.auth.gatewayauth.manager.base.ResultInfo;
import com.mobile.auth.token.TokenFetcher;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** The token builders of one session; requests go to the fetcher they were made for. */
public class TokenBuilders {
    /**
     * Code of every TokenResult made by build(); the tests compare successful results against it.
     */
    public static final String SUCCESS_CODE = "600000";

    private final TokenFetcher fetcher;

    public TokenBuilders(TokenFetcher fetcher) {
        this.fetcher = fetcher;
    }

    /**
     * Only forwards, so the fetcher alone decides when the callback fires and on which thread.
     */
    public void requestToken(RequestCallback<TokenResult, ResultInfo> callback, RequestParams params) {
        fetcher.requestToken(callback, params);
    }

    /**
     * The key handed to the gateway, plus which kind of token to ask for.
     */
    public static class RequestParams {
        private final String key;
        private final boolean phoneToken;

        /** phoneToken: the phone-number token is wanted, else the access code. */
        public RequestParams(String key, boolean phoneToken) {
            this.key = key;
            this.phoneToken = phoneToken;
        }

        public String getKey() {
            return key;
        }

        public boolean isPhoneToken() {
            return phoneToken;
        }
    }

    /**
     * The constructor is package-private, so outside this package instances come from a builder's
     * build().
     */
    public static class TokenResult {
        private final String code;
        private final String result;

        TokenResult(String code, String result) {
            this.code = code;
            this.result = result;
        }

        public String getCode() {
            return code;
        }

        public String getResult() {
            return result;
        }
    }

    static class Builder {
        /**
         * Insertion-ordered map of field name to value; calling a setter twice replaces the
         * earlier value.
         */
        final Map<String, Object> values = new LinkedHashMap<>();

        /** A success whose result is every value given, as JSON. */
        public TokenResult build() {
            // Example: setAccessCode("x").setExpireTime(5) gives code 600000 with result text
            // holding accessCode "x" and expireTime 5.
            return new TokenResult(SUCCESS_CODE, new JSONObject(values).toString());
        }
    }

    public static class PhoneTokenBuilder extends Builder {
        /**
         * Returns a new builder with no values, so each token starts empty.
         */
        public static PhoneTokenBuilder create() {
            return new PhoneTokenBuilder();
        }

        public PhoneTokenBuilder setPhoneNumber(String phoneNumber) {
            values.put("phoneNumber", phoneNumber);
            return this;
        }

        public PhoneTokenBuilder setLabel(String label) {
            values.put("label", label);
            return this;
        }

        public PhoneTokenBuilder setLabelUrl(String labelUrl) {
            values.put("labelUrl", labelUrl);
            return this;
        }

        public PhoneTokenBuilder setAccessCode(String accessCode) {
            values.put("accessCode", accessCode);
            return this;
        }

        public PhoneTokenBuilder setExpireTime(long expireTime) {
            // Stored as a long and written as a JSON number; the tests expect it to be at least an
            // hour, in milliseconds, after the request started.
            values.put("expireTime", expireTime);
            return this;
        }
    }

    /**
     * The access-code form has no phone number or label setters, so its JSON has no phoneNumber
     * key, as the access-code test checks.
     */
    public static class AccessCodeTokenBuilder extends Builder {
        public static AccessCodeTokenBuilder create() {
            return new AccessCodeTokenBuilder();
        }

        public AccessCodeTokenBuilder setAccessCode(String accessCode) {
            values.put("accessCode", accessCode);
            return this;
        }

        public AccessCodeTokenBuilder setExpireTime(long expireTime) {
            values.put("expireTime", expireTime);
            return this;
        }
    }
}
