/*
 * Upload-limit settings of a rule: whether limiting is on (kept as a string) and a record count
 * per window of hours. Unset ints stay 0. The tests use a count of 1 per 1 hour and expect only
 * the first of two records to be uploaded.
 */
package com.mobile.auth.gatewayauth.model;

public class SlsConfig {
    private String is_limited;
    private int limit_count;
    private int limit_time_hour;

    public String getIs_limited() {
        return is_limited;
    }

    public void setIs_limited(String is_limited) {
        this.is_limited = is_limited;
    }

    public int getLimit_count() {
        return limit_count;
    }

    public void setLimit_count(int limit_count) {
        this.limit_count = limit_count;
    }

    public int getLimit_time_hour() {
        return limit_time_hour;
    }

    public void setLimit_time_hour(int limit_time_hour) {
        this.limit_time_hour = limit_time_hour;
    }
}
