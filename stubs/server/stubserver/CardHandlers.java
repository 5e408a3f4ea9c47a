// Stand-in for the app's backend server (not available here): the user's cards, their records and deduction schedule, transactions and order details.
package stubserver;

import static stubserver.State.d;
import static stubserver.State.distanceText;
import static stubserver.State.meters;
import static stubserver.State.money;
import static stubserver.State.n;
import static stubserver.State.o;
import static stubserver.State.s;
import static stubserver.StubServer.fault;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

final class CardHandlers {
    private CardHandlers() {
    }

    static void register(StubServer srv) {
        State st = srv.st;

        // all=false: cards in use only; all=true: every card not refunded.
        srv.on("GET", "/app/app/user/vipCard", r -> {
            JsonObject user = r.user();
            boolean all = Boolean.parseBoolean(r.s("all", "false"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject uc : cards(st, user)) {
                String status = st.cardStatus(uc);
                if (all ? "3".equals(status) : !"0".equals(status)) continue;
                JsonObject p = st.product(uc);
                JsonObject store = st.stores.get(s(uc, "buyStoreId"));
                out.add(o("userCardId", s(uc, "userCardId"), "cardType", s(p, "cardType"), "cardName", s(p, "cardName"),
                        "cardLogo", s(p, "cardLogo"), "amount", s(uc, "amount"), "gift", s(uc, "gift"),
                        "remainNumber", s(uc, "remainNumber"), "unit", s(uc, "unit"), "equityName", s(uc, "equityName"),
                        "refunding", st.pendingRefund(uc) != null, "storeId", s(store, "storeId"),
                        "storeName", s(store, "storeName"), "storeAddress", s(store, "address"),
                        "storeCategoryName", st.categoryName(s(store, "categoryId")),
                        "storeDistance", distanceText(meters(r.dbl("lat"), r.dbl("lng"), store)),
                        "invalidStatus", status));
            }
            return State.page(out, r.i("page", 1), r.i("pageSize", 10));
        });
        srv.on("POST", "/app/app/user/userCard/cardInfo", r -> cardInfo(st, r));

        // recordType 1: one card's usage (cardId); recordType 2: the user's account flow.
        srv.on("POST", "/app/app/user/userCard/record/list", r -> {
            JsonObject user = r.user();
            JsonObject params = r.json != null && r.json.has("params")
                    ? r.json.getAsJsonObject("params") : new JsonObject();
            String cardId = s(params, "cardId");
            List<JsonObject> rows = new ArrayList<>();
            if ("2".equals(s(params, "recordType"))) {
                for (JsonObject w : st.walletRecords) {
                    if (!s(w, "userId").equals(s(user, "userId"))) continue;
                    int type = n(w, "walletDetailType");
                    rows.add(o("data_type", "1", "store_name", s(w, "title"), "pay_type", s(w, "title"),
                            "create_time_str", State.time(w.get("tradeTime").getAsLong() * 1000),
                            "record_flag", type == 2 || type == 5 ? "income" : "expense",
                            "amount", s(w, "deductAmount"), "card_logo", s(w, "logo"), "card_name", s(w, "cardName"),
                            "card_type", s(w, "cardType"), "number", "0", "unit", "", "timeNode", "",
                            "remain_number", ""));
                }
            } else {
                if (!cardId.isEmpty()) State.owned(st.userCards, cardId, user, "会员卡");
                for (JsonObject c : st.cardRecords) {
                    if (s(c, "userId").equals(s(user, "userId"))
                            && (cardId.isEmpty() || s(c, "cardId").equals(cardId))) {
                        JsonObject row = c.deepCopy();
                        row.remove("userId");
                        rows.add(row);
                    }
                }
            }
            int page = r.i("currentPage", 1), size = r.i("pageSize", 20);
            JsonObject pg = State.page(rows, page, size);
            return o("results", pg.get("records"), "currentPage", page, "pageSize", size, "totalCount", rows.size(),
                    "totalPage", pg.get("pages"));
        });
        // One row per instalment of a count card: what each use deducts and what remains.
        srv.on("GET", "/app/app/payment/pay/count/calc/{cardId}", r -> {
            JsonObject uc = State.owned(st.userCards, r.s("cardId"), r.user(), "会员卡");
            int total = n(uc, "totalNumber");
            if (total == 0) throw fault("30020", "该卡不是次卡");
            BigDecimal per = d(uc, "totalAmount").divide(BigDecimal.valueOf(total), 2, RoundingMode.HALF_UP);
            int used = total - n(uc, "remainNumber");
            List<JsonObject> out = new ArrayList<>();
            for (int i = 1; i <= total; i++) {
                BigDecimal remain = i == total ? BigDecimal.ZERO
                        : d(uc, "totalAmount").subtract(per.multiply(BigDecimal.valueOf(i)));
                out.add(o("no", String.valueOf(i), "unit", s(uc, "unit"), "subAmount", per, "remindAmount", remain,
                        "isNow", i == used + 1));
            }
            return out;
        });
        // invalidStatus 0: all invalid cards, 1 expired, 2 used up, 3 refunded.
        srv.on("GET", "/app/app/user/card/invalid-list", r -> {
            JsonObject user = r.user();
            String want = r.s("invalidStatus", "0");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject uc : cards(st, user)) {
                String status = st.cardStatus(uc);
                if ("0".equals(status) || (!"0".equals(want) && !want.equals(status))) continue;
                JsonObject p = st.product(uc);
                out.add(o("userCardId", s(uc, "userCardId"), "userId", s(user, "userId"), "cardLogo", s(p, "cardLogo"),
                        "cardName", s(p, "cardName"), "cardType", s(p, "cardType"), "invalidStatus", status,
                        "remainAmount", s(uc, "amount"), "remainNumber", s(uc, "remainNumber"), "unit", s(uc, "unit"),
                        "equityName", s(uc, "equityName"),
                        "storeName", s(st.stores.get(s(uc, "buyStoreId")), "storeName")));
            }
            return State.page(out, r.i("page", 1), r.i("pageSize", 20));
        });
        srv.on("GET", "/app/app/user/userCard/balance/list", r -> {
            JsonObject user = r.user();
            List<JsonObject> out = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject uc : cards(st, user)) {
                if (!"0".equals(st.cardStatus(uc))) continue;
                JsonObject p = st.product(uc);
                boolean value = "1".equals(s(p, "cardType"));
                total = total.add(d(uc, "amount")).add(value ? d(uc, "gift") : BigDecimal.ZERO);
                out.add(o("userCardId", s(uc, "userCardId"), "logo", s(p, "cardLogo"), "name", s(p, "cardName"),
                        "buyStoreName", s(st.stores.get(s(uc, "buyStoreId")), "storeName"),
                        "cardType", s(p, "cardType"), "balance", s(uc, "amount"), "gift", value ? s(uc, "gift") : null,
                        "remainNumber", s(uc, "remainNumber"), "unit", s(uc, "unit")));
            }
            return o("totalAmount", total, "cardAssetsVoList", out);
        });
        // transactionType 0: all, 1: store payments, 2: card purchases.
        srv.on("GET", "/app/app/trade/transaction", r -> {
            JsonObject user = r.user();
            int type = r.i("transactionType", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject order : st.orders.values()) {
                if (!s(order, "userId").equals(s(user, "userId"))) continue;
                boolean prepaid = "PREPAID".equals(s(order, "orderType"));
                if ((type == 1 && prepaid) || (type == 2 && !prepaid)) continue;
                JsonObject store = st.stores.get(s(order, "storeId"));
                JsonObject product = st.merchantCards.get(s(order, "merchantCardId"));
                JsonObject uc = st.userCards.get(s(order, "userCardId"));
                boolean counted = "TIME".equals(s(order, "paymentType")) || "EXP".equals(s(order, "paymentType"));
                int count = Math.max(1, n(order, "count"));
                String content = prepaid ? s(st.plan(product, s(order, "planId")), "equityName")
                        : s(order, "paymentName");
                String price = prepaid ? money(d(order, "orderAmount").divide(BigDecimal.valueOf(count), 2,
                        RoundingMode.HALF_UP)) : s(order, "orderAmount");
                out.add(0, o("orderId", s(order, "orderId"), "orderType", s(order, "orderType"),
                        "orderStatus", s(order, "orderStatus"), "storeLogo", s(store, "storeLogo"),
                        "storeName", s(store, "storeName"), "paymentType", s(order, "paymentType"),
                        "orderTitle", prepaid ? s(product, "cardName") : "门店消费", "orderContent", content,
                        "orderAmount", price,
                        "productCount", prepaid ? String.valueOf(count) : counted ? s(order, "deductNumber") : "1",
                        "unit", uc == null ? "" : s(uc, "unit"), "settleAmount", s(order, "deductAmount"),
                        "createTime", s(order, "createTime")));
            }
            return State.page(out, r.i("page", 1), r.i("pageSize", 20));
        });
        srv.on("GET", "/app/app/trade/order/{orderId}", r -> {
            JsonObject user = r.user();
            JsonObject order = State.owned(st.orders, r.s("orderId"), user, "订单");
            String type = r.s("orderType", "");
            if (!type.isEmpty() && !type.equals(s(order, "orderType"))) throw fault("40004", "订单不存在");
            return orderDetails(st, user, order);
        });
    }

    static List<JsonObject> cards(State st, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject uc : st.userCards.values()) if (s(uc, "userId").equals(s(user, "userId"))) out.add(0, uc);
        return out;
    }

    /** UserVipCardDetailsBean; the stores the card is valid at come nearest first. */
    static JsonObject cardInfo(State st, StubServer.Req r) {
        JsonObject uc = State.owned(st.userCards, r.need("cardId"), r.user(), "会员卡");
        JsonObject p = st.product(uc);
        JsonObject store = st.stores.get(s(uc, "buyStoreId"));
        String status = st.cardStatus(uc);
        return State.with(uc.deepCopy(), "type", s(p, "cardType"), "cardLogo", s(p, "cardLogo"),
                "cardName", s(p, "cardName"), "invalidStatus", status, "invalidLabel", State.statusLabel(status),
                "refunding", st.pendingRefund(uc) != null, "userCardViolateReturnId", st.lastRefundId(uc),
                "storeId", s(store, "storeId"), "storeName", s(store, "storeName"), "storeAddress", s(store, "address"),
                "storeLogo", s(store, "storeLogo"), "serviceTel", s(store, "serviceTel"), "lat", s(store, "lat"),
                "lng", s(store, "lng"), "storeVoList", StoreHandlers.storeVos(st, p, r.dbl("lat"), r.dbl("lng")));
    }

    /** OrderDetailsBean with its nested merchantCard, merchantEquity, store, userCard and userCardEquity. */
    static JsonObject orderDetails(State st, JsonObject user, JsonObject order) {
        JsonObject store = st.stores.get(s(order, "storeId"));
        JsonObject uc = st.userCards.get(s(order, "userCardId"));
        JsonObject product = st.merchantCards.get(s(order, "merchantCardId"));
        if (product == null && uc != null) product = st.product(uc);
        JsonObject plan = product == null ? null
                : State.planOrNull(product, order.has("planId") ? s(order, "planId") : s(uc, "planId"));
        String number = "PREPAID".equals(s(order, "orderType"))
                ? String.valueOf(n(plan, "remainNumber") * Math.max(1, n(order, "count"))) : s(order, "deductNumber");
        return State.with(order.deepCopy(),
                "store", o("storeId", s(store, "storeId"), "storeName", s(store, "storeName"),
                        "storeLogo", s(store, "storeLogo"), "storeAddress", s(store, "address")),
                "merchantCard", product == null ? null : o("merchantCardId", s(product, "merchantCardId"),
                        "cardName", s(product, "cardName"), "cardLogo", s(product, "cardLogo"),
                        "cardType", s(product, "cardType")),
                "merchantEquity", plan == null ? null : o("merchantActivityPlanId", s(plan, "merchantActivityPlanId"),
                        "equityName", s(plan, "equityName"), "amount", s(plan, "amount"), "gift", s(plan, "gift"),
                        "unit", s(plan, "unit"), "number", number),
                "userCard", uc == null ? null : o("userCardId", s(uc, "userCardId"), "userId", s(uc, "userId"),
                        "merchantCardId", s(uc, "merchantCardId"), "merchantId", s(product, "merchantId"),
                        "buyStoreId", s(uc, "buyStoreId"), "cardNo", s(uc, "cardNo"),
                        "cardType", s(product, "cardType"), "amount", s(uc, "amount"), "gift", s(uc, "gift"),
                        "totalAmount", s(uc, "totalAmount"), "totalGift", s(uc, "totalGift"),
                        "status", st.cardStatus(uc), "createTime", s(uc, "createTime"), "walletId", s(user, "walletId"),
                        "isDeleted", "0", "score", "0", "totalScore", "0", "totalpurchaseCount", "1",
                        "lastPurchaseTime", s(order, "settleTime")),
                "userCardEquity", uc == null ? null : o("userCardId", s(uc, "userCardId"),
                        "equityName", s(uc, "equityName"), "remainNumber", s(uc, "remainNumber"),
                        "unit", s(uc, "unit")));
    }
}
