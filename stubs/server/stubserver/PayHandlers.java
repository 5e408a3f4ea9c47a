// Stand-in for the app's backend server (not available here): pay channels, trade orders and payment, card and experience-card purchase, bank agreement signing.
package stubserver;

import static stubserver.State.d;
import static stubserver.State.money;
import static stubserver.State.n;
import static stubserver.State.o;
import static stubserver.State.s;
import static stubserver.StubServer.fault;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

final class PayHandlers {
    /** PayChannelBean.PayType bits in the channels-v2 mask. */
    static final String[] CHANNEL_BITS = {"WX", "WALLET", "CREDIT", "VIP"};

    private PayHandlers() {
    }

    static void register(StubServer srv) {
        State st = srv.st;

        srv.on("GET", "/app/app/payment/pay/channels/get/v2", r -> {
            JsonObject user = r.user();
            JsonObject store = store(st, r);
            int mask = r.i("payType", 0);
            List<JsonObject> out = new ArrayList<>();
            for (int bit = 0; bit < CHANNEL_BITS.length; bit++) {
                if (mask == 0 || (mask & (1 << bit)) != 0) out.addAll(channels(st, user, store, CHANNEL_BITS[bit]));
            }
            return out;
        });
        srv.on("GET", "/app/app/payment/pay/channels/get", r -> payWays(st, r.user(), store(st, r), r.need("payType")));

        // A merchant payment: checked here, paid with an SMS code on /payment/pay.
        srv.on("POST", "/app/app/payment/order/add", r -> {
            JsonObject user = r.user();
            String type = r.need("payType");
            String payId = "WALLET".equals(type) ? s(user, "walletId")
                    : "CREDIT".equals(type) ? r.need("userBankId") : r.need("userCardId");
            JsonObject order = newOrder(st, user, "PURCHASE", store(st, r), r.money("orderAmount"), type, payId);
            if ("TIME".equals(type) || "EXP".equals(type)) {
                order.addProperty("deductNumber", String.valueOf(r.i("sum", 1)));
            }
            order.addProperty("content", r.s("content", ""));
            checkPay(st, user, order);
            if ("CREDIT".equals(type)) {
                JsonObject bc = st.userBank(user, payId);
                order.addProperty("mobile", s(bc, "mobile"));
                needAgreement(st, bc, s(order, "merchantId"), null);
            }
            st.orders.put(s(order, "orderId"), order);
            // The app opens the code dialog with its countdown running, so the first code goes out now.
            st.sendSms("pay:" + s(order, "orderId"), s(order, "mobile"));
            return o("consumeId", s(order, "orderId"), "orderNo", s(order, "orderNo"), "mobile", s(order, "mobile"),
                    "userBankId", "CREDIT".equals(type) ? payId : "");
        });
        srv.on("GET", "/app/app/payment/pay/sms-code/get", r -> {
            JsonObject order = unpaid(State.owned(st.orders, r.need("orderId"), r.user(), "订单"));
            st.sendSms("pay:" + s(order, "orderId"), s(order, "mobile"));
            return null;
        });
        srv.on("POST", "/app/app/payment/pay", r -> {
            JsonObject user = r.user();
            JsonObject order = unpaid(State.owned(st.orders, r.need("consumeId"), user, "订单"));
            st.checkSms("pay:" + s(order, "orderId"), r.need("smsCode"), "30003");
            settle(st, user, order);
            return o("consumeId", s(order, "orderId"), "orderNo", s(order, "orderNo"));
        });
        // Pays a store with an experience card at once, without an SMS code.
        srv.on("POST", "/app/app/v2/payment/pay", r -> {
            JsonObject user = r.user();
            JsonObject uc = State.owned(st.userCards, r.need("userCardId"), user, "会员卡");
            int sum = r.i("sum", 1);
            JsonObject order = newOrder(st, user, "PURCHASE", store(st, r),
                    d(uc, "unitPrice").multiply(BigDecimal.valueOf(sum)), r.s("payType", "EXP"), s(uc, "userCardId"));
            order.addProperty("deductNumber", String.valueOf(sum));
            settle(st, user, order);
            st.orders.put(s(order, "orderId"), order);
            return o("consumeId", s(order, "orderId"), "orderNo", s(order, "orderNo"));
        });
        // A WeChat order is paid in WeChat; it stays in progress until StubServer.wxPaid.
        srv.on("POST", "/app/app/v2/payment/order/add", r -> {
            JsonObject store = store(st, r);
            if (!"true".equals(s(st.merchants.get(s(store, "merchantId")), "wxPay"))) {
                throw fault("30020", "该商户不支持微信支付");
            }
            JsonObject order = newOrder(st, r.user(), "PURCHASE", store, r.money("amount"), "WX", "");
            order.addProperty("orderStatus", "PROGRESSING");
            st.orders.put(s(order, "orderId"), order);
            return o("consumeId", s(order, "orderId"), "orderNo", s(order, "orderNo"));
        });
        srv.on("GET", "/app/app/payment/pay/order/get", r -> {
            JsonObject order = State.owned(st.orders, r.need("consumeId"), r.user(), "订单");
            String status = s(order, "orderStatus");
            if ("PROGRESSING".equals(status)) throw fault("8000", "支付处理中");
            if ("ORIGIN".equals(status)) throw fault("30011", "订单未支付");
            if (!"SUCCESS".equals(status)) throw fault("30012", "交易失败");
            return o("consumeId", s(order, "orderId"), "orderNo", s(order, "orderNo"), "orderStatus", status,
                    "orderAmount", s(order, "orderAmount"), "userCardId", s(order, "userCardId"));
        });
        srv.on("POST", "/app/app/payment/pay/agree/confirm", r -> {
            JsonObject bc = st.userBank(r.user(), r.need("userBankId"));
            String key = s(bc, "userBankId") + ":" + r.need("merchantId");
            st.checkSms("sign:" + key, r.need("code"), "30003");
            st.agreements.add(key);
            return null;
        });
        // After paying a store: offers the store's new-member experience card to a user new to its merchant.
        srv.on("GET", "/app/app/activity/new-member/experience-card/verification/state", r -> {
            JsonObject user = r.user();
            JsonObject store = st.stores.get(s(State.owned(st.orders, r.need("consumeId"), user, "订单"), "storeId"));
            for (JsonObject p : StoreHandlers.products(st, store)) {
                if ("3".equals(s(p, "cardType")) && "NEW".equals(s(p, "buyerLimit"))
                        && !hasMerchantCard(st, user, s(p, "merchantId"))) {
                    String url = st.baseUrl + "/h5/experience?storeId=" + s(store, "storeId")
                            + "&cardId=" + s(p, "merchantCardId");
                    return o("isExperienceCard", 1, "merchantCardId", s(p, "merchantCardId"), "jumpUrl", url);
                }
            }
            return o("isExperienceCard", 0, "jumpUrl", "");
        });
        // The most a payment of this amount saves with the store's best stored-value plan.
        srv.on("GET", "/app/app/store/{storeId}/max/equity", r -> {
            BigDecimal best = BigDecimal.ZERO;
            for (JsonObject p : StoreHandlers.products(st, State.get(st.stores, r.s("storeId"), "门店"))) {
                if (!"1".equals(s(p, "cardType"))) continue;
                for (JsonElement e : p.getAsJsonArray("plans")) {
                    JsonObject plan = e.getAsJsonObject();
                    best = best.max(d(plan, "gift").divide(d(plan, "amount").add(d(plan, "gift")), 6,
                            RoundingMode.DOWN));
                }
            }
            return money(r.money("amount").multiply(best).setScale(2, RoundingMode.DOWN));
        });

        // Stored-value and count cards: the order, then a code from /wallet/recharge/code, then paying.
        srv.on("POST", "/app/app/user/purchase/card", r -> {
            JsonObject user = r.user();
            JsonObject product = State.get(st.merchantCards, r.need("merchantCardId"), "会员卡");
            JsonObject owned = StoreHandlers.ownedCard(st, user, product);
            if (owned != null && st.pendingRefund(owned) != null) throw fault("30020", "会员卡退卡审核中，请先撤销退卡");
            if (owned != null && !"1".equals(s(product, "cardType"))) throw fault("30020", "您已拥有该卡");
            JsonObject order = cardOrder(st, user, product, r.need("merchantEquityId"), r.s("buyStoreId"), 1,
                    r.s("inviteCode", ""));
            st.orders.put(s(order, "orderId"), order);
            return s(order, "orderNo");
        });
        srv.on("POST", "/app/app/user/purchase/card/pay", r -> {
            JsonObject user = r.user();
            JsonObject order = unpaid(byOrderNo(st, user, r.need("orderNo")));
            JsonObject req = WalletHandlers.usePayCode(st, user, r);
            if (d(req, "amount").compareTo(d(order, "orderAmount")) != 0) throw fault("40001", "支付金额与订单不符");
            order.addProperty("paymentType", "1".equals(s(req, "payType")) ? "WALLET" : "CREDIT");
            order.addProperty("paymentId", s(req, "userBankCardId"));
            charge(st, user, order, "30010");
            JsonObject uc = giveCard(st, user, order);
            return o("orderNo", s(order, "orderNo"), "orderId", s(order, "orderId"), "userCardId", s(uc, "userCardId"));
        });
        // Experience cards: payment 1 wallet, 2 WeChat, 4 bank card.
        srv.on("POST", "/app/app/user/purchase/exp/card/order", r -> {
            JsonObject user = r.user();
            JsonObject product = State.get(st.merchantCards, r.need("merchantCardId"), "会员卡");
            int count = r.i("count", 1);
            int limit = n(product, "buyNumberLimit");
            if (count < 1 || (limit > 0 && boughtCount(st, user, product) + count > limit)) {
                throw fault("30020", "已达购买上限");
            }
            if ("NEW".equals(s(product, "buyerLimit")) && hasMerchantCard(st, user, s(product, "merchantId"))) {
                throw fault("30020", "仅限新用户购买");
            }
            JsonObject order = cardOrder(st, user, product, r.need("merchantActivityPlanId"), r.s("buyStoreId"), count,
                    r.s("inviteCode", ""));
            String payment = r.need("payment");
            String bankId = r.s("userBankCardId", "");
            order.addProperty("payment", payment);
            order.addProperty("userBankCardId", bankId);
            if ("1".equals(payment)) {
                order.addProperty("paymentType", "WALLET");
                order.addProperty("paymentId", s(user, "walletId"));
            } else if ("2".equals(payment)) {
                order.addProperty("paymentType", "WX");
                order.addProperty("orderStatus", "PROGRESSING");
            } else if ("4".equals(payment)) {
                JsonObject bc = st.userBank(user, bankId);
                order.addProperty("paymentType", "CREDIT");
                order.addProperty("paymentId", bankId);
                order.addProperty("mobile", s(bc, "mobile"));
                needAgreement(st, bc, s(product, "merchantId"), expResult(user, order));
            } else {
                throw fault("40001", "不支持的支付方式");
            }
            st.orders.put(s(order, "orderId"), order);
            return expResult(user, order);
        });
        srv.on("POST", "/app/app/user/purchase/exp/send/code", r -> {
            JsonObject user = r.user();
            JsonObject order = unpaid(byOrderNo(st, user, r.need("orderNo")));
            st.sendSms("exp:" + s(order, "orderNo"), s(order, "mobile"));
            return expResult(user, order);
        });
        srv.on("POST", "/app/app/user/purchase/exp/pay", r -> {
            JsonObject user = r.user();
            JsonObject order = unpaid(byOrderNo(st, user, r.need("orderNo")));
            st.checkSms("exp:" + s(order, "orderNo"), r.need("verificationCode"), "20007");
            charge(st, user, order, "300035");
            giveCard(st, user, order);
            return o("orderNo", s(order, "orderNo"));
        });
        // status: 1 paid, 3 in progress (WeChat), 0 not paid.
        srv.on("GET", "/app/app/user/purchase/order/get", r -> {
            JsonObject order = byOrderNo(st, r.user(), r.need("orderNo"));
            String status = s(order, "orderStatus");
            return o("orderNo", s(order, "orderNo"), "userCardId", s(order, "userCardId"),
                    "status", "SUCCESS".equals(status) ? "1" : "PROGRESSING".equals(status) ? "3" : "0");
        });
    }

