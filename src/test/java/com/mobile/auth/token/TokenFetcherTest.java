/*
 * Exercises CtccTokenFetcher through TimeoutAuthTask and its listeners; a gateway built with null
 * instead of a number yields the -8100 "no SIM" failure. The tests check the token JSON fields,
 * failure codes, monitor records, the timeout fallback, the stored-token cycle, and that malformed
 * carrier answers reach onError.
 */
package com.mobile.auth.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ctcc.gateway.CtccGateway;
import com.mobile.auth.gatewayauth.manager.AuthStateManager;
import com.mobile.auth.gatewayauth.manager.RequestCallback;
import com.mobile.auth.gatewayauth.manager.TokenBuilders;
import com.mobile.auth.gatewayauth.manager.TokenManager;
import com.mobile.auth.gatewayauth.model.MonitorStruct;
import com.mobile.auth.request.TimeoutAuthTask;
import com.mobile.auth.result.RequestResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TokenFetcherTest {
    /**
     * Shared by every fetcher within one test, so the monitor collects the records of successive
     * requests in order.
     */
    private final AuthStateManager state = new AuthStateManager();

    private RequestResult request(String simNumber, boolean phoneToken) throws Exception {
        CtccTokenFetcher fetcher = new CtccTokenFetcher(RuntimeEnvironment.getApplication(), state, new CtccGateway(simNumber));
        TokenBuilders.RequestParams params = new TokenBuilders.RequestParams("key", phoneToken);
        return (RequestResult) new TimeoutAuthTask(new TokenManager(fetcher), "session", params).call();
    }

    @Test
    public void phoneNumberToken() throws Exception {
        long now = System.currentTimeMillis();
        RequestResult result = request("18900000000", true);
        assertTrue(result.isSuccess());
        assertEquals(TokenBuilders.SUCCESS_CODE, result.getResultInfo().getCode());
        JSONObject token = new JSONObject(result.getResultInfo().getResult());
        assertEquals("18900000000", token.getString("phoneNumber"));
        assertFalse(token.getString("accessCode").isEmpty());
        // Expiry is compared in milliseconds and must be at least an hour after the request
        // started.
        assertTrue(token.getLong("expireTime") >= now + 3600000L);

        RequestResult noSim = request(null, true);
        assertFalse(noSim.isSuccess());
        assertEquals("-8100", noSim.getResultInfo().getCode());
        assertEquals("no SIM", noSim.getResultInfo().getMsg());
        // Index 0 holds the successful request and index 1 the no-SIM one, because both fetchers
        // share this state.
        List<String> monitored = state.getMonitor().getUploadedRecords();
        assertTrue(monitored.get(0).startsWith("success=true, code=0"));
        assertTrue(monitored.get(1).contains("success=false, code=-8100"));
        assertTrue(monitored.get(1).contains("failureContext=phoneNumber"));
    }

    @Test
    public void accessCode() throws Exception {
        RequestResult result = request("18900000000", false);
        assertTrue(result.isSuccess());
        JSONObject token = new JSONObject(result.getResultInfo().getResult());
        assertFalse(token.getString("accessCode").isEmpty());
        assertFalse(token.has("phoneNumber"));

        RequestResult noSim = request(null, false);
        assertFalse(noSim.isSuccess());
        assertEquals("-8100", noSim.getResultInfo().getCode());
    }

    @Test
    public void timeoutFallback() {
        CtccTokenFetcher fetcher = new CtccTokenFetcher(RuntimeEnvironment.getApplication(), state, new CtccGateway("18900000000"));
        // A timeout still yields a successful result, but with its own code.
        RequestResult result = (RequestResult) fetcher.onTimeout();
        assertTrue(result.isSuccess());
        assertEquals("600015", result.getResultInfo().getCode());
    }

    @Test
    public void fetcherRequestsFreshTokenThenLoadsStoredOne() throws Exception {
        CtccTokenFetcher fetcher = new CtccTokenFetcher(RuntimeEnvironment.getApplication(), state, new CtccGateway("18900000000"));
        RequestResult fresh = (RequestResult) fetcher.call();
        assertTrue(fresh.isSuccess());
        // assertSame: the second call returns the stored instance itself.
        assertSame(fresh, fetcher.call());
        // Clearing the stored token makes the next call request a fresh token with different
        // result text.
        state.beforeRequest();
        assertNotEquals(fresh.getResultInfo().getResult(), ((RequestResult) fetcher.call()).getResultInfo().getResult());
        assertTrue(state.getLogger().getUploadedRecords().contains("CtccGateway phone number request"));
    }

    @Test
    public void carrierAnswersThatAreNotTokensReachOnError() {
        CtccTokenFetcher fetcher = new CtccTokenFetcher(RuntimeEnvironment.getApplication(), state, new CtccGateway(null));
        List<Object> errors = new ArrayList<>();
        // A raw RequestCallback accepts the output of both listener kinds; any success fails the
        // test.
        RequestCallback callback = new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                throw new AssertionError("success");
            }

            @Override
            public void onError(Object error) {
                errors.add(error);
            }
        };
        // Five unusable answers: empty text, non-JSON, a non-zero result, a result without data,
        // and data with empty fields.
        List<String> answers = Arrays.asList("", "not json", "{\"result\":-1,\"msg\":\"busy\"}", "{\"result\":0}",
                "{\"result\":0,\"data\":{\"number\":\"\",\"accessCode\":\"\"}}");
        for (String answer : answers) {
            new TokenFetcher.PhoneNumberResponseListener(fetcher, callback, new MonitorStruct(), "phoneNumber").onResponse(answer);
            new TokenFetcher.AccessCodeResponseListener(fetcher, callback, new MonitorStruct()).onResponse(answer);
        }
        // Each answer must give exactly one error from each listener: 5 answers times 2 listeners
        // is 10.
        assertEquals(answers.size() * 2, errors.size());
    }
}
