/* Stand-in for the bank-gateway framework: only what the CMB_DC plug-in calls. */
package kd.ebg.aqap.common.model;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import kd.ebg.aqap.common.entity.biz.status.PaymentState;

/** One payment: its ids, payee and amount, its state as the bank reported it, its system fields. */
public class PaymentInfo {
    private String bankDetailSeqId;
    private String bankBatchSeqID;
    private String incomeAccNo;
    private String incomeAccName;
    private BigDecimal amount;
    private boolean toGiveUp;
    private PaymentState paymentState;
    private String stateText;
    private String bankStatus;
    private String bankMsg;
    private final Map<String, String> sysFields = new HashMap<>();

    public String getBankDetailSeqId() {
        return bankDetailSeqId;
    }

    public void setBankDetailSeqId(String bankDetailSeqId) {
        this.bankDetailSeqId = bankDetailSeqId;
    }

    public String getBankBatchSeqID() {
        return bankBatchSeqID;
    }

    public void setBankBatchSeqID(String bankBatchSeqID) {
        this.bankBatchSeqID = bankBatchSeqID;
    }

    public String getIncomeAccNo() {
        return incomeAccNo;
    }

    public void setIncomeAccNo(String incomeAccNo) {
        this.incomeAccNo = incomeAccNo;
    }

    public String getIncomeAccName() {
        return incomeAccName;
    }

    public void setIncomeAccName(String incomeAccName) {
        this.incomeAccName = incomeAccName;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public boolean isToGiveUp() {
        return toGiveUp;
    }

    public void setToGiveUp(boolean toGiveUp) {
        this.toGiveUp = toGiveUp;
    }

    public PaymentState getPaymentState() {
        return paymentState;
    }

    public void setPaymentState(PaymentState paymentState) {
        this.paymentState = paymentState;
    }

    public String getStateText() {
        return stateText;
    }

    public void setStateText(String stateText) {
        this.stateText = stateText;
    }

    public String getBankStatus() {
        return bankStatus;
    }

    public void setBankStatus(String bankStatus) {
        this.bankStatus = bankStatus;
    }

    public String getBankMsg() {
        return bankMsg;
    }

    public void setBankMsg(String bankMsg) {
        this.bankMsg = bankMsg;
    }

    public Map<String, String> getSysFields() {
        return sysFields;
    }
}
