// Stand-in for the app's backend server (not available here): wallet balance, recharge and withdrawal by SMS code, wallet records, bank cards and supported banks.
package stubserver;

import static stubserver.State.d;
import static stubserver.State.money;
import static stubserver.State.o;
import static stubserver.State.s;
import static stubserver.StubServer.fault;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class WalletHandlers {
    private WalletHandlers() {
    }

    static void register(StubServer srv) {
        State st = srv.st;

        srv.on("GET", "/app/app/user/wallet/info", r -> {
            JsonObject user = r.user();
            BigDecimal frozen = d(user, "freezeAmount");
            for (JsonObject refund : st.refunds.values()) {
                if (s(refund, "userId").equals(s(user, "userId")) && "1".equals(s(refund, "status"))) {
                    frozen = frozen.add(d(refund, "refundAmount"));
                }
            }
            JsonObject bc = null;
            for (JsonObject b : st.bankCards.values()) {
                if (bc == null && s(b, "userId").equals(s(user, "userId")) && "DC".equals(s(b, "cardType"))) bc = b;
            }
            JsonObject bank = bc == null ? null : st.bank(bc);
            return o("walletId", s(user, "walletId"), "amount", s(user, "balance"), "freezeAmount", frozen,
                    "totalAmount", d(user, "balance").add(frozen),
                    "bankCard", bc == null ? "" : mask(s(bc, "bankCard")), "bankName", s(bank, "bankName"),
                    "bankLogo", s(bank, "bankLogo"));
        });
        // payType "1": a card bought from the wallet; otherwise ("2" or none) money from a bank card.
        srv.on("POST", "/app/app/user/wallet/recharge/code", r -> {
            JsonObject user = verified(r);
            BigDecimal amount = r.money("rechargeAmount");
            boolean wallet = "1".equals(r.s("payType", "2"));
            String mobile = s(user, "mobile");
            String bankId = r.s("userBankCardId", "");
            if (wallet) {
                if (amount.compareTo(d(user, "balance")) > 0) throw fault("30010", "账户余额不足");
            } else {
                JsonObject bc = st.userBank(user, bankId);
                if (amount.compareTo(st.bankNowMax(bc)) > 0) throw fault("20017", "超出该银行卡本次限额");
                mobile = s(bc, "mobile");
            }
            String flag = st.id();
            String rlvnc = st.serial("R");
            st.payCodes.put(flag, o("userId", s(user, "userId"), "userBankCardId", bankId, "amount", money(amount),
                    "payType", wallet ? "1" : "2", "shortMessgRlvncCd", rlvnc));
            st.sendSms("recharge:" + flag, mobile);
            return o("mobile", mobile, "messageFlag", flag, "shortMessgRlvncCd", rlvnc);
        });
        srv.on("POST", "/app/app/user/wallet/recharge", r -> {
            JsonObject user = verified(r);
            JsonObject req = usePayCode(st, user, r);
            if ("1".equals(s(req, "payType"))) throw fault("40001", "请选择银行卡");
            BigDecimal amount = d(req, "amount");
            JsonObject bc = st.userBank(user, s(req, "userBankCardId"));
            st.chargeBank(bc, amount);
            user.addProperty("balance", money(d(user, "balance").add(amount)));
            st.walletRecord(user, 2, amount, "余额充值", s(st.bank(bc), "bankName") + "(" + last4(bc) + ")", null, null);
            st.message(user, "1", "充值成功", "您已成功充值" + money(amount) + "元");
            return null;
        });
        srv.on("POST", "/app/app/user/wallet/withdraw/code", r -> {
            JsonObject user = verified(r);
            JsonObject bc = st.userBank(user, r.need("userBankCardId"));
            if (!"DC".equals(s(bc, "cardType"))) throw fault("30020", "仅支持提现到储蓄卡");
            if (r.money("withdrawAmount").compareTo(d(user, "balance")) > 0) throw fault("30010", "账户余额不足");
            st.sendSms("withdraw:" + s(user, "userId"), s(user, "mobile"));
            String m = s(user, "mobile");
            return m.substring(0, 3) + "****" + m.substring(7);
        });
        srv.on("POST", "/app/app/user/wallet/withdraw", r -> {
            JsonObject user = verified(r);
            JsonObject bc = st.userBank(user, r.need("userBankCardId"));
            BigDecimal amount = r.money("withdrawAmount");
            st.checkSms("withdraw:" + s(user, "userId"), r.need("smsCode"), "30003");
            st.chargeWallet(user, amount);
            bc.addProperty("balance", money(d(bc, "balance").add(amount)));
            st.walletRecord(user, 3, amount, "余额提现", s(st.bank(bc), "bankName") + "(" + last4(bc) + ")", null, null);
            st.message(user, "1", "提现成功", "您已成功提现" + money(amount) + "元至尾号" + last4(bc) + "的银行卡");
            return null;
        });
        srv.on("GET", "/app/app/user/wallet/v2/cash/list", r -> {
            JsonObject user = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : st.walletRecords) {
                if (!s(w, "userId").equals(s(user, "userId"))) continue;
                out.add(o("deductAmount", s(w, "deductAmount"), "orderNo", s(w, "orderNo"), "title", s(w, "title"),
                        "tradeTime", w.get("tradeTime"), "logo", s(w, "logo"),
                        "walletDetailType", w.get("walletDetailType")));
            }
            return State.page(out, r.i("page", 1), r.i("pageSize", 20));
        });
        srv.on("GET", "/app/app/user/wallet/v2/cash/detail", r -> {
            JsonObject user = r.user();
            for (JsonObject w : st.walletRecords) {
                if (s(w, "userId").equals(s(user, "userId")) && s(w, "orderNo").equals(r.need("orderNo"))
                        && s(w, "walletDetailType").equals(r.need("walletDetailType"))) {
                    JsonObject out = w.deepCopy();
                    out.remove("userId");
                    return out;
                }
            }
            throw fault("40004", "交易记录不存在");
        });

        srv.on("GET", "/app/app/user/bank/list", r -> {
            JsonObject user = r.user();
            String type = r.s("type", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject bc : st.bankCards.values()) {
                if (!s(bc, "userId").equals(s(user, "userId"))
                        || (!type.isEmpty() && !type.equals(s(bc, "cardType")))) continue;
                JsonObject bank = st.bank(bc);
                BigDecimal nowMax = st.bankNowMax(bc);
                out.add(o("userBankId", s(bc, "userBankId"), "userId", s(user, "userId"),
                        "bankCard", mask(s(bc, "bankCard")), "bankName", s(bank, "bankName"),
                        "bankLogo", s(bank, "bankLogo"), "cardType", s(bc, "cardType"), "mobile", s(bc, "mobile"),
                        "color", s(bank, "color"), "zbSupport", 0, "walletId", "",
                        "singleMaxAmount", s(bank, "singleMaxAmount"), "dayMaxAmount", s(bank, "dayMaxAmount"),
                        "nowMaxAmount", nowMax, "enoughLimit", nowMax.signum() > 0));
            }
            return out;
        });
        srv.on("GET", "/app/app/user/bank/add/code", r -> {
            JsonObject user = verified(r);
            String cardNum = r.need("cardNum").replace(" ", "");
            bin(st, cardNum);
            for (JsonObject bc : st.bankCards.values()) {
                if (s(bc, "bankCard").equals(cardNum)) throw fault("30020", "该银行卡已绑定");
            }
            String mobile = AccountHandlers.mobile(r);
            st.sendSms("bankadd:" + s(user, "userId") + ":" + cardNum, mobile);
            return null;
        });
        srv.on("POST", "/app/app/user/bank/add", r -> {
            JsonObject user = verified(r);
            String cardNum = r.s("cardNum", r.s("bankCard", "")).replace(" ", "");
            String mobile = AccountHandlers.mobile(r);
            st.checkSms("bankadd:" + s(user, "userId") + ":" + cardNum, r.need("smsCode"), "30003");
            JsonObject bin = bin(st, cardNum);
            String id = st.id();
            st.bankCards.put(id, o("userBankId", id, "userId", s(user, "userId"), "bankCode", s(bin, "bankCode"),
                    "bankCard", cardNum, "cardType", s(bin, "cardType"), "mobile", mobile,
                    "balance", s(st.seed, "newBankCardBalance"), "createTime", State.now()));
            st.message(user, "1", "绑卡成功",
                    "您已成功绑定" + s(bin, "bankName") + "尾号" + cardNum.substring(cardNum.length() - 4) + "的银行卡");
            return o("userBankId", id);
        });
        srv.on("POST", "/app/app/user/bank/unBind", r -> {
            JsonObject user = r.user();
            JsonObject bc = st.userBank(user, r.need("userBankId"));
            st.bankCards.remove(s(bc, "userBankId"));
            for (Iterator<String> it = st.agreements.iterator(); it.hasNext(); ) {
                if (it.next().startsWith(s(bc, "userBankId") + ":")) it.remove();
            }
            return null;
        });
        srv.on("GET", "/app/app/common/channel/limit", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject bank : st.banks.values()) {
                out.add(o("bankCode", s(bank, "bankCode"), "bankName", s(bank, "bankName"),
                        "bankLogo", s(bank, "bankLogo"), "singleMaxAmount", s(bank, "singleMaxAmount"),
                        "dayMaxAmount", s(bank, "dayMaxAmount")));
            }
            return out;
        });
        srv.on("GET", "/app/app/open/common/bankCard/bin", r -> bin(st, r.need("cardNo").replace(" ", "")));
    }

    static JsonObject verified(StubServer.Req r) {
        JsonObject user = r.user();
        if (!"1".equals(s(user, "isIdentify"))) throw fault("30020", "请先完成实名认证");
        return user;
    }

    /** The bank and card type a card number's prefix names (BankCardBinCodeBean). */
    static JsonObject bin(State st, String cardNo) {
        if (!cardNo.matches("\\d{15,19}")) throw fault("40001", "请输入正确的银行卡号");
        for (JsonObject bank : st.banks.values()) {
            for (JsonElement e : bank.getAsJsonArray("bins")) {
                JsonObject bin = e.getAsJsonObject();
                if (cardNo.startsWith(s(bin, "prefix"))) {
                    return o("bankCode", s(bank, "bankCode"), "bankName", s(bank, "bankName"),
                            "bankLogo", s(bank, "bankLogo"), "cardType", s(bin, "cardType"),
                            "singleMaxAmount", s(bank, "singleMaxAmount"), "dayMaxAmount", s(bank, "dayMaxAmount"));
                }
            }
        }
        throw fault("40001", "暂不支持该银行卡");
    }

    /** Checks the SMS code of a recharge or card-purchase code request and uses it up. */
    static JsonObject usePayCode(State st, JsonObject user, StubServer.Req r) {
        String flag = r.s("messageFlag", "");
        JsonObject req = st.payCodes.get(flag);
        if (req == null || !s(req, "userId").equals(s(user, "userId"))) throw fault("30002", "验证码已过期，请重新获取");
        if (!s(req, "userBankCardId").equals(r.s("userBankCardId", ""))
                || d(req, "amount").compareTo(r.money("rechargeAmount")) != 0
                || (r.s("shortMessgRlvncCd") != null
                && !r.s("shortMessgRlvncCd").equals(s(req, "shortMessgRlvncCd")))) {
            throw fault("30002", "支付信息已变更，请重新获取验证码");
        }
        st.checkSms("recharge:" + flag, r.need("smsCode"), "30003");
        st.payCodes.remove(flag);
        return req;
    }

    static String mask(String cardNo) {
        return cardNo.length() < 10 ? cardNo : cardNo.substring(0, 6) + "******" + cardNo.substring(cardNo.length() - 4);
    }

    static String last4(JsonObject bc) {
        String n = s(bc, "bankCard");
        return n.substring(n.length() - 4);
    }
}
