/*
 * Named URL value that serializes as JSON with "name", type "url" and an optional "value". It
 * caches a hash built from its class, name and uri.
 */
package unnamed;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public final class UrlTemplate implements JsonSerializable {
    public Integer cachedHash;
    public final String name;
    public final Uri uri;

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject result = new JSONObject();
        JsonUtils.write(result, "name", this.name);
        JsonUtils.write(result, "type", "url");
        Uri value = this.uri;
        // The "value" key is left out when uri is null.
        if (value != null) {
            result.put("value", value.toString());
        }
        return result;
    }

    public int computeHash() {
        Integer cached = this.cachedHash;
        // name and uri are final, so the first computed hash stays valid for the object's
        // lifetime.
        if (cached != null) {
            return cached.intValue();
        }
        // Adds the class's hash to those of name and uri. A null uri contributes 0, and name must
        // not be null.
        int hash = ReflectionSupport.factory.getOrCreateKotlinClass(UrlTemplate.class).hashCode();
        hash += this.name.hashCode();
        hash += this.uri != null ? this.uri.hashCode() : 0;

        this.cachedHash = Integer.valueOf(hash);
        return hash;
    }

    public UrlTemplate(Uri uri, String name) {
        this.name = name;
        this.uri = uri;
    }
}
