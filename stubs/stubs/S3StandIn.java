/*
 * Stand-in for Amazon S3 and for the Cognito identity pool that signs the app in to it: a test/dev
 * replacement, NOT the real services (neither can be had here).
 *
 * An HTTPS server on 127.0.0.1 (the AWS SDK speaks HTTPS only; self-signed certificate for
 * 127.0.0.1 in s3-stand-in.p12 beside this file) that stores each object PUT to it in memory under
 * "bucket/key" (aws-chunked bodies decoded, the ETag the content's MD5 as S3 gives it), and answers
 * Cognito Identity's GetId and GetCredentialsForIdentity with a new identity and temporary keys
 * (signatures are not checked). start() writes a region file naming it as eu-central-1's "s3" and
 * "cognito-identity" endpoints, points the AWS SDK at that file (its setting, the system property
 * com.amazonaws.regions.RegionUtils.fileOverride) and lets this JVM's HTTPS connections trust the
 * certificate.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * One instance per JVM, built by start(); handle sends each request that carries an X-Amz-Target
 * header to cognito, and stores the decoded body of any other PUT in objects.
 */
public final class S3StandIn {
    private static final char[] PASSWORD = "stand-in".toCharArray();
    private static S3StandIn running;

    /** Stored objects: "bucket/key" to content. */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final HttpsServer server;

    /**
     * The stand-in of this JVM, started on first use: the SDK reads its region file once, so the
     * port stays for the JVM's life.
     */
    public static synchronized S3StandIn start() {
        if (running == null) {
            try {
                running = new S3StandIn();
            } catch (Exception e) {
                throw new IllegalStateException("Cannot start the S3 stand-in", e);
            }
        }
        return running;
    }

    private S3StandIn() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of("stubs/stubs/s3-stand-in.p12"))) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        SSLContext serverContext = SSLContext.getInstance("TLS", "SunJSSE");
        serverContext.init(keyManagers.getKeyManagers(), null, null);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keys);
        SSLContext clientContext = SSLContext.getInstance("TLS", "SunJSSE");
        clientContext.init(null, trust.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(clientContext.getSocketFactory());

        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverContext));
        server.createContext("/", this::handle);
        server.start();

        String endpoint = "127.0.0.1:" + server.getAddress().getPort();
        StringBuilder region = new StringBuilder("<XML><Regions><Region><Name>eu-central-1</Name><Domain>amazonaws.com</Domain>");
        for (String service : new String[] {"s3", "cognito-identity"})
            region.append("<Endpoint><ServiceName>").append(service).append("</ServiceName><Http>false</Http><Https>true</Https><Hostname>")
                    .append(endpoint).append("</Hostname></Endpoint>");
        Path file = Files.createTempFile("s3-stand-in-regions", ".xml");
        file.toFile().deleteOnExit();
        Files.writeString(file, region.append("</Region></Regions></XML>"));
        System.setProperty("com.amazonaws.regions.RegionUtils.fileOverride", file.toString());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String target = exchange.getRequestHeaders().getFirst("X-Amz-Target");
            if (target != null) {
                cognito(exchange, target);
            } else if (exchange.getRequestMethod().equals("PUT")) {
                byte[] body = exchange.getRequestBody().readAllBytes();
                String encoding = exchange.getRequestHeaders().getFirst("Content-Encoding");
                if (encoding != null && encoding.contains("aws-chunked")) body = unchunk(body);
                // Any bucket/key path is stored, whereas real S3 rejects a PUT to a bucket that
                // does not exist with NoSuchBucket.
                objects.put(exchange.getRequestURI().getPath().substring(1), body);
                String etag = HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(body));
                exchange.getResponseHeaders().add("ETag", "\"" + etag + "\"");
                exchange.sendResponseHeaders(200, -1);
            } else {
                // GET, HEAD, DELETE and the other methods that real S3 serves all get 501 here, so
                // stored objects can be read back only through the objects map.
                exchange.sendResponseHeaders(501, -1);
            }
        } catch (Exception e) {
            exchange.sendResponseHeaders(500, -1);
        }
    }

    /** Cognito Identity (JSON 1.1): a new identity for GetId, temporary keys for it. */
    private static void cognito(HttpExchange exchange, String target) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String json;
        if (target.endsWith(".GetId")) {
            json = "{\"IdentityId\":\"eu-central-1:" + UUID.randomUUID() + "\"}";
        } else if (target.endsWith(".GetCredentialsForIdentity")) {
            // This answers with a new random IdentityId, whereas real Cognito returns the identity
            // named in the request; the keys expire after one hour.
            json = "{\"IdentityId\":\"eu-central-1:" + UUID.randomUUID() + "\",\"Credentials\":{\"AccessKeyId\":\"STANDIN"
                    + UUID.randomUUID().toString().substring(0, 8) + "\",\"SecretKey\":\"" + UUID.randomUUID()
                    + "\",\"SessionToken\":\"" + UUID.randomUUID() + "\",\"Expiration\":" + (System.currentTimeMillis() / 1000 + 3600) + "}}";
        } else {
            exchange.sendResponseHeaders(400, -1);
            return;
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/x-amz-json-1.1");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    /** The content of an aws-chunked body: chunks of "hex-size;chunk-signature=...\r\n" DATA "\r\n", up to size 0. */
    static byte[] unchunk(byte[] body) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(body));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (true) {
            StringBuilder header = new StringBuilder();
            for (int c; (c = in.read()) != '\n'; ) {
                if (c < 0) throw new IOException("truncated aws-chunked body");
                if (c != '\r') header.append((char) c);
            }
            int size = Integer.parseInt(header.toString().split(";")[0].trim(), 16);
            if (size == 0) return out.toByteArray();
            byte[] chunk = new byte[size];
            in.readFully(chunk);
            out.write(chunk);
            in.skipBytes(2);
        }
    }
}