    static JsonObject store(State st, StubServer.Req r) {
        JsonObject store = State.get(st.stores, r.need("storeId"), "门店");
        String merchantId = r.s("merchantId", "");
        if (!merchantId.isEmpty() && !merchantId.equals(s(store, "merchantId"))) throw fault("40004", "门店不存在");
        if (!"1".equals(s(store, "status"))) throw fault("30020", "该门店已下架");
        return store;
    }

    static JsonObject unpaid(JsonObject order) {
        if (!"ORIGIN".equals(s(order, "orderStatus"))) throw fault("30020", "订单状态异常");
        return order;
    }

    static JsonObject byOrderNo(State st, JsonObject user, String orderNo) {
        for (JsonObject o : st.orders.values()) {
            if (s(o, "orderNo").equals(orderNo) && s(o, "userId").equals(s(user, "userId"))) return o;
        }
        throw fault("40004", "订单不存在");
    }

    /** A new order, not yet stored; the SMS code for it goes to the user's phone unless a bank card's is set. */
    static JsonObject newOrder(State st, JsonObject user, String type, JsonObject store, BigDecimal amount,
                               String paymentType, String paymentId) {
        return o("orderId", st.id(), "orderNo", st.serial("T"), "userId", s(user, "userId"), "orderType", type,
                "orderStatus", "ORIGIN", "storeId", s(store, "storeId"), "merchantId", s(store, "merchantId"),
                "orderAmount", amount, "paymentType", paymentType, "paymentId", paymentId, "mobile", s(user, "mobile"),
                "deductAmount", "0.00", "deductGift", "0.00", "deductNumber", "0", "createTime", State.now(),
                "settleTime", "", "paymentNo", "0", "content", "", "userCardId", "");
    }

