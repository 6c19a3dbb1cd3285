package quadetix.storiesbook.englishnovelbooks1;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/**
 * A server on this machine's loopback address that answers every path with a small PNG, for the
 * banner and exit images that the app downloads. A path ending in .html gets an error page
 * instead, and a path starting with "slow" is answered only once {@link #release} is counted
 * down, or after 5 s.
 */
public class ImageServer implements AutoCloseable {
    private final HttpServer server;
    public final CountDownLatch release = new CountDownLatch(1);

    public ImageServer() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(32, 10, BufferedImage.TYPE_INT_RGB), "png", png);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/slow")) {
                try {
                    release.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            byte[] body = path.endsWith(".html")
                    ? "<html><body>Not found</body></html>".getBytes(StandardCharsets.UTF_8) : png.toByteArray();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + path;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
