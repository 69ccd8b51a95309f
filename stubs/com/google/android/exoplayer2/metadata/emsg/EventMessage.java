// Stands in for ExoPlayer 2's com.google.android.exoplayer2.metadata.emsg.EventMessage (AAR-only).
package com.google.android.exoplayer2.metadata.emsg;

/** An Event Message (emsg) box: scheme, value, duration, id and payload. */
public final class EventMessage {
    /**
     * Unlike ExoPlayer's, this class lacks equals, so messages compare by identity.
     */
    public final String schemeIdUri;
    public final String value;
    public final long durationMs;
    public final long id;
    public final byte[] messageData;

    public EventMessage(String schemeIdUri, String value, long durationMs, long id, byte[] messageData) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.durationMs = durationMs;
        this.id = id;
        this.messageData = messageData;
    }
}
