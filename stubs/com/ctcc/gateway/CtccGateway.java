// Plain stand-in for the telecom carrier's gateway and the device's SIM: it answers each request with
// JSON built from the SIM number it is made with (null: no SIM) and logs it to the log listener.
package com.ctcc.gateway;

import com.mobile.auth.callback.LogListener;
import com.mobile.auth.callback.ResponseListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CtccGateway {
    private static final String TAG = "CtccGateway";

    private final String simNumber;
    private LogListener logListener;

    public CtccGateway(String simNumber) {
        this.simNumber = simNumber;
    }

    public void setLogListener(LogListener logListener) {
        this.logListener = logListener;
    }

    public void requestPhoneNumber(String key, ResponseListener listener) {
        listener.onResponse(answer("phone number"));
    }

    public void requestAccessCode(String key, ResponseListener listener) {
        listener.onResponse(answer("access code"));
    }

    private String answer(String request) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("reqId", UUID.randomUUID().toString());
        if (simNumber == null) {
            answer.put("result", -8100);
            answer.put("msg", "no SIM");
            if (logListener != null) {
                logListener.onError(TAG, request + " request: no SIM", null);
            }
        } else {
            Map<String, Object> data = new HashMap<>();
            data.put("number", simNumber);
            data.put("accessCode", UUID.randomUUID().toString().replace("-", ""));
            data.put("expiredTime", 3600L);
            answer.put("result", 0);
            answer.put("data", data);
            if (logListener != null) {
                logListener.onInfo(TAG, request + " request");
            }
        }
        return new JSONObject(answer).toString();
    }
}
