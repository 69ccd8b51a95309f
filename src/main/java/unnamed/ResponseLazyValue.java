/*
 * Lazily derived value of a response, chosen by kind: kind 0 parses the response's headers into
 * cache control, and any other kind parses the Content-Type header into a media type.
 */
package unnamed;

import java.util.regex.Pattern;

import okhttp3.CacheControl;
import okhttp3.MediaType;

public final class ResponseLazyValue extends BaseLambda implements Producer {
    public final int kind;
    public final HttpResponse response;

    public ResponseLazyValue(HttpResponse response, int i) {
        super(0);

        this.kind = i;
        this.response = response;
    }

    @Override
    public final Object invoke() {
        HttpResponse response = this.response;
        switch (this.kind) {
            case 0:
                CachePolicy companion = CachePolicy.COMPANION;
                // The whole header set is parsed, not a single header.
                return CacheControl.parse(response.headers);
            default:
                // A missing Content-Type gives null without calling the parser.
                String contentType = response.headers.get("Content-Type");
                if (contentType != null) {
                    Pattern pattern = ContentType.PATTERN;
                    return MediaType.parse(contentType);
                }
                return null;
        }
    }
}
