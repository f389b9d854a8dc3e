// Stand-in for org.ksoap2.serialization.SoapSerializationEnvelope (ksoap2-android, not served). It writes the
// request SoapObject and the KvmSerializable beans in it as XML elements, and reads the answer back into
// SoapObjects, or into the bean classes registered with addMapping.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class SoapSerializationEnvelope extends SoapEnvelope {
    /** When false, an answer element that no bean property claims makes the call fail. */
    public boolean avoidExceptionForUnknownProperty;
    /** When true, request elements carry no i:type attribute. */
    public boolean implicitTypes;

    private final Map<String, Class<?>> classByQName = new HashMap<>();
    private final Map<Class<?>, String[]> qNameByClass = new HashMap<>();
    private final Set<String> templates = new HashSet<>();
    MarshalDate dateMarshal;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public Object getOutputSoapObject() {
        return bodyOut;
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** Elements of that namespace and name are read as instances of the class; the class's beans are typed so. */
    public void addMapping(String namespace, String name, Class<?> clazz) {
        classByQName.put(qName(namespace, name), clazz);
        qNameByClass.put(clazz, new String[] {namespace, name});
    }

    /** The answer wrapper of that namespace and name: its children are mapped by name within its namespace. */
    public void addTemplate(SoapObject template) {
        templates.add(qName(template.namespace, template.name));
    }

    /** The single child of the answer wrapper, a Vector of them when there are several, null when none. */
    public Object getResponse() {
        if (!(bodyIn instanceof KvmSerializable)) {
            return bodyIn;
        }
        KvmSerializable body = (KvmSerializable) bodyIn;
        if (body.getPropertyCount() == 0) {
            return null;
        }
        if (body.getPropertyCount() == 1) {
            return body.getProperty(0);
        }
        Vector<Object> all = new Vector<>();
        for (int i = 0; i < body.getPropertyCount(); i++) {
            all.add(body.getProperty(i));
        }
        return all;
    }

    @Override
    protected void writeBody(StringBuilder out) {
        SoapObject request = (SoapObject) bodyOut;
        writeElement(out, request.namespace, request.name, request, "");
    }

    /** The default namespace is set wherever it changes, so unqualified elements get xmlns="". */
    private void writeElement(StringBuilder out, String namespace, String name, Object value, String parentNamespace) {
        if (value instanceof List && !(value instanceof KvmSerializable)) {
            for (Object item : (List) value) {
                writeElement(out, namespace, name, item, parentNamespace);
            }
            return;
        }
        String ns = namespace == null ? "" : namespace;
        out.append('<').append(name);
        if (!ns.equals(parentNamespace)) {
            out.append(" xmlns=\"");
            escape(out, ns);
            out.append('"');
        }
        if (value == null) {
            out.append(" i:nil=\"true\"/>");
            return;
        }
        if (!implicitTypes) {
            writeType(out, value);
        }
        out.append('>');
        if (value instanceof KvmSerializable) {
            KvmSerializable bean = (KvmSerializable) value;
            Hashtable<Object, Object> table = new Hashtable<>();
            // One PropertyInfo for all indexes: the app's Vector beans describe index 0 only.
            PropertyInfo info = new PropertyInfo();
            for (int i = 0; i < bean.getPropertyCount(); i++) {
                bean.getPropertyInfo(i, table, info);
                writeElement(out, info.namespace, info.name, bean.getProperty(i), ns);
            }
        } else if (value instanceof Date && dateMarshal != null) {
            escape(out, dateMarshal.format((Date) value));
        } else {
            escape(out, value.toString());
        }
        out.append("</").append(name).append('>');
    }

    private void writeType(StringBuilder out, Object value) {
        String type = null;
        if (value instanceof String) {
            type = "d:string";
        } else if (value instanceof Integer) {
            type = "d:int";
        } else if (value instanceof Boolean) {
            type = "d:boolean";
        } else if (value instanceof Date && dateMarshal != null) {
            type = "d:dateTime";
        } else if (qNameByClass.containsKey(value.getClass())) {
            String[] qName = qNameByClass.get(value.getClass());
            out.append(" xmlns:t=\"");
            escape(out, qName[0]);
            out.append('"');
            type = "t:" + qName[1];
        }
        if (type != null) {
            out.append(" i:type=\"").append(type).append('"');
        }
    }

    @Override
    protected Object parseBody(Element element) {
        return read(element, null, null);
    }

    /**
     * A property's declared type decides: String, Integer and Boolean are read from the text, a mapped bean
     * class is filled. Otherwise a mapping for the element's name (in its own namespace, or the template's)
     * gives the class; failing that, an element with children is a SoapObject and one without a SoapPrimitive.
     */
    private Object read(Element element, Object type, String templateNamespace) {
        if ("true".equals(element.getAttributeNS(XSI, "nil"))) {
            return null;
        }
        if (type == PropertyInfo.STRING_CLASS) {
            return element.getTextContent();
        }
        if (type == PropertyInfo.INTEGER_CLASS) {
            return Integer.valueOf(element.getTextContent().trim());
        }
        if (type == PropertyInfo.BOOLEAN_CLASS) {
            String text = element.getTextContent().trim();
            return "true".equals(text) || "1".equals(text);
        }
        String ns = namespaceOf(element);
        Class<?> clazz = qNameByClass.containsKey(type) ? (Class<?>) type : classByQName.get(qName(ns, element.getLocalName()));
        if (clazz == null && templateNamespace != null) {
            clazz = classByQName.get(qName(templateNamespace, element.getLocalName()));
        }
        if (clazz != null && KvmSerializable.class.isAssignableFrom(clazz)) {
            return readBean(element, clazz);
        }
        Element child = firstChild(element);
        if (child == null) {
            return new SoapPrimitive(element.getTextContent());
        }
        SoapObject object = new SoapObject(ns, element.getLocalName());
        String childTemplate = templates.contains(qName(ns, element.getLocalName())) ? ns : null;
        for (; child != null; child = nextSibling(child)) {
            PropertyInfo info = new PropertyInfo();
            info.name = child.getLocalName();
            info.namespace = namespaceOf(child);
            info.setValue(read(child, null, childTemplate));
            object.addProperty(info);
        }
        return object;
    }

    /** Each child goes to the property of its name; a property that names a namespace takes only that one. */
    private KvmSerializable readBean(Element element, Class<?> clazz) {
        KvmSerializable bean;
        try {
            bean = (KvmSerializable) clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create " + clazz.getName(), e);
        }
        Hashtable<Object, Object> table = new Hashtable<>();
        PropertyInfo[] infos = new PropertyInfo[bean.getPropertyCount()];
        for (int i = 0; i < infos.length; i++) {
            infos[i] = new PropertyInfo();
            bean.getPropertyInfo(i, table, infos[i]);
        }
        for (Element child = firstChild(element); child != null; child = nextSibling(child)) {
            int index = 0;
            while (index < infos.length && !(child.getLocalName().equals(infos[index].name)
                    && (infos[index].namespace == null || infos[index].namespace.equals(namespaceOf(child))))) {
                index++;
            }
            if (index < infos.length) {
                bean.setProperty(index, read(child, infos[index].type, null));
            } else if (!avoidExceptionForUnknownProperty) {
                throw new RuntimeException("Unknown property " + child.getLocalName() + " in " + clazz.getName());
            }
        }
        return bean;
    }

    private static String namespaceOf(Element element) {
        return element.getNamespaceURI() == null ? "" : element.getNamespaceURI();
    }

    private static String qName(String namespace, String name) {
        return "{" + (namespace == null ? "" : namespace) + "}" + name;
    }
}
