package app.data.login.log;

import java.nio.charset.StandardCharsets;

/** Turns a log line into the bytes that are Base64-encoded for the login log. */
public final class LoginLogger {
    private LoginLogger() {
    }

    /**
     * Always UTF-8, whatever the platform's default charset is.
     */
    public static byte[] encode(String data) {
        return data.getBytes(StandardCharsets.UTF_8);
    }
}
