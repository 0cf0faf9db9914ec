package kd.ebg.aqap.banks.cmb.dc;

import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.Arrays;

import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.model.bank.BankAcnt;

import org.junit.After;
import org.junit.Before;

import stub.FrontMachine;

/**
 * Runs each test in a new bank login whose front machine is the stand-in on a free loopback port,
 * holding: ACC_F (INTCOD F, 100.00 in two days ago), ACC_S (INTCOD S, 50.00 in today), ACC_POOL
 * with pool 01/CP1 (limit 100.00 from three days ago, 200.00 from yesterday), and payments R1 to R4.
 */
public abstract class FrontMachineCase {
    protected static final String ACC_F = "755900001110001";
    protected static final String ACC_S = "755900002220001";
    protected static final String ACC_POOL = "755900003330001";
    protected static final LocalDate TODAY = LocalDate.now();

    protected EBContext context;
    private HttpServer server;
    private Path data;

    @Before
    public void startFront() throws Exception {
        String bank = "<bank>"
                + "<account ACCNBR='" + ACC_F + "' CCYNBR='10' INTCOD='F' ONLBLV='1000.00' AVLBLV='900.00' ACCBLV='800.00'>"
                + "<trs date='" + TODAY.minusDays(2) + "' amount='100.00'/></account>"
                + "<account ACCNBR='" + ACC_S + "' CCYNBR='10' INTCOD='S' ONLBLV='2000.00' AVLBLV='1900.00' ACCBLV='1800.00'>"
                + "<trs date='" + TODAY + "' amount='50.00'/></account>"
                + "<account ACCNBR='" + ACC_POOL + "' CCYNBR='10' INTCOD='F' ONLBLV='0.00' AVLBLV='300.00' ACCBLV='45.00'/>"
                + "<pool CRPSEQ='01' CRSCOD='CP1'><limit date='" + TODAY.minusDays(3) + "' amount='100.00'/>"
                + "<limit date='" + TODAY.minusDays(1) + "' amount='200.00'/></pool>"
                + "<payment REQNBR='R1' YURREF='S1' REQSTS='FIN' RTNFLG='F' RTNNAR='户名不符'/>"
                + "<payment REQNBR='R2' YURREF='S2' REQSTS='FIN' RTNFLG='F' RTNNAR=''/>"
                + "<payment REQNBR='R3' YURREF='S3' REQSTS='FIN' RTNFLG='B' RTNNAR='退票'/>"
                + "<payment REQNBR='R4' YURREF='S4' REQSTS='OPR' RTNFLG='F' RTNNAR='处理中'/>"
                + "</bank>";
        data = Files.createTempFile("front-data", ".xml");
        Files.write(data, bank.getBytes(StandardCharsets.UTF_8));
        server = FrontMachine.start(0, data);
        context = new EBContext();
        context.setFrontPort(server.getAddress().getPort());
        context.setLoginName("TESTLGN");
        EBContext.setContext(context);
    }

    @After
    public void stopFront() throws Exception {
        server.stop(0);
        Files.delete(data);
    }

    protected static BankAcnt acnt(String accNo, String city) {
        BankAcnt acnt = new BankAcnt();
        acnt.setAccNo(accNo);
        acnt.setCity(city);
        return acnt;
    }

    /** A request in bank currency 10 for these accounts in 深圳, the first one in the header. */
    protected static BankBalanceRequest request(String... accNos) {
        BankAcnt[] acnts = new BankAcnt[accNos.length];
        for (int i = 0; i < accNos.length; i++) {
            acnts[i] = acnt(accNos[i], "深圳");
        }
        return new BankBalanceRequest(new BankBalanceRequest.Header(acnts[0], "10"), Arrays.asList(acnts));
    }

    /** A reply with this RETCOD and these rows, as the front machine writes it. */
    protected static String reply(String retcod, String rows) {
        return "<?xml version=\"1.0\" encoding=\"GBK\"?><CMBSDKPGK><INFO><FUNNAM>X</FUNNAM><DATTYP>2</DATTYP>"
                + "<RETCOD>" + retcod + "</RETCOD><ERRMSG>bank says no</ERRMSG></INFO>" + rows + "</CMBSDKPGK>";
    }
}
