// Stand-in for the bank's agency gateway, which cannot be had: cash and transfer actions
// (lookup, deposit, withdrawal; funds transfer; customer OTP; remittance; partners; airtime).
package gateway;

import static gateway.Gateway.amount;
import static gateway.Gateway.fail;
import static gateway.Gateway.isOwnBank;
import static gateway.Gateway.mask;
import static gateway.Gateway.money;
import static gateway.Gateway.need;
import static gateway.Gateway.ok;
import static gateway.Gateway.phone;
import static gateway.Gateway.s;
import static gateway.Gateway.same;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

final class CashActions {
    private CashActions() {
    }

    static void register(Gateway g) {
        // ---------------------------------------------------------------- account lookup, deposit, withdrawal
        g.actions.put("accountLookup", req -> {
            String number = need(req, "account");
            String bank = s(req, "bank");
            if (isOwnBank(bank)) {
                JSONObject a = g.account(number);
                return a == null ? fail("Account not found") : ok("Account found").put("accountName", a.getString("name"));
            }
            String bankName = bankName(g, bank);
            if (bankName == null) {
                return fail("Unknown bank " + bank);
            }
            String name = g.section("otherBanks").getJSONObject(bankName).optString(number, null);
            return name == null ? fail("Account not found at " + bankName) : ok("Account found").put("accountName", name);
        });

        g.actions.put("cashDeposit", req -> {
            JSONObject to = g.account(s(req, "accountTo"));
            if (to == null || to.has("float")) {
                return fail("Account not found");
            }
            double amount = g.minimum(amount(req, "amount"));
            String ref = g.pay(req, amount, to, "Cash deposit " + to.getString("number"));
            return ok("Deposited " + money(amount) + " ETB to " + to.getString("number") + " (" + to.getString("name") + "). Ref " + ref);
        });

        g.actions.put("cashWithdraw", req -> {
            double amount = g.minimum(amount(req, "amount"));
            JSONObject customer = g.payer(req);
            String ref = g.pay(req, amount, g.agentFloat(req), "Cash withdrawal " + customer.getString("number"));
            return ok("Withdrawal of " + money(amount) + " ETB from " + customer.getString("number") + " done: pay the customer in cash. Ref " + ref);
        });

        // ---------------------------------------------------------------- funds transfer
        g.actions.put("ftawashcustomer", req -> {
            JSONObject to = g.account(need(req, "beneficiaryAcc"));
            if (to == null) {
                return fail("Beneficiary account not found");
            }
            double amount = g.minimum(amount(req, "amount"));
            String ref = g.pay(req, amount, to, "Transfer to " + to.getString("number"));
            return ok("Transferred " + money(amount) + " ETB to " + to.getString("number") + " (" + to.getString("name") + "). Ref " + ref);
        });

        g.actions.put("ftotherbanks", req -> {
            String bankName = bankName(g, need(req, "bankTo"));
            if (bankName == null) {
                return fail("Unknown bank " + s(req, "bankTo"));
            }
            String number = need(req, "beneficiaryAcc");
            String name = g.section("otherBanks").getJSONObject(bankName).optString(number, null);
            if (name == null) {
                return fail("Beneficiary account not found at " + bankName);
            }
            double amount = g.minimum(amount(req, "amount"));
            String ref = g.pay(req, amount, null, "Transfer to " + bankName + " " + number);
            g.list("outboundTransfers").put(new JSONObject().put("ref", ref).put("bank", bankName).put("account", number)
                    .put("name", name).put("amount", amount).put("date", Gateway.today()));
            return ok("Sent " + money(amount) + " ETB to " + bankName + " account " + number + " (" + name + "). Ref " + ref);
        });

        // ---------------------------------------------------------------- customer OTP
        g.actions.put("SendOtpToCustomerAccountNumber", req -> {
            JSONObject acct = g.account(need(req, "acccountNumber"));
            if (acct == null || acct.has("float")) {
                return fail("Account not found");
            }
            if ("WALLET".equalsIgnoreCase(s(req, "Origination"))) {
                if (!acct.has("walletPin") || !acct.getString("walletPin").equals(s(req, "walletPin"))) {
                    return fail("Wrong PIN");
                }
            }
            String to = acct.optString("phone", "");
            if (to.isEmpty()) {
                return fail("No phone number on this account");
            }
            String code = g.issue(g.txnOtps, to);
            g.confirmed.remove(to);
            g.sendSms(to, "Your transaction code is " + code + ". Do not share it.");
            return ok("A code was sent to the customer's phone " + mask(to) + ". Enter it to confirm.").put("custphoneNumber", to);
        });

        g.actions.put("validateTransactionOtp", req -> {
            String to = phone(need(req, "customerPhoneNumber"));
            g.check(g.txnOtps, to, s(req, "otp"));
            g.confirmed.add(to);
            return ok("OTP confirmed");
        });

        // ---------------------------------------------------------------- remittance
        g.actions.put("MoneyReceiveFulfillment", req -> {
            String code = need(req, "remitanceCode");
            JSONObject r = g.section("remittances").optJSONObject(code);
            if (r == null) {
                return fail("Remittance not found");
            }
            if (r.optBoolean("paid")) {
                return fail("Remittance already paid");
            }
            if (!phone(need(req, "remitancePhone")).equals(r.getString("receiverPhone"))) {
                return fail("Receiver phone does not match");
            }
            if (!phone(need(req, "customerMobile")).equals(r.getString("senderPhone"))) {
                return fail("Sender phone does not match");
            }
            double amount = amount(req, "amount");
            if (Math.abs(amount - r.getDouble("amount")) > 0.001) {
                return fail("Amount does not match the remittance");
            }
            String ref = g.book(null, g.agentFloat(req), amount, "Remittance " + code);
            r.put("paid", true);
            return ok("Pay " + money(amount) + " ETB cash to " + r.getString("receiverName") + ". Ref " + ref);
        });

        // ---------------------------------------------------------------- partners (refusals keep status true: message.response != 000)
        partner(g, "PartnerAccountLookup", req -> {
            JSONObject p = partner(g, req);
            String number = need(req, "accountNumber");
            JSONObject c = customer(p, number);
            JSONObject reply = partnerReply("000", "Account found");
            reply.getJSONObject("message").put("customerName", c.getString("customerName")).put("accountNumber", number);
            return reply;
        });

        partner(g, "partnerAgentDeposit", req -> {
            JSONObject p = partner(g, req);
            String number = need(req, "accountNumber");
            JSONObject c = customer(p, number);
            double amount = g.minimum(amount(req, "amount"));
            String ref = g.pay(req, amount, g.account(p.getString("accountNumber")), "Deposit " + p.getString("partnerName") + " " + number);
            c.put("balance", Gateway.round(c.getDouble("balance") + amount));
            return partnerReply("000", "Deposit of " + money(amount) + " ETB to " + number + " done. Ref " + ref);
        });

        partner(g, "partnerAgentCashWithdraw", req -> {
            JSONObject p = partner(g, req);
            String number = need(req, "fromAccount");
            JSONObject c = customer(p, number);
            String id = need(req, "transactionId");
            JSONObject w = p.getJSONObject("withdrawals").optJSONObject(id);
            if (w == null) {
                return partnerReply("404", "Unknown transaction id " + id);
            }
            if (w.optBoolean("used")) {
                return partnerReply("094", "Withdrawal " + id + " already paid");
            }
            double amount = amount(req, "amount");
            if (!number.equals(w.getString("accountNumber"))) {
                return partnerReply("400", "Transaction id does not match the account");
            }
            if (Math.abs(amount - w.getDouble("amount")) > 0.001) {
                return partnerReply("400", "Amount does not match the authorised withdrawal");
            }
            if (c.getDouble("balance") + 0.001 < amount) {
                return partnerReply("051", "Insufficient balance");
            }
            String ref = g.book(g.account(p.getString("accountNumber")), g.agentFloat(req), amount, "Withdrawal " + p.getString("partnerName") + " " + number);
            c.put("balance", Gateway.round(c.getDouble("balance") - amount));
            w.put("used", true);
            return partnerReply("000", "Withdrawal of " + money(amount) + " ETB from " + number + " done. Ref " + ref);
        });

        // ---------------------------------------------------------------- airtime
        g.actions.put("prepaid", req -> airtime(g, req, "Ethio telecom", "2519\\d{8}", 10, 1000));
        g.actions.put("safaricomPrepaid", req -> airtime(g, req, "Safaricom", "2517\\d{8}", 1, 5000));
    }