    /** A PREPAID order for count × a card plan, bought at a store that sells the card. */
    static JsonObject cardOrder(State st, JsonObject user, JsonObject product, String planId, String storeId, int count,
                                String inviteCode) {
        JsonObject plan = st.plan(product, planId);
        if (storeId == null || storeId.isEmpty()) storeId = State.strings(product, "storeIds").get(0);
        if (!State.strings(product, "storeIds").contains(storeId)) throw fault("40004", "该门店未售卖此卡");
        JsonObject inviter = inviteCode.isEmpty() ? user : AccountHandlers.inviter(st, inviteCode);
        if (!inviteCode.isEmpty() && (inviter == null || inviter == user)) throw fault("30025", "邀请码错误");
        JsonObject order = newOrder(st, user, "PREPAID", State.get(st.stores, storeId, "门店"),
                d(plan, "amount").multiply(BigDecimal.valueOf(count)), "", "");
        order.addProperty("merchantCardId", s(product, "merchantCardId"));
        order.addProperty("planId", planId);
        order.addProperty("count", count);
        order.addProperty("inviteCode", inviteCode);
        return order;
    }

    /** ExperienceOrderResultBean. */
    static JsonObject expResult(JsonObject user, JsonObject order) {
        return o("orderNo", s(order, "orderNo"), "mobile", s(order, "mobile"),
                "merchantCardId", s(order, "merchantCardId"), "buyStoreId", s(order, "storeId"),
                "count", s(order, "count"), "merchantActivityPlanId", s(order, "planId"),
                "payment", s(order, "payment"), "inviteCode", s(order, "inviteCode"),
                "userBankCardId", s(order, "userBankCardId"), "userBankId", s(order, "userBankCardId"),
                "userId", s(user, "userId"));
    }

