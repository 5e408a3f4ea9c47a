// Stand-in for the app's backend server (not available here): the in-memory state, loaded from the seed data file, and the rules shared by the handlers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Entities are kept as JSON objects whose field names are those the app reads. */
final class State {
    static final long SMS_TTL_MS = 5 * 60 * 1000;

    private final String seedText;
    JsonObject seed;
    final String baseUrl;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, JsonObject> merchants = new LinkedHashMap<>();
    final Map<String, JsonObject> stores = new LinkedHashMap<>();
    final Map<String, JsonObject> merchantCards = new LinkedHashMap<>();
    final Map<String, JsonObject> userCards = new LinkedHashMap<>();
    final Map<String, JsonObject> banks = new LinkedHashMap<>();
    final Map<String, JsonObject> bankCards = new LinkedHashMap<>();
    final Map<String, JsonObject> addresses = new LinkedHashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, JsonObject> refunds = new LinkedHashMap<>();
    final Map<String, JsonObject> messages = new LinkedHashMap<>();
    final List<JsonObject> walletRecords = new ArrayList<>();
    final List<JsonObject> cardRecords = new ArrayList<>();
    /** messageFlag → the recharge or purchase a code was sent for */
    final Map<String, JsonObject> payCodes = new HashMap<>();
    /** token → userId */
    final Map<String, String> tokens = new HashMap<>();
    /** purpose key → {code, phone, expiry} */
    final Map<String, String[]> sms = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    /** "/img/..." and "/h5/..." → content */
    final Map<String, byte[]> files = new HashMap<>();
    /** "userId:storeId" in the order collected */
    final Set<String> collections = new LinkedHashSet<>();
    /** "userBankId:merchantId" bank quick-pay agreements */
    final Set<String> agreements = new HashSet<>();
    /** "userId:storeId" assists */
    final Set<String> assists = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    private long seq = 900000;

    State(String seedText, String baseUrl) {
        this.baseUrl = baseUrl;
        this.seedText = seedText;
        load();
    }

