/*
 * Callback that receives one raw response as text.
 */
package com.mobile.auth.callback;

public interface ResponseListener {
    void onResponse(String response);
}
