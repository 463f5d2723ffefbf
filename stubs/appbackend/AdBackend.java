// Stand-in for the app's ad backend (http://appbackend.example/ads/ad.php), which can't be had here:
// a small server on 127.0.0.1 that answers a posted form ID=... with one line, the ad unit id it was
// given for that ID, and an empty line for any other ID. The app keeps its URL: start the JVM with
// -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port()> and URLConnection comes here.
package appbackend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class AdBackend {
    private HttpServer server;

    public AdBackend(final String id, final String adUnitId) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ads/ad.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String answer = "";
                for (String field : form.split("&")) {
                    if (URLDecoder.decode(field, StandardCharsets.UTF_8).equals("ID=" + id)) {
                        answer = adUnitId;
                    }
                }
                byte[] body = (answer + "\n").getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
