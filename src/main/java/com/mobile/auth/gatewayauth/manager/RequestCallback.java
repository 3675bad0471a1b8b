/*
 * Two-outcome callback: success with a result of type T, or failure with an error value of type E.
 */
package com.mobile.auth.gatewayauth.manager;

public interface RequestCallback<T, E> {
    void onSuccess(T result);

    void onError(E error);
}
