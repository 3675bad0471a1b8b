/*
 * Plain holder for a config rule: upload-limit settings in sls, a list of downgrade switches, and
 * two flags kept as strings rather than booleans.
 */
package com.mobile.auth.gatewayauth.model;

public class ConfigRule {
    /**
     * The tests expect updateConfig to ignore a rule whose sls is null.
     */
    private SlsConfig sls;
    private DowngradeInfoList downgradeInfoList;
    /**
     * The tests expect "true" here to make AuthClickHandler report demoted and to stop later log
     * records from being uploaded.
     */
    private String is_sls_demoted;
    private String is_demoted;

    public SlsConfig getSls() {
        return sls;
    }

    public void setSls(SlsConfig sls) {
        this.sls = sls;
    }

    public DowngradeInfoList getDowngradeInfoList() {
        return downgradeInfoList;
    }

    public void setDowngradeInfoList(DowngradeInfoList downgradeInfoList) {
        this.downgradeInfoList = downgradeInfoList;
    }

    public String getIs_sls_demoted() {
        return is_sls_demoted;
    }

    public void setIs_sls_demoted(String is_sls_demoted) {
        this.is_sls_demoted = is_sls_demoted;
    }

    public String getIs_demoted() {
        return is_demoted;
    }

    public void setIs_demoted(String is_demoted) {
        this.is_demoted = is_demoted;
    }
}
