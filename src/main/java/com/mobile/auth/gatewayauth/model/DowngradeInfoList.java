/*
 * Wrapper around a rule's list of downgrade switches; the list is null until set.
 */
package com.mobile.auth.gatewayauth.model;

import java.util.List;

public class DowngradeInfoList {
    private List<DowngradeConfig> downgradeInfo;

    public List<DowngradeConfig> getDowngradeInfo() {
        return downgradeInfo;
    }

    public void setDowngradeInfo(List<DowngradeConfig> downgradeInfo) {
        this.downgradeInfo = downgradeInfo;
    }
}
