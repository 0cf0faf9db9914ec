/* Stand-in for the bank-gateway framework: only what the CMB_DC plug-in calls. */
package kd.ebg.egf.common.framework.communication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.exception.EBExceiptionUtil;

/** Posts a request to the front machine named by the bank login's settings and reads the reply. */
public class ConnectionFactory {
    private final String url;
    private final String charset;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public ConnectionFactory() {
        EBContext context = EBContext.getContext();
        this.url = "http://" + context.getFrontHost() + ":" + context.getFrontPort() + "/";
        this.charset = context.getCharsetName();
    }

    public void setHttpHeader(String name, String value) {
        headers.put(name, value);
    }

    public String send(String request) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(60000);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.getBytes(charset));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw EBExceiptionUtil.serviceException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    reply.write(buffer, 0, n);
                }
            }
            return new String(reply.toByteArray(), charset);
        } catch (IOException e) {
            throw EBExceiptionUtil.serviceException(url + ": " + e);
        }
    }
}
