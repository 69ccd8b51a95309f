/*
 * Converts request data into the type a fetcher takes, choosing the conversion by the kind fixed
 * at construction. Kinds 1, 3 and 4 return null when the input does not match. Kind 0 and the
 * default cast without checking, so a wrong input type throws ClassCastException. Every kind
 * outside 0 to 4 falls to the String-to-Uri default.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Maps request data to the form fetchers take, by kind: 0 byte array to ByteBuffer, 1 file uri to
 * File, 2 HttpUrl to String, 3 resource id to android.resource uri, 4 named resource uri to its id
 * form, 5 String to Uri. Null when the data is not of that form.
 */
public final class ImageDataMapper {
    public final int kind;

    public ImageDataMapper(int kind) {
        this.kind = kind;
    }

    public Object map(Object data, FetchOptions options) {
        switch (kind) {
            case 0:
                // wrap shares the array instead of copying it, so later writes to the bytes show
                // through the buffer.
                return ByteBuffer.wrap((byte[]) data);
            case 1: {
                Uri uri = (Uri) data;
                String scheme = uri.getScheme();
                boolean asset = "android_asset".equals(uri.getPathSegments().isEmpty() ? null : uri.getPathSegments().get(0));
                return (scheme == null || scheme.equals("file")) && uri.getPath() != null && !asset ? new File(uri.getPath()) : null;
            }
            case 2:
                return data.toString();
            case 3: {
                int id = (Integer) data;
                String pkg = options.context.getPackageName();
                return id != 0 && options.context.getResources().getResourceEntryName(id) != null
                        ? Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + pkg + "/" + id) : null;
            }
            case 4: {
                Uri uri = (Uri) data;
                List<String> segments = uri.getPathSegments();
                if (!ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uri.getScheme()) || segments.size() != 2) {
                    return null;
                }
                int id = options.context.getResources().getIdentifier(segments.get(1), segments.get(0), uri.getAuthority());
                // getIdentifier returns 0 for an unknown name, which maps to null; a found id is
                // rewritten in the same numeric form kind 3 produces.
                return id == 0 ? null : Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + uri.getAuthority() + "/" + id);
            }
            default:
                return Uri.parse((String) data);
        }
    }
}
