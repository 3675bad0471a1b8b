// Stand-in for the log library's upload limit: when limited, at most limitCount records per limitHours.
package com.nirvana.tools.logger.model;

public class ACMLimitConfig {
    private boolean limited;
    private int limitCount;
    private int limitHours;

    public static Builder newACMLimitConfig() {
        return new Builder();
    }

    public boolean isLimited() {
        return limited;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public int getLimitHours() {
        return limitHours;
    }

    public static class Builder {
        private final ACMLimitConfig config = new ACMLimitConfig();

        public Builder isLimited(boolean limited) {
            config.limited = limited;
            return this;
        }

        public Builder limitCount(int limitCount) {
            config.limitCount = limitCount;
            return this;
        }

        public Builder limitHours(int limitHours) {
            config.limitHours = limitHours;
            return this;
        }

        public ACMLimitConfig build() {
            return config;
        }
    }
}
