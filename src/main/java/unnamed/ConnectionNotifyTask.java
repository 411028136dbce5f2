/*
 * A named task that delivers one notification to a connection's listener. Kind 0 unwraps an Event
 * from a ValueWrapper payload and passes it to onEvent; any other kind passes the payload to
 * onPayload. measure returns -1 on every path.
 */
package unnamed;

import java.io.IOException;

public final class ConnectionNotifyTask extends NamedMetric {
    public final int kind;
    public final Connection connection;
    public final Object payload;

    public ConnectionNotifyTask(String name, Connection connection, Object payload, int kind) {
        super(name, true);
        this.kind = kind;
        this.connection = connection;
        this.payload = payload;
    }

    @Override
    public final long measure() {
        // The payload type must match kind: a ValueWrapper for 0 and a Payload otherwise, or the
        // cast throws ClassCastException.
        switch (kind) {
            case 0:
                connection.listener.onEvent(connection, (Event) ((ValueWrapper) payload).value);
                return -1L;
            default:
                try {
                    // keeps the IOException catch below legal Java
                    if (false) {
                        throw (IOException) null;
                    }
                    connection.listener.onPayload((Payload) payload);
                } catch (IOException e) {
                    // A listener IOException is logged at level 4 with the connection name, then
                    // the payload is closed with PROTOCOL_ERROR; any IOException from that close
                    // is dropped.
                    ProtocolConfig.log("Http2Connection.Listener failure for " + this.connection.name, 4, e);

                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        ((Payload) this.payload).close(ErrorCode.PROTOCOL_ERROR, e);
                    } catch (IOException ignored) {
                    }
                }

                return -1L;
        }
    }
}