    /** The first payment with a bank card at a merchant needs an agreement: code 1000 and an SMS code. */
    static void needAgreement(State st, JsonObject bc, String merchantId, JsonObject data) {
        String key = s(bc, "userBankId") + ":" + merchantId;
        if (st.agreements.contains(key)) return;
        st.sendSms("sign:" + key, s(bc, "mobile"));
        throw new StubServer.Fault("1000", "首次使用该银行卡支付需签约",
                data != null ? data : o("userBankId", s(bc, "userBankId"), "mobile", s(bc, "mobile"), "consumeId", ""));
    }

    /** Checks that the order's way of paying can pay it now; answers the member card it uses, if any. */
    static JsonObject checkPay(State st, JsonObject user, JsonObject order) {
        BigDecimal amount = d(order, "orderAmount");
        String type = s(order, "paymentType");
        if ("WALLET".equals(type)) {
            if (amount.compareTo(d(user, "balance")) > 0) throw fault("30010", "账户余额不足");
        } else if ("CREDIT".equals(type)) {
            if (amount.compareTo(st.bankNowMax(st.userBank(user, s(order, "paymentId")))) > 0) {
                throw fault("20017", "超出该银行卡本次限额");
            }
        } else if ("VIP".equals(type) || "TIME".equals(type) || "EXP".equals(type)) {
            JsonObject uc = st.usableCard(user, s(order, "paymentId"), s(order, "storeId"));
            if (!("VIP".equals(type) ? "1" : "TIME".equals(type) ? "2" : "3").equals(s(st.product(uc), "cardType"))) {
                throw fault("30020", "该会员卡不支持此支付方式");
            }
            int sum = n(order, "deductNumber");
            if ("VIP".equals(type) && d(uc, "amount").add(d(uc, "gift")).compareTo(amount) < 0) {
                throw fault("30010", "会员卡余额不足");
            }
            if (!"VIP".equals(type) && (sum < 1 || sum > n(uc, "remainNumber"))) throw fault("30010", "会员卡剩余次数不足");
            return uc;
        } else if (!"WX".equals(type)) {
            throw fault("40001", "不支持的支付方式");
        }
        return null;
    }

