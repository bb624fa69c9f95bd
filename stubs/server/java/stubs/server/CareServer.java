/*
 * Stand-in for the app's HTTP server and for the watches it serves (not the real service).
 * It keeps accounts, SMS codes, sessions, watches and their bindings, contacts, chats, settings
 * ... in memory and answers each endpoint that the app calls from that state, in the app's
 * envelope {code, msg, ...} (0 = success, 1002 = unknown token). A watch is a device: it is
 * answered for plainly (a bind is confirmed, a command is acknowledged, its location is the last
 * one set). The messages that the app subscribes to are published on a served MQTT broker
 * (Debian's mosquitto, started here as a child process unless a broker URL is given).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CareServer {

    /** One request as the handlers see it: path variables, query, form, multipart and JSON fields in one map. */
    public static class Req {
        public final String method, path;
        /**
         * Inputs share one key space and are filled in this order: query, then body, then path
         * variables. A later source overwrites an earlier key of the same name.
         */
        public final Map<String, String> p = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public JsonObject json = new JsonObject();
        public String token;
        public JsonObject account;

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String s(String k) {
            return p.get(k);
        }

        public String s(String k, String dflt) {
            String v = p.get(k);
            return v == null || v.isEmpty() ? dflt : v;
        }

        /**
         * A missing or non-numeric value gives dflt, because null from p.get throws and is caught
         * here. Example: " 12 " gives 12 after trim.
         */
        public int i(String k, int dflt) {
            try {
                return Integer.parseInt(p.get(k).trim());
            } catch (Exception e) {
                return dflt;
            }
        }

        public String openid() {
            return account.get("openid").getAsString();
        }

        @Override
        public String toString() {
            return method + " " + path + " " + p + (json.size() > 0 ? " " + json : "") + (files.isEmpty() ? "" : " files=" + files.keySet());
        }
    }

    interface Handler {
        JsonObject handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> vars = new ArrayList<>();
        final boolean open;
        final Handler handler;

        /**
         * Turns a template into a regex. "getway/devices/{imei}/shutdown_password" becomes
         * "getway/devices/([^/]+?)/shutdown_password" with vars [imei], and group i+1 holds
         * vars[i]. dispatch uses matches(), so the pattern must cover the whole path.
         */
        Route(String method, String template, boolean open, Handler handler) {
            this.method = method;
            this.open = open;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                vars.add(m.group(1));
                m.appendReplacement(sb, "([^/]+?)");
            }
            m.appendTail(sb);
            pattern = Pattern.compile(sb.toString());
        }
    }

    final Gson gson = new Gson();
    final State state = new State(this);
    private final List<Route> routes = new ArrayList<>();
    /** Every request the server received, in order (for tests). */
    public final List<Req> received = Collections.synchronizedList(new ArrayList<>());
    /** Every message published on the broker, as "topic payload" (for tests). */
    public final List<String> published = Collections.synchronizedList(new ArrayList<>());
    boolean log;
    private HttpServer http;
    private Process broker;
    private File brokerConf;
    private MqttClient mqtt;
    private String mqttUrl;

    public static CareServer start(int port) throws Exception {
        return start(port, null, false);
    }

    /** port 0 = a free port; brokerUrl null = start mosquitto on a free port. */
    public static CareServer start(int port, String brokerUrl, boolean log) throws Exception {
        CareServer s = new CareServer();
        s.log = log;
        Routes.register(s);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.http.setExecutor(Executors.newCachedThreadPool());
        s.http.start();
        s.mqttUrl = brokerUrl != null ? brokerUrl : s.startBroker();
        s.mqtt = new MqttClient(s.mqttUrl, "care-server-" + System.nanoTime(), new MemoryPersistence());
        MqttConnectOptions o = new MqttConnectOptions();
        o.setCleanSession(true);
        o.setAutomaticReconnect(true);
        s.mqtt.connect(o);
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public String mqttUrl() {
        return mqttUrl;
    }

    /** Points the app's settings (read by unnamed.ApiEndpoints) at this server and broker. */
    public CareServer pointApp() {
        System.setProperty("care.server", baseUrl());
        System.setProperty("care.mqtt", mqttUrl());
        return this;
    }

    public State state() {
        return state;
    }

    /** The requests received whose path contains part, in order. */
    public List<Req> received(String part) {
        List<Req> out = new ArrayList<>();
        synchronized (received) {
            for (Req r : received) if (r.path.contains(part)) out.add(r);
        }
        return out;
    }

    public void stop() {
        try {
            if (mqtt.isConnected()) mqtt.disconnect();
            mqtt.close();
        } catch (Exception ignored) {
        }
        http.stop(0);
        if (broker != null) {
            broker.destroy();
            brokerConf.delete();
        }
    }

    void route(String method, String template, Handler h) {
        routes.add(new Route(method, template, false, h));
    }

    /** A route that needs no session (before login, or a device's own page). */
    void open(String method, String template, Handler h) {
        routes.add(new Route(method, template, true, h));
    }

    // ---- the broker ----

    private String startBroker() throws Exception {
        int port;
        try (ServerSocket ss = new ServerSocket(0)) {
            port = ss.getLocalPort();
        }
        brokerConf = File.createTempFile("care-mosquitto", ".conf");
        brokerConf.deleteOnExit();
        Files.write(brokerConf.toPath(), ("listener " + port + " 127.0.0.1\nallow_anonymous true\n").getBytes());
        String exe = new File("/usr/sbin/mosquitto").exists() ? "/usr/sbin/mosquitto" : "mosquitto";
        broker = new ProcessBuilder(exe, "-c", brokerConf.getPath()).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        Runtime.getRuntime().addShutdownHook(new Thread(broker::destroy));
        // Polls up to 100 times, 50 ms apart (about 5 seconds), until the port accepts a
        // connection. It stops early if the process has exited.
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                return "tcp://127.0.0.1:" + port;
            } catch (Exception e) {
                if (!broker.isAlive()) break;
                Thread.sleep(50);
            }
        }
        throw new IllegalStateException("mosquitto did not start on port " + port);
    }

    /** The app's product name: the topic prefix it subscribes under. */
    static String product() {
        return fromApp("getProductName", "care.product");
    }

    /** The app key whose raw bytes key the AES-GCM password. */
    static String appKey() {
        return fromApp("getAppKey", "care.appKey");
    }

    /** A setting as the app reads it (unnamed.ApiEndpoints), else the same system property. */
    private static String fromApp(String getter, String property) {
        try {
            return String.valueOf(Class.forName("unnamed.ApiEndpoints").getMethod(getter).invoke(null));
        } catch (Throwable e) {
            return System.getProperty(property);
        }
    }

    void publish(String topic, JsonObject payload) {
        String text = payload.toString();
        published.add(topic + " " + text);
        if (log) System.out.println("MQTT " + topic + " " + text);
        try {
            mqtt.publish(topic, text.getBytes(StandardCharsets.UTF_8), 0, false);
        } catch (Exception e) {
            System.err.println("publish failed: " + e);
        }
    }

    void toUser(String openid, JsonObject payload) {
        publish(product() + "/user/" + openid, payload);
    }

    void toGroup(String groupid, JsonObject payload) {
        publish(product() + "/chatGroup/" + groupid, payload);
    }

    /** Decrypts a password as CryptoUtils.encryptAesGcm makes it: Base64(IV12 + ciphertext+tag). */
    static String decryptPassword(String b64) {
        try {
            byte[] all = Base64.getMimeDecoder().decode(b64);
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            // The first 12 bytes are the IV and the tag is 128 bits. The key is appKey's bytes in
            // the platform charset, so they must number 16, 24 or 32. Any failure gives null.
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(appKey().getBytes(), "AES"), new GCMParameterSpec(128, all, 0, 12));
            return new String(c.doFinal(all, 12, all.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) {
        JsonObject out;
        int status = 200;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Req r = new Req(ex.getRequestMethod(), path);
            parseParams(r.p, ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseParams(r.p, new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/")) {
                parseMultipart(r, body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (body.length > 0) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    r.json = e.getAsJsonObject();
                    for (Map.Entry<String, JsonElement> f : r.json.entrySet()) {
                        if (f.getValue().isJsonPrimitive()) r.p.put(f.getKey(), f.getValue().getAsString());
                    }
                }
            }
            // These paths skip the session lookup and are not added to received. A files/ path
            // with no stored file gives 404. A page shows the path without its prefix:
            // "web/privacy" gives a heading of "privacy".
            if (path.startsWith("files/") || path.startsWith("web/") || path.matches("getway/\\w+_tx")) {
                // Uploaded files, and the web pages that the app opens (agreement, privacy, help ...).
                byte[] data = path.startsWith("files/") ? state.files.get(path.substring(6))
                        : ("<html><body><h1>" + path.replaceFirst("^(web|getway)/", "") + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
                if (!path.startsWith("files/")) ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                ex.sendResponseHeaders(data == null ? 404 : 200, data == null ? -1 : data.length);
                if (data != null) ex.getResponseBody().write(data);
                ex.close();
                return;
            }
            // The first non-empty value among accesstoken, token and the token header is used. An
            // unknown token leaves account null.
            r.token = first(r.p.get("accesstoken"), r.p.get("token"), ex.getRequestHeaders().getFirst("token"));
            r.account = state.session(r.token);
            received.add(r);
            if (log) System.out.println("HTTP " + r);
            out = dispatch(r);
            if (out == null) {
                status = 404;
                out = State.fail(404, "no such endpoint: " + r.method + " " + path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = State.fail(500, String.valueOf(e));
        }
        try {
            byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } catch (Exception ignored) {
        }
    }

    private JsonObject dispatch(Req r) throws Exception {
        // Routes are tried in registration order, so the first matching template wins.
        for (Route route : routes) {
            if (!route.method.equals(r.method)) continue;
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) continue;
            for (int i = 0; i < route.vars.size(); i++) r.p.put(route.vars.get(i), m.group(i + 1));
            if (!route.open && r.account == null) return State.fail(1002, "login expired");
            synchronized (state) {
                return route.handler.handle(r);
            }
        }
        return null;
    }

    private static String first(String... values) {
        for (String v : values) if (v != null && !v.isEmpty()) return v;
        return null;
    }

    private static void parseParams(Map<String, String> into, String raw) throws Exception {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(Req r, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4).replaceFirst("\r\n$", "");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                r.files.put(name.group(1), bytes);
            } else {
                String v = new String(bytes, StandardCharsets.UTF_8);
                // @Part String values go through Gson and arrive JSON-quoted.
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
                r.p.put(name.group(1), v);
            }
        }
    }

    /** Command line: prints the URLs, logs each request, SMS code and message; reads a few commands. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        CareServer s = start(port, args.length > 1 ? args[1] : null, true);
        System.out.println("care server: " + s.baseUrl());
        System.out.println("care mqtt:   " + s.mqttUrl());
        System.out.println("app settings: -Dcare.server=" + s.baseUrl() + " -Dcare.mqtt=" + s.mqttUrl());
        if (product() == null || appKey() == null) {
            System.out.println("warning: unnamed.ApiEndpoints is not on the class path and care.product / care.appKey are not set");
        }
        System.out.println("watch commands: location IMEI LAT LON [ADDRESS] | steps IMEI N | battery IMEI PERCENT | say IMEI TEXT | tinysay IMEI TEXT | event IMEI TYPE [JSON]"
                + " | measure IMEI heart|temperature VALUE | phone LAT LON [ADDRESS] | wifi IMEI MAC SIGNAL SSID | operator IMEI TEXT"
                + " | firmware VERSION BYTES [NOTE] | app VERSION [NOTE] | help CATEGORY|TITLE|CONTENT | installed IMEI PACKAGE NAME"
                + " | call IMEI PHONE | answer IMEI | sayto IMEI PHONE TEXT | quit");
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+", 5);
            try {
                synchronized (s.state) {
                    if (w[0].equals("quit")) break;
                    else if (w[0].equals("location")) s.state.setLocation(w[1], Double.parseDouble(w[2]), Double.parseDouble(w[3]), w.length > 4 ? w[4] : "");
                    else if (w[0].equals("steps")) s.state.addSteps(w[1], Integer.parseInt(w[2]));
                    else if (w[0].equals("battery")) s.state.setBattery(w[1], Integer.parseInt(w[2]));
                    else if (w[0].equals("measure")) s.state.healthReading(w[1], w[2], w[3]);
                    else if (w[0].equals("phone")) s.state.setPhoneLocation(Double.parseDouble(w[1]), Double.parseDouble(w[2]), rest(line, 3), "");
                    else if (w[0].equals("say")) s.state.watchChat(w[1], null, line.trim().split("\\s+", 3)[2]);
                    else if (w[0].equals("sayto")) {
                        JsonObject a = s.state.accountByPhone(w[2]);
                        if (a == null) System.out.println("no account for " + w[2]);
                        else s.state.watchChat(w[1], State.str(a, "openid"), rest(line, 3));
                    }
                    else if (w[0].equals("tinysay")) s.state.watchTinyChat(w[1], null, line.trim().split("\\s+", 3)[2]);
                    else if (w[0].equals("event")) s.state.watchEvent(w[1], w[2], w.length > 3
                            ? JsonParser.parseString(rest(line, 3)).getAsJsonObject() : null);
                    else if (w[0].equals("wifi")) s.state.watchWifi(w[1], w[2], Integer.parseInt(w[3]), rest(line, 4));
                    else if (w[0].equals("operator")) s.state.operatorAnswer(w[1], rest(line, 2));
                    else if (w[0].equals("firmware")) s.state.releaseFirmware(w[1], w[2], rest(line, 3));
                    else if (w[0].equals("app")) s.state.releaseApp(w[1], rest(line, 2));
                    else if (w[0].equals("installed")) s.state.installApp(w[1], w[2], rest(line, 3));
                    else if (w[0].equals("call")) s.state.watchCall(w[1], State.str(s.state.accountByPhone(w[2]), "openid"));
                    else if (w[0].equals("answer")) {
                        if (s.state.answerCall(w[1]) == null) System.out.println("no call rings on " + w[1]);
                    } else if (w[0].equals("help")) {
                        String[] h = rest(line, 1).split("\\s*\\|\\s*", 3);
                        s.state.helpPage(h[0], h[1], h[2]);
                    } else if (!w[0].isEmpty()) System.out.println("unknown command");
                }
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
        s.stop();
        System.exit(0);
    }

    /** The text of a command line after its first n words ("" when there is none). */
    private static String rest(String line, int n) {
        String[] w = line.trim().split("\\s+", n + 1);
        return w.length > n ? w[n] : "";
    }
}
