// Stand-in for org.ksoap2.serialization.KvmSerializable (ksoap2-android, not served): an object written to and
// read from XML through indexed properties.
package org.ksoap2.serialization;

import java.util.Hashtable;

public interface KvmSerializable {
    Object getProperty(int index);

    int getPropertyCount();

    void setProperty(int index, Object value);

    void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}
