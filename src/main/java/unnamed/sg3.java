package unnamed;

/**
 * An RTSP period; c is the output its tracks' loaders write samples to.
 */
public final class sg3 {
    public final ExtractorOutput c;

    public sg3(ExtractorOutput c) {
        this.c = c;
    }
}