    /** Pays a merchant order: moves the card's, wallet's or bank card's balance and writes the records. */
    static void settle(State st, JsonObject user, JsonObject order) {
        JsonObject uc = checkPay(st, user, order);
        BigDecimal amount = d(order, "orderAmount");
        JsonObject store = st.stores.get(s(order, "storeId"));
        if (uc == null) {
            charge(st, user, order, "30010");
        } else if ("VIP".equals(s(order, "paymentType"))) {
            BigDecimal cash = d(uc, "amount"), gift = d(uc, "gift");
            BigDecimal fromCash = cash.min(amount), fromGift = amount.subtract(fromCash);
            uc.addProperty("amount", money(cash.subtract(fromCash)));
            uc.addProperty("gift", money(gift.subtract(fromGift)));
            order.addProperty("deductAmount", money(fromCash));
            order.addProperty("deductGift", money(fromGift));
            st.cardRecord(uc, false, amount, 0, s(store, "storeId"), "消费");
        } else {
            int sum = n(order, "deductNumber");
            BigDecimal value = d(uc, "unitPrice").multiply(BigDecimal.valueOf(sum));
            uc.addProperty("remainNumber", String.valueOf(n(uc, "remainNumber") - sum));
            uc.addProperty("amount", money(d(uc, "amount").subtract(value).max(BigDecimal.ZERO)));
            order.addProperty("deductAmount", money(value));
            st.cardRecord(uc, false, value, sum, s(store, "storeId"), "消费");
        }
        if (uc != null) {
            order.addProperty("userCardId", s(uc, "userCardId"));
            order.addProperty("paymentName", s(st.product(uc), "cardName"));
        }
        done(order);
        store.addProperty("saleCount", n(store, "saleCount") + 1);
        st.walletRecord(user, 1, d(order, "deductAmount").add(d(order, "deductGift")), "门店消费-" + s(store, "storeName"),
                s(order, "paymentName"), order, uc);
        st.message(user, "1", "消费成功", "您在" + s(store, "storeName") + "消费" + s(order, "orderAmount") + "元，支付方式："
                + s(order, "paymentName"));
    }

    /** Takes an order's amount from the wallet or a bank card (WX is paid in WeChat); short is the not-enough code. */
    static void charge(State st, JsonObject user, JsonObject order, String shortCode) {
        BigDecimal amount = d(order, "orderAmount");
        String type = s(order, "paymentType");
        try {
            if ("WALLET".equals(type)) {
                st.chargeWallet(user, amount);
                order.addProperty("paymentName", "账户余额");
            } else if ("CREDIT".equals(type)) {
                JsonObject bc = st.userBank(user, s(order, "paymentId"));
                st.chargeBank(bc, amount);
                order.addProperty("paymentName", s(st.bank(bc), "bankName"));
            } else if ("WX".equals(type)) {
                order.addProperty("paymentName", "微信支付");
            } else {
                throw fault("40001", "不支持的支付方式");
            }
        } catch (StubServer.Fault f) {
            throw "30010".equals(f.code) ? fault(shortCode, f.getMessage()) : f;
        }
        order.addProperty("deductAmount", money(amount));
    }

    static void done(JsonObject order) {
        order.addProperty("orderStatus", "SUCCESS");
        order.addProperty("settleTime", State.now());
        order.addProperty("paymentNo", "P" + s(order, "orderNo").substring(1));
    }

