/*
 * Sets up ALPN on TLS sockets through the standard SSLParameters API and reads the negotiated
 * protocol back. A check at class load decides whether that API is usable, by the Java
 * specification version when it parses as an integer and otherwise by probing SSLSocket for
 * getApplicationProtocol.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class Jdk9Platform extends TlsPlatform {
    public static final boolean alpnSupported;

    static {
        boolean z = false;
        String property = System.getProperty("java.specification.version");
        Integer version = null;
        if (property != null) {
            version = StringConversions.toIntOrNull(property);
        }
        if (version != null) {
            // A parsed version of 9 or more enables it; 8 does not.
            z = version.intValue() >= 9;
        } else {
            try {
                SSLSocket.class.getMethod("getApplicationProtocol", (Class[]) null);
                z = true;
            } catch (NoSuchMethodException unused) {
            }
        }
        alpnSupported = z;
    }

    public Jdk9Platform() {
        super(0);
    }

    @Override // unnamed.TlsPlatform
    public final void configureTlsExtensions(final SSLSocket socket, String str, final List list) {
        SSLParameters sslParameters = socket.getSSLParameters();
        Iterable protocols = list;
        List filtered = new ArrayList();
        for (Object element : protocols) {
            if (((HttpProtocol) element) != HttpProtocol.HTTP_1_0) {
                filtered.add(element);
            }
        }
        List names = new ArrayList(IterableUtils.sizeOrDefault(filtered, 10));
        for (HttpProtocol item : (List<HttpProtocol>) filtered) {
            names.add(item.identifier);
        }
        sslParameters.setApplicationProtocols((String[]) names.toArray(new String[0]));
        socket.setSSLParameters(sslParameters);
    }

    @Override // unnamed.TlsPlatform
    public final String selectProtocol(final SSLSocket socket) {
        boolean empty;
        String applicationProtocol;
        try {
            applicationProtocol = socket.getApplicationProtocol();
        } catch (UnsupportedOperationException unused) {
            return null;
        }
        if (applicationProtocol == null) {
            empty = true;
        } else {
            empty = applicationProtocol.equals("");
        }
        return empty ? null : applicationProtocol;
    }
}
