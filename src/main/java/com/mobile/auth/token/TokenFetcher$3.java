package com.mobile.auth.token;

import android.text.TextUtils;

import com.mobile.auth.callback.ResponseListener;
import com.mobile.auth.gatewayauth.ErrorReporter;
import com.mobile.auth.gatewayauth.manager.RequestCallback;
import com.mobile.auth.gatewayauth.manager.TokenBuilders;
import com.mobile.auth.gatewayauth.model.MonitorStruct;
import com.mobile.auth.gatewayauth.model.ctcctoken.CTCCTokenRet;
import com.mobile.auth.gatewayauth.utils.ThrowableUtils;

class TokenFetcher$3 implements ResponseListener {

    final TokenFetcher fetcher;

    final RequestCallback callback;

    final MonitorStruct monitorStruct;

    TokenFetcher$3(TokenFetcher fetcher, RequestCallback requestCallback, MonitorStruct monitorStruct) {
        this.fetcher = fetcher;
        this.callback = requestCallback;
        this.monitorStruct = monitorStruct;
    }

    @Override
    public void onResponse(String response) {
        try {
            TokenFetcher.getLogger(fetcher).info(new String[]{"", "", response});
            if (TextUtils.isEmpty(response)) {
                TokenFetcher.reportAccessCodeFailure(fetcher, callback, "", "", "", monitorStruct);
                return;
            }
            CTCCTokenRet tokenRet;
            try {
                tokenRet = CTCCTokenRet.fromJson(response);
            } catch (Exception e) {
                TokenFetcher.getLogger(fetcher).exception(new String[]{"", ThrowableUtils.getStackTraceString(e)});
                TokenFetcher.reportAccessCodeFailure(fetcher, callback, "", "", response, monitorStruct);
                return;
            }
            if (tokenRet == null) {
                return;
            }
            monitorStruct.setCarrierTraceId(tokenRet.getReqId());
            if (tokenRet.getResult() != 0 || tokenRet.getData() == null) {
                TokenFetcher.reportAccessCodeFailure(fetcher, callback, String.valueOf(tokenRet.getResult()), tokenRet.getMsg(), response, monitorStruct);
            } else if (TextUtils.isEmpty(tokenRet.getData().getAccessCode())) {
                TokenFetcher.reportAccessCodeFailure(fetcher, callback, String.valueOf(tokenRet.getResult()), tokenRet.getMsg(), response, monitorStruct);
            } else {
                monitorStruct.setAccessCode(tokenRet.getData().getAccessCode());
                TokenFetcher.reportSuccess(fetcher, String.valueOf(tokenRet.getResult()), tokenRet.getMsg(), "", true, monitorStruct);
                callback.onSuccess(TokenBuilders.AccessCodeTokenBuilder.create().setAccessCode(tokenRet.getData().getAccessCode()).setExpireTime(System.currentTimeMillis() + tokenRet.getData().getExpiredTime() * 1000).build());
            }
        } catch (Throwable th) {
            try {
                ErrorReporter.report(th);
            } catch (Throwable th2) {
                ErrorReporter.report(th2);
            }
        }
    }
}
