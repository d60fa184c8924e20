/*
 * Stand-in for the app's JSON API server (the service the app talks to is not available here).
 * Used by the tests and by the start command only. It answers HTTPS on 127.0.0.1 (port 443 unless
 * -Dstub.port says otherwise) for every host the app names: stubs/server/hosts maps them to this
 * machine and the build makes a certificate for them. Its state lives in memory, loaded from
 * stubs/server/seed.json; every reply is computed from that state and the request, and writes
 * change the state. Each area's endpoints are registered by its *Api class in this folder.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ApiServer {
    /** One endpoint: computes the reply from the call and the state. */
    public interface Handler {
        JsonObject handle(Call call) throws Exception;
    }

    /** Thrown by a handler to answer a non-"1" status with a message. */
    public static final class Refusal extends RuntimeException {
        public Refusal(String msg) {
            super(msg);
        }
    }

    public static final File DIR = new File(System.getProperty("stub.dir", "stubs/server"));
    public static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private static ApiServer running;

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private final AtomicInteger handled = new AtomicInteger();
    private final Rsa rsa = new Rsa(new File(DIR, "rsa_private.key"));
    private JsonObject state;

    private ApiServer() {
        AccountApi.register(this);
        DirectoryApi.register(this);
        OrdersApi.register(this);
        AdApi.register(this);
        AgentApi.register(this);
        FlowApi.register(this);
        WalletApi.register(this);
        MerchantApi.register(this);
        HuabeiApi.register(this);
        HomeApi.register(this);
    }

    /** Starts the one stand-in of this JVM, or returns it when it runs already. */
    public static synchronized ApiServer start() throws Exception {
        if (running == null) {
            ApiServer server = new ApiServer();
            server.reset();
            server.listen(Integer.getInteger("stub.port", 443));
            running = server;
        }
        return running;
    }

    private void listen(int port) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        char[] password = "changeit".toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/stub-tls/server.p12"))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::exchange);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Loads the seed again and forgets tokens, SMS codes and uploads. */
    public synchronized void reset() throws Exception {
        String seed = new String(Files.readAllBytes(new File(DIR, "seed.json").toPath()), StandardCharsets.UTF_8);
        state = JsonParser.parseString(resolveDates(seed)).getAsJsonObject();
        tokens.clear();
        smsCodes.clear();
        files.clear();
        for (Map.Entry<String, JsonElement> e : state.getAsJsonObject("files").entrySet()) {
            files.put(e.getKey(), placeholderPng(e.getValue().getAsString()));
        }
    }

    /** "{today}" and "{today-3}" in the seed stand for dates relative to the day the state loads. */
    static String resolveDates(String text) {
        Matcher m = Pattern.compile("\\{today([+-]\\d+)?\\}").matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            Calendar c = Calendar.getInstance();
            if (m.group(1) != null) {
                c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(m.group(1)));
            }
            m.appendReplacement(out, DAY.format(c.getTime()));
        }
        m.appendTail(out);
        return out.toString();
    }

    private static byte[] placeholderPng(String color) throws Exception {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.decode(color));
        g.fillRect(0, 0, 48, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public JsonObject state() {
        return state;
    }

    public JsonArray list(String name) {
        return state.getAsJsonArray(name);
    }

    /** Requests answered so far, so a test can wait for the next one. */
    public int handled() {
        return handled.get();
    }

    // ---- SMS codes -------------------------------------------------------------------------

    /** The last code sent to this phone for this type (editpassword, editphone, del, a channel). */
    public synchronized String smsCode(String phone, String type) {
        return smsCodes.get(type + "/" + phone);
    }

    synchronized String sendSms(String phone, String type) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(type + "/" + phone, code);
        System.out.println("[stand-in] SMS " + type + " to " + phone + ": " + code);
        return code;
    }

    /** Checks a code; a used one is gone when consume is set. */
    public synchronized boolean checkSms(String phone, String type, String code, boolean consume) {
        String key = type + "/" + phone;
        boolean ok = code != null && code.equals(smsCodes.get(key));
        if (ok && consume) {
            smsCodes.remove(key);
        }
        return ok;
    }

    /** Checks and uses up a code sent for this type to any phone (a channel's code comes back without it). */
    public synchronized boolean checkSmsOfType(String type, String code) {
        for (Map.Entry<String, String> e : smsCodes.entrySet()) {
            if (e.getKey().startsWith(type + "/") && e.getValue().equals(code)) {
                smsCodes.remove(e.getKey());
                return true;
            }
        }
        return false;
    }

    // ---- accounts and tokens ---------------------------------------------------------------

    synchronized String issueToken(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account.get("user_id").getAsInt());
        return token;
    }

    public JsonObject account(int id) {
        return find(list("accounts"), "user_id", String.valueOf(id));
    }

    public JsonObject accountByPhone(String phone) {
        return find(list("accounts"), "phone", phone);
    }

    /** The account's direct subordinates, in seed order. */
    public List<JsonObject> subordinates(int id) {
        return filter(list("accounts"), a -> a.has("parent_id") && a.get("parent_id").getAsInt() == id);
    }

    /** The ids of the account and every account below it. */
    public List<Integer> subtree(int id) {
        List<Integer> ids = new ArrayList<>();
        ids.add(id);
        for (int i = 0; i < ids.size(); i++) {
            for (JsonObject sub : subordinates(ids.get(i))) {
                ids.add(sub.get("user_id").getAsInt());
            }
        }
        return ids;
    }

    /** The merchants served by the account or any account below it. */
    public List<JsonObject> merchantsOf(int accountId) {
        List<Integer> ids = subtree(accountId);
        return filter(list("merchants"), m -> ids.contains(m.get("account_id").getAsInt()));
    }

    /** The stores of those merchants. */
    public List<JsonObject> storesOf(int accountId) {
        List<String> merchants = new ArrayList<>();
        for (JsonObject m : merchantsOf(accountId)) {
            merchants.add(m.get("user_id").getAsString());
        }
        return filter(list("stores"), s -> merchants.contains(s.get("user_id").getAsString()));
    }

    /** The account that serves this merchant. */
    public int merchantAccount(int merchantId) {
        return find(list("merchants"), "user_id", String.valueOf(merchantId)).get("account_id").getAsInt();
    }

    /** The orders of the account's merchants. */
    public List<JsonObject> ordersOf(int accountId) {
        List<String> merchants = new ArrayList<>();
        for (JsonObject m : merchantsOf(accountId)) {
            merchants.add(m.get("user_id").getAsString());
        }
        return filter(list("orders"), o -> merchants.contains(o.get("user_id").getAsString()));
    }

    // ---- files --------------------------------------------------------------------------------

    /** Keeps an upload and answers the URL that serves it. */
    public synchronized String keepFile(String name, byte[] bytes) {
        String key = UUID.randomUUID().toString().substring(0, 8) + "_" + name.replaceAll("[^A-Za-z0-9._-]", "");
        files.put(key, bytes);
        return "https://api.example/files/" + key;
    }

    // ---- JSON helpers ---------------------------------------------------------------------------

    public static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    public static List<JsonObject> filter(JsonArray rows, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : rows) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject o : rows) {
            out.add(o.deepCopy());
        }
        return out;
    }

    public static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "1");
        o.addProperty("msg", "成功");
        return o;
    }

    public static JsonObject ok(String msg) {
        JsonObject o = ok();
        o.addProperty("msg", msg);
        return o;
    }

    /** status "1" with data. */
    public static JsonObject ok(JsonElement data) {
        JsonObject o = ok();
        o.add("data", data);
        return o;
    }

    /** status "1" with data = {user: value}. */
    public static JsonObject okUser(JsonElement user) {
        JsonObject data = new JsonObject();
        data.add("user", user);
        return ok(data);
    }

    private static final String ENCRYPTED = "__encrypted";

    /** A reply sent as Base64 of its JSON encrypted with the private key, as the PIN screens read it. */
    public static JsonObject encrypted(JsonObject reply) {
        JsonObject o = new JsonObject();
        o.add(ENCRYPTED, reply);
        return o;
    }

    /** status "2": nothing to show. */
    public static JsonObject none() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "2");
        o.addProperty("msg", "暂无数据");
        return o;
    }

    // ---- the exchange ------------------------------------------------------------------------

    private void exchange(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] body;
                synchronized (this) {
                    body = files.get(path.substring("/files/".length()));
                }
                send(ex, body == null ? 404 : 200, body == null ? new byte[0] : body, "image/png");
                return;
            }
            Call call = new Call(this, ex);
            Handler handler = routes.get(path);
            JsonObject reply;
            synchronized (this) {
                if (handler == null) {
                    reply = refusal("未知接口 " + path);
                } else {
                    try {
                        reply = handler.handle(call);
                    } catch (Refusal r) {
                        reply = refusal(r.getMessage());
                    }
                }
            }
            String text = reply.has(ENCRYPTED) ? rsa.encrypt(reply.get(ENCRYPTED).toString()) : reply.toString();
            send(ex, 200, text.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
            } catch (Exception ignored) {
            }
        } finally {
            handled.incrementAndGet();
        }
    }

    static JsonObject refusal(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "0");
        o.addProperty("msg", msg);
        return o;
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** One request: its form fields (url-encoded or multipart), files and token. */
    public static final class Call {
        private final ApiServer server;
        private final Map<String, String> form = new LinkedHashMap<>();
        private final Map<String, byte[]> files = new LinkedHashMap<>();
        private final Map<String, String> fileNames = new LinkedHashMap<>();
        public final String path;

        Call(ApiServer server, HttpExchange ex) throws Exception {
            this.server = server;
            this.path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else {
                query(new String(body, StandardCharsets.UTF_8), form);
                if (ex.getRequestURI().getRawQuery() != null) {
                    query(ex.getRequestURI().getRawQuery(), form);
                }
            }
        }

        static void query(String text, Map<String, String> into) throws Exception {
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        private void multipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) {
                    continue;
                }
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (file.find()) {
                    files.put(name.group(1), bytes);
                    fileNames.put(name.group(1), file.group(1));
                } else {
                    form.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        private static byte[] readAll(InputStream in) throws Exception {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }

        /** A form field, or "" when it was not sent. */
        public String str(String name) {
            String v = form.get(name);
            return v == null ? "" : v;
        }

        public boolean has(String name) {
            return form.containsKey(name) && !form.get(name).isEmpty();
        }

        /** A required field: refuses the call with msg when it is empty. */
        public String need(String name, String msg) {
            if (!has(name)) {
                throw new Refusal(msg);
            }
            return str(name);
        }

        public byte[] file(String name) {
            return files.get(name);
        }

        public String fileName(String name) {
            return fileNames.get(name);
        }

        /** The fields of the RSA-encrypted "sign" field, a query string. */
        public Map<String, String> sign() throws Exception {
            Map<String, String> fields = new LinkedHashMap<>();
            query(server.rsa.decrypt(need("sign", "缺少参数")), fields);
            return fields;
        }

        /** The account of the token sent; an unknown token is refused. */
        public JsonObject account() {
            Integer id = server.tokens.get(str("token"));
            JsonObject account = id == null ? null : server.account(id);
            if (account == null) {
                throw new Refusal("登录已失效，请重新登录");
            }
            return account;
        }

        public int accountId() {
            return account().get("user_id").getAsInt();
        }

        /** The page asked for: rows (page-1)*number .. page*number, or all when no page is sent. */
        public List<JsonObject> page(List<JsonObject> rows) {
            if (!has("page")) {
                return rows;
            }
            int page = Integer.parseInt(str("page"));
            int number = has("number") ? Integer.parseInt(str("number")) : 20;
            int from = Math.max(0, (page - 1) * number);
            return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + number));
        }

        /** True when the row's date lies in time_start..time_end (both inclusive, when sent). */
        public boolean inRange(String createdAt) {
            String day = createdAt.length() >= 10 ? createdAt.substring(0, 10) : createdAt;
            return (!has("time_start") || day.compareTo(str("time_start")) >= 0)
                    && (!has("time_end") || day.compareTo(str("time_end")) <= 0);
        }
    }

    public static String today() {
        return DAY.format(new Date());
    }

    public static String now() {
        return TIME.format(new Date());
    }
}
