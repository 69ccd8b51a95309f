/*
 * Runs when the platform decoder has read the image header and sets the decoder up before any
 * pixels are decoded. The target size comes from the options, unless the size is ORIGINAL. The
 * scale mode then picks a single factor so the aspect ratio is kept. The decode state records
 * whether the image was reduced. Allocator, memory policy, premultiplication and color space are
 * then copied from the options.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.util.Size;

/**
 * Configures the platform decoder once the image header is known: keeps the decoder for closing,
 * scales the image to the requested size (scale mode 1-based: 1 fill, 2 fit; never up when
 * inexact results are allowed), marks the result sampled when it is smaller, and picks a software
 * allocator unless a hardware config was asked for.
 */
public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    public final ObjectHolder decoderHolder;
    public final DrawableDecoder decoder;
    public final DecodeState state;

    public HeaderDecodedListener(ObjectHolder decoderHolder, DrawableDecoder decoder, DecodeState state) {
        this.decoderHolder = decoderHolder;
        this.decoder = decoder;
        this.state = state;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // The decoder is stored first so the caller can close it even if a later step throws.
        decoderHolder.value = imageDecoder;
        DecodeOptions options = decoder.options;
        Size size = info.getSize();
        int srcWidth = size.getWidth();
        int srcHeight = size.getHeight();
        SizeSpec target = options.size;
        int dstWidth = ValueUtils.areEqual(target, SizeSpec.ORIGINAL) ? srcWidth : SizeUtils.scale(target.width, options.scale);
        int dstHeight = ValueUtils.areEqual(target, SizeSpec.ORIGINAL) ? srcHeight : SizeUtils.scale(target.height, options.scale);
        // An unknown (non-positive) source size, or one already equal to the target, leaves the
        // decoder's size untouched.
        if (srcWidth > 0 && srcHeight > 0 && (srcWidth != dstWidth || srcHeight != dstHeight)) {
            double widthRatio = (double) dstWidth / srcWidth;
            double heightRatio = (double) dstHeight / srcHeight;
            double multiplier;
            // Ordinal 0 fills the target with the larger ratio; ordinal 1 fits inside it with the
            // smaller one. Example: 2000x1000 into 500x500 gives 1000x500 with fill and 500x250
            // with fit.
            switch (StringUtil.toOrdinal(options.scale)) {
                case 0:
                    multiplier = Math.max(widthRatio, heightRatio);
                    break;
                case 1:
                    multiplier = Math.min(widthRatio, heightRatio);
                    break;
                default:
                    throw new NoDataException();
            }
            // With inexact results allowed, a factor above 1 is capped at 1, so the image is never
            // enlarged.
            if (options.allowInexact && multiplier > 1.0D) {
                multiplier = 1.0D;
            }
            // Marks the result as sampled only when the image is decoded smaller than its source.
            state.value = multiplier < 1.0D;
            if (multiplier != 1.0D) {
                imageDecoder.setTargetSize((int) Math.round(multiplier * srcWidth), (int) Math.round(multiplier * srcHeight));
            }
        }
        // A hardware config keeps the default allocator; every other config forces software
        // bitmaps.
        imageDecoder.setAllocator(BitmapUtils.isHardware(options.config) ? ImageDecoder.ALLOCATOR_DEFAULT : ImageDecoder.ALLOCATOR_SOFTWARE);
        imageDecoder.setMemorySizePolicy(options.allowRgb565 ? ImageDecoder.MEMORY_POLICY_LOW_RAM : ImageDecoder.MEMORY_POLICY_DEFAULT);
        imageDecoder.setUnpremultipliedRequired(!options.premultiplied);
        if (options.colorSpace != null) {
            imageDecoder.setTargetColorSpace(options.colorSpace);
        }
    }
}
