/*
 * Stand-in for China Merchants Bank's front machine: a small HTTP server on 127.0.0.1 that keeps
 * one bank's accounts, cash pools and payments in a data file and computes each answer from them.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

public class FrontMachine {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final Pattern ENCODING = Pattern.compile("encoding=[\"']([^\"']+)[\"']");

    private final Element data;

    /** Thrown for a request that cannot be served: the reply carries its code and message. */
    private static class Refusal extends RuntimeException {
        private final String code;

        Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private FrontMachine(Path dataFile) throws Exception {
        this.data = new SAXBuilder().build(dataFile.toFile()).getRootElement();
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free one, which the server's address tells. */
    public static HttpServer start(int port, Path dataFile) throws Exception {
        FrontMachine front = new FrontMachine(dataFile);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", front::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: FrontMachine PORT DATAFILE");
            System.exit(2);
        }
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("front machine on 127.0.0.1:" + server.getAddress().getPort());
    }

    private void handle(HttpExchange exchange) {
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            byte[] request = body.toByteArray();
            Matcher matcher = ENCODING.matcher(new String(request, StandardCharsets.ISO_8859_1));
            String charset = matcher.find() ? matcher.group(1) : "GBK";
            byte[] reply = new XMLOutputter(Format.getCompactFormat().setEncoding(charset))
                    .outputString(answer(request)).getBytes(charset);
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=" + charset);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }

    private Element answer(byte[] requestBytes) {
        Element reply = new Element("CMBSDKPGK");
        Element info = new Element("INFO");
        reply.addContent(info);
        String funnam = "";
        try {
            Element request;
            try {
                request = new SAXBuilder().build(new ByteArrayInputStream(requestBytes)).getRootElement();
                funnam = request.getChild("INFO").getChildTextTrim("FUNNAM");
            } catch (Exception e) {
                throw new Refusal("-1", "请求报文无法解析:" + e.getMessage());
            }
            if ("GetAccInfo".equals(funnam)) {
                for (Element row : request.getChildren("SDKACINFX")) {
                    reply.addContent(accountRow("NTQACINFZ", account(row.getChildTextTrim("ACCNBR"))));
                }
            } else if ("NTQADINF".equals(funnam)) {
                for (Element row : request.getChildren("NTQADINFX")) {
                    reply.addContent(batchAccountRow(row.getChildTextTrim("ACCNBR")));
                }
            } else if ("SDKNTQABINF".equals(funnam)) {
                historyRows(request.getChild("NTQABINFY"), reply);
            } else if ("SDKNTCACHST".equals(funnam)) {
                poolRows(request.getChild("NTAUBLSTY"), reply);
            } else if ("NTSTLINF".equals(funnam)) {
                for (Element row : request.getChildren("NTSTLINFX")) {
                    paymentRow(row.getChildTextTrim("REQNBR"), reply);
                }
            } else {
                // Only the five transaction names above get an answer; any other, including the
                // payment submissions that the bank's own front machine takes, comes back refused
                // with code -2.
                throw new Refusal("-2", "不支持的交易:" + funnam);
            }
            info.addContent(0, new Element("ERRMSG"));
            info.addContent(0, new Element("RETCOD").setText("0"));
        } catch (RuntimeException e) {
            reply.removeContent();
            reply.addContent(info);
            info.removeContent();
            String code = e instanceof Refusal ? ((Refusal) e).code : "-1";
            info.addContent(new Element("RETCOD").setText(code));
            info.addContent(new Element("ERRMSG").setText(String.valueOf(e.getMessage())));
        }
        info.addContent(0, new Element("DATTYP").setText("2"));
        info.addContent(0, new Element("FUNNAM").setText(funnam));
        return reply;
    }

    private Element account(String accNo) {
        for (Element account : data.getChildren("account")) {
            if (account.getAttributeValue("ACCNBR").equals(accNo)) {
                return account;
            }
        }
        throw new Refusal("-3", "账号" + accNo + "不存在");
    }

    private static Element accountRow(String name, Element account) {
        Element row = new Element(name);
        for (String field : new String[] {"ACCNBR", "CCYNBR", "ONLBLV", "AVLBLV", "ACCBLV", "INTCOD"}) {
            row.addContent(new Element(field).setText(account.getAttributeValue(field)));
        }
        return row;
    }

    private Element batchAccountRow(String accNo) {
        try {
            return accountRow("NTQADINFZ", account(accNo)).addContent(new Element("ERRCOD").setText("SUC0000"));
        } catch (Refusal e) {
            return new Element("NTQADINFZ").addContent(new Element("ACCNBR").setText(accNo))
                    .addContent(new Element("ERRCOD").setText("ERR0003"))
                    .addContent(new Element("ERRTXT").setText(e.getMessage()));
        }
    }

    /** A day's balance is the online balance less the transactions dated after that day. */
    private void historyRows(Element query, Element reply) {
        Element account = account(query.getChildTextTrim("ACCNBR"));
        LocalDate end = lastDay(query.getChildTextTrim("ENDDAT"));
        for (LocalDate day = LocalDate.parse(query.getChildTextTrim("BGNDAT"), DAY); !day.isAfter(end);
                day = day.plusDays(1)) {
            BigDecimal balance = new BigDecimal(account.getAttributeValue("ONLBLV"));
            for (Element trs : account.getChildren("trs")) {
                if (LocalDate.parse(trs.getAttributeValue("date")).isAfter(day)) {
                    balance = balance.subtract(new BigDecimal(trs.getAttributeValue("amount")));
                }
            }
            reply.addContent(new Element("NTQABINFZ")
                    .addContent(new Element("ACCNBR").setText(account.getAttributeValue("ACCNBR")))
                    .addContent(new Element("TRSDAT").setText(day.format(DAY)))
                    .addContent(new Element("BALAMT").setText(balance.toPlainString())));
        }
    }

    /** A day's limit is the latest one dated on or before it, zero before the first. */
    private void poolRows(Element query, Element reply) {
        Element pool = null;
        for (Element candidate : data.getChildren("pool")) {
            if (candidate.getAttributeValue("CRPSEQ").equals(query.getChildTextTrim("CRPSEQ"))
                    && candidate.getAttributeValue("CRSCOD").equals(query.getChildTextTrim("CRSCOD"))) {
                pool = candidate;
            }
        }
        if (pool == null) {
            throw new Refusal("-3", "现金池协议" + query.getChildTextTrim("CRSCOD") + "/"
                    + query.getChildTextTrim("CRPSEQ") + "不存在");
        }
        LocalDate end = lastDay(query.getChildTextTrim("ENDDAT"));
        for (LocalDate day = LocalDate.parse(query.getChildTextTrim("BEGDAT"), DAY); !day.isAfter(end);
                day = day.plusDays(1)) {
            String amount = "0.00";
            LocalDate dated = null;
            for (Element limit : pool.getChildren("limit")) {
                LocalDate date = LocalDate.parse(limit.getAttributeValue("date"));
                if (!date.isAfter(day) && (dated == null || date.isAfter(dated))) {
                    dated = date;
                    amount = limit.getAttributeValue("amount");
                }
            }
            reply.addContent(new Element("NTAUBLSTZ")
                    .addContent(new Element("LMTDAT").setText(day.format(DAY)))
                    .addContent(new Element("LMTAMT").setText(amount)));
        }
    }

    private void paymentRow(String reqnbr, Element reply) {
        for (Element payment : data.getChildren("payment")) {
            if (payment.getAttributeValue("REQNBR").equals(reqnbr)) {
                Element row = new Element("NTQPAYQYZ");
                for (String field : new String[] {"YURREF", "REQSTS", "RTNFLG", "RTNNAR"}) {
                    row.addContent(new Element(field).setText(payment.getAttributeValue(field, "")));
                }
                reply.addContent(row);
            }
        }
    }

    private static LocalDate lastDay(String endDate) {
        LocalDate end = LocalDate.parse(endDate, DAY);
        return end.isAfter(LocalDate.now()) ? LocalDate.now() : end;
    }
}
