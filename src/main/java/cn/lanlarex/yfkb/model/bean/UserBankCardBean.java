package cn.lanlarex.yfkb.model.bean;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * A payment method of the user: a bound bank card, or a wallet-balance or WeChat row the screens
 * build themselves (isWalletBalance, isWechat). The select flag is read both as select and as
 * isSelect, so this bean is Java: a field plus isSelect/setSelect.
 */
public class UserBankCardBean implements Comparable<UserBankCardBean> {
    public String accountName;
    public String bankCard;
    public String bankCode;
    public String bankLogo;
    public String mobile;
    public String bankName;
    public String bankShortName;
    public String status;
    public String userBankId;
    public String userId;
    public String walletId;
    public String color;
    /** "DC" debit, "CC" credit. */
    public String cardType;
    public int zbSupport;
    /** "0" means no single-payment limit. */
    public String singleMaxAmount;
    public String dayMaxAmount;
    public String dayUsedAmount;
    /** The most this method can move now: what is left of its limits, or the wallet balance. */
    public String nowMaxAmount;

    /** The amount about to be paid, set by the screens. */
    public BigDecimal nowAmount;
    public boolean select;
    public boolean haveError;
    public String errorMsg;
    public boolean isWechat;
    public boolean isWalletBalance;

    public UserBankCardBean(String accountName, String bankCard, String bankCode, String bankLogo,
                            String mobile, String bankName, String bankShortName, String status,
                            String userBankId, String userId, String walletId, String color,
                            String cardType, int zbSupport, String singleMaxAmount,
                            String dayMaxAmount, String dayUsedAmount, String nowMaxAmount) {
        this.accountName = accountName;
        this.bankCard = bankCard;
        this.bankCode = bankCode;
        this.bankLogo = bankLogo;
        this.mobile = mobile;
        this.bankName = bankName;
        this.bankShortName = bankShortName;
        this.status = status;
        this.userBankId = userBankId;
        this.userId = userId;
        this.walletId = walletId;
        this.color = color;
        this.cardType = cardType;
        this.zbSupport = zbSupport;
        this.singleMaxAmount = singleMaxAmount;
        this.dayMaxAmount = dayMaxAmount;
        this.dayUsedAmount = dayUsedAmount;
        this.nowMaxAmount = nowMaxAmount;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * True while no amount is set, when there is no single-payment limit, or when nowAmount is
     * within nowMaxAmount.
     */
    public boolean getEnoughLimit() {
        if (nowAmount == null || BigDecimal.ZERO.compareTo(new BigDecimal(singleMaxAmount)) == 0) {
            return true;
        }
        return nowAmount.compareTo(new BigDecimal(nowMaxAmount)) <= 0;
    }

    /** Methods with enough limit come first; the sort keeps the order within each group. */
    @Override
    public int compareTo(UserBankCardBean other) {
        return Boolean.compare(other.getEnoughLimit(), getEnoughLimit());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserBankCardBean)) return false;
        UserBankCardBean that = (UserBankCardBean) o;
        return Objects.equals(userBankId, that.userBankId) && Objects.equals(walletId, that.walletId)
                && isWechat == that.isWechat && isWalletBalance == that.isWalletBalance;
    }

    @Override
    public int hashCode() {
        return Objects.hash(userBankId, walletId, isWechat, isWalletBalance);
    }
}
