/*
 * Applies a fetched ConfigRule to an AuthClickHandler when run. It sets the network-test and
 * UAID-tracker switches from the downgrade list and decides whether the handler is demoted. It
 * then pushes the upload state and one limit config to the handler's logger and monitor. The same
 * object also carries the handler and its auth helper for AuthClickCallback, which reads both
 * fields. A missing rule or SLS section returns early and changes nothing.
 */
package com.mobile.auth.login;

import com.mobile.auth.gatewayauth.ExceptionProcessor;
import com.mobile.auth.gatewayauth.model.ConfigRule;
import com.mobile.auth.gatewayauth.model.DowngradeConfig;
import com.mobile.auth.gatewayauth.model.DowngradeInfoList;
import com.nirvana.tools.logger.UaidTracker;
import com.nirvana.tools.logger.model.ACMLimitConfig;

import java.util.List;

class ConfigUpdateTask implements Runnable {

    final AuthClickHandler authClickHandler;
    final ConfigRule configRule;
    final com.cmic.sso.sdk.AuthHelper authHelper;

    ConfigUpdateTask(AuthClickHandler authClickHandler, ConfigRule configRule) {
        this.authClickHandler = authClickHandler;
        this.configRule = configRule;
        // Copied once at construction, so reassigning the handler's field later is not seen
        // through this task.
        this.authHelper = authClickHandler.authHelper;
    }

    @Override
    public void run() {
        try {
            if (this.configRule == null || this.configRule.getSls() == null) {
                return;
            }
            // Limiting is on only when is_limited is exactly the string "true", so "TRUE" or null
            // gives false; count and hours are passed through as the getters return them.
            ACMLimitConfig limitConfig = ACMLimitConfig.newACMLimitConfig().isLimited("true".equals(this.configRule.getSls().getIs_limited())).limitCount(this.configRule.getSls().getLimit_count()).limitHours(this.configRule.getSls().getLimit_time_hour()).build();
            DowngradeInfoList downgradeInfoList = this.configRule.getDowngradeInfoList();
            if (downgradeInfoList == null) {
                AuthClickHandler.setNetworkTestOpened(this.authClickHandler, false);
                UaidTracker.getInstance().setEnable(false);
            } else {
                List<DowngradeConfig> downgradeInfo = downgradeInfoList.getDowngradeInfo();
                if (downgradeInfo == null || downgradeInfo.isEmpty()) {
                    AuthClickHandler.setNetworkTestOpened(this.authClickHandler, false);
                    UaidTracker.getInstance().setEnable(false);
                } else {
                    // Both switches are reset to false first, so only entries in this rule can
                    // turn them on. An entry whose isDowngrade is false leaves its switch off, and
                    // a duplicate name can only turn a switch on.
                    AuthClickHandler.setNetworkTestOpened(this.authClickHandler, false);
                    UaidTracker.getInstance().setEnable(false);
                    for (DowngradeConfig config : downgradeInfo) {
                        if ("is_network_test_opened".equals(config.getDowngrade_name()) && config.isDowngrade()) {
                            AuthClickHandler.setNetworkTestOpened(this.authClickHandler, true);
                        }
                        if ("is_uaid_tracker_opened".equals(config.getDowngrade_name()) && config.isDowngrade()) {
                            UaidTracker.getInstance().setEnable(true);
                        }
                    }
                }
            }
            // Demotion is set when either flag is exactly "true". For example, is_sls_demoted
            // "false" with is_demoted "true" gives demoted, which turns uploads off below.
            if (!"true".equals(this.configRule.getIs_sls_demoted()) && !"true".equals(this.configRule.getIs_demoted())) {
                AuthClickHandler.setDemoted(this.authClickHandler, false);
            } else {
                AuthClickHandler.setDemoted(this.authClickHandler, true);
            }
            if (AuthClickHandler.isDemoted(this.authClickHandler)) {
                AuthClickHandler.getLogger(this.authClickHandler).setUploadEnabled(false);
                AuthClickHandler.getMonitor(this.authClickHandler).setUploadEnabled(false);
            } else {
                AuthClickHandler.getLogger(this.authClickHandler).setUploadEnabled(true);
                AuthClickHandler.getMonitor(this.authClickHandler).setUploadEnabled(true);
            }
            // The limit config is applied in both demotion cases, after the upload switches.
            AuthClickHandler.getLogger(this.authClickHandler).setLimitConfig(limitConfig);
            AuthClickHandler.getMonitor(this.authClickHandler).setLimitConfig(limitConfig);
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
    }
}
