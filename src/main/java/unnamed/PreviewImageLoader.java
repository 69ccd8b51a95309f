/*
 * Handles one preview-image result. A present image goes to successCallback. A null result is
 * logged through logger as an error, and placeholderCallback then receives a ColorDrawable filled
 * with placeholderColor. Every call returns Unit.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;

import kotlin.Unit;

public final class PreviewImageLoader extends LambdaBase implements Callback {

    public final ResultCallback logger;

    public final Callback placeholderCallback;

    public final ViewHolderHost container;

    public final int placeholderColor;

    public final Callback successCallback;

    public PreviewImageLoader(ResultCallback logger, Callback placeholderCallback, ViewHolderHost container, int placeholderColor, Callback successCallback) {
        super(1);
        this.logger = logger;
        this.placeholderCallback = placeholderCallback;
        this.container = container;
        this.placeholderColor = placeholderColor;
        this.successCallback = successCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-PreviewImage argument makes this cast throw ClassCastException; null passes the
        // cast and takes the error branch.
        PreviewImage image = (PreviewImage) obj;
        if (image == null) {
            Throwable th = new Throwable("Preview doesn't contain base64 image");
            this.logger.onError(th);
            this.placeholderCallback.invoke(new ColorDrawable(this.placeholderColor));
        } else {
            this.successCallback.invoke(image);
        }
        return Unit.INSTANCE;
    }
}
