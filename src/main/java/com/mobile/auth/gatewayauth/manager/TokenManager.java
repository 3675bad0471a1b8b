/*
 * Keeps one TokenBuilders per session id, and every entry uses this manager's fetcher.
 * computeIfAbsent on the concurrent map is atomic: the first caller for an id creates the entry,
 * and later callers on any thread get that same instance.
 */
package com.mobile.auth.gatewayauth.manager;

import com.mobile.auth.token.TokenFetcher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TokenManager {
    private final TokenFetcher fetcher;
    private final Map<String, TokenBuilders> sessions = new ConcurrentHashMap<>();

    public TokenManager(TokenFetcher fetcher) {
        this.fetcher = fetcher;
    }

    /** The builders of that session, made on first use. */
    public TokenBuilders getTokenBuilders(String sessionId) {
        // A null sessionId throws NullPointerException, because ConcurrentHashMap rejects null
        // keys.
        return sessions.computeIfAbsent(sessionId, id -> new TokenBuilders(fetcher));
    }
}
