// Stand-in for org.ksoap2.serialization.MarshalDate (ksoap2-android, not served): once registered, Date
// properties are written as xsd:dateTime in UTC.
package org.ksoap2.serialization;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class MarshalDate {
    public static final Class<?> DATE_CLASS = Date.class;

    public void register(SoapSerializationEnvelope envelope) {
        envelope.dateMarshal = this;
    }

    String format(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
