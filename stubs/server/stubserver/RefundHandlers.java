// Stand-in for the app's backend server (not available here): card refunds, requested, confirmed by SMS code, recalled, reviewed and listed.
package stubserver;

import static stubserver.State.d;
import static stubserver.State.money;
import static stubserver.State.o;
import static stubserver.State.s;
import static stubserver.StubServer.fault;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** Refund status: 0 awaiting the SMS code, 1 under review (the card is "refunding"), 2 refunded, 7 recalled. */
final class RefundHandlers {
    private RefundHandlers() {
    }

    static void register(StubServer srv) {
        State st = srv.st;

        srv.on("POST", "/app/app/card/return/request", r -> {
            JsonObject uc = refundable(st, r.user(), r.need("userCardId"));
            JsonObject p = st.product(uc);
            return o("userCardId", s(uc, "userCardId"), "cardName", s(p, "cardName"), "cardLogo", s(p, "cardLogo"),
                    "cardType", s(p, "cardType"), "equityName", s(uc, "equityName"), "amount", s(uc, "amount"),
                    "gift", s(uc, "gift"), "remainNumber", s(uc, "remainNumber"), "unit", s(uc, "unit"),
                    "buyAmount", s(uc, "totalAmount"), "refundAmount", refundAmount(st, uc),
                    "reasonList", st.seed.get("refundReasons"));
        });
        srv.on("POST", "/app/app/card/return/confirm", r -> {
            JsonObject user = r.user();
            JsonObject uc = refundable(st, user, r.need("userCardId"));
            List<JsonObject> reasons = State.where(st.seed.getAsJsonArray("refundReasons"),
                    "returnReasonId", r.need("returnReasonId"));
            if (reasons.isEmpty()) throw fault("40004", "退卡原因不存在");
            JsonObject reason = reasons.get(0);
            String id = st.id();
            st.refunds.put(id, o("userCardViolateReturnId", id, "userCardId", s(uc, "userCardId"),
                    "userId", s(user, "userId"), "userCardOrderId", s(uc, "orderId"),
                    "refundAmount", refundAmount(st, uc), "returnReasonId", s(reason, "returnReasonId"),
                    "returnReason", r.s("returnReason", s(reason, "returnReason")),
                    "returnReasonType", r.s("returnReasonType", s(reason, "returnReasonType")),
                    "description", r.s("description", ""), "status", "0", "createTime", State.now()));
            return o("userCardViolateReturnId", id, "userCardId", s(uc, "userCardId"),
                    "refundAmount", refundAmount(st, uc), "mobile", s(user, "mobile"));
        });
        srv.on("POST", "/app/app/card/return/send/code", r -> {
            JsonObject user = r.user();
            JsonObject refund = draft(st, user, r.need("userCardViolateReturnId"));
            st.sendSms("refund:" + s(refund, "userCardViolateReturnId"), s(user, "mobile"));
            return o("userCardViolateReturnId", s(refund, "userCardViolateReturnId"), "mobile", s(user, "mobile"));
        });
        srv.on("POST", "/app/app/card/return/apply", r -> {
            JsonObject user = r.user();
            JsonObject refund = draft(st, user, r.need("userCardViolateReturnId"));
            st.checkSms("refund:" + s(refund, "userCardViolateReturnId"), r.need("verificationCode"), "30003");
            JsonObject uc = refundable(st, user, s(refund, "userCardId"));
            refund.addProperty("refundAmount", money(refundAmount(st, uc)));
            refund.addProperty("status", "1");
            refund.addProperty("applyTime", State.now());
            st.message(user, "1", "退卡申请已提交",
                    s(st.product(uc), "cardName") + "退卡申请已提交，退款金额" + s(refund, "refundAmount") + "元");
            return o("userCardViolateReturnId", s(refund, "userCardViolateReturnId"), "status", "1",
                    "refundAmount", s(refund, "refundAmount"), "userCardId", s(uc, "userCardId"));
        });
        srv.on("POST", "/app/app/card/return/recall", r -> {
            JsonObject user = r.user();
            JsonObject uc = State.owned(st.userCards, r.need("userCardId"), user, "会员卡");
            JsonObject refund = st.pendingRefund(uc);
            if (refund == null) throw fault("30020", "没有审核中的退卡申请");
            refund.addProperty("status", "7");
            refund.addProperty("finishTime", State.now());
            return o("userCardId", s(uc, "userCardId"),
                    "userCardViolateReturnId", s(refund, "userCardViolateReturnId"));
        });
        srv.on("GET", "/app/app/card/return/detail", r -> {
            JsonObject refund = State.owned(st.refunds, r.need("userCardViolateReturnId"), r.user(), "退卡记录");
            JsonObject uc = st.userCards.get(s(refund, "userCardId"));
            JsonObject p = st.product(uc);
            JsonObject out = record(st, refund);
            for (String k : new String[]{"userCardId", "refundAmount", "returnReason", "returnReasonType",
                    "description",
                    "createTime", "applyTime", "finishTime"}) out.addProperty(k, s(refund, k));
            out.addProperty("statusLabel", label(s(refund, "status")));
            out.addProperty("cardNo", s(uc, "cardNo"));
            out.addProperty("storeName", s(st.stores.get(s(uc, "buyStoreId")), "storeName"));
            out.addProperty("merchantCardId", s(p, "merchantCardId"));
            return out;
        });
        srv.on("GET", "/app/app/card/return/list", r -> {
            JsonObject user = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject refund : st.refunds.values()) {
                if (s(refund, "userId").equals(s(user, "userId")) && !"0".equals(s(refund, "status"))) {
                    out.add(0, record(st, refund));
                }
            }
            return State.page(out, r.i("page", 1), r.i("pageSize", 20));
        });
    }

    /** A card the user may ask to refund: owned, not used up or refunded, and with no refund under review. */
    static JsonObject refundable(State st, JsonObject user, String userCardId) {
        JsonObject uc = State.owned(st.userCards, userCardId, user, "会员卡");
        String status = st.cardStatus(uc);
        if ("2".equals(status)) throw fault("30020", "已用完，无法申请退卡");
        if ("3".equals(status)) throw fault("30020", "该卡已退卡");
        if (st.pendingRefund(uc) != null) throw fault("30020", "退卡审核中，请勿重复申请");
        if (refundAmount(st, uc).signum() <= 0) throw fault("30020", "该卡无可退金额");
        return uc;
    }

    /**
     * Count cards refund the cash left for the remaining uses. Stored-value cards refund the
     * principal less what was used counted at full price: principal - used / (principal / (principal + gift)).
     */
    static BigDecimal refundAmount(State st, JsonObject uc) {
        if (!"1".equals(s(st.product(uc), "cardType"))) return d(uc, "amount");
        BigDecimal principal = d(uc, "totalAmount"), value = principal.add(d(uc, "totalGift"));
        BigDecimal used = value.subtract(d(uc, "amount")).subtract(d(uc, "gift"));
        if (value.signum() == 0) return BigDecimal.ZERO;
        BigDecimal full = used.multiply(value).divide(principal, 2, java.math.RoundingMode.HALF_UP);
        return principal.subtract(full).max(BigDecimal.ZERO).setScale(2, java.math.RoundingMode.HALF_UP);
    }

    static JsonObject draft(State st, JsonObject user, String id) {
        JsonObject refund = State.owned(st.refunds, id, user, "退卡记录");
        if (!"0".equals(s(refund, "status"))) throw fault("30020", "退卡申请状态异常");
        return refund;
    }

    /** RefundRecordBean. */
    static JsonObject record(State st, JsonObject refund) {
        JsonObject uc = st.userCards.get(s(refund, "userCardId"));
        JsonObject p = st.product(uc);
        return o("userCardViolateReturnId", s(refund, "userCardViolateReturnId"),
                "userCardOrderId", s(refund, "userCardOrderId"), "cardLogo", s(p, "cardLogo"),
                "cardName", s(p, "cardName"), "cardType", s(p, "cardType"), "equityName", s(uc, "equityName"),
                "status", s(refund, "status"));
    }

    static String label(String status) {
        switch (status) {
            case "1": return "审核中";
            case "2": return "退卡成功";
            case "7": return "已撤销";
            default: return "待确认";
        }
    }

    /** The back office approves: the card is refunded and its refund amount goes to the wallet. */
    static void approve(State st, String id) {
        JsonObject refund = State.get(st.refunds, id, "退卡记录");
        if (!"1".equals(s(refund, "status"))) throw fault("30020", "退卡申请状态异常");
        JsonObject uc = st.userCards.get(s(refund, "userCardId"));
        JsonObject user = st.users.get(s(refund, "userId"));
        BigDecimal amount = d(refund, "refundAmount");
        refund.addProperty("status", "2");
        refund.addProperty("finishTime", State.now());
        uc.addProperty("refunded", true);
        uc.addProperty("amount", "0.00");
        uc.addProperty("gift", "0.00");
        uc.addProperty("remainNumber", "0");
        user.addProperty("balance", money(d(user, "balance").add(amount)));
        JsonObject rec = st.walletRecord(user, 5, amount, "会员卡退卡-" + s(st.product(uc), "cardName"), "退款至账户余额", null,
                uc);
        rec.addProperty("userCardViolateReturnId", id);
        st.cardRecord(uc, false, amount, 0, s(uc, "buyStoreId"), "退卡");
        st.message(user, "1", "退卡成功", s(st.product(uc), "cardName") + "退卡成功，" + money(amount) + "元已退至账户余额");
    }
}
