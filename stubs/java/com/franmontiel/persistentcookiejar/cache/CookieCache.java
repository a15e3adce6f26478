// Stand-in for the PersistentCookieJar library (com.franmontiel.persistentcookiejar), which no
// registry serves here: only the members this app needs.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

/** The in-memory cookies of a PersistentCookieJar; its iterator supports remove. */
public interface CookieCache extends Iterable<Cookie> {

    /**
     * Adds the cookies, each replacing a cached one of the same identity (name, domain, path,
     * secure, host-only).
     */
    void addAll(Collection<Cookie> cookies);

    void clear();
}