    /** Gives the user the card a PREPAID order bought: a new card, or a top-up of an owned stored-value card. */
    static JsonObject giveCard(State st, JsonObject user, JsonObject order) {
        JsonObject product = State.get(st.merchantCards, s(order, "merchantCardId"), "会员卡");
        JsonObject plan = st.plan(product, s(order, "planId"));
        int count = Math.max(1, n(order, "count"));
        boolean value = "1".equals(s(product, "cardType"));
        JsonObject uc = value ? StoreHandlers.ownedCard(st, user, product) : null;
        boolean topUp = uc != null;
        if (uc == null) {
            String id = st.id();
            long end = System.currentTimeMillis() + n(product, "validDays") * 86400000L;
            uc = o("userCardId", id, "userId", s(user, "userId"), "merchantCardId", s(product, "merchantCardId"),
                    "merchantId", s(product, "merchantId"), "planId", s(plan, "merchantActivityPlanId"),
                    "buyStoreId", s(order, "storeId"), "cardNo", "8" + s(product, "merchantCardId") + id,
                    "amount", "0.00", "gift", "0.00", "totalAmount", "0.00", "totalGift", "0.00", "remainNumber", "0",
                    "totalNumber", "0", "unit", s(plan, "unit"), "equityName", s(plan, "equityName"),
                    "unitPrice", s(plan, "unitPrice"), "startTime", State.now(), "endTime", State.time(end),
                    "createTime", State.now(), "orderId", s(order, "orderId"));
            st.userCards.put(id, uc);
        }
        BigDecimal amount = d(plan, "amount").multiply(BigDecimal.valueOf(count));
        BigDecimal gift = value ? d(plan, "gift") : BigDecimal.ZERO;
        int number = value ? 0 : n(plan, "remainNumber") * count;
        uc.addProperty("amount", money(d(uc, "amount").add(amount)));
        uc.addProperty("gift", money(d(uc, "gift").add(gift)));
        uc.addProperty("totalAmount", money(d(uc, "totalAmount").add(amount)));
        uc.addProperty("totalGift", money(d(uc, "totalGift").add(gift)));
        uc.addProperty("remainNumber", String.valueOf(n(uc, "remainNumber") + number));
        uc.addProperty("totalNumber", String.valueOf(n(uc, "totalNumber") + number));
        product.addProperty("salesTotal", String.valueOf(n(product, "salesTotal") + count));
        order.addProperty("userCardId", s(uc, "userCardId"));
        done(order);
        st.cardRecord(uc, true, amount.add(gift), number, s(order, "storeId"), topUp ? "续卡" : "开卡");
        st.walletRecord(user, topUp ? 4 : 6, d(order, "orderAmount"), (topUp ? "会员卡续卡-" : "购买会员卡-")
                + s(product, "cardName"), s(order, "paymentName"), order, uc);
        st.message(user, "1", topUp ? "续卡成功" : "开卡成功", "您已" + (topUp ? "续卡" : "开通") + s(product, "cardName")
                + "，支付" + s(order, "orderAmount") + "元");
        return uc;
    }

    /** Cards the user bought of this product (experience-card purchase limits). */
    static int boughtCount(State st, JsonObject user, JsonObject product) {
        int n = 0;
        if (user == null) return 0;
        for (JsonObject o : st.orders.values()) {
            if (s(o, "userId").equals(s(user, "userId")) && "PREPAID".equals(s(o, "orderType"))
                    && "SUCCESS".equals(s(o, "orderStatus"))
                    && s(o, "merchantCardId").equals(s(product, "merchantCardId"))) {
                n += Math.max(1, n(o, "count"));
            }
        }
        return n;
    }

    static boolean hasMerchantCard(State st, JsonObject user, String merchantId) {
        for (JsonObject uc : st.userCards.values()) {
            if (s(uc, "userId").equals(s(user, "userId")) && s(st.product(uc),
                    "merchantId").equals(merchantId)) return true;
        }
        return false;
    }

