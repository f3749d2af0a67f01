/*
 * Named long settings, each with its default. CHECK_INTERVAL defaults to 24 * 60 * 60 * 1000 =
 * 86400000 ms, one day.
 */
package app.ads;

/**
 * Configuration values read by name, each with the default used when nothing sets it.
 */
public final class ConfigFlags {
    /**
     * Milliseconds after a recorded measurement event before it is checked again.
     */
    public static final Flag CHECK_INTERVAL = new Flag("measurement.check_interval", 24L * 60 * 60 * 1000);

    private ConfigFlags() {
    }

    /**
     * Pairs a name with a long default; nothing here reads a set value.
     */
    public static final class Flag {
        public final String name;
        public final long defaultValue;

        public Flag(String name, long defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }
}
