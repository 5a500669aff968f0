package es.zenvarex.meteocaha;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Starts the stub weather API (stubs/WeatherApiServer.java) as its own process, once per JVM, for
 * the README's start and the tests. The JVM must run with the hosts file and trust store that
 * build/android.sh makes (see pom.xml). The server ends with this JVM.
 */
public final class StubWeatherApi {
    private static final String RUNNING = "meteocaha.stub.data";
    private static final String PID = "meteocaha.stub.pid";

    private StubWeatherApi() {
    }

    /**
     * Serves the given data folder, or keeps serving the one already served. Returns that folder.
     * A system property marks the running server, as Robolectric loads this class once per sandbox.
     */
    public static synchronized Path serve(Path data) throws IOException, InterruptedException {
        String running = System.getProperty(RUNNING);
        if (running != null) {
            return Paths.get(running);
        }
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        Process server = new ProcessBuilder(java, "stubs/WeatherApiServer.java", data.toString(),
                "target/stub/server.p12", "meteocaha")
                .redirectErrorStream(true)
                .redirectOutput(new File("target/stub/server.log"))
                .start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        for (int i = 0; i < 300; i++) {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress("127.0.0.1", 4431), 200);
                System.setProperty(RUNNING, data.toString());
                System.setProperty(PID, String.valueOf(server.pid()));
                return data;
            } catch (IOException notYet) {
                if (!server.isAlive()) {
                    throw new IOException("the stub weather API did not start: see target/stub/server.log");
                }
                Thread.sleep(100);
            }
        }
        throw new IOException("the stub weather API did not open port 4431");
    }

    /**
     * Stops the running server, as a lost connection; the next serve starts it again.
     */
    public static synchronized void stop() {
        String pid = System.getProperty(PID);
        if (pid != null) {
            ProcessHandle.of(Long.parseLong(pid)).ifPresent(server -> {
                server.destroy();
                server.onExit().join();
            });
            System.clearProperty(PID);
            System.clearProperty(RUNNING);
        }
    }
}
