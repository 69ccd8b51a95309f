package unnamed;

import java.util.List;
import java.util.Map;

/**
 * A built div configuration (core's part: the values a DivConfigBuilder sets).
 */
public final class DivConfig {
    public DefaultMapper handler;
    public FontProvider fontProvider;
    public Map extraFontProviders;
    public List extensions;
}
