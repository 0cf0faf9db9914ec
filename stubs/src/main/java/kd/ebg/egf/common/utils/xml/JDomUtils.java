/* Stand-in for the bank-gateway framework: only what the CMB_DC plug-in calls. */
package kd.ebg.egf.common.utils.xml;

import java.io.StringReader;

import kd.ebg.egf.common.exception.EBExceiptionUtil;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

public class JDomUtils {
    public static Element addChild(Element parent, String name) {
        Element child = new Element(name);
        parent.addContent(child);
        return child;
    }

    public static Element addChild(Element parent, String name, String text) {
        return addChild(parent, name).setText(text);
    }

    /** The whole document, with the XML declaration naming the charset. */
    public static String root2String(Element root, String charset) {
        Document document = root.getDocument() == null ? new Document(root) : root.getDocument();
        return new XMLOutputter(Format.getCompactFormat().setEncoding(charset)).outputString(document);
    }

    /** The text is already decoded, so the charset only names what it was sent in. */
    public static Element string2Root(String xml, String charset) {
        try {
            return new SAXBuilder().build(new StringReader(xml)).getRootElement();
        } catch (Exception e) {
            throw EBExceiptionUtil.serviceException("XML: " + e.getMessage());
        }
    }

    public static String getChildText(Element element, String name) {
        return element.getChildText(name);
    }

    public static String getChildTextTrim(Element element, String name) {
        return element.getChildTextTrim(name);
    }
}
