/*
 * Stand-in for the app's own push server (neopush), an outside server: its ticket office over
 * HTTP (POST /ticket) and its TLS socket, which speaks the channel's frames (a 4-byte header:
 * type << 2 in the first byte, then the body length in three bytes). It logs a phone in with the
 * ticket it gave out, registers and activates the apps on that socket, answers pings and device
 * reports, and publishes messages to a registered app. Its TLS key is made with the JDK's keytool;
 * pointApp() points the app at it (care.neopush) and has the phone trust that key.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class NeoPushServer {
    private static final String STORE_PASSWORD = "neopush";

    private final String appId, appKey;
    private final File keyStore;
    private final HttpServer http;
    private final ServerSocket socket;
    private final AtomicLong ids = new AtomicLong(1);
    /** ticket -> package it was asked for. */
    private final Map<String, String> tickets = Collections.synchronizedMap(new HashMap<>());
    /** package -> the socket it registered on. */
    private final Map<String, DataOutputStream> apps = Collections.synchronizedMap(new HashMap<>());
    /** Every frame the phone sent, as "type" plus its fields where they are read (for tests). */
    public final List<String> received = new CopyOnWriteArrayList<>();
    /** package -> the registration id its latest activation carried (for tests). */
    public final Map<String, String> activated = Collections.synchronizedMap(new HashMap<>());

    /** Starts on free ports of this machine, for the app with these credentials. */
    public static NeoPushServer start(String appId, String appKey) throws Exception {
        return new NeoPushServer(appId, appKey);
    }

    private NeoPushServer(String appId, String appKey) throws Exception {
        this.appId = appId;
        this.appKey = appKey;
        keyStore = makeKey();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keyStore)) {
            ks.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, STORE_PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(kmf.getKeyManagers(), null, null);
        socket = tls.getServerSocketFactory().createServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "neopush-accept");
        accept.setDaemon(true);
        accept.start();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/ticket", exchange -> {
            Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = ticket(form).toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
    }

    /** A self-signed key for the TLS socket, made by the JDK's keytool. */
    private static File makeKey() throws Exception {
        File dir = Files.createTempDirectory("neopush").toFile();
        dir.deleteOnExit();
        File store = new File(dir, "push.p12");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "push", "-keyalg", "EC", "-groupname", "secp256r1",
                "-dname", "CN=127.0.0.1", "-validity", "2", "-storetype", "PKCS12", "-keystore", store.getPath(),
                "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD).redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        if (p.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        store.deleteOnExit();
        return store;
    }

    /** The settings that point the app's push channel at this server and have the phone trust its key. */
    public Map<String, String> appSettings() {
        Map<String, String> settings = new LinkedHashMap<>();
        settings.put("care.neopush", baseUrl());
        settings.put("javax.net.ssl.trustStore", keyStore.getPath());
        settings.put("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
        settings.put("javax.net.ssl.trustStoreType", "PKCS12");
        return settings;
    }

    /** Points the app (in this JVM) at this server. */
    public NeoPushServer pointApp() {
        appSettings().forEach(System::setProperty);
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        appSettings().keySet().forEach(System::clearProperty);
        http.stop(0);
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    /** A ticket for a request signed with the app's key; a wrong sign gets result code 1 and no ticket. */
    private JsonObject ticket(Map<String, String> form) {
        String pkg = form.getOrDefault("package", "");
        received.add("ticket " + pkg);
        JsonObject o = new JsonObject();
        if (!sign("appid=" + appId + "&package=" + pkg + "&time=" + form.get("time")).equals(form.get("sign"))) {
            o.addProperty("resultCode", 1);
            return o;
        }
        String ticket = "t" + ids.getAndIncrement();
        tickets.put(ticket, pkg);
        o.addProperty("resultCode", 0);
        o.addProperty("ticket", ticket);
        o.addProperty("expire", 3600);
        JsonArray servers = new JsonArray();
        JsonObject address = new JsonObject();
        address.addProperty("host", "127.0.0.1");
        address.addProperty("port", socket.getLocalPort());
        servers.add(address);
        o.add("servers", servers);
        return o;
    }

    private String sign(String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(appKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(message.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket phone = socket.accept();
                Thread t = new Thread(() -> serve(phone), "neopush-phone");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket phone) {
        DataOutputStream out = null;
        try (Socket s = phone) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            out = new DataOutputStream(s.getOutputStream());
            while (true) {
                int first = in.readUnsignedByte();
                int length = (in.readUnsignedByte() << 16) | (in.readUnsignedByte() << 8) | in.readUnsignedByte();
                byte[] body = new byte[length];
                in.readFully(body);
                answer((first >> 2) & 0x3f, new DataInputStream(new java.io.ByteArrayInputStream(body)), out);
            }
        } catch (IOException closed) {
            // the phone went away: what it registered on this link is no longer reached
            apps.values().removeAll(Collections.singleton(out));
        }
    }

    private void answer(int type, DataInputStream body, DataOutputStream out) throws IOException {
        switch (type) {
            case 1: { // login: flag, version, package, ticket, device id ...
                body.readUnsignedByte();
                body.readUnsignedByte();
                String pkg = str(body), ticket = str(body);
                received.add("login " + pkg);
                boolean known = pkg.equals(tickets.get(ticket));
                Frame ack = new Frame(2).b(known ? 0 : 12);
                if (known) {
                    ack.s(sign("appid=" + appId + "&package=" + pkg + "&ticket=" + ticket));
                }
                ack.send(out);
                break;
            }
            case 3: // ping
                received.add("ping");
                new Frame(4).send(out);
                break;
            case 5: // the phone's device report
                received.add("device");
                new Frame(6).b(0).send(out);
                break;
            case 20: { // register an app: app id, package, registration id, alias, topics
                String id = str(body), pkg = str(body);
                received.add("register " + pkg);
                apps.put(pkg, out);
                new Frame(21).b(id.equals(appId) ? 0 : 1).s(pkg).send(out);
                break;
            }
            case 24: { // activate: package, registration id
                String pkg = str(body);
                activated.put(pkg, str(body));
                received.add("active " + pkg);
                new Frame(25).b(0).s(pkg).send(out);
                break;
            }
            case 8: { // publish ack: code, count, then each id with its package
                body.readUnsignedByte();
                int n = body.readUnsignedByte();
                StringBuilder acked = new StringBuilder("ack");
                for (int i = 0; i < n; i++) {
                    acked.append(' ').append(body.readLong());
                    str(body);
                }
                received.add(acked.toString());
                break;
            }
            default:
                received.add(String.valueOf(type));
                break;
        }
    }

    /**
     * Publishes one message (qos 1) to the app registered with that package; false when no phone
     * has it registered.
     */
    public boolean publish(String pkg, String title, String description, String content) throws IOException {
        DataOutputStream out = apps.get(pkg);
        if (out == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        new Frame(7).b(1).b(1 << 5).l(ids.getAndIncrement()).s("").b(0).s(title).s(description).s(pkg)
                .b(0).b(1).b(1).l(now).l(now + 24 * 3600 * 1000L).l(now).s(content).send(out);
        return true;
    }

    private static String str(DataInputStream in) throws IOException {
        byte[] b = new byte[in.readUnsignedShort()];
        in.readFully(b);
        return new String(b, StandardCharsets.UTF_8);
    }

    /** One frame to the phone. */
    private static final class Frame {
        private final int type;
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private final DataOutputStream body = new DataOutputStream(bytes);

        Frame(int type) {
            this.type = type;
        }

        Frame b(int v) throws IOException {
            body.writeByte(v);
            return this;
        }

        Frame l(long v) throws IOException {
            body.writeLong(v);
            return this;
        }

        Frame s(String v) throws IOException {
            byte[] b = v.getBytes(StandardCharsets.UTF_8);
            body.writeShort(b.length);
            body.write(b);
            return this;
        }

        void send(DataOutputStream out) throws IOException {
            byte[] b = bytes.toByteArray();
            synchronized (out) {
                out.writeByte(type << 2);
                out.writeByte(b.length >> 16);
                out.writeByte(b.length >> 8);
                out.writeByte(b.length);
                out.write(b);
                out.flush();
            }
        }
    }

    /**
     * Command line (the start command): prints the settings that point the app at it, then each
     * frame the phone sends, and reads commands on standard input:
     * publish PACKAGE TITLE DESCRIPTION [CONTENT] sends a message to the phone that registered the app.
     */
    public static void main(String[] args) throws Exception {
        NeoPushServer s = start(cn.dradaria.neopush.commons.BuildConfig.NEOPUSH_APP_ID, cn.dradaria.neopush.commons.BuildConfig.NEOPUSH_APP_KEY);
        StringBuilder settings = new StringBuilder("app settings:");
        s.appSettings().forEach((k, v) -> settings.append(" -D").append(k).append('=').append(v));
        System.out.println(settings);
        System.out.println("push commands: publish PACKAGE TITLE DESCRIPTION [CONTENT] | quit");
        Thread log = new Thread(() -> {
            for (int seen = 0; ; seen++) {
                while (s.received.size() <= seen) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                System.out.println("phone sent: " + s.received.get(seen));
            }
        }, "neopush-log");
        log.setDaemon(true);
        log.start();
        java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            String[] w = line.trim().split("\\s+", 5);
            if (w[0].equals("publish") && w.length >= 4) {
                try {
                    System.out.println(s.publish(w[1], w[2], w[3], w.length > 4 ? w[4] : "")
                            ? "published to " + w[1] : "no phone has " + w[1] + " registered");
                } catch (IOException e) {
                    System.out.println("not sent, the phone's link closed: " + e.getMessage());
                }
            } else if (!w[0].isEmpty()) {
                System.out.println("unknown command");
            }
        }
        s.stop();
        System.exit(0);
    }
}
