// Stand-in for the bank's agency gateway, which cannot be had: agent actions (device
// registration, login, PIN; balances and statements; account opening, reports and the PDF files).
package gateway;

import static gateway.Gateway.fail;
import static gateway.Gateway.mask;
import static gateway.Gateway.money;
import static gateway.Gateway.need;
import static gateway.Gateway.ok;
import static gateway.Gateway.phone;
import static gateway.Gateway.refuse;
import static gateway.Gateway.s;
import static gateway.Gateway.same;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AgentActions {
    private AgentActions() {
    }

    static void register(Gateway g) {
        // ---------------------------------------------------------------- device registration, login, PIN
        g.actions.put("checkagentexistance", req -> {
            JSONObject agent = g.agentById(s(req, "username"));
            boolean enforce = g.section("policy").optBoolean("enforceotp");
            if (agent == null) {
                return fail("Agent not found").put("enforceotp", false);
            }
            if (enforce) {
                return ok("Device accepted").put("enforceotp", true);
            }
            String number = agent.getString("number");
            String hash = s(req, "smsCode");
            if (hash == null) {
                hash = g.appHashes.get(number); // resend: the hash of the first request
            } else {
                g.appHashes.put(number, hash);
            }
            String code = g.issue(g.agentOtps, number);
            // The hash goes first: the app takes the last 4-digit word of the SMS as the code.
            g.sendSms(agent.getString("MOBILE"), "<#> " + (hash == null ? "" : hash + " ") + "Your agent verification code is " + code + ".");
            // otp is read with getInt but unused by the app; the code itself travels only by SMS.
            return ok("Verification code sent to " + mask(agent.getString("MOBILE"))).put("enforceotp", false).put("otp", 0);
        });

        g.actions.put("validateagentOtp", req -> {
            JSONObject agent = known(g, need(req, "mobileNumber"));
            g.check(g.agentOtps, agent.getString("number"), s(req, "otp"));
            return ok("Device verified");
        });

        g.actions.put("login", req -> {
            JSONObject agent = known(g, need(req, "agentId"));
            if (!agent.getString("pin").equals(s(req, "password"))) {
                return fail("Wrong PIN");
            }
            if (agent.optBoolean("firstLogin")) {
                return fail("Change your PIN to continue").put("isfirstlogin", "true");
            }
            String token = g.digits(32);
            JSONObject details = new JSONObject();
            for (String k : new String[] {"ACCOUNT", "FSANO", "BRANCHCODE", "BRANCH", "AGENT_CATEGORY", "PARENTAGENT", "VIRTUAL_ACCOUNT", "MOBILE", "AGENTNAMES"}) {
                details.put(k, agent.getString(k));
            }
            // The agent's own QR image (an empty qrPng: the agent has none), else the shared one.
            String qr = agent.optString("qrPng", g.state().getString("qrPng"));
            details.put("QRCODE", qr.isEmpty() ? "" : "data:image/png;base64," + qr);
            JSONObject lists = g.section("lists");
            JSONArray partners = new JSONArray();
            JSONObject all = g.section("partners");
            for (Iterator<String> it = all.keys(); it.hasNext(); ) {
                String code = it.next();
                JSONObject p = all.getJSONObject(code);
                partners.put(new JSONObject().put("partnerName", p.getString("partnerName")).put("partnerCode", code)
                        .put("accountNumber", p.getString("accountNumber")).put("mobileNo", p.getString("mobileNo")));
            }
            return ok("Welcome " + agent.getString("AGENTNAMES")).put("agentDetails", details).put("token", token)
                    .put("derash", lists.getJSONObject("derash")).put("partnersList", partners)
                    .put("etswitchBillers", lists.getJSONArray("etswitchBillers")).put("intapsBillers", lists.getJSONArray("intapsBillers"))
                    .put("airlines", lists.getJSONArray("airlines")).put("banks", lists.getJSONArray("banks"));
        });

        g.actions.put("changepin", req -> {
            JSONObject agent = known(g, need(req, "agentId"));
            String oldPin = s(req, "oldpin");
            String newPin = s(req, "newpin");
            if (!agent.getString("pin").equals(oldPin)) {
                return fail("Wrong PIN");
            }
            if (newPin == null || !newPin.matches("\\d{4}")) {
                return fail("New PIN must be 4 digits");
            }
            if (newPin.equals(oldPin)) {
                return fail("New PIN must differ from the old PIN");
            }
            agent.put("pin", newPin).put("firstLogin", false);
            return ok("PIN changed, please log in again");
        });

        // ---------------------------------------------------------------- balances and statements
        g.actions.put("accountBalance", req -> {
            JSONObject acct = owned(g, req);
            return ok("Balance of " + acct.getString("number")).put("availableBal", money(acct.getDouble("available")))
                    .put("actualBal", money(acct.getDouble("actual")));
        });

        g.actions.put("ministatement", req -> {
            JSONObject acct = owned(g, req);
            JSONArray h = g.section("transactions").optJSONArray(acct.getString("number"));
            if (h == null || h.length() == 0) {
                return fail("No transactions on this account yet");
            }
            StringBuilder b = new StringBuilder();
            int n = 0;
            for (int i = h.length() - 1; i >= 0 && n < 10; i--, n++) {
                JSONObject t = h.getJSONObject(i);
                if (b.length() > 0) {
                    b.append('|');
                }
                b.append(clean(t.getString("date"))).append('~').append(clean(t.getString("ref"))).append('~')
                        .append(clean(t.getString("desc"))).append('~').append(money(t.getDouble("amount"))).append('~')
                        .append(t.getString("dc")).append('~').append(money(t.getDouble("balance")));
            }
            return ok("Last " + n + " transactions of " + acct.getString("number")).put("ministatement", b.toString());
        });

        // ---------------------------------------------------------------- account opening, reports and the PDF files
        g.actions.put("agentReports", req -> {
            JSONObject agent = known(g, need(req, "agentId"));
            LocalDate from = date(need(req, "startDate"));
            LocalDate to = date(need(req, "endDate"));
            List<String> lines = new ArrayList<>();
            JSONArray opened = g.list("openedAccounts");
            for (int i = 0; i < opened.length(); i++) {
                JSONObject o = opened.getJSONObject(i);
                LocalDate d = LocalDate.parse(o.getString("date"));
                if (same(o.getString("agentId"), agent.getString("FSANO")) && !d.isBefore(from) && !d.isAfter(to)) {
                    lines.add(String.join("  ", d.format(DMY), o.getString("number"), o.getString("name"), o.getString("phone"), o.getString("level")));
                }
            }
            int count = lines.size();
            String title = "Accounts opened by " + agent.getString("AGENTNAMES") + " (" + agent.getString("FSANO") + ")";
            lines.add(0, title);
            lines.add(1, "From " + from.format(DMY) + " to " + to.format(DMY) + ": " + count + " account(s)");
            lines.add(2, "");
            lines.add(3, String.join("  ", "Date", "Account", "Name", "Phone", "Level"));
            if (count == 0) {
                lines.add("No accounts were opened in this period.");
            }
            String name = "report-" + agent.getString("number") + "-" + g.ref("R") + ".pdf";
            g.files.put(name, pdf(lines));
            return ok(count + " account(s) opened from " + from.format(DMY) + " to " + to.format(DMY)).put("filename", name);
        });
    }

    /** The agent with that number or FSANO; refuses an unknown one. */
    private static JSONObject known(Gateway g, String id) throws JSONException {
        JSONObject agent = g.agentById(id);
        if (agent == null) {
            throw refuse("Agent not found");
        }
        return agent;
    }

    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text.trim(), DMY);
        } catch (RuntimeException e) {
            throw refuse("Invalid date " + text + " (dd/MM/yyyy)");
        }
    }

    private static String clean(String field) {
        return field.replaceAll("[~|^]", " ");
    }

    /**
     * The account of a balance or statement request: the agent's own float for agentFloat/agentMini
     * (no PIN), else a customer account whose walletPin must match.
     */
    private static JSONObject owned(Gateway g, JSONObject req) throws JSONException {
        JSONObject acct = g.account(need(req, "account"));
        if (acct == null) {
            throw refuse("Account not found");
        }
        String kind = s(req, "balanceType", "miniType");
        if (kind != null && kind.toLowerCase(Locale.ROOT).startsWith("agent")) {
            JSONObject agent = g.agentById(s(req, "agentId"));
            if (!acct.has("float") || agent != null && !acct.getString("number").equals(agent.getString("ACCOUNT"))) {
                throw refuse("Not your float account");
            }
            return acct;
        }
        if (!acct.has("walletPin") || !acct.getString("walletPin").equals(s(req, "walletPin"))) {
            throw refuse("Wrong PIN");
        }
        return acct;
    }

    // ---------------------------------------------------------------- multipart account opening

    /**
     * Replies to the last uploads by boundary and body: Volley sends an upload again when the reply is
     * late (2.5 s, one retry), and the repeat gets the first answer instead of opening a second account.
     */
    private static final Map<String, JSONObject> UPLOADS = new java.util.LinkedHashMap<String, JSONObject>() {
        private static final long serialVersionUID = 1L;

        @Override protected boolean removeEldestEntry(Map.Entry<String, JSONObject> eldest) {
            return size() > 20;
        }
    };

    /** POST /regestrationData: opens a customer account from the customerData part and the two photos. */
    static JSONObject registration(Gateway g, String contentType, byte[] body) throws JSONException {
        String upload = contentType + " " + java.util.Arrays.hashCode(body) + " " + body.length;
        if (UPLOADS.containsKey(upload)) {
            return UPLOADS.get(upload);
        }
        JSONObject reply = register(g, contentType, body);
        UPLOADS.put(upload, reply);
        return reply;
    }

    private static JSONObject register(Gateway g, String contentType, byte[] body) throws JSONException {
        Map<String, byte[]> parts = multipart(contentType, body);
        if (!parts.containsKey("customerData")) {
            throw new Gateway.Refusal(fail("Missing customerData"), 400);
        }
        JSONObject data;
        try {
            data = new JSONObject(new String(parts.get("customerData"), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new Gateway.Refusal(fail("customerData is not JSON"), 400);
        }
        for (String k : new String[] {"first_name", "fathers_name", "grandFathers_name", "phone_number", "id_number", "account_level", "agentId"}) {
            if (s(data, k) == null || s(data, k).trim().isEmpty()) {
                throw new Gateway.Refusal(fail("Missing " + k), 400);
            }
        }
        for (String k : new String[] {"customerImage", "idImage"}) {
            if (parts.get(k) == null || parts.get(k).length == 0) {
                throw new Gateway.Refusal(fail("Missing " + k), 400);
            }
            if (parts.get(k).length < 3 || (parts.get(k)[0] & 0xff) != 0xff || (parts.get(k)[1] & 0xff) != 0xd8) {
                throw new Gateway.Refusal(fail(k + " is not a JPEG image"), 400);
            }
        }
        JSONObject agent = g.agentById(s(data, "agentId"));
        if (agent == null) {
            throw new Gateway.Refusal(fail("Agent not found"), 401);
        }
        String mobile = phone(s(data, "phone_number"));
        if (!mobile.matches("2519\\d{8}")) {
            throw new Gateway.Refusal(fail("Invalid phone number"), 400);
        }
        if (!s(data, "account_level").trim().matches("[123]")) {
            throw new Gateway.Refusal(fail("Invalid account level"), 400);
        }
        JSONArray opened = g.list("openedAccounts");
        for (int i = 0; i < opened.length(); i++) {
            if (same(opened.getJSONObject(i).getString("idNumber"), s(data, "id_number"))) {
                throw new Gateway.Refusal(fail("ID number " + s(data, "id_number").trim() + " already has an account"), 400);
            }
        }
        String name = s(data, "first_name").trim() + " " + s(data, "fathers_name").trim() + " " + s(data, "grandFathers_name").trim();
        String number = "01320400" + g.ref("");
        String pin = g.digits(4);
        g.section("accounts").put(number, new JSONObject().put("number", number).put("name", name).put("available", 0).put("actual", 0)
                .put("walletPin", pin).put("phone", mobile).put("idNumber", s(data, "id_number").trim())
                .put("gender", s(data, "gender")).put("dateOfBirth", s(data, "date_of_birth")));
        opened.put(new JSONObject().put("number", number).put("name", name).put("phone", mobile).put("idNumber", s(data, "id_number").trim())
                .put("level", s(data, "account_level").trim()).put("agentId", agent.getString("FSANO")).put("date", Gateway.isoToday()));
        g.images.put("customer-" + number + ".jpg", parts.get("customerImage"));
        g.images.put("id-" + number + ".jpg", parts.get("idImage"));
        g.sendSms(mobile, "Welcome to the bank. Your account " + number + " is open. Wallet PIN: " + pin + ".");
        return ok("Account " + number + " opened for " + name);
    }

    /** The parts of a multipart/form-data body by name (text and files alike, as bytes). */
    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            throw new Gateway.Refusal(fail("Expected multipart/form-data"), 400);
        }
        String boundary = contentType.substring(at + 9).split(";")[0].trim().replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        String delimiter = "--" + boundary;
        int pos = all.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (all.startsWith("--", start)) {
                break;
            }
            int next = all.indexOf("\r\n" + delimiter, start);
            if (next < 0) {
                break;
            }
            String part = all.substring(start, next);
            int split = part.indexOf("\r\n\r\n");
            if (split >= 0) {
                String headers = part.substring(0, split);
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)name=\"([^\"]*)\"").matcher(headers);
                if (m.find()) {
                    parts.put(m.group(1), part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1));
                }
            }
            pos = next + 2;
        }
        return parts;
    }

    // ---------------------------------------------------------------- a minimal PDF

    /** A valid PDF: one A4 page of 9-point Helvetica text, a line a row, with a correct xref table. */
    static byte[] pdf(List<String> lines) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n%\u00e2\u00e3\u00cf\u00d3\n");
        object(out, offsets, "<< /Type /Catalog /Pages 2 0 R >>");
        object(out, offsets, "<< /Type /Pages /Kids [4 0 R] /Count 1 >>");
        object(out, offsets, "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        StringBuilder text = new StringBuilder("BT\n/F1 9 Tf\n");
        for (int row = 0; row < lines.size(); row++) {
            text.append("1 0 0 1 40 ").append(800 - 14 * row).append(" Tm (").append(escape(lines.get(row))).append(") Tj\n");
        }
        text.append("ET\n");
        object(out, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents 5 0 R >>");
        byte[] stream = text.toString().getBytes(StandardCharsets.ISO_8859_1);
        object(out, offsets, "<< /Length " + stream.length + " >>\nstream\n" + new String(stream, StandardCharsets.ISO_8859_1) + "endstream");
        int xref = out.size();
        StringBuilder x = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int off : offsets) {
            x.append(String.format(Locale.ROOT, "%010d 00000 n \n", off));
        }
        x.append("trailer\n<< /Size ").append(offsets.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, x.toString());
        return out.toByteArray();
    }

    private static void object(ByteArrayOutputStream out, List<Integer> offsets, String body) {
        offsets.add(out.size());
        write(out, offsets.size() + " 0 obj\n" + body + "\nendobj\n");
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }

    private static String escape(String line) {
        StringBuilder b = new StringBuilder();
        for (char c : line.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') {
                b.append('\\').append(c);
            } else {
                b.append(c >= 32 && c < 256 ? c : '?');
            }
        }
        return b.toString();
    }
}
