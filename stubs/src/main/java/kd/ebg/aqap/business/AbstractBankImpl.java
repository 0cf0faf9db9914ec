/* Stand-in for the bank-gateway framework: only what the CMB_DC plug-in calls. */
package kd.ebg.aqap.business;

import kd.ebg.egf.common.framework.communication.ConnectionFactory;

/**
 * The run of one bank service, the same for balances and payments: pack the request, send it
 * through a ConnectionFactory that the service sets up, parse the reply.
 */
public abstract class AbstractBankImpl<Q, R> {
    public abstract String pack(Q request);

    public abstract R parse(Q request, String responseStr);

    public abstract String getDeveloper();

    public abstract String getBizCode();

    public abstract String getBizDesc();

    /** The service's own headers; the address and charset come from the bank login. */
    public void configFactory(ConnectionFactory factory) {
    }

    public R execute(Q request) {
        String requestStr = pack(request);
        ConnectionFactory factory = new ConnectionFactory();
        configFactory(factory);
        return parse(request, factory.send(requestStr));
    }
}
