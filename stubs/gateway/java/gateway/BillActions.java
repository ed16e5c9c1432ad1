// Stand-in for the bank's agency gateway, which cannot be had: bill payments (Ethio and
// Safaricom postpaid, Safaricom deposits/trust/dealers, schools, traffic, Derash, EthSwitch, air tickets,
// generic billers, Unicash, WeBirr, INTAPS). Every bill lives in the state; paying settles it.
package gateway;

import static gateway.Gateway.amount;
import static gateway.Gateway.exact;
import static gateway.Gateway.fail;
import static gateway.Gateway.find;
import static gateway.Gateway.money;
import static gateway.Gateway.need;
import static gateway.Gateway.ok;
import static gateway.Gateway.phone;
import static gateway.Gateway.refuse;
import static gateway.Gateway.s;
import static gateway.Gateway.same;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class BillActions {
    private BillActions() {
    }

    static void register(Gateway g) {
        // ---------------------------------------------------------------- Ethio telecom postpaid
        g.actions.put("postpaidlookup", req -> {
            String number = need(req, "account");
            JSONObject bill = due(g.section("ethioPostpaid").optJSONObject(number));
            return ok("Bill " + number + " of " + bill.getString("name") + ": " + money(bill.getDouble("outstanding")) + " ETB due,")
                    .put("esbAmount", money(bill.getDouble("outstanding")));
        });
        g.actions.put("postpaidpayment", req -> {
            String number = need(req, "rechargeAccount");
            JSONObject bill = g.section("ethioPostpaid").optJSONObject(number);
            double amount = g.minimum(amount(req, "amount"));
            String ref = reduce(g, req, bill, amount, true, null, "Ethio telecom bill " + number);
            return paid(amount, "Ethio telecom bill " + number, ref);
        });

        // ---------------------------------------------------------------- Safaricom postpaid
        g.actions.put("safaricomPostpaidlookup", req -> {
            String number = need(req, "account");
            JSONObject bill = due(g.section("safaricomPostpaid").optJSONObject(number));
            JSONObject details = new JSONObject().put("amount", money(bill.getDouble("outstanding"))).put("accountNumber", bill.getString("accountNumber"));
            return ok("Bill " + number + " of " + bill.getString("name") + ": " + money(bill.getDouble("outstanding")) + " ETB due,")
                    .put("customerBill", new JSONObject().put("bill_details", details));
        });
        g.actions.put("safaricomPostpaidpayment", req -> {
            String number = need(req, "customer_ref");
            JSONObject bill = g.section("safaricomPostpaid").optJSONObject(number);
            double amount = g.minimum(amount(req, "actualAmount"));
            String ref = reduce(g, req, bill, amount, true, null, "Safaricom bill " + number);
            return paid(amount, "Safaricom bill " + number, ref);
        });

        // ---------------------------------------------------------------- Safaricom postpaid deposits (orders)
        g.actions.put("safaricomPostpaidDepositlookup", req -> {
            String order = need(req, "account");
            JSONObject bill = open(g.section("safaricomDeposits").optJSONObject(order));
            String text = "Order " + order + " of " + bill.getString("name") + ": " + money(bill.getDouble("amount")) + " ETB,";
            JSONObject details = new JSONObject().put("amount", money(bill.getDouble("amount"))).put("serviceNumber", bill.getString("serviceNumber"))
                    .put("message", text);
            return ok(text).put("customerBill", new JSONObject().put("bill_details", details));
        });
        g.actions.put("safaricomPostpaidDepositspayment", req -> {
            String order = need(req, "customer_ref");
            JSONObject bill = g.section("safaricomDeposits").optJSONObject(order);
            double amount = amount(req, "actualAmount");
            String ref = settle(g, req, bill, amount, null, "Safaricom order " + order);
            return paid(amount, "Safaricom order " + order, ref);
        });

        // ---------------------------------------------------------------- Safaricom trust accounts and dealers
        g.actions.put("safaricomTrustaccountlookup", req -> {
            JSONObject trust = g.section("safaricomTrust").optJSONObject(need(req, "agent_code"));
            return trust == null ? fail("Trust account not found")
                    : ok("Trust account found").put("agentBill", new JSONObject().put("agent_name", trust.getString("name")));
        });
        g.actions.put("safaricomTrustaccountpayment", req -> {
            String code = need(req, "agent_code");
            JSONObject trust = g.section("safaricomTrust").optJSONObject(code);
            if (trust == null) {
                return fail("Trust account not found");
            }
            return deposit(g, req, "Safaricom trust " + code + " (" + trust.getString("name") + ")");
        });
        g.actions.put("safaricomDealerdepositlookup", req -> {
            String code = dealer(g, need(req, "dealer_code"));
            return code == null ? fail("Dealer not found")
                    : ok("Dealer found").put("agentBill", new JSONObject().put("dealer_name", g.section("safaricomDealers").getJSONObject(code).getString("name")));
        });
        g.actions.put("safaricomDealerdepositpayment", req -> {
            // After a lookup the app sends the dealer's name in dealer_code.
            String code = dealer(g, need(req, "dealer_code"));
            if (code == null) {
                return fail("Dealer not found");
            }
            return deposit(g, req, "Safaricom dealer " + code + " (" + g.section("safaricomDealers").getJSONObject(code).getString("name") + ")");
        });

        // ---------------------------------------------------------------- school fees (failures carry field66)
        g.actions.put("eshoolValidateStudentDetails", req -> {
            String parent = phone(need(req, "parentPhoneNumber"));
            JSONArray details = new JSONArray();
            JSONObject students = g.section("students");
            for (Iterator<String> it = students.keys(); it.hasNext(); ) {
                String id = it.next();
                JSONObject st = students.getJSONObject(id);
                if (parent.equals(st.getString("parentPhone"))) {
                    details.put(new JSONObject().put("firstName", st.getString("firstName")).put("lastName", st.getString("lastName"))
                            .put("paymentCode", st.getString("paymentCode")).put("registrationNumber", id)
                            .put("studentClass", st.getString("studentClass")).put("schoolCode", st.getString("schoolCode")));
                }
            }
            if (details.length() == 0) {
                return schoolFail("No students found for " + parent);
            }
            String transfer = new JSONObject().put("studentDetails", details).toString();
            return ok(details.length() + " student(s) found").put("studentBills", new JSONObject().put("transfer_data", transfer).toString());
        });
        g.actions.put("eshoolGetStudentDetails", req -> {
            String id = need(req, "studentid");
            JSONObject st = g.section("students").optJSONObject(id);
            if (st == null || !same(st.getString("schoolCode"), need(req, "schoolcode"))) {
                return schoolFail("Student not found");
            }
            if (st.getDouble("outstanding") <= 0) {
                return schoolFail("Fees already paid");
            }
            JSONObject school = g.section("schools").getJSONObject(st.getString("schoolCode"));
            JSONObject d = new JSONObject().put("firstName", st.getString("firstName")).put("lastName", st.getString("lastName"))
                    .put("schoolCode", st.getString("schoolCode")).put("outstandingAmount", String.valueOf((long) Math.ceil(st.getDouble("outstanding"))))
                    .put("registrationNumber", id).put("accountNumber", school.getString("accountNumber"))
                    .put("allowPartPayments", String.valueOf(st.optBoolean("allowPartPayments")));
            return ok("Student found").put("studentDetails", new JSONObject().put("transfer_data", d.toString()).toString());
        });
        g.actions.put("eshoolPayment", req -> {
            String id = need(req, "billno");
            JSONObject st = g.section("students").optJSONObject(id);
            if (st == null || !same(need(req, "billerID"), st.getString("schoolCode"))) {
                return fail("Student not found");
            }
            JSONObject collection = g.account(g.section("schools").getJSONObject(st.getString("schoolCode")).getString("accountNumber"));
            double amount = amount(req, "amount");
            String what = "School fees " + id + " (" + st.getString("firstName") + " " + st.getString("lastName") + ")";
            String ref = reduce(g, req, st, amount, st.optBoolean("allowPartPayments"), collection, what);
            return paid(amount, what, ref);
        });

        // ---------------------------------------------------------------- traffic penalties
        g.actions.put("trafficpenaltygetbill", req -> {
            String order = need(req, "invoiceId");
            JSONObject inv = g.section("traffic").getJSONObject("invoices").optJSONObject(order);
            if (inv == null) {
                return fail("Invoice not found");
            }
            if (inv.optBoolean("paid")) {
                return fail("Penalty already paid");
            }
            JSONObject reply = ok("Invoice " + order + ": " + money(inv.getDouble("amount")) + " ETB").put("orderNo", order)
                    .put("amount", money(inv.getDouble("amount")));
            for (String k : new String[] {"LicenseNo", "OffenceId", "TicketNo", "LicenseRegion", "Parent_guid", "ViolationGrade", "DateAccused"}) {
                reply.put(k, inv.getString(k));
            }
            return reply;
        });
        g.actions.put("trafficpaypenalty", req -> {
            String order = need(req, "orderNo");
            JSONObject inv = g.section("traffic").getJSONObject("invoices").optJSONObject(order);
            if (inv == null) {
                return fail("Invoice not found");
            }
            double amount = amount(req, "amount");
            String ref = settle(g, req, inv, amount, null, "Traffic penalty " + order);
            return paid(amount, "traffic penalty " + order, ref);
        });
        g.actions.put("getTrafficDetails", req -> {
            JSONObject t = g.section("traffic");
            return ok("Traffic details").put("LicenseRegions", t.getJSONArray("regions")).put("LicenseGrades", t.getJSONArray("grades"))
                    .put("ViolationGrades", t.getJSONArray("violationGrades")).put("offences", t.getJSONObject("offences"));
        });
        g.actions.put("getDriverDetails", req -> {
            String licence = need(req, "licence_no");
            JSONObject d = g.section("traffic").getJSONObject("drivers").optJSONObject(licence);
            if (d == null) {
                return fail("Driver not found");
            }
            g.lastDriver.put(String.valueOf(s(req, "username")), licence);
            JSONObject details = new JSONObject();
            for (String k : new String[] {"LicenseGrade", "DriverID", "FirstName", "FatherName", "GrandName"}) {
                details.put(k, d.getString(k));
            }
            return ok("Driver found").put("driverDetails", details);
        });
        g.actions.put("registerdriver", req -> {
            String licence = need(req, "LicenseNo");
            JSONObject drivers = g.section("traffic").getJSONObject("drivers");
            if (drivers.has(licence)) {
                return fail("Driver already registered");
            }
            JSONObject d = new JSONObject().put("DriverID", g.ref("DRV")).put("FirstName", need(req, "FirstName"))
                    .put("FatherName", need(req, "FatherName")).put("GrandName", need(req, "GrandName"))
                    .put("LicenseGrade", need(req, "LicenseGrade")).put("LicenseRegion", need(req, "LicenseRegion"));
            for (String k : new String[] {"FirstNameAmh", "FatherNameAmh", "GrandNameAmh", "Sex", "IssuanceDate", "LicenseArea", "BirthDate"}) {
                d.put(k, s(req, k));
            }
            drivers.put(licence, d);
            return ok("Driver registered");
        });
        g.actions.put("registerPenalty", req -> {
            JSONObject t = g.section("traffic");
            String grade = need(req, "ViolationGrade");
            String offence = need(req, "OffenceId");
            String ticket = need(req, "TicketNo");
            Double fine = null;
            JSONArray list = t.getJSONObject("offences").optJSONArray(grade);
            for (int i = 0; list != null && i < list.length(); i++) {
                if (same(offence, list.getJSONObject(i).getString("OFFENSEID"))) {
                    fine = list.getJSONObject(i).getDouble("AMOUNT");
                }
            }
            if (fine == null) {
                return fail("Unknown offence");
            }
            JSONObject invoices = t.getJSONObject("invoices");
            for (Iterator<String> it = invoices.keys(); it.hasNext(); ) {
                if (same(ticket, invoices.getJSONObject(it.next()).getString("TicketNo"))) {
                    return fail("Ticket already registered");
                }
            }
            String order = g.ref("TP");
            String licence = g.lastDriver.get(String.valueOf(s(req, "username")));
            JSONObject driver = licence == null ? null : t.getJSONObject("drivers").optJSONObject(licence);
            invoices.put(order, new JSONObject().put("LicenseNo", licence == null ? "" : licence).put("OffenceId", offence).put("TicketNo", ticket)
                    .put("LicenseRegion", driver == null ? "" : driver.getString("LicenseRegion"))
                    .put("Parent_guid", Long.toHexString(g.random.nextLong())).put("amount", fine).put("ViolationGrade", grade)
                    .put("DateAccused", need(req, "DateAccused")).put("paid", false));
            return ok("Penalty registered: invoice " + order + ", " + money(fine) + " ETB");
        });

        // ---------------------------------------------------------------- Derash
        g.actions.put("derashgetbill", req -> {
            JSONObject bill = open(derash(g, need(req, "biller_id")).optJSONObject(need(req, "bill_id")));
            JSONObject reply = ok("Bill found").put("amount", money(bill.getDouble("amount")));
            for (String k : new String[] {"manifest_id", "bill_desc", "name", "due_dt", "bank"}) {
                reply.put(k, bill.getString(k));
            }
            return reply;
        });
        g.actions.put("derashmakepayment", req -> {
            String id = need(req, "billId");
            JSONObject bill = derash(g, need(req, "billerId")).optJSONObject(id);
            if (bill == null) {
                return fail("Bill not found");
            }
            if (!same(need(req, "manifest_id"), bill.getString("manifest_id"))) {
                return fail("Bill does not match its manifest");
            }
            double amount = amount(req, "amount");
            String ref = settle(g, req, bill, amount, null, "Derash bill " + id);
            return paid(amount, "Derash bill " + id, ref);
        });

        // ---------------------------------------------------------------- EthSwitch P2B/P2G (inquiry only)
        g.actions.put("p2bp2gInquiry", req -> {
            JSONObject biller = g.section("etswitch").optJSONObject(need(req, "BillerID"));
            if (biller == null) {
                return fail("Unknown biller");
            }
            String number = need(req, "CustomerAcc");
            JSONObject c = biller.optJSONObject(number);
            if (c == null) {
                return fail("Account not found");
            }
            return ok("Account " + number + " of " + c.getString("name") + ": " + money(c.getDouble("amount")) + " ETB due")
                    .put("actualBal", money(c.getDouble("amount")));
        });

        // ---------------------------------------------------------------- air tickets
        g.actions.put("airlinesvalidatepnr", req -> {
            JSONObject airline = g.section("airlinePnrs").optJSONObject(need(req, "airlinesCode"));
            if (airline == null) {
                return fail("Unknown airline");
            }
            String pnr = need(req, "pnr").toUpperCase();
            JSONObject t = airline.optJSONObject(pnr);
            if (t == null) {
                return fail("PNR not found");
            }
            if (t.optBoolean("paid")) {
                return fail("Ticket already paid");
            }
            return ok("Ticket of " + t.getString("passenger")).put("amount", money(t.getDouble("amount"))).put("traceNumber", t.getString("traceNumber"))
                    .put("flocashRef", t.getString("flocashRef")).put("pnr", pnr);
        });
        g.actions.put("payairticket", req -> {
            String pnr = need(req, "pnr").toUpperCase();
            JSONObject t = null;
            JSONObject all = g.section("airlinePnrs");
            for (Iterator<String> it = all.keys(); t == null && it.hasNext(); ) {
                t = all.getJSONObject(it.next()).optJSONObject(pnr);
            }
            if (t == null) {
                return fail("PNR not found");
            }
            double amount = amount(req, "amount");
            String ref = settle(g, req, t, amount, null, "Air ticket " + pnr);
            return paid(amount, "air ticket " + pnr, ref);
        });

        // ---------------------------------------------------------------- generic billers
        g.actions.put("otherbillsgetbillername", req -> {
            String name = g.section("genericBillers").optString(need(req, "billerId"), null);
            return name == null ? fail("Biller not found") : ok("Biller found").put("billerName", name);
        });
        g.actions.put("paygenericbill", req -> {
            String id = need(req, "billerId");
            String name = g.section("genericBillers").optString(id, null);
            if (name == null) {
                return fail("Biller not found");
            }
            double amount = g.minimum(amount(req, "amount"));
            String what = name + " bill" + (s(req, "description") == null ? "" : " (" + s(req, "description").trim() + ")");
            String ref = g.pay(req, amount, null, what);
            record(g, id, s(req, "description"), amount, ref);
            return paid(amount, what, ref);
        });

        // ---------------------------------------------------------------- Unicash
        g.actions.put("getUnicashBillers", req -> {
            String id = need(req, "customerId");
            JSONObject c = g.section("unicash").optJSONObject(id);
            if (c == null) {
                return fail("Customer not found");
            }
            JSONArray bills = new JSONArray();
            JSONArray all = c.getJSONArray("bills");
            for (int i = 0; i < all.length(); i++) {
                JSONObject b = all.getJSONObject(i);
                if (!b.optBoolean("paid")) {
                    bills.put(new JSONObject().put("amount", money(b.getDouble("amount"))).put("name", b.getString("name")).put("billID", b.getString("billID"))
                            .put("dueDate", b.getString("dueDate")).put("enterprise", b.getJSONObject("enterprise"))
                            .put("description", b.getString("description")).put("issueDate", b.getString("issueDate")));
                }
            }
            if (bills.length() == 0) {
                return fail("No open bills: already paid");
            }
            return ok(bills.length() + " open bill(s)").put("customerBills", new JSONObject().put("billerID", c.getString("billerID")).put("bills", bills));
        });
        g.actions.put("payUnicashBill", req -> {
            String id = need(req, "customerId");
            JSONObject c = g.section("unicash").optJSONObject(id);
            if (c == null) {
                return fail("Customer not found");
            }
            double amount = amount(req, "amount");
            // The app sends the chosen bill's name (unique among a customer's bills) as bill_no.
            JSONObject bill = find(c.getJSONArray("bills"), "name", need(req, "bill_no"));
            if (bill == null) {
                return fail("Bill not found");
            }
            JSONObject to = g.account(bill.getJSONObject("enterprise").getString("accountNumber"));
            String ref = settle(g, req, bill, amount, to, "Unicash bill " + bill.getString("billID"));
            return paid(amount, "bill " + bill.getString("billID") + " (" + bill.getString("description") + ")", ref);
        });
        g.actions.put("getUnicashStudent", req -> {
            String id = need(req, "studentId");
            JSONObject schools = g.section("unicashSchools");
            for (Iterator<String> it = schools.keys(); it.hasNext(); ) {
                String code = it.next();
                JSONObject st = schools.getJSONObject(code).getJSONObject("students").optJSONObject(id);
                if (st != null) {
                    return ok("Student found").put("StudentId", id).put("SchoolId", code)
                            .put("schoolNames", schools.getJSONObject(code).getString("name")).put("stdName", st.getString("name"));
                }
            }
            return fail("Student not found");
        });
        g.actions.put("getStudentBills", req -> {
            JSONObject school = g.section("unicashSchools").optJSONObject(need(req, "schoolId"));
            JSONObject st = school == null ? null : school.getJSONObject("students").optJSONObject(need(req, "studentId"));
            if (st == null) {
                return fail("Student not found");
            }
            JSONArray bills = new JSONArray();
            JSONArray all = st.getJSONArray("bills");
            for (int i = 0; i < all.length(); i++) {
                JSONObject b = all.getJSONObject(i);
                if (!b.optBoolean("paid")) {
                    bills.put(new JSONObject().put("billID", b.getString("billID")).put("amount", money(b.getDouble("amount")))
                            .put("description", b.getString("description")));
                }
            }
            if (bills.length() == 0) {
                return fail("No open bills: already paid");
            }
            return ok(bills.length() + " open bill(s) of " + st.getString("name")).put("studentBills", new JSONObject()
                    .put("schoolaccount", school.getString("schoolaccount")).put("billerID", school.getString("billerID")).put("bills", bills));
        });
        g.actions.put("payStudentBill", req -> {
            JSONObject school = g.section("unicashSchools").optJSONObject(need(req, "schoolId"));
            JSONObject st = school == null ? null : school.getJSONObject("students").optJSONObject(need(req, "studentId"));
            if (st == null) {
                return fail("Student not found");
            }
            double amount = amount(req, "amount");
            JSONObject bill = find(st.getJSONArray("bills"), "billID", need(req, "billID"));
            if (bill == null) {
                return fail("Bill not found");
            }
            String ref = settle(g, req, bill, amount, g.account(school.getString("schoolaccount")), "School bill " + bill.getString("billID"));
            return paid(amount, "school bill " + bill.getString("billID") + " of " + st.getString("name"), ref);
        });

        // ---------------------------------------------------------------- WeBirr
        g.actions.put("getWebirrbill", req -> {
            String code = need(req, "wbcCode");
            JSONObject b = open(g.section("webirr").optJSONObject(code));
            JSONObject res = new JSONObject().put("wbcCode", code).put("amount", money(b.getDouble("amount")));
            for (String k : new String[] {"customerName", "description", "merchantID", "merchantBankAccount", "merchantName"}) {
                res.put(k, b.getString(k));
            }
            return ok("Bill found").put("customerBills", new JSONObject().put("res", res));
        });
        g.actions.put("payWebirrbill", req -> {
            String code = need(req, "wbcCode");
            JSONObject b = g.section("webirr").optJSONObject(code);
            if (b == null) {
                return fail("Bill not found");
            }
            double amount = amount(req, "amount");
            String ref = settle(g, req, b, amount, g.account(b.getString("merchantBankAccount")), "WeBirr " + code);
            return paid(amount, "WeBirr bill " + code + " (" + b.getString("merchantName") + ")", ref);
        });

        // ---------------------------------------------------------------- INTAPS
        g.actions.put("intapsInquiry", req -> {
            JSONObject b = open(intapsBiller(g, req, "BillerID").optJSONObject(need(req, "CustomerAcc")));
            String session = "S" + g.digits(10);
            b.put("sessionID", session);
            JSONObject details = new JSONObject().put("sessionID", session).put("amount", money(b.getDouble("amount")));
            for (String k : new String[] {"customerName", "description", "customerCode", "phoneNo"}) {
                details.put(k, b.getString(k));
            }
            return ok("Bill found").put("customerBills", new JSONObject().put("bill_details", details));
        });
        g.actions.put("intapspayment", req -> {
            JSONObject b = intapsBiller(g, req, "billerID").optJSONObject(need(req, "intapsCode"));
            if (b == null || !same(need(req, "billno"), b.getString("customerCode"))) {
                return fail("Bill not found");
            }
            if (!same(need(req, "sessionID"), b.optString("sessionID", null))) {
                return fail("Session expired, look the bill up again");
            }
            double amount = amount(req, "amount");
            String ref = settle(g, req, b, amount, null, "INTAPS bill " + b.getString("customerCode"));
            return paid(amount, "INTAPS bill " + b.getString("customerCode"), ref);
        });
    }

    // ---------------------------------------------------------------- helpers

    static JSONObject paid(double amount, String what, String ref) {
        return ok("Paid " + money(amount) + " ETB for " + what + ". Ref " + ref);
    }

    /** The bills of the INTAPS biller that the login reply lists under both the sent biller id and urlCode. */
    private static JSONObject intapsBiller(Gateway g, JSONObject req, String idKey) throws JSONException {
        String id = need(req, idKey);
        String urlCode = need(req, "urlCode");
        JSONArray billers = g.section("lists").getJSONArray("intapsBillers");
        for (int i = 0; i < billers.length(); i++) {
            JSONObject biller = billers.getJSONObject(i);
            if (same(id, biller.getString("value")) && same(urlCode, biller.getString("address"))) {
                return g.section("intaps").getJSONObject(biller.getString("value"));
            }
        }
        throw refuse("Unknown biller");
    }

    /** A bill with an outstanding balance (refuses unknown and settled bills). */
    private static JSONObject due(JSONObject bill) throws JSONException {
        if (bill == null) {
            throw refuse("Bill not found");
        }
        if (bill.getDouble("outstanding") <= 0) {
            throw refuse("Bill already paid");
        }
        return bill;
    }

    /** A one-time bill still open (refuses unknown and paid bills). */
    private static JSONObject open(JSONObject bill) throws JSONException {
        if (bill == null) {
            throw refuse("Bill not found");
        }
        if (bill.optBoolean("paid")) {
            throw refuse("Bill already paid");
        }
        return bill;
    }

    /** Pays a one-time bill in full: refuses a settled bill or another amount, then marks it paid. */
    static String settle(Gateway g, JSONObject req, JSONObject bill, double amount, JSONObject to, String what) throws JSONException {
        exact(amount, open(bill).getDouble("amount"));
        String ref = g.pay(req, amount, to, what);
        bill.put("paid", true);
        record(g, what, s(req, "description"), amount, ref);
        return ref;
    }

    /** Pays (part of) an outstanding balance; part payments only when partOk. */
    private static String reduce(Gateway g, JSONObject req, JSONObject bill, double amount, boolean partOk, JSONObject to, String what)
            throws JSONException {
        double due = due(bill).getDouble("outstanding");
        if (amount > due + 0.001) {
            throw refuse("Amount exceeds the " + money(due) + " ETB due");
        }
        if (!partOk && amount < due - 0.001) {
            throw refuse("Part payment not allowed: pay " + money(due) + " ETB");
        }
        String ref = g.pay(req, amount, to, what);
        bill.put("outstanding", Gateway.round(due - amount));
        record(g, what, s(req, "description"), amount, ref);
        return ref;
    }

    /** A repeatable deposit to a Safaricom trust account or dealer. */
    private static JSONObject deposit(Gateway g, JSONObject req, String what) throws JSONException {
        double amount = g.minimum(amount(req, "amount"));
        String ref = g.pay(req, amount, null, what);
        g.list("deposits").put(new JSONObject().put("ref", ref).put("to", what).put("amount", amount).put("date", Gateway.today()));
        return ok("Deposited " + money(amount) + " ETB to " + what + ". Ref " + ref);
    }

    private static void record(Gateway g, String what, String description, double amount, String ref) throws JSONException {
        g.list("billPayments").put(new JSONObject().put("ref", ref).put("bill", what).put("description", description == null ? "" : description)
                .put("amount", amount).put("date", Gateway.today()));
    }

    private static JSONObject schoolFail(String message) throws JSONException {
        return fail(message).put("field66", message);
    }

    private static String dealer(Gateway g, String codeOrName) throws JSONException {
        JSONObject all = g.section("safaricomDealers");
        if (all.has(codeOrName)) {
            return codeOrName;
        }
        for (Iterator<String> it = all.keys(); it.hasNext(); ) {
            String code = it.next();
            if (same(codeOrName, all.getJSONObject(code).getString("name"))) {
                return code;
            }
        }
        return null;
    }

    private static JSONObject derash(Gateway g, String billerId) throws JSONException {
        JSONObject biller = g.section("derash").optJSONObject(billerId);
        if (biller == null) {
            throw refuse("Unknown biller " + billerId);
        }
        return biller;
    }
}
