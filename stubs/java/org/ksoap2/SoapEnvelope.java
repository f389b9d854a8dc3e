// Stand-in for org.ksoap2.SoapEnvelope (ksoap2-android, not served): a SOAP 1.1 or 1.2 envelope. It writes the
// request document around the body its subclass writes, and reads the answer's body into bodyIn.
package org.ksoap2;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

public abstract class SoapEnvelope {
    public static final int VER11 = 110;
    public static final int VER12 = 120;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String ENV2003 = "http://www.w3.org/2003/05/soap-envelope";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    public static final String XSD = "http://www.w3.org/2001/XMLSchema";

    public Object bodyIn;
    public Object bodyOut;
    public String encodingStyle;
    public int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }

    private String envelopeNamespace() {
        return version == VER12 ? ENV2003 : ENV;
    }

    /** The whole request document: prefixes v (envelope), i (schema instance) and d (schema) are declared here. */
    public String write() {
        // The document is returned as a String, whereas ksoap2's write streams the envelope into
        // an XmlSerializer it is given.
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        out.append("<v:Envelope xmlns:v=\"").append(envelopeNamespace()).append("\" xmlns:i=\"").append(XSI)
                .append("\" xmlns:d=\"").append(XSD).append("\"><v:Header/><v:Body>");
        writeBody(out);
        out.append("</v:Body></v:Envelope>");
        return out.toString();
    }

    protected abstract void writeBody(StringBuilder out);

    /** Reads an answer document; its body's first element goes to bodyIn, a SOAP fault is thrown. */
    public void parse(InputStream in) throws IOException {
        // The answer is read from a raw stream into a DOM, whereas ksoap2's parse takes an
        // XmlPullParser positioned on the document.
        Element root;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            builder.setErrorHandler(new DefaultHandler());
            root = builder.parse(in).getDocumentElement();
        } catch (Exception e) {
            throw new IOException("Unreadable SOAP answer: " + e.getMessage(), e);
        }
        String env = envelopeNamespace();
        if (!isElement(root, env, "Envelope")) {
            throw new IOException("The answer is not a SOAP envelope of version " + version);
        }
        Element body = firstChild(root);
        while (body != null && !isElement(body, env, "Body")) {
            body = nextSibling(body);
        }
        if (body == null) {
            throw new IOException("The SOAP answer has no Body");
        }
        Element first = firstChild(body);
        if (first != null && isElement(first, env, "Fault")) {
            Element reason = firstChild(first);
            while (reason != null && !"faultstring".equals(reason.getLocalName()) && !"Reason".equals(reason.getLocalName())) {
                reason = nextSibling(reason);
            }
            // A fault is thrown as a plain IOException carrying its text, whereas ksoap2 stores a
            // SoapFault in bodyIn and leaves raising it to later calls.
            throw new IOException("SOAP fault: " + (reason != null ? reason : first).getTextContent().trim());
        }
        bodyIn = first == null ? null : parseBody(first);
    }

    protected abstract Object parseBody(Element element);

    protected static boolean isElement(Element element, String namespace, String name) {
        return namespace.equals(element.getNamespaceURI()) && name.equals(element.getLocalName());
    }

    protected static Element firstChild(Element parent) {
        Node node = parent.getFirstChild();
        while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
            node = node.getNextSibling();
        }
        return (Element) node;
    }

    protected static Element nextSibling(Element element) {
        Node node = element.getNextSibling();
        while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
            node = node.getNextSibling();
        }
        return (Element) node;
    }

    protected static void escape(StringBuilder out, String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '&': out.append("&amp;"); break;
                case '"': out.append("&quot;"); break;
                default: out.append(c);
            }
        }
    }
}
