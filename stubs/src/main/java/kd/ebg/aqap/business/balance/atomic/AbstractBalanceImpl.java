/* Stand-in for the bank-gateway framework: only what the CMB_DC plug-in calls. */
package kd.ebg.aqap.business.balance.atomic;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.function.Consumer;

import kd.ebg.aqap.business.AbstractBankImpl;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.egf.common.model.bank.BankAcnt;
import kd.ebg.egf.common.utils.string.StringUtils;

/** A balance service, with the helpers that fill a BalanceInfo from the reply's texts. */
public abstract class AbstractBalanceImpl extends AbstractBankImpl<BankBalanceRequest, EBBankBalanceResponse> {

    public EBBankBalanceResponse hisBalance(BankBalanceRequest request) {
        return execute(request);
    }

    /** The listed account with that number, else a new one holding it. */
    public void setBankAcnt(BalanceInfo info, List<BankAcnt> acnts, String accNo) {
        BankAcnt found = null;
        for (BankAcnt acnt : acnts) {
            if (acnt.getAccNo().equals(accNo)) {
                found = acnt;
                break;
            }
        }
        if (found == null) {
            found = new BankAcnt();
            found.setAccNo(accNo);
        }
        info.setBankAcnt(found);
    }

    public void setCurrentBalance(BalanceInfo info, String text) {
        setDecimal(info, text, info::setCurrentBalance);
    }

    public void setAvailableBalance(BalanceInfo info, String text) {
        setDecimal(info, text, info::setAvailableBalance);
    }

    public void setLastDayAvlBalance(BalanceInfo info, String text) {
        setDecimal(info, text, info::setLastDayAvlBalance);
    }

    public void setBankCurrency(BalanceInfo info, String currency) {
        info.setBankCurrency(currency);
    }

    /** Takes the bank's currency; where both are given and differ, the entry's error names both. */
    public void setBankCurrency(BalanceInfo info, String requestCurrency, String bankCurrency) {
        info.setBankCurrency(bankCurrency);
        if (StringUtils.isNotEmpty(requestCurrency) && StringUtils.isNotEmpty(bankCurrency)
                && !requestCurrency.equalsIgnoreCase(bankCurrency)) {
            info.setError("查询币种(" + requestCurrency + ")与银行返回币种(" + bankCurrency + ")不符");
        }
    }

    public void setBalanceDateTime(BalanceInfo info, String text, DateTimeFormatter formatter) {
        try {
            info.setBalanceDateTime(LocalDateTime.parse(text, formatter));
        } catch (RuntimeException e) {
            info.setError("余额日期格式不正确:" + text);
        }
    }

    /** Sets the text as a decimal; blank or not a number sets the entry's error instead. */
    private static void setDecimal(BalanceInfo info, String text, Consumer<BigDecimal> setter) {
        try {
            setter.accept(new BigDecimal(text.trim()));
        } catch (RuntimeException e) {
            info.setError("余额格式不正确:" + text);
        }
    }
}
