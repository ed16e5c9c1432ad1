// Stand-in for the bank's agency gateway, which cannot be had: pay-TV actions (Canal+
// renewal and offer change; DSTV lookups, quotes and payments).
package gateway;

import static gateway.Gateway.amount;
import static gateway.Gateway.exact;
import static gateway.Gateway.fail;
import static gateway.Gateway.money;
import static gateway.Gateway.need;
import static gateway.Gateway.ok;
import static gateway.Gateway.refuse;
import static gateway.Gateway.round;
import static gateway.Gateway.s;
import static gateway.Gateway.same;

import java.time.LocalDate;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class TvActions {
    private TvActions() {
    }

    static void register(Gateway g) {
        // ---------------------------------------------------------------- Canal+
        g.actions.put("canalplusAccountCheck", req -> {
            String card = need(req, "numCard");
            JSONObject sub = subscriber(g, card);
            return quote(g, card, sub, find(g, "offers", sub.getString("offer")), find(g, "durations", "1"), g.digits(16));
        });

        g.actions.put("newSubscription", req -> {
            String card = need(req, "numCard");
            JSONObject sub = subscriber(g, card);
            String token = g.digits(16);
            canal(g).getJSONObject("tokens").put(token, card);
            JSONArray durations = new JSONArray();
            JSONArray all = canal(g).getJSONArray("durations");
            for (int i = 0; i < all.length(); i++) {
                durations.put(new JSONObject().put("label", all.getJSONObject(i).getString("label")).put("code", all.getJSONObject(i).getString("code")));
            }
            JSONArray offers = new JSONArray();
            all = canal(g).getJSONArray("offers");
            for (int i = 0; i < all.length(); i++) {
                JSONObject o = all.getJSONObject(i);
                offers.put(new JSONObject().put("label", o.getString("label") + " (" + money(o.getDouble("price")) + " ETB/month)")
                        .put("code", o.getString("code")).put("durationsList", new JSONObject().put("duration", durations)));
            }
            return ok("Choose an offer for " + sub.getString("name")).put("numSubscriber", sub.getString("numSubscriber")).put("tokenId", token)
                    .put("idBase", sub.getString("idBase")).put("offersList", new JSONObject().put("offer", offers));
        });

        g.actions.put("VerifyRenewalOffer", req -> {
            String id = need(req, "idBase");
            String card = null;
            JSONObject subs = canal(g).getJSONObject("subscribers");
            for (Iterator<String> it = subs.keys(); card == null && it.hasNext(); ) {
                String c = it.next();
                if (same(id, subs.getJSONObject(c).getString("idBase"))) {
                    card = c;
                }
            }
            if (card == null) {
                return fail("Subscriber not found");
            }
            String token = need(req, "tokenId");
            if (!card.equals(canal(g).getJSONObject("tokens").optString(token, null))) {
                return fail("Session expired, start again");
            }
            return quote(g, card, subs.getJSONObject(card), find(g, "offers", need(req, "mainOffer")), find(g, "durations", need(req, "duration")), token);
        });

        g.actions.put("CanalMakePayments", req -> {
            String number = need(req, "transactionNumber");
            JSONObject q = canal(g).getJSONObject("sessions").optJSONObject(number);
            if (q == null) {
                return fail("Unknown transaction, start again");
            }
            if (q.optBoolean("paid")) {
                return fail("Bill already paid");
            }
            if (!need(req, "tokenid").equals(q.getString("tokenId"))) {
                return fail("Session mismatch, start again");
            }
            double amount = amount(req, "amount");
            exact(amount, q.getDouble("amount"));
            String card = q.getString("card");
            JSONObject sub = subscriber(g, card);
            JSONObject offer = find(g, "offers", q.getString("offer"));
            String ref = g.pay(req, amount, null, "Canal+ " + offer.getString("label") + " card " + card);
            String end = renewedEnd(sub.getString("endDate"), q.getInt("months"));
            sub.put("offer", offer.getString("code")).put("endDate", end);
            q.put("paid", true);
            return ok("Canal+ " + offer.getString("label") + " for card " + card + " paid until " + end + ". Ref " + ref);
        });

        // ---------------------------------------------------------------- DSTV
        g.actions.put("dstvgetcustomerdetails", req -> {
            JSONObject c = dstvCustomer(g, req);
            return ok("Customer found").put("FirstName", c.getString("FirstName")).put("initials", c.getString("initials"))
                    .put("number", c.getString("number"));
        });

        g.actions.put("dstvgetdueamountanddate", req -> {
            JSONObject c = dstvCustomer(g, req);
            double due = c.getDouble("dueUsd");
            if (due <= 0) {
                return fail("No amount due: bill already paid");
            }
            return ok("Amount due").put("dueAmount", money(due)).put("dueDate", c.getString("dueDate")).put("dueAmountInBirr", money(due * rate(g)));
        });

        g.actions.put("changepackage", req -> products(g, req, "main"));
        g.actions.put("getadditinalproducts", req -> products(g, req, "addon"));

        g.actions.put("customepayment", req -> {
            dstvCustomer(g, req);
            double birr = g.minimum(amount(req, "amount"));
            return ok("Quote").put("amountInBirr", money(birr)).put("amountInUsd", money(birr / rate(g)));
        });

        g.actions.put("getpvrdetails", req -> {
            JSONObject c = dstvCustomer(g, req);
            if (!c.optBoolean("pvr")) {
                return fail("No PVR service on this account");
            }
            if (c.optBoolean("pvrPaid")) {
                return fail("PVR fee already paid");
            }
            double fee = dstv(g).getDouble("pvrFeeUsd");
            return ok("PVR fee").put("dueAmountInUsd", money(fee)).put("amount", money(fee * rate(g))).put("package", "PVR");
        });

        g.actions.put("makedstvpayments", req -> {
            JSONObject c = dstvCustomer(g, req);
            String card = c.getString("card");
            String pkg = need(req, "package");
            double amount = amount(req, "amount");
            double rate = rate(g);
            String what;
            JSONObject product = null;
            if (same(pkg, "CP")) {
                what = "DStv payment";
            } else if (same(pkg, "BO")) {
                what = "DStv Box Office";
                g.minimum(amount);
            } else if (same(pkg, "PVR")) {
                if (!c.optBoolean("pvr")) {
                    return fail("No PVR service on this account");
                }
                if (c.optBoolean("pvrPaid")) {
                    return fail("PVR fee already paid");
                }
                exact(amount, dstv(g).getDouble("pvrFeeUsd") * rate);
                what = "DStv PVR fee";
            } else {
                product = Gateway.find(dstv(g).getJSONArray("products"), "productCode", pkg);
                if (product == null) {
                    return fail("Unknown package " + pkg);
                }
                boolean main = "main".equals(product.getString("type"));
                if (main ? same(pkg, c.getString("package")) : contains(c.getJSONArray("addons"), pkg)) {
                    return fail("Package already active");
                }
                exact(amount, product.getDouble("priceUsd") * rate);
                what = product.getString("productDesc");
            }
            String ref = g.pay(req, amount, null, what + " card " + card);
            if (same(pkg, "CP")) {
                c.put("dueUsd", round(c.getDouble("dueUsd") - amount / rate));
            } else if (same(pkg, "PVR")) {
                c.put("pvrPaid", true);
            } else if (product != null && "main".equals(product.getString("type"))) {
                c.put("package", product.getString("productCode")).put("dueUsd", 0).put("dueDate", renewedEnd(c.getString("dueDate"), 1));
            } else if (product != null) {
                c.getJSONArray("addons").put(product.getString("productCode"));
            }
            dstv(g).getJSONArray("payments").put(new JSONObject().put("ref", ref).put("card", card).put("package", pkg).put("amount", amount)
                    .put("date", Gateway.today()));
            return ok("Paid " + money(amount) + " ETB to DStv for card " + card + " (" + what + "). Ref " + ref);
        });
    }

    // ---------------------------------------------------------------- Canal+ helpers

    private static JSONObject canal(Gateway g) throws JSONException {
        return g.section("canal");
    }

    private static JSONObject subscriber(Gateway g, String card) throws JSONException {
        JSONObject sub = canal(g).getJSONObject("subscribers").optJSONObject(card);
        if (sub == null) {
            throw refuse("Card not found");
        }
        return sub;
    }

    /** An offer or duration by code. */
    private static JSONObject find(Gateway g, String list, String code) throws JSONException {
        JSONObject o = Gateway.find(canal(g).getJSONArray(list), "code", code);
        if (o == null) {
            throw refuse(list.equals("offers") ? "Unknown offer " + code : "Unknown duration " + code);
        }
        return o;
    }

    /** Prices offer × duration, keeps it as a session under a new transaction number and returns the quote reply. */
    private static JSONObject quote(Gateway g, String card, JSONObject sub, JSONObject offer, JSONObject duration, String token) throws JSONException {
        int months = duration.getInt("months");
        double amount = round(offer.getDouble("price") * months);
        String number = g.ref("CP");
        canal(g).getJSONObject("tokens").put(token, card);
        canal(g).getJSONObject("sessions").put(number, new JSONObject().put("card", card).put("offer", offer.getString("code"))
                .put("months", months).put("amount", amount).put("tokenId", token).put("paid", false));
        return ok(offer.getString("label") + " for " + duration.getString("label") + ": " + money(amount) + " ETB")
                .put("canalBillAmount", money(amount)).put("endDate", sub.getString("endDate")).put("numSubscriber", sub.getString("numSubscriber"))
                .put("idBase", sub.getString("idBase")).put("transactionNumber", number).put("mainOffercode", offer.getString("code"))
                .put("mainOfferlabel", offer.getString("label")).put("durationCode", duration.getString("code")).put("tokenId", token);
    }

    /** The end date after adding months to the later of the current end and today. */
    private static String renewedEnd(String end, int months) {
        LocalDate from = LocalDate.parse(end);
        if (from.isBefore(LocalDate.now())) {
            from = LocalDate.now();
        }
        return from.plusMonths(months).toString();
    }

    // ---------------------------------------------------------------- DSTV helpers

    private static JSONObject dstv(Gateway g) throws JSONException {
        return g.section("dstv");
    }

    private static double rate(Gateway g) throws JSONException {
        return dstv(g).getDouble("rate");
    }

    /** The DSTV customer by smart card (smartCardNumber/smartcardNo) or customer number; its card goes in "card". */
    private static JSONObject dstvCustomer(Gateway g, JSONObject req) throws JSONException {
        JSONObject all = dstv(g).getJSONObject("customers");
        String card = s(req, "smartCardNumber", "smartcardNo");
        String number = s(req, "customerNumber");
        for (Iterator<String> it = all.keys(); it.hasNext(); ) {
            String k = it.next();
            JSONObject c = all.getJSONObject(k);
            if (k.equals(card == null ? null : card.trim()) || number != null && same(number, c.getString("number"))) {
                return c.put("card", k);
            }
        }
        throw refuse("Smart card not found");
    }

    /** changepackage / getadditinalproducts: statuscode "00" and the products the customer does not have yet. */
    private static JSONObject products(Gateway g, JSONObject req, String type) throws JSONException {
        JSONObject c;
        try {
            c = dstvCustomer(g, req);
        } catch (Gateway.Refusal r) {
            return r.reply.put("statuscode", "01");
        }
        JSONArray list = new JSONArray();
        JSONArray all = dstv(g).getJSONArray("products");
        for (int i = 0; i < all.length(); i++) {
            JSONObject p = all.getJSONObject(i);
            String code = p.getString("productCode");
            if (type.equals(p.getString("type")) && !same(code, c.getString("package")) && !contains(c.getJSONArray("addons"), code)) {
                list.put(new JSONObject().put("productDesc", p.getString("productDesc")).put("productPriceInBir", money(p.getDouble("priceUsd") * rate(g)))
                        .put("productPrice", money(p.getDouble("priceUsd"))).put("productCode", code));
            }
        }
        if (list.length() == 0) {
            return fail("No other packages available").put("statuscode", "01");
        }
        return ok(list.length() + " package(s) available").put("statuscode", "00").put("availableProducts", list);
    }

    private static boolean contains(JSONArray a, String code) throws JSONException {
        for (int i = 0; i < a.length(); i++) {
            if (same(code, a.getString(i))) {
                return true;
            }
        }
        return false;
    }
}
