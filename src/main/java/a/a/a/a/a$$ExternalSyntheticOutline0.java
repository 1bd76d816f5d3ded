package a.a.a.a;

/**
 * The app's own helper that starts a log line.
 */
public final class a$$ExternalSyntheticOutline0 {

    public static StringBuilder m(String start) {
        return new StringBuilder().append(start);
    }
}
