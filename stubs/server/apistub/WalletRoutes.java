package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Wallet paths (/api/withdraw/*), bank accounts and invoice titles (/api/user/*bank*, *invoice*) and
 * the bank reference lists. Income comes from the user's "freight_income" and "commissions" records,
 * which the platform writes when it settles (ApiServer.settleFreight / payCommission); a withdrawal
 * takes them out of the withdrawable lists into a "withdrawals" record.
 */
final class WalletRoutes {

    private WalletRoutes() {
    }

    static void register(ApiServer s) {
        s.route("/api/withdraw/accountDetail", WalletRoutes::accountDetail);
        s.route("/api/withdraw/freightIncome", WalletRoutes::freightIncome);
        s.route("/api/withdraw/commissionIncome", WalletRoutes::commissionIncome);
        s.route("/api/withdraw/withdrawOrderList", WalletRoutes::withdrawOrderList);
        s.route("/api/withdraw/commissionList", WalletRoutes::commissionList);
        s.route("/api/withdraw/applyWithdraw", WalletRoutes::applyWithdraw);
        s.route("/api/withdraw/commission_withdraw", WalletRoutes::commissionWithdraw);
        s.route("/api/withdraw/getWithdrawList", WalletRoutes::getWithdrawList);
        s.route("/api/withdraw/commissionWithdrawList", WalletRoutes::commissionWithdrawList);
        s.route("/api/withdraw/getWithdrawDetail", WalletRoutes::withdrawDetail);
        s.route("/api/withdraw/commissionWithdrawDetail", WalletRoutes::withdrawDetail);
        s.route("/api/withdraw/getDeductionDetail", WalletRoutes::withdrawDetail);
        s.route("/api/user/bank_card", WalletRoutes::bankCards);
        s.route("/api/user/confirm_bank_card", WalletRoutes::confirmBankCard);
        s.route("/api/user/del_bank_card", WalletRoutes::delBankCard);
        s.route("/api/index/bank_list", WalletRoutes::bankList);
        s.route("/api/v10/index/bank_prov", WalletRoutes::bankProvinces);
        s.route("/api/user/invoice_list", WalletRoutes::invoiceList);
        s.route("/api/user/invoice_info", WalletRoutes::invoiceInfo);
        s.route("/api/user/add_edit_invoice", WalletRoutes::addEditInvoice);
        s.route("/api/user/del_invoice", WalletRoutes::delInvoice);
    }

    // ---- what the platform does ------------------------------------------------------------

    private static int nextId = 501;

    /** The platform settles a freight order of the user: its freight becomes withdrawable income. */
    static void settleFreight(Store store, String phone, String goods, String amount) {
        Store.Account a = account(store, phone);
        int id = nextId++;
        JsonObject o = new JsonObject();
        o.addProperty("order_type", 1);
        o.addProperty("freight_order_id", id);
        o.addProperty("freight_order_sn", "YD" + System.currentTimeMillis() / 1000 + id);
        o.addProperty("freight_sn", "HY" + id);
        o.addProperty("freight_order_status", 3);
        o.addProperty("freight_goodsname", goods);
        o.addProperty("freight_price", amount);
        o.addProperty("freight_number", "1");
        o.addProperty("license_plate_number", "");
        o.addProperty("start_point", "");
        o.addProperty("end_point", "");
        o.addProperty("real_amount", money(amount));
        o.addProperty("refund_amount", "0.00");
        o.addProperty("created_time", now());
        o.addProperty("create_time", now());
        o.addProperty("withdraw_status", 1);
        o.addProperty("withdraw_id", 0);
        a.records("freight_income").add(o);
    }

    /** The platform credits the user a commission (order_type 1 = logistics). */
    static void payCommission(Store store, String phone, String title, String amount) {
        Store.Account a = account(store, phone);
        int id = nextId++;
        JsonObject o = new JsonObject();
        o.addProperty("user_commission_id", id);
        o.addProperty("order_type", 1);
        o.addProperty("product_title", title);
        o.addProperty("freight_goodsname", title);
        o.addProperty("freight_number", "1");
        o.addProperty("start_point", "");
        o.addProperty("end_point", "");
        o.addProperty("commission_money", money(amount));
        o.addProperty("freight_order_sn", "YJ" + id);
        o.addProperty("created_time", now());
        o.addProperty("create_time", now());
        o.addProperty("withdraw_status", 1);
        o.addProperty("withdraw_id", 0);
        a.records("commissions").add(o);
    }

    private static Store.Account account(Store store, String phone) {
        Store.Account a = store.account(phone);
        if (a == null) {
            throw new IllegalArgumentException("no account " + phone);
        }
        return a;
    }

    // ---- balances and income ---------------------------------------------------------------

    /** MyWalletBean: all income, what is withdrawable, what is being withdrawn, what was paid out. */
    static Reply accountDetail(Req req) {
        Store.Account a = req.user();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal free = BigDecimal.ZERO;
        for (JsonObject o : a.records("freight_income")) {
            total = total.add(dec(o, "real_amount"));
            if (o.get("withdraw_id").getAsInt() == 0 && o.get("freight_order_status").getAsInt() == 3) {
                free = free.add(dec(o, "real_amount"));
            }
        }
        for (JsonObject o : a.records("commissions")) {
            total = total.add(dec(o, "commission_money"));
            if (o.get("withdraw_id").getAsInt() == 0) {
                free = free.add(dec(o, "commission_money"));
            }
        }
        BigDecimal frozen = BigDecimal.ZERO;
        BigDecimal paid = BigDecimal.ZERO;
        for (JsonObject w : a.records("withdrawals")) {
            int status = w.get("status").getAsInt();
            if (w.get("withdraw_type").getAsInt() == 2) {
                continue; // income spent on a product order: neither paid out nor being withdrawn
            }
            if (status == 4) {
                paid = paid.add(dec(w, "withdraw_money"));
            } else if (status != 3) {
                frozen = frozen.add(dec(w, "withdraw_money"));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("user_total_money", str(total));
        o.addProperty("user_money", str(free));
        o.addProperty("user_frozen_money", str(frozen));
        o.addProperty("paid_money", str(paid));
        return Reply.ok(o);
    }

    static Reply freightIncome(Req req) {
        Store.Account a = req.user();
        return Reply.ok(incomeList(a.records("freight_income"), "freight_total_money", "real_amount", 1, 1000));
    }

    static Reply commissionIncome(Req req) {
        Store.Account a = req.user();
        return Reply.ok(incomeList(a.records("commissions"), "commission_total_money", "commission_money",
                Math.max(1, req.intParam("page", 1)), Math.max(1, req.intParam("pageSize", 10))));
    }

    private static JsonObject incomeList(List<JsonObject> records, String totalName, String amountName, int page, int size) {
        BigDecimal total = BigDecimal.ZERO;
        JsonArray list = new JsonArray();
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject r = records.get(i);
            total = total.add(dec(r, amountName));
            int n = records.size() - 1 - i;
            if (n >= (page - 1) * size && n < page * size) {
                JsonObject row = r.deepCopy();
                row.addProperty("withdraw_status", r.get("withdraw_id").getAsInt() == 0 ? 1 : 2);
                list.add(row);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty(totalName, str(total));
        o.add("list", list);
        return o;
    }

    /** CanWithdrawalListBean: freight income not yet withdrawn (unsettled orders included, the app refuses them). */
    static Reply withdrawOrderList(Req req) {
        return Reply.ok(open(req.user().records("freight_income")));
    }

    static Reply commissionList(Req req) {
        return Reply.ok(open(req.user().records("commissions")));
    }

    private static JsonObject open(List<JsonObject> records) {
        JsonArray list = new JsonArray();
        for (JsonObject r : records) {
            if (r.get("withdraw_id").getAsInt() == 0) {
                list.add(r.deepCopy());
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    // ---- withdrawals -----------------------------------------------------------------------

    /** Freight withdrawal: param = AES{bank_id, code, withdraw_money, freight_order_ids, product_order_ids}. */
    static Reply applyWithdraw(Req req) {
        Store.Account a = req.user();
        JsonObject p = req.decryptedObject("param");
        List<JsonObject> items = pick(a.records("freight_income"), "freight_order_id", field(p, "freight_order_ids"));
        for (JsonObject o : items) {
            if (o.get("freight_order_status").getAsInt() != 3) {
                throw new Reply.Fail("待结算订单，结算打款完成后才可提现");
            }
        }
        return withdraw(req, a, p, items, "freight", "real_amount");
    }

    /** Commission withdrawal: param = AES{bank_id, code, withdraw_money, user_commission_ids}. */
    static Reply commissionWithdraw(Req req) {
        Store.Account a = req.user();
        JsonObject p = req.decryptedObject("param");
        List<JsonObject> items = pick(a.records("commissions"), "user_commission_id", field(p, "user_commission_ids"));
        return withdraw(req, a, p, items, "commission", "commission_money");
    }

    private static Reply withdraw(Req req, Store.Account a, JsonObject p, List<JsonObject> items, String kind, String amountName) {
        JsonObject bank = bank(a, field(p, "bank_id"));
        if (bank == null) {
            throw new Reply.Fail("请选择提现账户");
        }
        if (!req.store.useCode(a.phone, field(p, "code"), "withdraw")) {
            throw new Reply.Fail("验证码错误或已过期");
        }
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : items) {
            sum = sum.add(dec(o, amountName));
        }
        BigDecimal asked;
        try {
            asked = new BigDecimal(field(p, "withdraw_money"));
        } catch (NumberFormatException e) {
            throw new Reply.Fail("提现金额错误");
        }
        if (asked.compareTo(sum) != 0) {
            throw new Reply.Fail("提现金额与所选订单不符");
        }
        JsonObject w = record(a, items, kind, amountName, sum, 1);
        w.addProperty("bank_name", bank.get("bank_name").getAsString());
        w.addProperty("card_holder_name", bank.get("card_holder_name").getAsString());
        w.addProperty("bank_card", bank.get("bank_card").getAsString());
        return Reply.ok("提现申请已提交", null);
    }

    /**
     * A product order paid partly with freight income: the chosen items (comma-separated
     * freight_order_ids, settled and not withdrawn) must add up to the deduction; they leave the
     * withdrawable income as a deduction record (withdraw_type 2).
     */
    static void deduct(Store.Account a, String freightOrderIds, double amount, String productOrderSn) {
        List<JsonObject> items = pick(a.records("freight_income"), "freight_order_id", freightOrderIds);
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : items) {
            if (o.get("freight_order_status").getAsInt() != 3) {
                throw new Reply.Fail("待结算订单，结算打款完成后才可抵扣");
            }
            sum = sum.add(dec(o, "real_amount"));
        }
        if (sum.compareTo(BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP)) != 0) {
            throw new Reply.Fail("抵扣金额与所选订单不符");
        }
        JsonObject w = record(a, items, "freight", "real_amount", sum, 2);
        w.addProperty("deduction_amount", str(sum));
        w.addProperty("deduction_product_order_sn", productOrderSn);
    }

    /** Writes the withdrawal (type 1) or deduction (type 2) record of the items and takes them out of the withdrawable lists. */
    private static JsonObject record(Store.Account a, List<JsonObject> items, String kind, String amountName, BigDecimal sum, int type) {
        int id = nextId++;
        JsonObject w = new JsonObject();
        w.addProperty("withdraw_id", id);
        w.addProperty("kind", kind);
        w.addProperty("withdraw_num", "TX" + System.currentTimeMillis() / 1000 + id);
        w.addProperty("created_time", now());
        w.addProperty("withdraw_money", str(sum));
        w.addProperty("paid_money", "0.00");
        w.addProperty("unpaid_money", str(sum));
        w.addProperty("status", 1);
        w.addProperty("withdraw_type", type);
        w.addProperty("deduction_status", type == 2 ? 1 : 0);
        w.addProperty("order_quantity", items.size());
        StringBuilder ids = new StringBuilder();
        JsonArray detail = new JsonArray();
        for (JsonObject o : items) {
            o.addProperty("withdraw_id", id);
            String oid = o.has("freight_order_id") ? o.get("freight_order_id").getAsString() : o.get("user_commission_id").getAsString();
            ids.append(ids.length() == 0 ? "" : ",").append(oid);
            JsonObject d = new JsonObject();
            d.addProperty("freight_order_id", oid);
            d.addProperty("freight_order_sn", o.get("freight_order_sn").getAsString());
            d.addProperty("product_title", o.has("product_title") ? o.get("product_title").getAsString() : o.get("freight_goodsname").getAsString());
            d.addProperty("start_point", o.has("start_point") ? o.get("start_point").getAsString() : "");
            d.addProperty("end_point", o.has("end_point") ? o.get("end_point").getAsString() : "");
            d.addProperty("real_amount", dec(o, amountName).toPlainString());
            d.addProperty("payment_amount", "0.00");
            d.addProperty("payment_status", 1);
            // The detail row shows a freight item's order number (type 1), else the product order's.
            d.addProperty("order_type", "freight".equals(kind) ? 1 : 5);
            d.addProperty("product_order_sn", o.get("freight_order_sn").getAsString());
            d.add("payment_info", new JsonArray());
            detail.add(d);
        }
        w.addProperty("freight_order_ids", ids.toString());
        w.add("detail", detail);
        a.records("withdrawals").add(w);
        return w;
    }

    static Reply getWithdrawList(Req req) {
        Store.Account a = req.user();
        int status = req.intParam("status", 0);
        int deduction = req.intParam("deduction_status", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : reversed(a.records("withdrawals"))) {
            if (!"freight".equals(w.get("kind").getAsString())) {
                continue;
            }
            boolean deducting = w.get("withdraw_type").getAsInt() == 2;
            boolean done = w.get("status").getAsInt() == 4;
            boolean keep;
            if (status == 0 && deduction == 0) {
                keep = true;
            } else if (deduction == 1 && status == 0) {
                keep = deducting && !done;
            } else if (status == 1) {
                keep = !deducting && !done && w.get("status").getAsInt() != 3;
            } else {
                keep = done;
            }
            if (keep) {
                out.add(w);
            }
        }
        return Reply.ok(page(out, req));
    }

    static Reply commissionWithdrawList(Req req) {
        Store.Account a = req.user();
        int status = req.intParam("status", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : reversed(a.records("withdrawals"))) {
            if (!"commission".equals(w.get("kind").getAsString())) {
                continue;
            }
            boolean done = w.get("status").getAsInt() == 4;
            if (status == 0 || (status == 1) != done) {
                out.add(w);
            }
        }
        return Reply.ok(page(out, req));
    }

    private static JsonArray page(List<JsonObject> rows, Req req) {
        int page = Math.max(1, req.intParam("page", 1));
        int size = Math.max(1, req.intParam("page_size", 10));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            JsonObject w = rows.get(i).deepCopy();
            w.remove("detail");
            list.add(w);
        }
        return list;
    }

    /** WithdrawalDetailsBean: {withdraw, withdraw_detail}. */
    static Reply withdrawDetail(Req req) {
        Store.Account a = req.user();
        int id = req.intParam("withdraw_id", 0);
        for (JsonObject w : a.records("withdrawals")) {
            if (w.get("withdraw_id").getAsInt() == id) {
                JsonObject head = w.deepCopy();
                JsonElement detail = head.remove("detail");
                JsonObject o = new JsonObject();
                o.add("withdraw", head);
                o.add("withdraw_detail", detail);
                return Reply.ok(o);
            }
        }
        throw new Reply.Fail("提现记录不存在");
    }

    // ---- bank accounts ---------------------------------------------------------------------

    static Reply bankCards(Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject b : req.user().records("banks")) {
            out.add(b.deepCopy());
        }
        return Reply.ok(out);
    }

    /** Adds (id empty or 0) or edits a receiving account. */
    static Reply confirmBankCard(Req req) {
        Store.Account a = req.user();
        String card = req.text("bank_card").replace(" ", "");
        int type = req.intParam("bank_account_type", 0);
        if (type != 1 && type != 2) {
            throw new Reply.Fail("请选择账户类型");
        }
        if (req.text("card_holder_name").isEmpty()) {
            throw new Reply.Fail("请输入收款户名");
        }
        if (!card.matches("\\d{8,30}")) {
            throw new Reply.Fail("请输入正确的收款账号");
        }
        JsonObject bankRef = null;
        for (JsonElement e : req.data.array("banks")) {
            if (e.getAsJsonObject().get("bank_id").getAsString().equals(req.text("bank_id"))) {
                bankRef = e.getAsJsonObject();
            }
        }
        if (bankRef == null) {
            throw new Reply.Fail("请选择银行");
        }
        if (req.text("deposit_bank").isEmpty()) {
            throw new Reply.Fail("请输入开户行名称");
        }
        if (type == 1 && req.text("prov_code").isEmpty()) {
            throw new Reply.Fail("请选择开户行地址");
        }
        int id = req.intParam("id", 0);
        JsonObject b = id == 0 ? null : bank(a, String.valueOf(id));
        if (id != 0 && b == null) {
            throw new Reply.Fail("账户不存在");
        }
        if (b == null) {
            b = new JsonObject();
            b.addProperty("id", nextId++);
            a.records("banks").add(b);
        }
        b.addProperty("bank_id", bankRef.get("bank_id").getAsInt());
        b.addProperty("bank_name", bankRef.get("bank_name").getAsString());
        b.addProperty("bank_card", card);
        b.addProperty("bank_card_encrypt", "**** **** **** " + card.substring(card.length() - 4));
        b.addProperty("card_holder_name", req.text("card_holder_name"));
        b.addProperty("deposit_bank", req.text("deposit_bank"));
        b.addProperty("bank_account_type", type);
        b.addProperty("prov_code", type == 1 ? req.text("prov_code") : "");
        b.addProperty("prov_name", type == 1 ? req.text("prov_name") : "");
        return Reply.ok(id == 0 ? "添加成功" : "修改成功", null);
    }

    static Reply delBankCard(Req req) {
        Store.Account a = req.user();
        JsonObject b = bank(a, req.text("id"));
        if (b == null) {
            throw new Reply.Fail("账户不存在");
        }
        a.records("banks").remove(b);
        return Reply.ok("删除成功", null);
    }

    private static JsonObject bank(Store.Account a, String id) {
        for (JsonObject b : a.records("banks")) {
            if (b.get("id").getAsString().equals(id)) {
                return b;
            }
        }
        return null;
    }

    static Reply bankList(Req req) {
        return Reply.ok(req.data.array("banks"));
    }

    static Reply bankProvinces(Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : req.data.array("areas")) {
            JsonObject p = new JsonObject();
            p.addProperty("prov_code", e.getAsJsonObject().get("code").getAsString());
            p.addProperty("prov_name", e.getAsJsonObject().get("name").getAsString());
            out.add(p);
        }
        return Reply.ok(out);
    }

    // ---- invoice titles --------------------------------------------------------------------

    /** The list as AES text of its JSON (the app decrypts it as a string). */
    static Reply invoiceList(Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject o : req.user().records("invoices")) {
            out.add(o.deepCopy());
        }
        return Reply.encrypted("success", out);
    }

    static Reply invoiceInfo(Req req) {
        JsonObject o = invoice(req.user(), req.text("invoice_id"));
        if (o == null) {
            throw new Reply.Fail("发票信息不存在");
        }
        return Reply.encrypted("success", o);
    }

    private static final List<String[]> INVOICE_FIELDS = Arrays.asList(
            new String[]{"companyname", "请填写单位名称"}, new String[]{"duty_paragraph", "请填写纳税人识别号"},
            new String[]{"address", "请填写单位地址信息"}, new String[]{"mobile", "请填写电话号码"},
            new String[]{"open_bank", "请填写开户银行名称"}, new String[]{"bank_account", "请填写银行账号号码"});

    static Reply addEditInvoice(Req req) {
        Store.Account a = req.user();
        for (String[] f : INVOICE_FIELDS) {
            if (req.text(f[0]).isEmpty()) {
                throw new Reply.Fail(f[1]);
            }
        }
        int id = req.intParam("invoice_id", 0);
        JsonObject o = id == 0 ? null : invoice(a, String.valueOf(id));
        if (id != 0 && o == null) {
            throw new Reply.Fail("发票信息不存在");
        }
        if (o == null) {
            o = new JsonObject();
            o.addProperty("invoice_id", nextId++);
            a.records("invoices").add(o);
        }
        for (String[] f : INVOICE_FIELDS) {
            o.addProperty(f[0], req.text(f[0]));
        }
        return Reply.ok(id == 0 ? "添加成功" : "修改成功", null);
    }

    static Reply delInvoice(Req req) {
        Store.Account a = req.user();
        JsonObject o = invoice(a, req.text("invoice_id"));
        if (o == null) {
            throw new Reply.Fail("发票信息不存在");
        }
        a.records("invoices").remove(o);
        return Reply.ok("删除成功", null);
    }

    private static JsonObject invoice(Store.Account a, String id) {
        for (JsonObject o : a.records("invoices")) {
            if (o.get("invoice_id").getAsString().equals(id)) {
                return o;
            }
        }
        return null;
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** The records whose idName is among the comma-separated ids, each still withdrawable; a fault otherwise. */
    private static List<JsonObject> pick(List<JsonObject> records, String idName, String ids) {
        List<JsonObject> out = new ArrayList<>();
        if (ids.isEmpty()) {
            throw new Reply.Fail("请选择要提现的订单");
        }
        for (String id : ids.split(",")) {
            JsonObject found = null;
            for (JsonObject r : records) {
                if (r.get(idName).getAsString().equals(id.trim()) && r.get("withdraw_id").getAsInt() == 0) {
                    found = r;
                }
            }
            if (found == null) {
                throw new Reply.Fail("订单不可提现");
            }
            out.add(found);
        }
        return out;
    }

    private static String field(JsonObject p, String name) {
        return p.has(name) && !p.get(name).isJsonNull() ? p.get(name).getAsString().trim() : "";
    }

    private static List<JsonObject> reversed(List<JsonObject> in) {
        List<JsonObject> out = new ArrayList<>(in);
        java.util.Collections.reverse(out);
        return out;
    }

    private static BigDecimal dec(JsonObject o, String name) {
        try {
            return o.has(name) ? new BigDecimal(o.get(name).getAsString()) : BigDecimal.ZERO;
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String money(String amount) {
        return new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String str(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
