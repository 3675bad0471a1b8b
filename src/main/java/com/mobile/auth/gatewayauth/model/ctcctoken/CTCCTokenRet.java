/*
 * Parses the telecom carrier's JSON answer into a result code, message, request id and optional
 * token data. Only result is required: msg and reqId fall back to empty strings, and a missing
 * data object leaves getData null, so callers must check it.
 */
package com.mobile.auth.gatewayauth.model.ctcctoken;

import org.json.JSONException;
import org.json.JSONObject;

/** The telecom carrier's answer to a token request. */
public class CTCCTokenRet {
    private int result;
    private String msg;
    private String reqId;
    private Data data;

    /** Throws when the text is not a JSON object with a result. */
    public static CTCCTokenRet fromJson(String json) throws JSONException {
        // Throws JSONException for text that is not a JSON object, such as an empty string or "not
        // json".
        JSONObject object = new JSONObject(json);
        CTCCTokenRet ret = new CTCCTokenRet();
        // getInt throws JSONException when result is missing or cannot be read as an int.
        ret.result = object.getInt("result");
        ret.msg = object.optString("msg");
        ret.reqId = object.optString("reqId");
        // optJSONObject returns null when data is absent or is not an object; for example,
        // {"result":0} yields no Data.
        JSONObject data = object.optJSONObject("data");
        if (data != null) {
            // Inside data, a missing number or accessCode becomes an empty string and a missing
            // expiredTime becomes 0.
            ret.data = new Data(data.optString("number"), data.optString("accessCode"), data.optLong("expiredTime"));
        }
        return ret;
    }

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public String getReqId() {
        return reqId;
    }

    public Data getData() {
        return data;
    }
}
