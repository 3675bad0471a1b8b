/*
 * Drives AuthClickHandler through config updates and clicks. The rule helper builds an upload
 * limit of one record per hour plus one downgrade switch turned on. uploadedAfterTwoRecords logs
 * two records to both logger and monitor to see what each uploads. The click helper waits up to
 * five seconds for the listener's code, then polls for the task to end cancelled, and returns the
 * EventTracker log messages.
 */
package com.mobile.auth.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cmic.sso.sdk.AuthHelper;
import com.mobile.auth.gatewayauth.manager.AuthStateManager;
import com.mobile.auth.gatewayauth.model.ConfigRule;
import com.mobile.auth.gatewayauth.model.DowngradeConfig;
import com.mobile.auth.gatewayauth.model.DowngradeInfoList;
import com.mobile.auth.gatewayauth.model.SlsConfig;
import com.mobile.auth.listener.AuthResultListener;
import com.nirvana.tools.logger.UaidTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AuthClickHandlerTest {
    /**
     * JUnit creates a new test instance per method, so each test starts with fresh state, config
     * and future.
     */
    private final AuthStateManager state = new AuthStateManager();
    private final com.cmic.sso.sdk.a config = new com.cmic.sso.sdk.a();
    /**
     * complete takes effect only once; any later delivery is ignored, so the first code delivered
     * is the one checked.
     */
    private final CompletableFuture<String> delivered = new CompletableFuture<>();
    private final AuthResultListener listener = (code, message, bundle, response) -> delivered.complete(code);

    private static ConfigRule rule(String demoted, String downgradeName) {
        SlsConfig sls = new SlsConfig();
        sls.setIs_limited("true");
        sls.setLimit_count(1);
        sls.setLimit_time_hour(1);
        DowngradeConfig downgrade = new DowngradeConfig();
        downgrade.setDowngrade_name(downgradeName);
        downgrade.setDowngrade(true);
        DowngradeInfoList list = new DowngradeInfoList();
        list.setDowngradeInfo(Arrays.asList(downgrade));
        ConfigRule rule = new ConfigRule();
        rule.setSls(sls);
        rule.setDowngradeInfoList(list);
        rule.setIs_sls_demoted(demoted);
        return rule;
    }

    private List<String> uploadedAfterTwoRecords() {
        for (String record : Arrays.asList("first", "second")) {
            state.getLogger().info(record);
            state.getMonitor().info(record);
        }
        // Logger and monitor must upload the same records, so the limit applies to both.
        assertEquals(state.getLogger().getUploadedRecords(), state.getMonitor().getUploadedRecords());
        return state.getLogger().getUploadedRecords();
    }

    @Test
    public void updateConfigAppliesRule() {
        AuthClickHandler handler = new AuthClickHandler(new AuthHelper(null), config, state, listener);
        handler.updateConfig(rule("false", "is_network_test_opened"));
        assertTrue(handler.networkTestOpened);
        assertFalse(UaidTracker.getInstance().isEnabled());
        // With a limit of one record per hour, only the first of the two records is uploaded.
        assertEquals(Arrays.asList("first"), uploadedAfterTwoRecords());

        handler.updateConfig(rule("true", "is_uaid_tracker_opened"));
        assertFalse(handler.networkTestOpened);
        assertTrue(UaidTracker.getInstance().isEnabled());
        assertTrue(AuthClickHandler.isDemoted(handler));
        state.getLogger().info("while demoted");
        // Once demoted, a new record is not uploaded, so the list stays at first.
        assertEquals(Arrays.asList("first"), state.getLogger().getUploadedRecords());
    }

    @Test
    public void updateConfigWithoutRuleOrSlsChangesNothing() {
        AuthClickHandler handler = new AuthClickHandler(new AuthHelper(null), config, state, listener);
        handler.updateConfig(null);
        ConfigRule noSls = rule("true", "is_network_test_opened");
        noSls.setSls(null);
        handler.updateConfig(noSls);
        assertFalse(handler.networkTestOpened);
        assertFalse(AuthClickHandler.isDemoted(handler));
        // With no rule applied no limit holds, so both records are uploaded.
        assertEquals(Arrays.asList("first", "second"), uploadedAfterTwoRecords());
    }

    private List<String> click(AuthHelper helper, String expectedCode) throws Exception {
        AuthClickHandler handler = new AuthClickHandler(helper, config, state, listener);
        handler.onAuthClick();
        assertEquals(expectedCode, delivered.get(5, TimeUnit.SECONDS));
        Future<?> task = AuthClickHandler.getAuthTask(handler);
        // At most 500 polls 10 ms apart, about five seconds, because the task may still be
        // finishing after the listener has fired.
        for (int i = 0; i < 500 && !task.isDone(); i++) {
            Thread.sleep(10);
        }
        // The click's task is expected to end cancelled after the outcome is delivered, not to
        // complete normally.
        assertTrue(task.isCancelled());
        // Robolectric's ShadowLog captures android.util.Log calls, so these are the events
        // EventTracker recorded during the click.
        return ShadowLog.getLogsForTag("EventTracker").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void clickWithSimLogsIn() throws Exception {
        long start = System.currentTimeMillis();
        assertEquals(Arrays.asList("authClickSuccess"), click(new AuthHelper("13300000000"), "103000"));
        assertNotNull(config.c("phonescrip"));
        assertTrue(config.b("loginTime") >= 0 && config.b("loginTime") <= System.currentTimeMillis() - start);
    }

    @Test
    public void clickWithoutSimDeliversFirstStepFailure() throws Exception {
        // No tracker event is expected when the click fails for lack of a SIM.
        assertEquals(Arrays.asList(), click(new AuthHelper(null), AuthHelper.NO_SIM));
    }

    @Test
    public void failedLoginIsTrackedAsFailedDespiteEarlierToken() throws Exception {
        // The earlier phonescrip entry must not make a failed login count as a success.
        config.c("phonescrip", "earlier");
        AuthHelper failingLogin = new AuthHelper("13300000000") {
            @Override
            public void loginAuth(com.cmic.sso.sdk.a bundle, AuthResultListener loginListener) {
                // Fails the login step at once, on the calling thread, with a null response.
                loginListener.onResult("103111", "login failed", bundle, null);
            }
        };
        assertEquals(Arrays.asList("authClickFailed"), click(failingLogin, "103111"));
    }
}
