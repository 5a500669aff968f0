/*
 * Stand-in for the station's weather API, which can't be reached here: a small HTTPS server, run
 * as its own process on 127.0.0.1:4431, where the hosts file that build/android.sh writes sends the
 * app's fixed https://*.example:4431 addresses. GET /<path> answers the file <data folder>/<path>,
 * read at each request, so a changed file shows at the next request; a missing one gives 404.
 * The report is api/datos/Meteo, the graphics APIMETEO/download/0, a camera's photo
 * APIWEATHER/download/<camera>, the radar video api/download/201, a timelapse media/download/<id>.
 *
 *   java stubs/WeatherApiServer.java <data folder> <PKCS12 key store> <its password>
 *
 * It stops when its standard input closes, so it ends with the process that started it.
 */
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class WeatherApiServer {
    public static void main(String[] args) throws Exception {
        Path data = Paths.get(args[0]).toAbsolutePath();
        char[] password = args[2].toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(args[1]))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 4431), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            Path file = data.resolve(exchange.getRequestURI().getPath().substring(1));
            byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("WeatherApiServer: serving " + data + " on https://127.0.0.1:4431");
        while (System.in.read() != -1) {
            // Runs until the starting process closes its end.
        }
        server.stop(0);
        System.exit(0);
    }
}
