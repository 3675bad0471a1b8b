// Stand-in for the mobile carrier SDK's parameter bundle: longs under b, strings under c.
package com.cmic.sso.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class a {
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public long b(String key) {
        Object value = values.get(key);
        return value instanceof Long ? (Long) value : 0L;
    }

    public void b(String key, long value) {
        values.put(key, value);
    }

    public String c(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    public void c(String key, String value) {
        values.put(key, value);
    }
}
