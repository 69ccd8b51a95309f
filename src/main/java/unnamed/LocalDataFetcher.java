/*
 * Turns local image data into something to decode or show, depending on a kind fixed at
 * construction. The uri kinds check their scheme first and return null on a mismatch, so a caller
 * can try several fetchers in turn. Bitmaps, Drawables and resources come back already decoded.
 * Assets, byte buffers and content streams go through copy into a temporary file in the cache
 * directory, while a File is handed on as it is.
 */
package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Fetches request data, by kind: 0 asset uri, 1 Bitmap, 2 ByteBuffer, 3 content uri, 4 Drawable,
 * 5 File, 6 android.resource uri. Gives a FetchedSource to decode or a ready DecodedImage, or null
 * when the data is not of that kind. Streams are copied to a file in the cache directory.
 */
public final class LocalDataFetcher {
    public final int kind;

    public LocalDataFetcher(int kind) {
        this.kind = kind;
    }

    public Object fetch(Object data, FetchOptions options) throws IOException {
        switch (kind) {
            case 0: {
                List<String> segments = ((Uri) data).getPathSegments();
                // A non-file scheme, an empty path or a first segment other than android_asset
                // means this is not an asset uri. The method returns null without opening
                // anything.
                if (!"file".equals(((Uri) data).getScheme()) || segments.isEmpty() || !segments.get(0).equals("android_asset")) {
                    return null;
                }
                // Dropping the android_asset segment leaves the asset path, so the example above
                // becomes img/a.png for AssetManager.open.
                String path = String.join("/", segments.subList(1, segments.size()));
                return copy(options.context.getAssets().open(path), options);
            }
            case 1:
                // Wrapping the bitmap with the context's resources gives the drawable the device's
                // display density.
                return new DecodedImage(new BitmapDrawable(options.context.getResources(), (Bitmap) data), false);
            case 2: {
                // slice starts at the caller's current position and has its own position, so the
                // get below moves neither the caller's position nor its limit.
                ByteBuffer buffer = ((ByteBuffer) data).slice();
                // Only the bytes between position and limit are copied. For position 4 and limit
                // 10, that is 6 bytes.
                byte[] bytes = new byte[buffer.remaining()];
                buffer.get(bytes);
                return copy(new ByteArrayInputStream(bytes), options);
            }
            case 3:
                // A uri whose scheme is not content returns null before the content resolver is
                // asked to open anything.
                return ContentResolver.SCHEME_CONTENT.equals(((Uri) data).getScheme())
                        ? copy(options.context.getContentResolver().openInputStream((Uri) data), options) : null;
            case 4:
                return new DecodedImage((Drawable) data, false);
            case 5:
                // A File needs no copy and goes straight to the decoder.
                return new FetchedSource((File) data, null);
            default: {
                // This branch serves kind 6 and any kind number this switch has no case for.
                Uri uri = (Uri) data;
                if (!ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uri.getScheme())) {
                    return null;
                }
                // The last path segment must be a decimal resource id; otherwise Integer.parseInt
                // throws NumberFormatException.
                int id = Integer.parseInt(uri.getLastPathSegment());
                // Loading through the context's theme resolves themed attributes inside the
                // drawable.
                return new DecodedImage(options.context.getResources().getDrawable(id, options.context.getTheme()), false);
            }
        }
    }

    /** Copies the stream to a new file in the cache directory and closes it. */
    static FetchedSource copy(InputStream in, FetchOptions options) throws IOException {
        // A null suffix makes createTempFile use .tmp, and each call gets a new uniquely named
        // file beginning with image.
        File file = File.createTempFile("image", null, options.context.getCacheDir());
        // Both streams close when the block exits, even if the copy throws.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            // transferTo reads until the end of the stream, so the file receives everything the
            // input had left.
            input.transferTo(out);
        }
        return new FetchedSource(file, null);
    }
}
