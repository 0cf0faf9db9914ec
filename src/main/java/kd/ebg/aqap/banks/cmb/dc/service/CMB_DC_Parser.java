package kd.ebg.aqap.banks.cmb.dc.service;

import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

/**
 * Reads the INFO header of a front-machine reply.
 */
public class CMB_DC_Parser {

    /**
     * The reply's RETCOD as the response code ("0" when the request was served) and its ERRMSG as
     * the message.
     */
    public static BankResponse parseINFO(Element root) {
        Element info = root.getChild("INFO");
        BankResponse response = new BankResponse();
        response.setResponseCode(JDomUtils.getChildTextTrim(info, "RETCOD"));
        response.setResponseMessage(JDomUtils.getChildTextTrim(info, "ERRMSG"));
        return response;
    }
}
