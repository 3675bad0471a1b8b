/*
 * Receives a login outcome: the code, a message, the bundle argument, and the response JSON, which
 * the tests show may be null.
 */
package com.mobile.auth.listener;

import org.json.JSONObject;

public interface AuthResultListener {
    void onResult(String code, String message, com.cmic.sso.sdk.a bundle, JSONObject response);
}
