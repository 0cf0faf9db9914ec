/*
 * Host runner: does the bank-gateway framework's part from the command line. It loads the bank
 * login's settings, runs one of the plug-in's services the way the framework does and prints the
 * result.
 */
package stub;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import kd.ebg.aqap.banks.cmb.dc.BankBusinessConfig;
import kd.ebg.aqap.banks.cmb.dc.service.balance.BatchBalanceImpl;
import kd.ebg.aqap.banks.cmb.dc.service.balance.CashPoolHisBalanceImpl;
import kd.ebg.aqap.banks.cmb.dc.service.balance.CashPoolTodayBalanceImpl;
import kd.ebg.aqap.banks.cmb.dc.service.balance.HisBalanceImpl;
import kd.ebg.aqap.banks.cmb.dc.service.balance.TodayBalanceImpl;
import kd.ebg.aqap.banks.cmb.dc.service.payment.CommonQueryPayImpl;
import kd.ebg.aqap.banks.cmb.dc.service.payment.QueryPayDetailParser;
import kd.ebg.aqap.business.balance.atomic.AbstractBalanceImpl;
import kd.ebg.aqap.business.balance.atomic.IHisBalance;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.utils.PaymentInfoSysFiled;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.framework.properties.PropertyConfigItem;
import kd.ebg.aqap.common.framework.services.PaymentInfoService;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.exception.EBExceiptionUtil.EBServiceException;
import kd.ebg.egf.common.model.bank.BankAcnt;

public class HostRunner {
    private final BankBusinessConfig config = new BankBusinessConfig();
    private final Map<String, BankAcnt> accounts = new LinkedHashMap<>();
    private final Map<String, String> currencies = new LinkedHashMap<>();

    public static void main(String[] args) throws IOException {
        if (args.length == 0) {
            System.err.println("usage: HostRunner config [ACCOUNT] | balance ACCOUNT... | history ACCOUNT FROM TO"
                    + " | paystatus SEQID... | agentdetail BATCHSEQID REPLYFILE");
            System.exit(2);
        }
        HostRunner host = new HostRunner();
        host.load(System.getProperty("settings", "stubs/host.properties"));
        try {
            host.run(args[0], Arrays.asList(args).subList(1, args.length));
        } catch (EBServiceException e) {
            System.out.println(e.getMessage());
            System.exit(1);
        }
    }

    /** Reads the bank login, its accounts, its setting values and its saved payments. */
    void load(String settingsFile) throws IOException {
        Properties settings = new Properties();
        try (Reader reader = Files.newBufferedReader(Paths.get(settingsFile), StandardCharsets.UTF_8)) {
            settings.load(reader);
        }
        EBContext context = new EBContext();
        context.setFrontHost(settings.getProperty("front.host", "127.0.0.1"));
        context.setFrontPort(Integer.parseInt(settings.getProperty("front.port")));
        context.setCharsetName(settings.getProperty("charset", "GBK"));
        context.setLoginName(settings.getProperty("login.name"));
        EBContext.setContext(context);
        for (String name : settings.stringPropertyNames()) {
            String value = settings.getProperty(name);
            String[] parts = name.split("\\.", 3);
            if ("config".equals(parts[0])) {
                context.setConfigValue(parts[1], parts.length > 2 ? parts[2] : null, value);
            } else if ("account".equals(parts[0])) {
                String[] fields = value.split(",");
                BankAcnt acnt = new BankAcnt();
                acnt.setAccNo(parts[1]);
                acnt.setAccName(fields[0]);
                acnt.setCity(fields[1]);
                accounts.put(parts[1], acnt);
                currencies.put(parts[1], fields[2]);
            } else if ("payment".equals(parts[0])) {
                String[] fields = value.split(",");
                PaymentInfo info = new PaymentInfo();
                info.setBankDetailSeqId(parts[1]);
                info.setBankBatchSeqID(fields[0]);
                info.setIncomeAccNo(fields[1]);
                info.setIncomeAccName(fields[2]);
                info.setAmount(new BigDecimal(fields[3]));
                PaymentInfoSysFiled.set(info, "REQNUBR", fields[4]);
                // Every payment listed in the settings is saved as already submitted, and no
                // submission request ever reaches the front machine, so paystatus and agentdetail
                // work only on what the settings file lists.
                info.setPaymentState(PaymentState.SUBMITED);
                PaymentInfoService.getInstance().save(info);
            }
        }
    }

    void run(String command, List<String> args) throws IOException {
        switch (command) {
            case "config":
                printConfig(args.isEmpty() ? null : args.get(0));
                break;
            case "balance":
                balance(args);
                break;
            case "history":
                history(args.get(0), LocalDate.parse(args.get(1)), LocalDate.parse(args.get(2)));
                break;
            case "paystatus":
                payStatus(args);
                break;
            case "agentdetail":
                agentDetail(args.get(0), new String(Files.readAllBytes(Paths.get(args.get(1))),
                        EBContext.getContext().getCharsetName()));
                break;
            default:
                throw new IllegalArgumentException("unknown command: " + command);
        }
    }

