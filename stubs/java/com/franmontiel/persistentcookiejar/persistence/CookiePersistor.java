// Stand-in for the PersistentCookieJar library (com.franmontiel.persistentcookiejar), which no
// registry serves here: only the members this app needs.
package com.franmontiel.persistentcookiejar.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/** Stores the persistent cookies of a PersistentCookieJar. */
public interface CookiePersistor {

    List<Cookie> loadAll();

    /** Stores the cookies, each replacing a stored one of the same identity. */
    void saveAll(Collection<Cookie> cookies);

    void removeAll(Collection<Cookie> cookies);

    void clear();
}