    private static JSONObject airtime(Gateway g, JSONObject req, String operator, String pattern, double min, double max) throws JSONException {
        String to = phone(need(req, "rechargeAccount"));
        if (!to.matches(pattern)) {
            return fail("Invalid " + operator + " number");
        }
        double amount = amount(req, "amount");
        if (amount < min || amount > max) {
            return fail("Amount must be " + (int) min + " to " + (int) max + " ETB");
        }
        String ref = g.pay(req, amount, null, operator + " airtime " + to);
        g.list("topups").put(new JSONObject().put("ref", ref).put("operator", operator).put("phone", to).put("amount", amount)
                .put("date", Gateway.today()));
        return ok(operator + " airtime of " + money(amount) + " ETB sent to " + to + ". Ref " + ref);
    }

    /** The login banks name matching bank (any case), or null. */
    private static String bankName(Gateway g, String bank) throws JSONException {
        for (Iterator<String> it = g.section("otherBanks").keys(); bank != null && it.hasNext(); ) {
            String name = it.next();
            if (same(name, bank)) {
                return name;
            }
        }
        return null;
    }

    private static JSONObject partnerReply(String code, String description) throws JSONException {
        return new JSONObject().put("status", true).put("message", new JSONObject().put("response", code).put("responseDescription", description));
    }

    /** Registers a partner action whose refusals (funds short, bad amount, …) come back as message.responseDescription. */
    private static void partner(Gateway g, String name, Gateway.Action action) {
        g.actions.put(name, req -> {
            try {
                return action.run(req);
            } catch (Gateway.Refusal r) {
                return partnerReply("999", r.reply.optString("message"));
            }
        });
    }

    private static JSONObject customer(JSONObject partner, String number) throws JSONException {
        JSONObject c = partner.getJSONObject("customers").optJSONObject(number);
        if (c == null) {
            throw Gateway.refuse("Account " + number + " not found at " + partner.getString("partnerName"));
        }
        return c;
    }

    private static JSONObject partner(Gateway g, JSONObject req) throws JSONException {
        JSONObject p = g.section("partners").optJSONObject(need(req, "partnerCode"));
        if (p == null) {
            throw Gateway.refuse("Unknown partner " + s(req, "partnerCode"));
        }
        return p;
    }
}
