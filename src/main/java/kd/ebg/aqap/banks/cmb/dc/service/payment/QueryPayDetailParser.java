/*
 * Parses the bank's per-recipient detail rows (NTQATDQYZ) for a payment batch and converts each
 * row's status code into a payment state. Rows and payments are matched on one key built from
 * account number, account name and amount scaled to two decimals. When rows are present, the whole
 * batch is reloaded by its bank batch sequence id and passed through PayStatusMatchUtil's
 * same-item check. Statuses are then applied, and copies of the row statuses are stored in the
 * EBContext result map under keys it lists in "HashSetKeys". The same-item write-back runs last,
 * so the order of these steps matters.
 */
package kd.ebg.aqap.banks.cmb.dc.service.payment;

import com.google.common.collect.Maps;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.cmb.dc.BankBusinessConfig;
import kd.ebg.aqap.banks.cmb.dc.service.CMBEBBankResponse;
import kd.ebg.aqap.banks.cmb.dc.service.CMB_DC_Parser;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.utils.EBGBusinessUtils;
import kd.ebg.aqap.business.payment.utils.PaymentInfoSysFiled;
import kd.ebg.aqap.business.util.PayStatusMatchUtil;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.framework.services.PaymentInfoService;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.utils.string.StringUtils;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class QueryPayDetailParser {
    private static QueryPayDetailParser instance;

    /**
     * Lazily created, synchronized singleton; the instance holds no fields, so one shared object
     * serves all callers.
     */
    public synchronized static QueryPayDetailParser getInstance() {
        if (instance == null) {
            instance = new QueryPayDetailParser();
        }
        return instance;
    }

    /**
     * Replaces the request's payment list with every payment sharing the first payment's bank
     * batch sequence id, so statuses apply to the whole batch and not just the payments passed in.
     */
    private List<PaymentInfo> preBatchSameItemCheck(BankPayRequest request) {
        //获取本批次所有数据，回填到请求中
        List<PaymentInfo> paymentInfos = PaymentInfoService.getInstance()
                .selectByBankBatchSeqID(request.getPaymentInfos().get(0).getBankBatchSeqID());
        request.setPaymentInfos(paymentInfos);
        // Runs before any status is set, so the check sees the batch as it was loaded.
        PayStatusMatchUtil.preBatchSameItemCheck(paymentInfos, false, false);
        return paymentInfos;
    }

    public void parseQueryIndividualDetail(BankPayRequest request,
                                           String rspStr) {
        List<PaymentInfo> paymentInfos = request.getPaymentInfos();
        String encoding = EBContext.getContext().getCharsetName();
        Element root = JDomUtils.string2Root(rspStr, encoding);
        BankResponse response = CMB_DC_Parser.parseINFO(root);
        // Only "0" (case-insensitive) counts as a successful query; every other code marks all
        // payments uncertain below.
        if ("0".equalsIgnoreCase(response.getResponseCode())) {// 响应码为0表示查询成功
            List<Element> ntqatdqyz = root.getChildren("NTQATDQYZ");
            if (null != ntqatdqyz && ntqatdqyz.size() > 0) {
                // 获取本批次所有数据
                paymentInfos = preBatchSameItemCheck(request);
                // 按收款账号、户名、金额整理个体明细状态
                Map<String, CMBEBBankResponse> detailStatusMap = getIndividualDetailStatus(ntqatdqyz);
                // 设置支付详情查询结果
                for (PaymentInfo info : paymentInfos) {
                    // The amount is rescaled inside getKey, so a payment of 100.5 and a row amount
                    // "100.50" produce the same key.
                    String key = getKey(info.getIncomeAccNo(), info.getIncomeAccName(),
                            info.getAmount().toPlainString());
                    CMBEBBankResponse bankResponse = detailStatusMap.get(key);
                    if (null == bankResponse) {
                        // Payments with no matching row keep their current state.
                        continue;
                    }
                    // 如果个体明细中有这笔交易
                    handlePayStatus(info, bankResponse.getResponseCode(), bankResponse.getResponseMessage());
                }
                // 处理银行返回数据，存入上下文临时数据
                processingBankItemDataHandler(ntqatdqyz);
                // 同笔回写处理
                PayStatusMatchUtil.backBatchSameItemHandler(paymentInfos, false, false);
            } else {
                //查询成功但没有明细节点，置为不确定状态
                EBGBusinessUtils.setPaymentsWithoutStauts(paymentInfos,
                        ResManager.loadKDString("银行没有返回具体信息。",
                                "CMB_DC_QueryPayParser_0",
                                "ebg-aqap-banks-cmb-dc", new Object[0]), response.getResponseCode(),
                        response.getResponseMessage());
            }
        } else {
            // A non-success head code makes every payment in the request's original list
            // uncertain, recording the bank's code and message.
            EBGBusinessUtils.setPaymentsWithoutStauts(paymentInfos, ResManager
                            .loadKDString("银行返回不确定状态码请联系银行处理。 ",
                                    "CMB_DC_QueryPayParser_4",
                                    "ebg-aqap-banks-cmb-dc",
                                    new Object[0]), response.getResponseCode(),
                    response.getResponseMessage());
        }
    }

    /**
     * Reads the context result map, which holds a "HashSetKeys" set of keys and a "bankDateMap" of
     * key to PaymentInfo list. Each row whose key is in the set appends a fresh PaymentInfo
     * carrying that row's status. If the result map is null, nothing is done.
     */
    public void processingBankItemDataHandler(List<Element> elementList) {
        EBContext context = EBContext.getContext();
        Map batchQueryPayTempData = (Map) context.getResult();
        if (batchQueryPayTempData != null) {
            Set<String> hashSetKeys = (Set<String>) batchQueryPayTempData.get("HashSetKeys");
            // An empty key set skips the rows, but the map is still written back to the context
            // below.
            if (hashSetKeys.size() > 0) {
                Map<String, List<PaymentInfo>> bankDataMap = (Map<String, List<PaymentInfo>>) batchQueryPayTempData
                        .get("bankDateMap");
                if (bankDataMap == null) {
                    // The map is created on first use and stored back under "bankDateMap" once a
                    // row matches.
                    bankDataMap = new HashMap<String, List<PaymentInfo>>(16);
                }
                for (Element element : elementList) {
                    String bankDataKey = getBankDataKey(element);
                    if (hashSetKeys.contains(bankDataKey)) {
                        String stsCod = JDomUtils.getChildText(element, "STSCOD");
                        String errDsp = JDomUtils.getChildText(element, "ERRDSP");
                        PaymentInfo tempInfo = new PaymentInfo();
                        // toGiveUp is set to false before the status is applied, so each temporary
                        // entry starts active.
                        tempInfo.setToGiveUp(false);
                        handlePayStatus(tempInfo, stsCod, errDsp);
                        List<PaymentInfo> tempList = bankDataMap.get(bankDataKey);
                        // Rows that share a key accumulate in one list instead of replacing each
                        // other.
                        if (tempList == null) {
                            tempList = new ArrayList<>(16);
                        }
                        tempList.add(tempInfo);
                        bankDataMap.put(bankDataKey, tempList);
                        batchQueryPayTempData.put("bankDateMap", bankDataMap);
                    }
                }
            }
            // Writes the map back even when nothing was added.
            context.setResult(batchQueryPayTempData);
        }
    }

    /**
     * Builds the key from ACCNBR, CLTNAM and TRSAMT through getKey, the same way payment keys are
     * built, so the two sides can match.
     */
    private String getBankDataKey(Element node) {
        String accNbr = JDomUtils.getChildText(node, "ACCNBR");
        String cltNam = JDomUtils.getChildText(node, "CLTNAM");
        String trsAmt = JDomUtils.getChildText(node, "TRSAMT");
        return getKey(accNbr, cltNam, trsAmt);
    }

    /**
     * Each row's STSCOD and ERRDSP are kept as a CMBEBBankResponse code and message under the
     * row's key.
     */
    private Map<String, CMBEBBankResponse> getIndividualDetailStatus(List<Element> ntqatdqyz) {
        Map<String, CMBEBBankResponse> result = Maps.newHashMapWithExpectedSize(16);
        for (Element node : ntqatdqyz) {
            String key = getBankDataKey(node);
            String stsCod = JDomUtils.getChildText(node, "STSCOD");
            String errDsp = JDomUtils.getChildText(node, "ERRDSP");
            CMBEBBankResponse response = new CMBEBBankResponse();
            response.setResponseCode(stsCod);
            response.setResponseMessage(errDsp);
            result.put(key, response);

        }
        return result;
    }

    /**
     * Joins account, name and amount with no separator. For example, "001", "X" and "100.5" give
     * "001X100.50". An empty or null amount yields an empty key whatever the account and name.
     */
    private String getKey(String incomeAccNo, String incomeName, String amount) {
        StringBuilder sb = new StringBuilder();
        if (StringUtils.isNotEmpty(amount)) {
            // setScale(2) is called without a rounding mode, so an amount with more than two
            // decimal places throws ArithmeticException.
            BigDecimal bigDecimal = new BigDecimal(amount).setScale(2);
            sb.append(incomeAccNo).append(incomeName).append(bigDecimal.toPlainString());
        }
        return sb.toString();
    }

    /**
     * S (any case) means success and I (any case) means still processing, recorded as SUBMITED. F
     * is matched exactly and means failure unless configured otherwise. Every other code becomes
     * UNKNOWN with the raw code; C gets a localized revoke message and other codes use ERRDSP.
     */
    public PaymentInfo handlePayStatus(PaymentInfo tempInfo, String stsCod, String errDsp) {
            if ("S".equalsIgnoreCase(stsCod)) {
                EBGBusinessUtils.setPaymentState(tempInfo, PaymentState.SUCCESS,
                        ResManager.loadKDString("交易成功",
                                "CMB_DC_QueryPayParser_1",
                                "ebg-aqap-banks-cmb-dc",
                                new Object[0]),
                        ResManager.loadKDString("银行处理成功",
                                "CMB_DC_QueryPayParser_7",
                                "ebg-aqap-banks-cmb-dc",
                                new Object[0]), errDsp);
            } else if ("F".equals(stsCod)) {
                // With this option enabled, a failed row is reported as SUCCESS with a message
                // noting the change, and the payment's bank detail sequence id is stored in the
                // "refund" system field.
                if (BankBusinessConfig.isAgentFailStatusToSuccess()) {
                    EBGBusinessUtils.setPaymentState(tempInfo, PaymentState.SUCCESS,
                            ResManager.loadKDString("交易成功",
                                    "CMB_DC_QueryPayParser_1",
                                    "ebg-aqap-banks-cmb-dc",
                                    new Object[0]), stsCod,
                            String.format(ResManager.loadKDString("%s，银企将交易失败修改为交易成功。",
                                    "CMB_DC_QueryPayParser_10", "ebg-aqap-banks-cmb-dc",
                                    new Object[0]), errDsp));
                    PaymentInfoSysFiled.set(tempInfo, "refund", tempInfo.getBankDetailSeqId());
                } else {
                    EBGBusinessUtils.setPaymentState(tempInfo, PaymentState.FAIL,
                            ResManager.loadKDString("交易失败",
                                    "CMB_DC_QueryPayParser_2",
                                    "ebg-aqap-banks-cmb-dc",
                                    new Object[0]), stsCod,
                            errDsp);
                }
            } else if ("I".equalsIgnoreCase(stsCod)) {
                //处理中
                EBGBusinessUtils.setPaymentState(tempInfo, PaymentState.SUBMITED, "",
                        "", errDsp);
            } else {
                EBGBusinessUtils.setPaymentState(tempInfo, PaymentState.UNKNOWN, "", stsCod,
                        "C".equals(stsCod) ? ResManager.loadKDString("撤销",
                                "CMB_DC_QueryPayParser_9", "ebg-aqap-banks-cmb-dc",
                                new Object[0]) : errDsp);
            }
        // Returns the same object it was given, now carrying the new state.
        return tempInfo;
    }
}
