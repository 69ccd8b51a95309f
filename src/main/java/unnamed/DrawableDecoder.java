/*
 * Holds an image source, its decode options and the header flag for one decode.
 */
package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;

/**
 * Decodes an image source into a drawable with the platform ImageDecoder (API 28+), animated
 * images included. checkHeader asks for GIF frame delays to be rewritten first.
 */
public final class DrawableDecoder {
    public final ImageSource source;
    public final DecodeOptions options;
    public final boolean checkHeader;

    public DrawableDecoder(ImageSource source, DecodeOptions options, boolean checkHeader) {
        this.source = source;
        this.options = options;
        this.checkHeader = checkHeader;
    }

    /** The platform decoder's source for the image's bytes, read from a file. */
    public static ImageDecoder.Source createSource(DrawableDecoder decoder, ImageSource imageSource) throws IOException {
        // A source made from a file reads the file when it is decoded, so the file must still
        // exist at that time.
        return ImageDecoder.createSource(imageSource.file());
    }
}
