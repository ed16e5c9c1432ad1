// Stand-in for the bank's agency gateway (https://<host>:8443/supperAgency), which cannot be had.
// It runs inside the test JVM, keeps real state seeded from stubs/gateway/gateway-data.json and
// answers the app's actions in the shapes the app reads. This file: server, envelope,
// dispatch, SMS/OTP and ledger helpers; the actions live in AgentActions, CashActions, BillActions
// and TvActions.
package gateway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The gateway stand-in: one HTTPS server on the loopback address, port 8443, for every host name. */
public final class Gateway {

    /** One action: computes its reply from the state and the request. */
    interface Action {
        JSONObject run(JSONObject req) throws Exception;
    }

    /** Stops an action; its reply (status false unless built otherwise) goes back with HTTP code http. */
    static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final JSONObject reply;
        final int http;

        Refusal(JSONObject reply, int http) {
            super(reply.optString("message"), null, false, false);
            this.reply = reply;
            this.http = http;
        }
    }

    private static final char[] PASS = "changeit".toCharArray();
    private static final int PORT = 8443;
    /** JVM-wide handle (a JDK logger) so a copy of this class in another class loader can take the port over. */
    private static final Logger HANDLE = Logger.getLogger("gateway.stand-in");
    private static Gateway instance;

    final Map<String, Action> actions = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    /** Generated reports served by GET /showFile/<name>. */
    final Map<String, byte[]> files = new HashMap<>();
    /** Photos of opened accounts (customer-<account>.jpg, id-<account>.jpg). */
    final Map<String, byte[]> images = new HashMap<>();
    final Map<String, String> lastDriver = new HashMap<>();
    final Map<String, String> appHashes = new HashMap<>();
    /** Pending one-time codes, by what they are for. */
    final Map<String, String> agentOtps = new HashMap<>();
    final Map<String, String> txnOtps = new HashMap<>();
    /** Phones whose transaction OTP was validated: each allows one customer-account payment. */
    final Set<String> confirmed = new HashSet<>();
    final SecureRandom random = new SecureRandom();
    private final Map<String, String> sms = new HashMap<>();
    private final KeyPair rsa;
    private final File dataFile;
    private JSONObject state;
    /** While true every request gets HTTP 503, as when the gateway cannot be reached (see offline). */
    private volatile boolean offline;

    private Gateway() throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        rsa = gen.generateKeyPair();
        dataFile = new File("stubs/gateway/gateway-data.json");
        load();
        AgentActions.register(this);
        CashActions.register(this);
        BillActions.register(this);
        TvActions.register(this);
    }

    // ---------------------------------------------------------------- public members

    /** Starts the gateway once per JVM and publishes its RSA public key as system property gateway.publicKey. */
    public static synchronized Gateway start() {
        if (instance != null) {
            return instance;
        }
        try {
            Gateway g = new Gateway();
            final String id = g.toString();
            System.setProperty("gateway.owner", id);
            for (Handler h : HANDLE.getHandlers()) { // stops a gateway started from another class loader
                HANDLE.removeHandler(h);
                h.close();
            }
            final HttpsServer server = g.listen();
            HANDLE.setUseParentHandlers(false);
            HANDLE.addHandler(new Handler() {
                @Override public void publish(LogRecord record) { }
                @Override public void flush() { }
                @Override public void close() { // only when another gateway takes over, not on a logging reset
                    if (!id.equals(System.getProperty("gateway.owner"))) {
                        server.stop(0);
                    }
                }
            });
            System.setProperty("gateway.publicKey", Base64.getEncoder().encodeToString(g.rsa.getPublic().getEncoded()));
            instance = g;
            return g;
        } catch (Exception e) {
            throw new IllegalStateException("gateway stand-in could not start: " + e, e);
        }
    }

    /** The last SMS the gateway sent to that phone number (2519…, 09… or 9…), or null. */
    public synchronized String lastSms(String phone) {
        return sms.get(phone(phone));
    }

    /** The live state object (agents, accounts and balances, transactions, bills, …); changes show at once. */
    public synchronized JSONObject state() {
        return state;
    }

    /** Takes the gateway off the network (every request fails with HTTP 503) or back on; reset() brings it back. */
    public void offline(boolean down) {
        offline = down;
    }

    /** Reloads the seed data and forgets OTPs, SMS, reports and photos; the gateway is back online. */
    public synchronized void reset() {
        offline = false;
        try {
            load();
        } catch (Exception e) {
            throw new IllegalStateException("gateway stand-in could not reload " + dataFile + ": " + e, e);
        }
        sms.clear();
        agentOtps.clear();
        txnOtps.clear();
        confirmed.clear();
        appHashes.clear();
        files.clear();
        images.clear();
        lastDriver.clear();
    }

    // ---------------------------------------------------------------- server and envelope

    private void load() throws IOException, JSONException {
        state = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        for (String section : new String[] {"agents", "accounts"}) {
            JSONObject all = state.getJSONObject(section);
            for (Iterator<String> it = all.keys(); it.hasNext(); ) {
                String k = it.next();
                all.getJSONObject(k).put("number", k);
            }
        }
    }

    private HttpsServer listen() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("target/gateway/server.p12")) {
            ks.load(in, PASS);
        }
        // The first provider's TLS: inside Robolectric that is Conscrypt, whose EC parameters break the
        // JDK's own TLS classes there.
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        final HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "gateway-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::serve);
        // Started from a daemon thread, so the server's dispatcher thread is a daemon too.
        Thread starter = new Thread(server::start, "gateway-start");
        starter.setDaemon(true);
        starter.start();
        starter.join();
        return server;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (offline) {
                respond(ex, 503, "text/plain", "Service unavailable");
                return;
            }
            if (path.startsWith("/showFile/") && "GET".equals(method)) {
                byte[] pdf;
                synchronized (this) {
                    pdf = files.get(path.substring("/showFile/".length()));
                }
                if (pdf == null) {
                    respond(ex, 404, "application/json", fail("File not found").toString());
                } else {
                    respond(ex, 200, "application/pdf", pdf);
                }
            } else if (path.endsWith("/regestrationData") && "POST".equals(method)) {
                byte[] body = readAll(ex.getRequestBody());
                JSONObject reply;
                int code = 200;
                synchronized (this) {
                    try {
                        reply = AgentActions.registration(this, ex.getRequestHeaders().getFirst("Content-Type"), body);
                    } catch (Refusal r) {
                        reply = r.reply;
                        code = r.http;
                    }
                }
                respond(ex, code, "application/json", reply.toString());
            } else if (path.endsWith("/supperAgency") && "POST".equals(method)) {
                agency(ex);
            } else {
                respond(ex, 404, "application/json", fail("No such service " + method + " " + path).toString());
            }
        } catch (Exception e) {
            respond(ex, 500, "application/json", fail("Gateway error: " + e).toString());
        } finally {
            ex.close();
        }
    }

    /** The /supperAgency envelope: KEY header (RSA key|iv) + AES data. */
    private void agency(HttpExchange ex) throws Exception {
        JSONObject outer;
        try {
            outer = new JSONObject(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            respond(ex, 400, "application/json", fail("Body is not JSON").toString());
            return;
        }
        String[] keyIv;
        JSONObject req;
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
            String plain = new String(c.doFinal(Base64.getMimeDecoder().decode(ex.getRequestHeaders().getFirst("KEY").trim())), StandardCharsets.UTF_8);
            keyIv = plain.split("\\|", -1);
            if (keyIv.length != 2 || keyIv[0].length() != 16 || keyIv[1].length() != 16) {
                throw new IllegalArgumentException("KEY is not key|iv");
            }
            byte[] data = aes(Cipher.DECRYPT_MODE, keyIv, Base64.getMimeDecoder().decode(outer.getString("data")));
            req = new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (Exception e) {
            respond(ex, 400, "application/json", fail("Cannot read request: " + e.getMessage()).toString());
            return;
        }
        JSONObject reply = handle(req);
        JSONObject envelope = new JSONObject()
                .put("body", Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, keyIv, reply.toString().getBytes(StandardCharsets.UTF_8))));
        respond(ex, 200, "application/json", envelope.toString());
    }

    private JSONObject handle(JSONObject req) {
        String name = req.optString("action", "");
        Action action = actions.get(name);
        if (action == null) {
            return fail("Unknown action " + name);
        }
        synchronized (this) {
            try {
                return action.run(req);
            } catch (Refusal r) {
                return r.reply;
            } catch (Exception e) {
                return fail("Request failed: " + e.getMessage());
            }
        }
    }

    private static byte[] aes(int mode, String[] keyIv, byte[] in) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(keyIv[0].getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(keyIv[1].getBytes(StandardCharsets.UTF_8)));
        return c.doFinal(in);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void respond(HttpExchange ex, int code, String type, String body) throws IOException {
        respond(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void respond(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    // ---------------------------------------------------------------- replies and request fields

    static JSONObject ok(String message) {
        try {
            return new JSONObject().put("status", true).put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONObject fail(String message) {
        try {
            return new JSONObject().put("status", false).put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static Refusal refuse(String message) {
        return new Refusal(fail(message), 200);
    }

    /** The first of keys present with a non-empty value (as sent, untrimmed), or null. */
    static String s(JSONObject req, String... keys) {
        for (String k : keys) {
            Object v = req.opt(k);
            if (v != null && v != JSONObject.NULL && !v.toString().isEmpty()) {
                return v.toString();
            }
        }
        return null;
    }

    /** Like s, but refuses the request when none of the keys is there. */
    static String need(JSONObject req, String... keys) {
        String v = s(req, keys);
        if (v == null || v.trim().isEmpty()) {
            throw refuse("Missing " + keys[0]);
        }
        return v.trim();
    }

    /** A positive amount from any of keys (number or numeric text). */
    static double amount(JSONObject req, String... keys) {
        String v = need(req, keys).replace(",", "");
        try {
            double d = Double.parseDouble(v);
            if (d > 0 && !Double.isInfinite(d)) {
                return round(d);
            }
        } catch (NumberFormatException ignored) {
        }
        throw refuse("Invalid amount " + v);
    }

    /** Refuses amounts under the policy minimum (5 ETB). */
    double minimum(double amount) throws JSONException {
        double min = state.getJSONObject("policy").optDouble("minAmount", 5);
        if (amount < min) {
            throw refuse("Minimum amount is " + money(min) + " ETB");
        }
        return amount;
    }

    static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", round(d));
    }

    /** Phone numbers as the gateway keeps them: 2519xxxxxxxx (also 2517… for Safaricom). */
    static String phone(String p) {
        if (p == null) {
            return null;
        }
        String d = p.replaceAll("[^0-9]", "");
        if (d.length() == 10 && d.startsWith("0")) {
            return "251" + d.substring(1);
        }
        if (d.length() == 9 && (d.startsWith("9") || d.startsWith("7"))) {
            return "251" + d;
        }
        return d;
    }

    static boolean same(String a, String b) {
        return a != null && b != null && a.trim().equalsIgnoreCase(b.trim());
    }

    /** Refuses an amount other than the price. */
    static void exact(double amount, double price) {
        if (Math.abs(amount - round(price)) > 0.001) {
            throw refuse("Amount must be " + money(price) + " ETB");
        }
    }

    /** The object of list whose key has that value (any case), or null. */
    static JSONObject find(JSONArray list, String key, String value) throws JSONException {
        for (int i = 0; i < list.length(); i++) {
            if (same(value, list.getJSONObject(i).getString(key))) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    static String today() {
        return LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    static String isoToday() {
        return LocalDate.now().toString();
    }

    static String mask(String phone) {
        return phone == null || phone.length() < 4 ? "" : "***" + phone.substring(phone.length() - 4);
    }

    /** A named section of the state (an object). */
    JSONObject section(String name) throws JSONException {
        return state.getJSONObject(name);
    }

    /** A list of the state. */
    JSONArray list(String name) throws JSONException {
        return state.getJSONArray(name);
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append((char) ('0' + random.nextInt(10)));
        }
        return b.toString();
    }

    /** The next transaction reference, TX001001 and so on. */
    String ref(String prefix) throws JSONException {
        int n = state.optInt("seq", 1000) + 1;
        state.put("seq", n);
        return prefix + String.format(Locale.ROOT, "%06d", n);
    }

    // ---------------------------------------------------------------- SMS and OTP

    void sendSms(String to, String text) {
        sms.put(phone(to), text);
    }

    /** Issues a 4-digit code for key (replacing an older one). */
    String issue(Map<String, String> pending, String key) {
        String code = digits(4);
        pending.put(key, code);
        return code;
    }

    /** Checks and consumes the code for key; refuses a wrong or unknown code. */
    void check(Map<String, String> pending, String key, String given) {
        String code = pending.get(key);
        if (code == null) {
            throw refuse("No pending OTP, request a new one");
        }
        if (!code.equals(given == null ? "" : given.trim())) {
            throw refuse("Wrong OTP");
        }
        pending.remove(key);
    }

    // ---------------------------------------------------------------- agents, accounts, ledger

    /** The agent with that number or FSANO, or null. */
    JSONObject agentById(String id) throws JSONException {
        if (id == null) {
            return null;
        }
        JSONObject agents = section("agents");
        JSONObject a = agents.optJSONObject(id.trim());
        if (a != null) {
            return a;
        }
        for (Iterator<String> it = agents.keys(); it.hasNext(); ) {
            a = agents.getJSONObject(it.next());
            if (same(id, a.optString("FSANO"))) {
                return a;
            }
        }
        return null;
    }

    /** An own-bank account by number (a 09…/9… mobile number is read as 2519…, a wallet's number), or null. */
    JSONObject account(String number) throws JSONException {
        if (number == null || number.trim().isEmpty()) {
            return null;
        }
        JSONObject all = section("accounts");
        JSONObject a = all.optJSONObject(number.trim());
        return a != null ? a : all.optJSONObject(phone(number));
    }

    static boolean isOwnBank(String bank) {
        if (bank == null || bank.trim().isEmpty()) {
            return true;
        }
        return bank.trim().equalsIgnoreCase("AWASH");
    }

    /** True on the OTP path: the customer account in debitAccount pays. */
    static boolean customerPays(JSONObject req) {
        return "CUSTOMER_ACCOUNT".equalsIgnoreCase(s(req, "txn_option"));
    }

    /**
     * Who pays: on txn_option CUSTOMER_ACCOUNT the customer account in debitAccount, which needs a
     * validated transaction OTP for its phone; otherwise (CASH) the agent's float.
     */
    JSONObject payer(JSONObject req) throws JSONException {
        if (customerPays(req)) {
            JSONObject c = account(s(req, "debitAccount"));
            if (c == null) {
                throw refuse("Customer account not found");
            }
            if (!confirmed.contains(c.optString("phone"))) {
                throw refuse("Confirm the payment with the customer's OTP first");
            }
            return c;
        }
        return agentFloat(req);
    }

    /** The agent's float: the float account named in debitAccount, agentAccount or AgentAccountNo. */
    JSONObject agentFloat(JSONObject req) throws JSONException {
        for (String k : new String[] {"debitAccount", "agentAccount", "AgentAccountNo"}) {
            JSONObject a = account(s(req, k));
            if (a != null && a.has("float")) {
                return a;
            }
        }
        throw refuse("Agent float account not found");
    }

    /** Debits the payer of req, credits to (an own-bank account, or null for an outside payee); returns the reference. */
    String pay(JSONObject req, double amount, JSONObject to, String what) throws JSONException {
        JSONObject from = payer(req);
        String ref = book(from, to, amount, what);
        if (customerPays(req)) {
            confirmed.remove(from.optString("phone"));
        }
        return ref;
    }

    /** Moves amount from one account to another (either may be null: outside the bank) and books both sides. */
    String book(JSONObject from, JSONObject to, double amount, String what) throws JSONException {
        amount = round(amount);
        if (!(amount > 0)) {
            throw refuse("Invalid amount");
        }
        if (from != null && from == to) {
            throw refuse("Cannot pay into the paying account");
        }
        if (from != null && from.getDouble("available") + 0.001 < amount) {
            throw refuse(from.has("float") ? "Insufficient float balance" : "Insufficient balance");
        }
        String ref = ref("TX");
        if (from != null) {
            move(from, -amount, ref, what, "D");
        }
        if (to != null) {
            move(to, amount, ref, what, "C");
        }
        return ref;
    }

    private void move(JSONObject acct, double delta, String ref, String what, String dc) throws JSONException {
        double available = round(acct.getDouble("available") + delta);
        acct.put("available", available);
        acct.put("actual", round(acct.optDouble("actual", available - delta) + delta));
        JSONObject all = section("transactions");
        JSONArray h = all.optJSONArray(acct.getString("number"));
        if (h == null) {
            h = new JSONArray();
            all.put(acct.getString("number"), h);
        }
        h.put(new JSONObject().put("date", today()).put("ref", ref).put("desc", what)
                .put("amount", Math.abs(delta)).put("dc", dc).put("balance", available));
    }
}
