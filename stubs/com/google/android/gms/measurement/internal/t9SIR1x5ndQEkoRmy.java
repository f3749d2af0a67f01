// Stand-in for the measurement service's state that OfferwallHolder kind 20 reads (measurement is
// not served): its worker-thread check, whether it is disabled, its stored event and event time,
// its clock and its configuration, kept in the given preferences.
package com.google.android.gms.measurement.internal;

import android.content.SharedPreferences;

import app.ads.ConfigFlags;
import app.ads.LongPreference;
import app.ads.TimeSource;

public class t9SIR1x5ndQEkoRmy {
    public final TimeSource E2mZsd7w = new TimeSource() {
    };
    public final Config Xsrysg9LCL51L;
    private final Worker worker = new Worker(Thread.currentThread());
    private final Store store;
    private final boolean disabled;

    public t9SIR1x5ndQEkoRmy(SharedPreferences preferences, boolean disabled) {
        this.Xsrysg9LCL51L = new Config(preferences);
        this.store = new Store(preferences);
        this.disabled = disabled;
    }

    /** The worker thread, the one that made this object. */
    public Worker yM2ollx() {
        return worker;
    }

    /** True when measurement is disabled. */
    public boolean aVnVWtZnpH4vg() {
        return disabled;
    }

    /** The stored values. */
    public Store uDJ1zmzvHmXxN6nYm4() {
        return store;
    }

    public static final class Worker {
        private final Thread thread;

        Worker(Thread thread) {
            this.thread = thread;
        }

        /** Throws unless called on the worker thread. */
        public void bJBNrrrjkIHo() {
            if (Thread.currentThread() != thread) {
                throw new IllegalStateException("Call expected from worker thread");
            }
        }
    }

    public static final class Store {
        /** The last recorded event. */
        public final StringValue MY3AZxnmCdmdeOglr;
        /** When it was recorded, 0 for never. */
        public final LongPreference yzcJRbtAAzIpnXA;

        Store(SharedPreferences preferences) {
            MY3AZxnmCdmdeOglr = new StringValue(preferences, "measurement.event");
            yzcJRbtAAzIpnXA = new LongPreference(preferences, "measurement.event_time", 0L);
        }
    }

    public static final class StringValue {
        private final SharedPreferences preferences;
        private final String key;

        StringValue(SharedPreferences preferences, String key) {
            this.preferences = preferences;
            this.key = key;
        }

        /** Stores value. */
        public void eZ4L5iim(String value) {
            preferences.edit().putString(key, value).apply();
        }
    }

    public static final class Config {
        private final SharedPreferences preferences;

        Config(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        /** The flag's value set in the preferences under its name, else its default. */
        public long x9nEgdnxMka3tM3n5u1(String appId, ConfigFlags.Flag flag) {
            return preferences.getLong(flag.name, flag.defaultValue);
        }
    }
}
