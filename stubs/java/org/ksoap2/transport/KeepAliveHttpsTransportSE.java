// Stand-in for org.ksoap2.transport.KeepAliveHttpsTransportSE (ksoap2-android, not served): an
// HttpsTransportSE; HttpURLConnection already reuses connections.
package org.ksoap2.transport;

public class KeepAliveHttpsTransportSE extends HttpsTransportSE {

    public KeepAliveHttpsTransportSE(String host, int port, String file, int timeout) {
        super(host, port, file, timeout);
    }
}
