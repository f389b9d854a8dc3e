// Stand-in for org.ksoap2.transport.HttpsTransportSE (ksoap2-android, not served): the same SOAP transport,
// addressed as https://host:port/file.
package org.ksoap2.transport;

public class HttpsTransportSE extends HttpTransportSE {

    public HttpsTransportSE(String host, int port, String file, int timeout) {
        super("https://" + host + ":" + port + (file.startsWith("/") ? "" : "/") + file, timeout);
    }
}
