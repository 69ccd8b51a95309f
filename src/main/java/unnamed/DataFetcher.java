/*
 * Loads one file either into memory or as an open stream, chosen by kind, and reports the outcome
 * through a FetchCallback. getDataClass names the type that loadData will deliver.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Reads a file's data: kind 0 as its bytes, kind 1 as an open stream.
 */
public final class DataFetcher {
    public final File file;
    public final int kind;
    private InputStream stream;

    public DataFetcher(File file, int kind) {
        this.file = file;
        this.kind = kind;
    }

    public final Class getDataClass() {
        return this.kind == 0 ? byte[].class : InputStream.class;
    }

    public final void loadData(int priority, FetchCallback callback) {
        Object data;
        try {
            if (this.kind == 0) {
                data = Files.readAllBytes(this.file.toPath());
            } else {
                this.stream = new FileInputStream(this.file);
                data = this.stream;
            }
        } catch (IOException e) {
            callback.onLoadFailed(e);
            return;
        }
        // Called after the try block, so only read errors reach onLoadFailed. Each load calls
        // exactly one of the two callback methods.
        callback.onDataReady(data);
    }

    /**
     * A file read can't be stopped midway; an opened stream is closed.
     */
    public final void cancel() {
        // The stream is read into a local once. Errors from closing it are dropped, and when no
        // stream was opened, as with kind 0, nothing happens.
        InputStream local = this.stream;
        if (local != null) {
            try {
                local.close();
            } catch (IOException ignored) {
            }
        }
    }
}
