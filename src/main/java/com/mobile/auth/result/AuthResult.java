/*
 * Base result type holding the ResultInfo with code, message and result text; null until set.
 */
package com.mobile.auth.result;

import com.mobile.auth.gatewayauth.manager.base.ResultInfo;

public class AuthResult {
    private ResultInfo resultInfo;

    public ResultInfo getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(ResultInfo resultInfo) {
        this.resultInfo = resultInfo;
    }
}
