// Stand-in for org.ksoap2.transport.Transport (ksoap2-android, not served): what every SOAP transport keeps,
// the service URL, the timeout and, when debug is set, the last request and answer as text.
package org.ksoap2.transport;

public abstract class Transport {
    public boolean debug;
    public String requestDump;
    public String responseDump;
    protected final String url;
    protected final int timeout;

    protected Transport(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }
}
