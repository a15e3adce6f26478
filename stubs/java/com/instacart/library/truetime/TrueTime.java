// Stand-in for the TrueTime library (com.instacart.library.truetime), which no registry serves
// here: only the members this app calls. It asks no NTP server: initialize() takes the device
// clock as the reference, and now() advances it by the time since boot.
package com.instacart.library.truetime;

import android.content.Context;
import android.os.SystemClock;

import java.io.IOException;
import java.util.Date;

/** A clock set once by {@link #initialize()}; the builder settings are accepted and unused. */
public class TrueTime {

    private static final TrueTime INSTANCE = new TrueTime();

    private static final Object LOCK = new Object();
    private static boolean initialized;
    private static long referenceTimeMillis;
    private static long referenceElapsedMillis;

    public static TrueTime build() {
        return INSTANCE;
    }

    public TrueTime withNtpHost(String ntpHost) {
        return this;
    }

    public TrueTime withConnectionTimeout(int timeoutInMillis) {
        return this;
    }

    public TrueTime withSharedPreferencesCache(Context context) {
        return this;
    }

    public TrueTime withLoggingEnabled(boolean isLoggingEnabled) {
        return this;
    }

    /** Records the device clock as the reference time. */
    public void initialize() throws IOException {
        synchronized (LOCK) {
            referenceTimeMillis = System.currentTimeMillis();
            referenceElapsedMillis = SystemClock.elapsedRealtime();
            initialized = true;
        }
    }

    public static boolean isInitialized() {
        synchronized (LOCK) {
            return initialized;
        }
    }

    /**
     * The reference time plus the time elapsed since {@link #initialize()}, unaffected by later
     * changes of the device clock.
     *
     * @throws IllegalStateException before {@link #initialize()}
     */
    public static Date now() {
        synchronized (LOCK) {
            if (!initialized) {
                throw new IllegalStateException("TrueTime was not initialized");
            }
            long elapsedMillis = SystemClock.elapsedRealtime() - referenceElapsedMillis;
            return new Date(referenceTimeMillis + elapsedMillis);
        }
    }
}
