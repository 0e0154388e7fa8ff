package testsupport;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;

/** Starts the backend stand-in (stubs/backend) on a free loopback port for the tests of one JVM. */
public final class Backend {
    private static String url;

    private Backend() {
    }

    /** The stand-in's base URL, ending in "/"; started on first use, stopped when the JVM exits. */
    public static synchronized String url() throws Exception {
        if (url != null) return url;
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process process = new ProcessBuilder(java, "stubs/backend/Backend.java", String.valueOf(port), "stubs/backend")
                .redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        for (String line; (line = out.readLine()) != null; ) {
            if (line.contains("listening")) {
                url = "http://127.0.0.1:" + port + "/";
                new Thread(() -> out.lines().forEach(l -> { })).start();
                return url;
            }
        }
        throw new IllegalStateException("backend stand-in did not start");
    }
}
