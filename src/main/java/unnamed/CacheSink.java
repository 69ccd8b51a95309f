/*
 * openFragment starts a new file and closeFragment finishes it and adds it to fragments;
 * closeFragment with no open fragment does nothing. The spec, counters and stream are plain
 * fields, so callers must pair the two calls.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes cached data into fragment files in a directory. A fragment is named after the spec's key
 * and the position of its first byte; fragments holds the files closed so far.
 */
public final class CacheSink {
    public final File directory;
    public final long maxFragmentSize;
    public final List<File> fragments = new ArrayList<>();

    public SourceSpec spec;
    public long fragmentLimit;
    public long fragmentBytes;
    public long totalBytes;
    public OutputStream output;
    public File file;

    public CacheSink(File directory, long maxFragmentSize) {
        this.directory = directory;
        this.maxFragmentSize = maxFragmentSize;
    }

    public void openFragment(SourceSpec spec) throws IOException {
        // Example: spec position 1000 with totalBytes 500 names the file key.1500.part, so each
        // fragment records its own start offset.
        long position = spec.position + totalBytes;
        file = new File(directory, spec.key + "." + position + ".part");
        output = new FileOutputStream(file);
        fragmentBytes = 0L;
    }

    public void closeFragment() throws IOException {
        if (output == null) {
            return;
        }
        try {
            output.flush();
        } finally {
            // Closing and bookkeeping sit in finally, so even when flush throws, the stream is
            // closed and the file is still listed.
            output.close();
            output = null;
            fragments.add(file);
            file = null;
        }
    }
}
