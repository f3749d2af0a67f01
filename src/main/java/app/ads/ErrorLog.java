package app.ads;

/**
 * Names a log that errors of one kind are reported under.
 */
public final class ErrorLog {
    public final String name;

    public ErrorLog(String name) {
        this.name = name;
    }
}
