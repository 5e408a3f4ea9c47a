package cn.lanlarex.yfkb.model.bean;

/**
 * A member card that can pay this merchant; payType is "TIME", "EXP" or "WX". The select flag is
 * read both as select and as isSelect, so this bean is Java: a field plus isSelect/setSelect.
 */
public class PayWayBean {
    public String payType;
    public String payId;
    public String cardName;
    public String cardLogo;
    public String equityName;
    public String balance;
    public String remainTimes;
    public String unit;
    public boolean refunding;
    public boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
