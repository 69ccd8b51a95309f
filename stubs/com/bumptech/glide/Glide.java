// Stands in for com.bumptech.glide.Glide (Glide ships only as an AAR).
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.ImageRequestManager;

/**
 * The process-wide image engine: the threads that fetch and decode, the main-thread handler that
 * delivers, and the HTTP client for remote images.
 */
public final class Glide {
    private static volatile Glide instance;

    public final Context context;
    /**
     * Two fixed threads; Glide sizes its executors by CPU count.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(2);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Glide itself loads http urls with HttpURLConnection unless an OkHttp integration is added.
     */
    public final OkHttpClient client = new OkHttpClient();
    private final ImageRequestManager requestManager;

    private Glide(Context context) {
        this.context = context;
        this.requestManager = new ImageRequestManager(this, context);
    }

    /**
     * Glide.with(context): the request manager of the application.
     */
    public static ImageRequestManager with(Context context) {
        // Glide.with gives a RequestManager tied to the context's lifecycle; this stub always
        // returns one application-wide manager.
        Glide local = instance;
        if (local == null) {
            synchronized (Glide.class) {
                local = instance;
                if (local == null) {
                    local = new Glide(context.getApplicationContext());
                    instance = local;
                }
            }
        }
        return local.requestManager;
    }

    /**
     * Reads the whole data of an http(s), file or content uri.
     */
    public byte[] fetch(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            Request request = new Request.Builder().url(uri.toString()).build();
            try (Response response = this.client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + uri);
                }
                return response.body().bytes();
            }
        }
        InputStream in;
        if (scheme == null || "file".equals(scheme)) {
            in = new FileInputStream(new File(uri.getPath()));
        } else {
            in = this.context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("No stream for " + uri);
            }
        }
        try {
            return in.readAllBytes();
        } finally {
            in.close();
        }
    }
}
