/*
 * Opens a UDP socket bound to the uri's host and port, joining the group when the address is
 * multicast. read then serves bytes from one received datagram at a time until that datagram is
 * used up. close leaves the group, closes the socket and resets the state, so open can run again.
 * open must come before read, and failures surface as UdpSourceException with a reason code.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads UDP datagrams arriving at the host and port of the opened uri (a multicast address is
 * joined). A datagram is handed out over as many reads as its length needs.
 */
public final class UdpSource {
    /**
     * packetBuffer has this size, so DatagramSocket.receive truncates any longer datagram to it.
     */
    public static final int MAX_PACKET_SIZE = 2000;

    public final int socketTimeoutMillis;
    public final byte[] packetBuffer;
    public final DatagramPacket packet;
    public final List<TransferObserver> listeners = new ArrayList<>();

    public Uri uri;
    public DatagramSocket socket;
    public MulticastSocket multicastSocket;
    public InetAddress address;
    public boolean opened;
    /**
     * Counts the bytes of the current datagram not yet handed out; 0 means the next read must
     * receive a new datagram.
     */
    public int packetRemaining;

    public UdpSource(int socketTimeoutMillis) {
        this.socketTimeoutMillis = socketTimeoutMillis;
        this.packetBuffer = new byte[MAX_PACKET_SIZE];
        this.packet = new DatagramPacket(packetBuffer, 0, MAX_PACKET_SIZE);
    }

    public void addTransferListener(TransferObserver transferListener) {
        listeners.add(transferListener);
    }

    /** Binds the socket; the length is never known, so this returns -1. */
    public long open(SourceSpec dataSpec) throws UdpSourceException {
        uri = dataSpec.uri;
        String host = uri.getHost();
        int port = uri.getPort();
        try {
            address = InetAddress.getByName(host);
            InetSocketAddress socketAddress = new InetSocketAddress(address, port);
            if (address.isMulticastAddress()) {
                // A multicast address gets a MulticastSocket that is bound and joined, and the
                // same object is also kept as socket, so read and close treat both cases alike.
                multicastSocket = new MulticastSocket(socketAddress);
                multicastSocket.joinGroup(address);
                socket = multicastSocket;
            } else {
                socket = new DatagramSocket(socketAddress);
            }
            // A receive that waits longer than socketTimeoutMillis throws SocketTimeoutException,
            // which read reports as reason 2002.
            socket.setSoTimeout(socketTimeoutMillis);
        } catch (SecurityException e) {
            // SecurityException is unchecked and separate from IOException, so it needs its own
            // catch; it maps to 2006, while I/O failures map to 2001.
            throw new UdpSourceException(e, 2006);
        } catch (IOException e) {
            throw new UdpSourceException(e, 2001);
        }
        opened = true;
        return -1L;
    }

    public int read(byte[] buffer, int offset, int readLength) throws UdpSourceException {
        // A zero-length read returns 0 without blocking on receive.
        if (readLength == 0) {
            return 0;
        }
        if (packetRemaining == 0) {
            try {
                socket.receive(packet);
            } catch (SocketTimeoutException e) {
                throw new UdpSourceException(e, 2002);
            } catch (IOException e) {
                throw new UdpSourceException(e, 2001);
            }
            packetRemaining = packet.getLength();
        }
        // Offset of the next unread byte in the datagram: with a 1500-byte datagram and 500 bytes
        // left, copying resumes at 1000.
        int packetOffset = packet.getLength() - packetRemaining;
        // Never copies past the current datagram: a 1000-byte read of a fresh 1500-byte datagram
        // returns 1000, the next read returns the remaining 500 even if more is asked for, and the
        // read after that receives a new datagram.
        int bytesToRead = Math.min(packetRemaining, readLength);
        System.arraycopy(packetBuffer, packetOffset, buffer, offset, bytesToRead);
        packetRemaining -= bytesToRead;
        return bytesToRead;
    }

    public void close() {
        uri = null;
        if (multicastSocket != null) {
            try {
                multicastSocket.leaveGroup(address);
            } catch (IOException e) {
                // The socket is closed below either way.
            }
            multicastSocket = null;
        }
        if (socket != null) {
            socket.close();
            socket = null;
        }
        address = null;
        // Resetting packetRemaining discards any unread bytes of the last datagram, so the first
        // read after a new open starts with a fresh receive.
        packetRemaining = 0;
        opened = false;
    }
}