    private void printConfig(String accNo) {
        System.out.println("bank version: " + config.getBankVersionID());
        System.out.println("link pay: " + config.getLinkPayConfigs());
        for (PropertyConfigItem item : config.getAllPropertyConfigItems()) {
            System.out.println(item.getKey() + " = " + item.getCurrentValueWithObjectID(accNo));
        }
    }

    /** One account through its today service, several through the batch service, limit() a request. */
    private void balance(List<String> accNos) {
        if (accNos.size() == 1) {
            AbstractBalanceImpl service = isCashPool(accNos.get(0)) ? new CashPoolTodayBalanceImpl()
                    : new TodayBalanceImpl();
            printBalances(service, request(accNos));
            return;
        }
        BatchBalanceImpl service = new BatchBalanceImpl();
        for (int from = 0; from < accNos.size(); from += service.limit()) {
            printBalances(service, request(accNos.subList(from, Math.min(accNos.size(), from + service.limit()))));
        }
    }

    /** Daily balances, queryDays() days a request, from no earlier than limitDate(). */
    private void history(String accNo, LocalDate from, LocalDate to) {
        AbstractBalanceImpl service = isCashPool(accNo) ? new CashPoolHisBalanceImpl() : new HisBalanceImpl();
        IHisBalance his = (IHisBalance) service;
        LocalDate start = from.isBefore(his.limitDate()) ? his.limitDate() : from;
        for (; !start.isAfter(to); start = start.plusDays(his.queryDays())) {
            BankBalanceRequest request = request(Arrays.asList(accNo));
            LocalDate end = start.plusDays(his.queryDays() - 1L);
            request.setStartDate(start);
            request.setEndDate(end.isAfter(to) ? to : end);
            printBalances(service, request);
        }
    }

    /** The saved payments' status, getBatchSize() payments a request. */
    private void payStatus(List<String> seqIds) {
        List<PaymentInfo> infos = new ArrayList<>();
        for (String seqId : seqIds) {
            PaymentInfo info = PaymentInfoService.getInstance().selectByBankDetailSeqID(seqId);
            if (info == null) {
                throw new IllegalArgumentException("no saved payment " + seqId);
            }
            infos.add(info);
        }
        CommonQueryPayImpl service = new CommonQueryPayImpl();
        for (int from = 0; from < infos.size(); from += service.getBatchSize()) {
            service.execute(new BankPayRequest(infos.subList(from, Math.min(infos.size(), from + service.getBatchSize()))));
        }
        printPayments(infos);
    }

    private void agentDetail(String batchSeqId, String reply) {
        BankPayRequest request = new BankPayRequest(PaymentInfoService.getInstance().selectByBankBatchSeqID(batchSeqId));
        QueryPayDetailParser.getInstance().parseQueryIndividualDetail(request, reply);
        printPayments(request.getPaymentInfos());
    }

    private boolean isCashPool(String accNo) {
        for (PropertyConfigItem item : config.getAllPropertyConfigItems()) {
            if ("bank_accType".equals(item.getKey())) {
                return "cashpool".equals(item.getCurrentValueWithObjectID(accNo));
            }
        }
        return false;
    }

    private BankBalanceRequest request(List<String> accNos) {
        List<BankAcnt> acnts = new ArrayList<>();
        for (String accNo : accNos) {
            if (!accounts.containsKey(accNo)) {
                throw new IllegalArgumentException("no account " + accNo + " in the settings");
            }
            acnts.add(accounts.get(accNo));
        }
        return new BankBalanceRequest(new BankBalanceRequest.Header(acnts.get(0), currencies.get(accNos.get(0))), acnts);
    }

    private static void printBalances(AbstractBalanceImpl service, BankBalanceRequest request) {
        for (BalanceInfo info : service.hisBalance(request).getBalances()) {
            System.out.println(String.join("\t", text(info.getBankAcnt() == null ? null : info.getBankAcnt().getAccNo()),
                    text(info.getBankCurrency()), text(info.getCurrentBalance()), text(info.getAvailableBalance()),
                    text(info.getLastDayAvlBalance()), text(info.getBalanceDateTime()), text(info.getError())));
        }
    }

    private static void printPayments(List<PaymentInfo> infos) {
        for (PaymentInfo info : infos) {
            System.out.println(String.join("\t", info.getBankDetailSeqId(), text(info.getPaymentState()),
                    text(info.getBankStatus()), text(info.getBankMsg())));
        }
    }

    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }
}
