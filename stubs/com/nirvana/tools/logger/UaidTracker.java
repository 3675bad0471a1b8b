// Stand-in for the log library's UAID tracker: only its on/off switch.
package com.nirvana.tools.logger;

public class UaidTracker {
    private static final UaidTracker INSTANCE = new UaidTracker();

    private volatile boolean enabled;

    public static UaidTracker getInstance() {
        return INSTANCE;
    }

    public void setEnable(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
