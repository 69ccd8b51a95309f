package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A built div configuration (core's part: the values of a DivConfigBuilder).
 */
public final class DivConfig {
    public final DefaultMapper handler;
    public final FontProvider fontProvider;
    public final Map extraFontProviders;
    public final List extensions;

    public DivConfig(DivConfigBuilder builder) {
        this.handler = builder.handler;
        this.fontProvider = builder.fontProvider;
        this.extraFontProviders = builder.extraFontProviders;
        this.extensions = Collections.unmodifiableList(new ArrayList(builder.extensions));
    }
}
