/*
 * Wraps the stream a profile is written to, so the serializer's writes and flushes reach the file
 * stream unchanged while closing the wrapper leaves that stream open.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The stream a profile is written to: passes everything to the file stream, and on close only
 * flushes, leaving the file for its owner to close.
 */
public final class ProfileOutputStream extends OutputStream {
    public final OutputStream out;

    public ProfileOutputStream(OutputStream out) {
        this.out = out;
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void close() throws IOException {
        // Flushing instead of closing lets the owner of out keep using the stream and close it
        // later; a repeated close just flushes again.
        out.flush();
    }
}
