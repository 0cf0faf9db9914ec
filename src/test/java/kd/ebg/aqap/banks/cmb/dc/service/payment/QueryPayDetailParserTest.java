/*
 * Checks how a batch detail reply sets the state of each payment in a batch. Each test saves
 * payments through item, building the bank's rows alongside them, then parses a reply for a
 * request that holds only the first payment. The parser is expected to bring in the batch's other
 * saved payments and give each one its own row.
 */
package kd.ebg.aqap.banks.cmb.dc.service.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import kd.ebg.aqap.banks.cmb.dc.FrontMachineCase;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.utils.PaymentInfoSysFiled;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.framework.services.PaymentInfoService;
import kd.ebg.aqap.common.model.PaymentInfo;

import org.junit.Test;

public class QueryPayDetailParserTest extends FrontMachineCase {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh batch id and payments
     * saved by other tests do not join it.
     */
    private final String batch = UUID.randomUUID().toString();
    private final List<PaymentInfo> saved = new ArrayList<>();
    /**
     * Rows are appended in the order the payments are saved.
     */
    private String rows = "";

    /** Saves a payment of the batch to payee n, and adds the bank's row for that payee. */
    private void item(int n, String amount, String stscod, String errdsp) {
        PaymentInfo info = new PaymentInfo();
        // Seq ids run batch-0, batch-1 and so on, each from the count saved before it.
        info.setBankDetailSeqId(batch + "-" + saved.size());
        info.setBankBatchSeqID(batch);
        info.setIncomeAccNo("62148300" + n);
        info.setIncomeAccName("收款人" + n);
        info.setAmount(new BigDecimal(amount));
        info.setPaymentState(PaymentState.SUBMITED);
        PaymentInfoService.getInstance().save(info);
        saved.add(info);
        rows += "<NTQATDQYZ><ACCNBR>62148300" + n + "</ACCNBR><CLTNAM>收款人" + n + "</CLTNAM><TRSAMT>" + amount
                + "</TRSAMT><STSCOD>" + stscod + "</STSCOD><ERRDSP>" + errdsp + "</ERRDSP></NTQATDQYZ>";
    }

    /** Parses the reply for a request that holds the batch's first payment only. */
    private List<PaymentInfo> parse(String retcod) {
        BankPayRequest request = new BankPayRequest(Collections.singletonList(saved.get(0)));
        // The reply wraps the accumulated rows under this RETCOD with the fixed ERRMSG "bank says
        // no".
        QueryPayDetailParser.getInstance().parseQueryIndividualDetail(request, reply(retcod, rows));
        return request.getPaymentInfos();
    }

    private static void assertState(PaymentInfo info, PaymentState state, String bankCode, String message) {
        assertEquals(state, info.getPaymentState());
        assertEquals(bankCode, info.getBankStatus());
        assertEquals(message, info.getBankMsg());
    }

    @Test
    public void eachPaymentOfTheBatchTakesItsRowsState() {
        item(1, "100.00", "S", "");
        item(2, "200.5", "F", "账户已冻结");
        item(3, "300.00", "I", "处理中");
        item(4, "400.00", "C", "");
        item(5, "500.00", "X", "未知");
        List<PaymentInfo> infos = parse("0");
        // One payment goes into the request and five come out, because the rest of the batch is
        // added.
        assertEquals(5, infos.size());
        assertEquals(PaymentState.SUCCESS, infos.get(0).getPaymentState());
        assertState(infos.get(1), PaymentState.FAIL, "F", "账户已冻结");
        assertState(infos.get(2), PaymentState.SUBMITED, "", "处理中");
        // Flag C with an empty ERRDSP gives the message 撤销.
        assertState(infos.get(3), PaymentState.UNKNOWN, "C", "撤销");
        assertState(infos.get(4), PaymentState.UNKNOWN, "X", "未知");
    }

    @Test
    public void failureReportedAsSuccessKeepsTheBankCodeAndNotesTheChange() {
        // With CMB_DC_GenAgent_REFUND_STATE set to true, a failed row is reported as success.
        context.setConfigValue("CMB_DC_GenAgent_REFUND_STATE", null, "true");
        item(1, "100.00", "F", "账户已冻结");
        PaymentInfo info = parse("0").get(0);
        assertEquals(PaymentState.SUCCESS, info.getPaymentState());
        assertEquals("F", info.getBankStatus());
        assertTrue(info.getBankMsg(), info.getBankMsg().startsWith("账户已冻结，"));
        // The refund system field holds the payment's own seq id.
        assertEquals(info.getBankDetailSeqId(), PaymentInfoSysFiled.get(info, "refund"));
    }

    @Test
    public void twoItemsOfTheSamePayeeAndAmountEachTakeTheirOwnRow() {
        item(1, "100.00", "S", "");
        // Same payee, and the amount 100 written without decimals, yet each row still goes to its
        // own payment.
        item(1, "100", "F", "余额不足");
        List<PaymentInfo> infos = parse("0");
        assertEquals(PaymentState.SUCCESS, infos.get(0).getPaymentState());
        assertState(infos.get(1), PaymentState.FAIL, "F", "余额不足");
    }

    @Test
    public void aNonZeroRetcodLeavesEveryPaymentWithoutAStatus() {
        item(1, "100.00", "S", "");
        PaymentInfo info = parse("-9").get(0);
        // A non-zero RETCOD puts the code and ERRMSG on the payment and leaves its state unknown.
        assertState(info, PaymentState.UNKNOWN, "-9", "bank says no");
    }
}
