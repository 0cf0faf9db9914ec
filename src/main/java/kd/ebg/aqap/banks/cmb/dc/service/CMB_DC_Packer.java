package kd.ebg.aqap.banks.cmb.dc.service;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

/**
 * Builds the root of every request to the front machine: CMBSDKPGK holding the INFO header.
 */
public class CMB_DC_Packer {

    /**
     * The root with INFO: the function name, data type 2 (XML) and the front-machine login name of
     * the current bank login. The caller adds the request rows after INFO.
     */
    public static Element packRoot(String funnam) {
        Element root = new Element("CMBSDKPGK");
        Element info = JDomUtils.addChild(root, "INFO");
        JDomUtils.addChild(info, "FUNNAM", funnam);
        JDomUtils.addChild(info, "DATTYP", "2");
        JDomUtils.addChild(info, "LGNNAM", EBContext.getContext().getLoginName());
        return root;
    }
}
