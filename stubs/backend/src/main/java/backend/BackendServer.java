// Stand-in for the app's backend servers: one HTTP server on 127.0.0.1 that answers the app's SOAP
// operations, its REST endpoints, the card gateway's payment page and the PayPal checkout page.
// Run alone: java -cp <jar or classes> backend.BackendServer [port]   (or -Dbackend.port=<port>; 0 = any free port)
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    /**
     * The billing services (card gateway page, PayPal) answer unpaid / declined. Only tests set this
     * to true, to have them answer paid.
     */
    public static volatile boolean paid = false;

    private HttpServer server;
    private ExecutorService pool;
    private Store store;

    /** Starts on 127.0.0.1 at the port (0 = a free one) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        try (InputStream in = seedStream()) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            Store store = this.store = new Store(new Seed(in));
            Soap soap = new Soap(store, base);
            Rest rest = new Rest(store, base);
            server.createContext("/", ex -> {
                try (ex) {
                    byte[] body = ex.getRequestBody().readAllBytes();
                    String path = ex.getRequestURI().getPath();
                    synchronized (store) {
                        if ("POST".equals(ex.getRequestMethod()) && !Rest.serves(path)) {
                            String[] r = soap.handle(body, ex.getRequestHeaders().getFirst("SOAPAction"));
                            send(ex, r[1].contains("<soapenv:Fault>") ? 500 : 200, r[0], r[1].getBytes(StandardCharsets.UTF_8), null);
                        } else {
                            rest.handle(ex, path, new String(body, StandardCharsets.UTF_8));
                        }
                    }
                } catch (Exception e) {
                    send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
                }
            });
            pool = Executors.newCachedThreadPool();
            server.setExecutor(pool);
            server.start();
            return server.getAddress().getPort();
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("cannot read the seed data", e);
        }
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (pool != null) pool.shutdownNow();
        server = null;
        pool = null;
    }

    /** The buyer and the card charged of the sale with this locator, or null when none was recorded (tests read it). */
    public String sale(String locator) {
        synchronized (store) {
            Store.Purchase p = store.purchases.get(locator);
            return p == null ? null : p.owner + " " + p.cardNumber;
        }
    }

    /** The seed file: -Dbackend.seed=<path>, else seed.txt beside the classes. */
    private static InputStream seedStream() throws IOException {
        String file = System.getProperty("backend.seed");
        if (file != null) return Files.newInputStream(Path.of(file));
        InputStream in = BackendServer.class.getResourceAsStream("/seed.txt");
        if (in == null) throw new IOException("seed.txt not found");
        return in;
    }

    static void send(HttpExchange ex, int status, String type, byte[] body, String location) {
        try {
            if (type != null) ex.getResponseHeaders().set("Content-Type", type);
            if (location != null) ex.getResponseHeaders().set("Location", location);
            boolean empty = body == null || body.length == 0;
            ex.sendResponseHeaders(status, empty ? -1 : body.length);
            if (!empty) try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } catch (IOException ignored) {
            // the client went away
        }
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8080"));
        BackendServer s = new BackendServer();
        int bound = s.start(port);
        System.out.println("backend stand-in listening on http://127.0.0.1:" + bound + "/");
    }
}
