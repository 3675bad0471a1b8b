/*
 * One named switch in a rule's downgrade list. In the tests, with downgrade on, the name
 * is_network_test_opened or is_uaid_tracker_opened picks the feature that updateConfig turns on.
 */
package com.mobile.auth.gatewayauth.model;

public class DowngradeConfig {
    private String downgrade_name;
    private boolean downgrade;

    public String getDowngrade_name() {
        return downgrade_name;
    }

    public void setDowngrade_name(String downgrade_name) {
        this.downgrade_name = downgrade_name;
    }

    public boolean isDowngrade() {
        return downgrade;
    }

    public void setDowngrade(boolean downgrade) {
        this.downgrade = downgrade;
    }
}
