// Replacement for the log library and its upload service: each record goes to android.util.Log and,
// while upload is enabled and within the limit, into an in-memory list of uploaded records.
package com.nirvana.tools.logger;

import android.util.Log;

import com.nirvana.tools.logger.model.ACMLimitConfig;

import java.util.ArrayList;
import java.util.List;

public class ACMLogger {
    private final String tag;
    private final List<String> uploaded = new ArrayList<>();
    private final List<Long> uploadTimes = new ArrayList<>();
    private boolean uploadEnabled = true;
    private ACMLimitConfig limitConfig;

    public ACMLogger(String tag) {
        this.tag = tag;
    }

    public void info(String... message) {
        record(Log.INFO, message);
    }

    public void error(String... message) {
        record(Log.ERROR, message);
    }

    public void exception(String... message) {
        record(Log.ERROR, message);
    }

    public synchronized void setUploadEnabled(boolean uploadEnabled) {
        this.uploadEnabled = uploadEnabled;
    }

    public synchronized void setLimitConfig(ACMLimitConfig limitConfig) {
        this.limitConfig = limitConfig;
    }

    public synchronized List<String> getUploadedRecords() {
        return new ArrayList<>(uploaded);
    }

    private synchronized void record(int priority, String[] message) {
        String text = String.join(" ", message);
        Log.println(priority, tag, text);
        if (!uploadEnabled) {
            return;
        }
        long now = System.currentTimeMillis();
        if (limitConfig != null && limitConfig.isLimited()) {
            uploadTimes.removeIf(time -> now - time >= limitConfig.getLimitHours() * 3600000L);
            if (uploadTimes.size() >= limitConfig.getLimitCount()) {
                return;
            }
        }
        uploadTimes.add(now);
        uploaded.add(text);
    }
}
