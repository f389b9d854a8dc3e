// Stand-in for org.ksoap2.transport.HttpTransportSE (ksoap2-android, not served): POSTs the envelope to the
// service URL over HttpURLConnection and reads the answer into it.
package org.ksoap2.transport;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Call writes the envelope as UTF-8 and POSTs it with a quoted SOAPAction header and any
 * HeaderProperty headers. It then reads the body, or the error stream from status 400 up, and
 * parses it into the envelope. Any non-2xx status ends in an IOException, which carries the
 * message of an IOException thrown while parsing the error body.
 */
public class HttpTransportSE extends Transport {

    public HttpTransportSE(String url, int timeout) {
        super(url, timeout);
    }

    /** Sends the envelope's request and parses the answer into envelope.bodyIn; HTTP errors and faults throw. */
    public void call(String soapAction, SoapEnvelope envelope, List<?> headers) throws IOException {
        byte[] request = envelope.write().getBytes(StandardCharsets.UTF_8);
        if (debug) {
            requestDump = new String(request, StandardCharsets.UTF_8);
            responseDump = null;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            connection.setRequestProperty("SOAPAction", "\"" + (soapAction == null ? "" : soapAction) + "\"");
            if (headers != null) {
                for (Object header : headers) {
                    HeaderProperty property = (HeaderProperty) header;
                    connection.setRequestProperty(property.getKey(), property.getValue());
                }
            }
            connection.setFixedLengthStreamingMode(request.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request);
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            byte[] answer = in == null ? new byte[0] : readAll(in);
            if (debug) {
                responseDump = new String(answer, StandardCharsets.UTF_8);
            }
            if (status / 100 != 2) {
                // A fault in the error answer is the better message; otherwise the status.
                try {
                    envelope.parse(new ByteArrayInputStream(answer));
                } catch (IOException fault) {
                    throw new IOException("HTTP " + status + " from " + url + ": " + fault.getMessage(), fault);
                }
                throw new IOException("HTTP " + status + " from " + url);
            }
            envelope.parse(new ByteArrayInputStream(answer));
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
