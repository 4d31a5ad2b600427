/*
 * Holds a fixed list of two server hosts and a single-thread executor, created per instance, that
 * runs submitted tasks one at a time in submission order.
 */
package app.util2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NetworkConfig {

    public final String[] hosts = new String[]{
            "sy.server.example",
            "fs.server.example",
    };
    public ExecutorService executor;

    public NetworkConfig() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }
}