    /** PayWayBean: the user's cards of a type usable at the store (TIME, EXP, VIP), or WX / WALLET. */
    static List<JsonObject> payWays(State st, JsonObject user, JsonObject store, String type) {
        List<JsonObject> out = new ArrayList<>();
        if ("WX".equals(type) || "WALLET".equals(type)) {
            boolean wx = "WX".equals(type);
            if (!wx || "true".equals(s(st.merchants.get(s(store, "merchantId")), "wxPay"))) {
                out.add(o("payType", type, "payId", wx ? "" : s(user, "walletId"), "cardName", wx ? "微信支付" : "账户余额",
                        "cardLogo", "", "balance", wx ? "" : s(user, "balance"), "equityName", "", "remainTimes", "",
                        "unit", "", "refunding", false));
            }
            return out;
        }
        String cardType = "VIP".equals(type) ? "1" : "TIME".equals(type) ? "2" : "EXP".equals(type) ? "3" : null;
        if (cardType == null) throw fault("40001", "不支持的支付方式");
        for (JsonObject uc : st.userCards.values()) {
            JsonObject p = st.product(uc);
            if (!s(uc, "userId").equals(s(user, "userId")) || !cardType.equals(s(p, "cardType"))
                    || !"0".equals(st.cardStatus(uc)) || !State.strings(p, "storeIds").contains(s(store, "storeId"))) {
                continue;
            }
            out.add(o("payType", type, "payId", s(uc, "userCardId"), "cardName", s(p, "cardName"),
                    "cardLogo", s(p, "cardLogo"), "balance", money(d(uc, "amount").add(d(uc, "gift"))),
                    "equityName", s(uc, "equityName"), "remainTimes", s(uc, "remainNumber"), "unit", s(uc, "unit"),
                    "refunding", st.pendingRefund(uc) != null));
        }
        return out;
    }

    /** PayChannelBean: nowMaxAmount is what the channel can pay now (card balance, wallet, bank limit). */
    static List<JsonObject> channels(State st, JsonObject user, JsonObject store, String type) {
        List<JsonObject> out = new ArrayList<>();
        switch (type) {
            case "VIP":
                for (JsonObject w : payWays(st, user, store, "VIP")) {
                    JsonObject uc = st.userCards.get(s(w, "payId"));
                    out.add(channel("VIP", s(w, "payId"), s(w, "cardName"), s(w, "cardLogo"), s(uc, "cardNo"), "1",
                            "0", d(w, "balance"), w.get("refunding").getAsBoolean()));
                }
                break;
            case "WALLET":
                out.add(channel("WALLET", s(user, "walletId"), "账户余额", "", "", "", "0", d(user, "balance"), false));
                break;
            case "CREDIT":
                for (JsonObject bc : st.bankCards.values()) {
                    if (!s(bc, "userId").equals(s(user, "userId"))) continue;
                    JsonObject bank = st.bank(bc);
                    out.add(channel("CREDIT", s(bc, "userBankId"), s(bank, "bankName"), s(bank, "bankLogo"),
                            WalletHandlers.mask(s(bc, "bankCard")), s(bc, "cardType"), s(bank, "singleMaxAmount"),
                            st.bankNowMax(bc), false));
                }
                break;
            default:
                JsonObject merchant = st.merchants.get(s(store, "merchantId"));
                if ("true".equals(s(merchant, "wxPay"))) {
                    out.add(channel("WX", "", "微信支付", "", "", "", s(merchant, "wxMaxAmount"),
                            d(merchant, "wxMaxAmount"), false));
                }
        }
        return out;
    }

    private static JsonObject channel(String type, String payId, String name, String logo, String cardNo,
                                      String cardType, String single, BigDecimal nowMax, boolean refunding) {
        return o("payType", type, "payId", payId, "cardName", name, "cardLogo", logo, "cardNo", cardNo,
                "cardType", cardType, "singleMaxAmount", single, "nowMaxAmount", nowMax,
                "enoughLimit", nowMax.signum() > 0, "refunding", refunding, "select", false);
    }

    /** WeChat reports the order paid: a merchant payment settles, an experience-card order gives the card. */
    static void wxPaid(State st, String orderNo) {
        for (JsonObject order : st.orders.values()) {
            if (!s(order, "orderNo").equals(orderNo)) continue;
            if (!"PROGRESSING".equals(s(order, "orderStatus"))) throw fault("30020", "订单状态异常");
            JsonObject user = st.users.get(s(order, "userId"));
            if ("PREPAID".equals(s(order, "orderType"))) {
                charge(st, user, order, "30010");
                giveCard(st, user, order);
            } else {
                settle(st, user, order);
            }
            return;
        }
        throw fault("40004", "订单不存在");
    }
}
