// Stand-in for the app's backend: XML writing for SOAP answers and lookups in parsed SOAP requests.
package backend;

import java.io.ByteArrayInputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Writes SOAP answer text with a chained writer, where open() and close() pair up through a stack
 * of open element names and leaf text is escaped; envelope() or fault() then wraps that text. The
 * static helpers parse a request body with DOCTYPE declarations refused. They read elements by
 * paths of local names, taking the first match at each step, and treat a nil or null attribute set
 * to true as no value.
 */
final class Xml {

    /** Namespaces the app's beans require on some elements, by their alias. */
    static final String[][] NS = {
        {"n1", "http://auxiliar.bean.wsm.garsanor.com"},
        {"n3", "http://billetes.consulta.bean.wsm.garsanor.com"},
        {"n29", "http://nominativo.bean.wsm.example"},
        {"n32", "http://out.abonos.bean.wsm.example"},
        {"n33", "http://out.abonos.bean.wsm.garsanor.com"},
        {"n34", "http://out.anulacion.bean.wsm.garsanor.com"},
        {"n35", "http://out.aplicacion.bean.wsm.garsanor.com"},
        {"n37", "http://out.banner.bean.wsm.garsanor.com"},
        {"n38", "http://out.billetes.consulta.bean.wsm.garsanor.com"},
        {"n40", "http://out.consultaviajes.bean.wsm.garsanor.com"},
        {"n41", "http://out.consultaviajes.bean.wsm.transit.example"},
        {"n43", "http://out.estaciones.bean.wsm.rail.example"},
        {"n45", "http://out.passbook.bean.wsm.garsanor.com"},
        {"n46", "http://out.paypal.bean.wsm.ticketing.example"},
        {"n47", "http://out.precios.bean.wsm.garsanor.com"},
        {"n49", "http://out.recorridotren.bean.wsm.garsanor.com"},
        {"n51", "http://out.selecciongrafica.bean.wsm.garsanor.com"},
        {"n52", "http://out.situaciontrenes.bean.example"},
        {"n53", "http://out.situaciontrenes.bean.wsm.example"},
        {"n54", "http://out.situaciontrenes.bean.wsm.garsanor.com"},
        {"n55", "http://out.tarifas.bean.wsm.garsanor.com"},
        {"n56", "http://out.tarjetasusuario.bean.wsm.garsanor.com"},
        {"n58", "http://out.trenes.bean.wsm.garsanor.com"},
    };

    private final StringBuilder sb = new StringBuilder();
    private final ArrayDeque<String> open = new ArrayDeque<>();

    Xml open(String name) {
        sb.append('<').append(name).append('>');
        open.push(name);
        return this;
    }

    Xml close() {
        sb.append("</").append(open.pop()).append('>');
        return this;
    }

    /** An element with text; nothing at all when the value is null. */
    Xml leaf(String name, Object value) {
        if (value != null) sb.append('<').append(name).append('>').append(esc(String.valueOf(value))).append("</").append(name).append('>');
        return this;
    }

    /** Already written XML. */
    Xml raw(String xml) {
        sb.append(xml);
        return this;
    }

    /** Both error elements, with the prefix the bean needs on them ("" for none). */
    Xml error(String prefix, String code, String description) {
        return leaf(prefix + "errorCode", code).leaf(prefix + "errorDescription", description);
    }

    /** A list of TextInformation beans under the given element name. */
    Xml texts(String name, String... values) {
        for (int i = 0; i < values.length; i++) open(name).leaf("position", i + 1).leaf("value", values[i]).close();
        return this;
    }

    @Override
    public String toString() {
        return sb.toString();
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** SOAP answer: wrapper = request name + "Response" in the request's namespace, one child = name + "Return". */
    static String envelope(String soapNs, String wrapperNs, String wrapper, String content) {
        String tag = wrapperNs.isEmpty() ? wrapper + "Response" : "ws:" + wrapper + "Response";
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><soapenv:Envelope xmlns:soapenv=\"")
                .append(soapNs).append("\"><soapenv:Body><").append(tag);
        if (!wrapperNs.isEmpty()) b.append(" xmlns:ws=\"").append(esc(wrapperNs)).append('"');
        for (String[] ns : NS) b.append(" xmlns:").append(ns[0]).append("=\"").append(ns[1]).append('"');
        return b.append("><").append(wrapper).append("Return>").append(content).append("</").append(wrapper).append("Return></")
                .append(tag).append("></soapenv:Body></soapenv:Envelope>").toString();
    }

    static String fault(String soapNs, String message) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soapenv:Envelope xmlns:soapenv=\"" + soapNs + "\"><soapenv:Body><soapenv:Fault>"
                + "<faultcode>soapenv:Server</faultcode><faultstring>" + esc(message) + "</faultstring></soapenv:Fault></soapenv:Body></soapenv:Envelope>";
    }

    static Element parse(byte[] body) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return f.newDocumentBuilder().parse(new ByteArrayInputStream(body)).getDocumentElement();
    }

    static List<Element> children(Element e, String local) {
        List<Element> out = new ArrayList<>();
        if (e == null) return out;
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && (local == null || local.equals(n.getLocalName()))) out.add((Element) n);
        return out;
    }

    /** The element at a path of local names ("a/b"), or null. */
    static Element at(Element e, String path) {
        for (String p : path.split("/")) {
            List<Element> c = children(e, p);
            if (c.isEmpty()) return null;
            e = c.get(0);
        }
        return e;
    }

    /** Trimmed text at a path, or null when missing or nil. */
    static String str(Element e, String path) {
        Element x = at(e, path);
        if (x == null) return null;
        for (int i = 0; i < x.getAttributes().getLength(); i++) {
            Node a = x.getAttributes().item(i);
            String n = a.getLocalName() == null ? a.getNodeName() : a.getLocalName();
            if (("nil".equals(n) || "null".equals(n)) && "true".equals(a.getNodeValue())) return null;
        }
        return x.getTextContent().trim();
    }

    /** Text at a path, "" when missing. */
    static String text(Element e, String path) {
        String v = str(e, path);
        return v == null ? "" : v;
    }
}