    /** Back to the seed data, as when the server started; sessions stay signed in. */
    synchronized void load() {
        for (Map<?, ?> m : List.of(users, merchants, stores, merchantCards, userCards, banks, bankCards, addresses, orders,
                refunds, messages, payCodes, sms, lastSms, files)) m.clear();
        for (Collection<?> c : List.of(walletRecords, cardRecords, collections, agreements, assists)) c.clear();
        seed = JsonParser.parseString(seedText.replace("{baseUrl}", baseUrl)).getAsJsonObject();
        index("users", "userId", users);
        index("merchants", "merchantId", merchants);
        index("stores", "storeId", stores);
        index("merchantCards", "merchantCardId", merchantCards);
        index("userCards", "userCardId", userCards);
        index("banks", "bankCode", banks);
        index("bankCards", "userBankId", bankCards);
        index("addresses", "userAddressId", addresses);
        index("messages", "messageId", messages);
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("pages").entrySet()) {
            files.put("/h5/" + e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void index(String section, String idField, Map<String, JsonObject> into) {
        if (!seed.has(section)) return;
        for (JsonElement e : seed.getAsJsonArray(section)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            into.put(s(o, idField), o);
        }
    }

    // ---- small JSON and money helpers -------------------------------------------------------

    /** Builds an object from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        return with(new JsonObject(), kv);
    }

    /** Adds key/value pairs to the object; null values are left out. */
    static JsonObject with(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            JsonElement v = json(kv[i + 1]);
            if (!v.isJsonNull()) o.add((String) kv[i], v);
        }
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof BigDecimal) return new JsonPrimitive(money((BigDecimal) v));
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(json(x));
            return a;
        }
        return StubServer.GSON.toJsonTree(v);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static BigDecimal d(JsonObject o, String k) {
        String v = s(o, k);
        return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    static int n(JsonObject o, String k) {
        String v = s(o, k);
        return v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        if (o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsString());
        return out;
    }

    /** The objects of a seed list whose fields have the given values (pairs of name, value). */
    static List<JsonObject> where(JsonArray list, String... kv) {
        List<JsonObject> out = new ArrayList<>();
        outer:
        for (JsonElement e : list) {
            for (int i = 0; i < kv.length; i += 2) if (!s(e.getAsJsonObject(), kv[i]).equals(kv[i + 1])) continue outer;
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The app's page shape: current, size, total, pages, haveNext, records. */
    static JsonObject page(List<? extends JsonElement> all, int page, int size) {
        page = Math.max(page, 1);
        size = Math.max(size, 1);
        int from = Math.min((page - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        return o("current", page, "size", size, "total", all.size(), "pages", (all.size() + size - 1) / size,
                "haveNext", to < all.size(), "records", new ArrayList<>(all.subList(from, to)));
    }

    String id() {
        return String.valueOf(++seq);
    }

    String serial(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq);
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static long parseTime(String t) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t).getTime();
        } catch (Exception e) {
            return Long.MAX_VALUE;
        }
    }

    /** The entity with this id, or the "unknown id" fault. */
    static JsonObject get(Map<String, JsonObject> map, String id, String what) {
        JsonObject o = id == null ? null : map.get(id);
        if (o == null) throw StubServer.fault("40004", what + "不存在");
        return o;
    }

    /** Like {@link #get} but the entity must belong to this user. */
    static JsonObject owned(Map<String, JsonObject> map, String id, JsonObject user, String what) {
        JsonObject o = get(map, id, what);
        if (!s(o, "userId").equals(s(user, "userId"))) throw StubServer.fault("40004", what + "不存在");
        return o;
    }

    // ---- SMS codes -------------------------------------------------------------------------

    /** Issues a 6-digit code for this purpose and "sends" it to the phone. */
    String sendSms(String key, String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(key, new String[]{code, phone, String.valueOf(System.currentTimeMillis() + SMS_TTL_MS)});
        lastSms.put(phone, code);
        return code;
    }

    /** Checks and uses up the code; a wrong code answers wrongCode, a missing or old one 30002. */
    void checkSms(String key, String code, String wrongCode) {
        checkSms(key, code, wrongCode, true);
    }

    void checkSms(String key, String code, String wrongCode, boolean useUp) {
        String[] sent = sms.get(key);
        if (sent == null || Long.parseLong(sent[2]) < System.currentTimeMillis()) {
            throw StubServer.fault("30002", "验证码已过期，请重新获取");
        }
        if (!sent[0].equals(code)) throw StubServer.fault(wrongCode, "验证码错误");
        if (useUp) sms.remove(key);
    }

    // ---- places ----------------------------------------------------------------------------

    /** Metres between the point sent and the store, or null when no point was sent. */
    static Double meters(Double lat, Double lng, JsonObject store) {
        if (lat == null || lng == null || store == null) return null;
        double la = Math.toRadians(lat), lb = Math.toRadians(d(store, "lat").doubleValue());
        double dLat = lb - la, dLng = Math.toRadians(d(store, "lng").doubleValue() - lng);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(la) * Math.cos(lb) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    static String metersText(Double m) {
        return m == null ? "" : String.valueOf(Math.round(m));
    }

    static String distanceText(Double m) {
        if (m == null) return "";
        return m < 1000 ? Math.round(m) + "m" : BigDecimal.valueOf(m / 1000).setScale(1, RoundingMode.HALF_UP) + "km";
    }

    /** Whether an area code (province, city or district, 12 digits) covers the store. */
    static boolean inArea(String code, JsonObject store) {
        if (code == null || code.isEmpty()) return true;
        String prefix = code.replaceAll("(00)+$", "");
        return s(store, "districtCode").startsWith(prefix);
    }

    String categoryName(String id) {
        for (JsonElement p : seed.getAsJsonArray("categories")) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("industryCategoryVoList")) {
                if (s(c.getAsJsonObject(), "id").equals(id)) return s(c.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    // ---- cards -----------------------------------------------------------------------------

    JsonObject product(JsonObject userCard) {
        return get(merchantCards, s(userCard, "merchantCardId"), "会员卡");
    }

    JsonObject plan(JsonObject product, String planId) {
        JsonObject plan = planOrNull(product, planId);
        if (plan == null) throw StubServer.fault("40004", "权益方案不存在");
        return plan;
    }

    static JsonObject planOrNull(JsonObject product, String planId) {
        for (JsonElement e : product.getAsJsonArray("plans")) {
            if (s(e.getAsJsonObject(), "merchantActivityPlanId").equals(planId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** invalidStatus: 0 in use, 1 expired, 2 used up, 3 refunded. */
    String cardStatus(JsonObject uc) {
        if (uc.has("refunded") && uc.get("refunded").getAsBoolean()) return "3";
        boolean empty = "1".equals(s(product(uc), "cardType"))
                ? d(uc, "amount").add(d(uc, "gift")).signum() == 0 : n(uc, "remainNumber") == 0;
        if (empty) return "2";
        return parseTime(s(uc, "endTime")) < System.currentTimeMillis() ? "1" : "0";
    }

    static String statusLabel(String status) {
        switch (status) {
            case "1": return "已过期";
            case "2": return "已用完";
            case "3": return "已退卡";
            default: return "使用中";
        }
    }

    /** The card's pending refund (status "1"), or null. */
    JsonObject pendingRefund(JsonObject uc) {
        for (JsonObject r : refunds.values()) {
            if (s(r, "userCardId").equals(s(uc, "userCardId")) && "1".equals(s(r, "status"))) return r;
        }
        return null;
    }

    String lastRefundId(JsonObject uc) {
        String id = "";
        for (JsonObject r : refunds.values()) {
            if (s(r, "userCardId").equals(s(uc, "userCardId")) && !"0".equals(s(r, "status"))) {
                id = s(r, "userCardViolateReturnId");
            }
        }
        return id;
    }

    /** A card usable for paying: owned, in use and with no refund pending. */
    JsonObject usableCard(JsonObject user, String userCardId, String storeId) {
        JsonObject uc = owned(userCards, userCardId, user, "会员卡");
        String status = cardStatus(uc);
        if (!"0".equals(status)) throw StubServer.fault("30020", "会员卡" + statusLabel(status) + "，无法使用");
        if (pendingRefund(uc) != null) throw StubServer.fault("30020", "会员卡退卡审核中，请先撤销退卡");
        if (storeId != null && !strings(product(uc), "storeIds").contains(storeId)) {
            throw StubServer.fault("30020", "该会员卡不适用于此门店");
        }
        return uc;
    }

    // ---- money -----------------------------------------------------------------------------

    JsonObject bank(JsonObject bankCard) {
        return get(banks, s(bankCard, "bankCode"), "银行");
    }

    /** What the bank card may still move today: the single and the daily limit (0 = none). */
    BigDecimal bankNowMax(JsonObject bc) {
        JsonObject bank = bank(bc);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        BigDecimal used = today.equals(s(bc, "dayKey")) ? d(bc, "dayUsed") : BigDecimal.ZERO;
        BigDecimal single = d(bank, "singleMaxAmount"), day = d(bank, "dayMaxAmount");
        BigDecimal max = day.signum() > 0 ? day.subtract(used).max(BigDecimal.ZERO) : d(bc, "balance");
        return single.signum() > 0 ? max.min(single) : max;
    }

    /** Takes money from a bank card; the bank refuses (20017) over its limit or balance. */
    void chargeBank(JsonObject bc, BigDecimal amount) {
        if (amount.compareTo(bankNowMax(bc)) > 0) throw StubServer.fault("20017", "超出该银行卡本次限额");
        if (amount.compareTo(d(bc, "balance")) > 0) throw StubServer.fault("20017", "银行卡余额不足");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        BigDecimal used = today.equals(s(bc, "dayKey")) ? d(bc, "dayUsed") : BigDecimal.ZERO;
        bc.addProperty("dayKey", today);
        bc.addProperty("dayUsed", money(used.add(amount)));
        bc.addProperty("balance", money(d(bc, "balance").subtract(amount)));
    }

    void chargeWallet(JsonObject user, BigDecimal amount) {
        if (amount.compareTo(d(user, "balance")) > 0) throw StubServer.fault("30010", "账户余额不足");
        user.addProperty("balance", money(d(user, "balance").subtract(amount)));
    }

    /** A bank card of this user, optionally only of a type (DC debit, CC credit). */
    JsonObject userBank(JsonObject user, String userBankId) {
        return owned(bankCards, userBankId, user, "银行卡");
    }

    // ---- records and messages --------------------------------------------------------------

    /** walletDetailType: 1 store payment, 2 recharge, 3 withdrawal, 4 card top-up, 5 refund, 6 card purchase; tradeTime in seconds. */
    JsonObject walletRecord(JsonObject user, int type, BigDecimal amount, String title, String content,
                            JsonObject order, JsonObject uc) {
        JsonObject product = uc == null ? null : product(uc);
        JsonObject store = order == null ? null : stores.get(s(order, "storeId"));
        JsonObject r = o("userId", s(user, "userId"), "walletDetailType", type, "deductAmount", amount, "title", title,
                "content", content, "tradeTime", System.currentTimeMillis() / 1000,
                "orderNo", order == null ? serial("W") : s(order, "orderNo"),
                "orderId", order == null ? "" : s(order, "orderId"),
                "orderType", order == null ? "" : s(order, "orderType"),
                "logo", store != null ? s(store, "storeLogo") : product != null ? s(product, "cardLogo") : "",
                "storeName", store == null ? null : s(store, "storeName"),
                "cardName", product == null ? "" : s(product, "cardName"),
                "cardType", product == null ? "" : s(product, "cardType"), "userCardViolateReturnId", "");
        walletRecords.add(0, r);
        return r;
    }

    /** A card's usage record: income or expense of money (type 1) or of a count (types 2, 3). */
    void cardRecord(JsonObject uc, boolean income, BigDecimal amount, int number, String storeId, String payType) {
        JsonObject product = product(uc);
        JsonObject store = stores.get(storeId);
        long t = System.currentTimeMillis();
        cardRecords.add(0, o("userId", s(uc, "userId"), "cardId", s(uc, "userCardId"), "data_type", "1",
                "store_name", store == null ? "" : s(store, "storeName"), "create_time_str", time(t),
                "timeNode", new SimpleDateFormat("yyyy年MM月").format(new Date(t)),
                "record_flag", income ? "income" : "expense", "card_logo", s(product, "cardLogo"),
                "card_name", s(product, "cardName"), "number", String.valueOf(number), "unit", s(uc, "unit"),
                "card_type", s(product, "cardType"), "amount", amount, "pay_type", payType,
                "remain_number", s(uc, "remainNumber")));
    }

    /** moduleId 1 is the account-change module. */
    void message(JsonObject user, String moduleId, String title, String content) {
        String id = id();
        messages.put(id, o("messageId", id, "userId", s(user, "userId"), "moduleId", moduleId, "title", title,
                "content", content, "imageLink", "", "createTime", now(), "status", "0"));
    }
}
