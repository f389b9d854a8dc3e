// Stand-in for com.samsung.android.sdk.accessory.SASocket (Samsung Accessory SDK, not served): one connection to a
// watch. What the app sends is kept in order, so a test can read (or wait for) it.
package com.samsung.android.sdk.accessory;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public abstract class SASocket {
    private final BlockingQueue<Sent> sent = new LinkedBlockingQueue<>();

    /** The name tells the connection apart on the watch's side; nothing here needs it. */
    protected SASocket(String name) {
    }

    public abstract void onReceive(int channelId, byte[] data);

    public abstract void onError(int channelId, String errorMessage, int errorCode);

    public abstract void onServiceConnectionLost(int reason);

    public void send(int channelId, byte[] data) throws IOException {
        sent.add(new Sent(channelId, data.clone()));
    }

    /** What was sent so far, oldest first; the app sends from its own threads, so poll with a timeout. */
    public BlockingQueue<Sent> getSent() {
        return sent;
    }

    public static final class Sent {
        public final int channelId;
        public final byte[] data;

        Sent(int channelId, byte[] data) {
            this.channelId = channelId;
            this.data = data;
        }
    }
}
