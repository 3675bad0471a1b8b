package com.mobile.auth.token;

import android.text.TextUtils;

import com.mobile.auth.callback.ResponseListener;
import com.mobile.auth.gatewayauth.ErrorReporter;
import com.mobile.auth.gatewayauth.manager.RequestCallback;
import com.mobile.auth.gatewayauth.manager.TokenBuilders;
import com.mobile.auth.gatewayauth.model.MonitorStruct;
import com.mobile.auth.gatewayauth.model.ctcctoken.CTCCTokenRet;
import com.mobile.auth.gatewayauth.model.ctcctoken.Data;
import com.mobile.auth.gatewayauth.utils.ThrowableUtils;

class TokenFetcher$2 implements ResponseListener {

    final TokenFetcher fetcher;

    final RequestCallback callback;

    final MonitorStruct monitorStruct;

    final String failureContext;

    TokenFetcher$2(TokenFetcher fetcher, RequestCallback requestCallback, MonitorStruct monitorStruct, String failureContext) {
        this.fetcher = fetcher;
        this.callback = requestCallback;
        this.monitorStruct = monitorStruct;
        this.failureContext = failureContext;
    }

    @Override
    public void onResponse(String response) {
        try {
            TokenFetcher.getLogger(fetcher).info(new String[]{"", "", response});
            if (TextUtils.isEmpty(response)) {
                TokenFetcher.reportPhoneNumberFailure(fetcher, callback, "", "", "", monitorStruct, this.failureContext);
                return;
            }
            CTCCTokenRet tokenRet;
            try {
                tokenRet = CTCCTokenRet.fromJson(response);
            } catch (Exception e) {
                TokenFetcher.getLogger(fetcher).exception(new String[]{"", ThrowableUtils.getStackTraceString(e)});
                TokenFetcher.reportPhoneNumberFailure(fetcher, callback, "", "", response, monitorStruct, this.failureContext);
                return;
            }
            if (tokenRet == null) {
                return;
            }
            monitorStruct.setCarrierTraceId(tokenRet.getReqId());
            if (tokenRet.getResult() != 0 || tokenRet.getData() == null) {
                TokenFetcher.reportPhoneNumberFailure(fetcher, callback, String.valueOf(tokenRet.getResult()), tokenRet.getMsg(), response, monitorStruct, this.failureContext);
                return;
            }
            Data data = tokenRet.getData();
            if (TextUtils.isEmpty(data.getNumber())) {
                TokenFetcher.reportPhoneNumberFailure(fetcher, callback, String.valueOf(tokenRet.getResult()), tokenRet.getMsg(), response, monitorStruct, this.failureContext);
                return;
            }
            callback.onSuccess(TokenBuilders.PhoneTokenBuilder.create().setPhoneNumber(data.getNumber()).setLabel("").setLabelUrl("").setAccessCode(data.getAccessCode()).setExpireTime(System.currentTimeMillis() + data.getExpiredTime() * 1000).build());
            monitorStruct.setPhoneNumber(data.getNumber());
            monitorStruct.setAccessCode(data.getAccessCode());
            TokenFetcher.reportSuccess(fetcher, String.valueOf(tokenRet.getResult()), "", "", true, monitorStruct);
        } catch (Throwable th) {
            try {
                ErrorReporter.report(th);
            } catch (Throwable th2) {
                ErrorReporter.report(th2);
            }
        }
    }
}
