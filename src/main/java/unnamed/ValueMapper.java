/*
 * Runs one of many small, mostly unrelated jobs chosen by an integer kind. Each job reads a single
 * input object. invoke casts arg to the type that branch expects and returns what the branch
 * builds or computes. The longer branches decode images: a bitmap with EXIF orientation and
 * sampling, a GIF through Movie, and an SVG drawn onto a bitmap. Others scan classpath roots by
 * parsing zip central directories, fetch rive bytes through a cache, claim a data store file and
 * group map keys by value. Every Throwable raised by a branch leaves invoke unchanged through
 * sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.div.lottie.DivLottieExtensionHandler;
import com.yandex.divkit.demo.div.Div2Activity;
import com.yandex.divkit.demo.div.DivActivity;
import com.yandex.divkit.demo.div.GalleryFeedTestActivity;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Tagged task. kind picks a branch in invoke and arg is that branch's only input, cast there to
 * the type the branch needs. A wrong pairing of kind and arg shows up only when invoke runs, as a
 * ClassCastException.
 */
public final class ValueMapper extends AbstractTask implements Invokable {

    /**
     * Selects the branch in invoke. Values 0 to 28 each have their own case, and any other value
     * runs arg as a TaskRunner.
     */
    public final int kind;
    /**
     * Input of the chosen branch, with a different expected type per kind. Kind 23 returns it
     * unchanged.
     */
    public final Object arg;

    /**
     * Only stores the pair. No work and no type check happens until invoke, so a mismatched arg
     * fails only then.
     */
    public ValueMapper(int kind, Object arg) {
        super(0);
        this.kind = kind;
        this.arg = arg;
    }

    /**
     * Dispatches on kind and returns that branch's value. Checked exceptions such as IOException
     * or JSONException are not wrapped: they escape through sneakyThrow even though the signature
     * declares none, so callers that care must catch Throwable or Exception.
     */
    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0: {
                    // Hands the array reference to a VarargsHolder tagged 1.
                    Object[] testCases = (Object[]) this.arg;
                    return new VarargsHolder(1, testCases);
                }
                case 1: {
                    // One Options object serves two decode passes. The first pass reads bounds
                    // only and fills outMimeType, outWidth, outHeight and outConfig. Those values
                    // then drive every choice made for the second, real decode.
                    BitmapFactory.Options optionsDecodeBounds = new BitmapFactory.Options();
                    SemaphoreLimitedTask task = (SemaphoreLimitedTask) this.arg;
                    ImageInput source = task.getSource();
                    ByteInput rawSource = source.openSource();
                    // errCapture.error is checked after each step that reads the stream. A stored
                    // failure is rethrown there instead of trusting what BitmapFactory returned.
                    ErrorCapture errCapture = new ErrorCapture(rawSource);
                    BufferedByteInput sourceWrapped = new BufferedByteInput(errCapture);
                    optionsDecodeBounds.inJustDecodeBounds = true;
                    // The bounds pass and the EXIF read each go through their own PeekSource over
                    // sourceWrapped. The final decode reads sourceWrapped itself, so all three
                    // readers share one opened source.
                    PeekSource boundsPeek = new PeekSource(sourceWrapped);
                    BufferedByteInput sourceWrapped2 = new BufferedByteInput(boundsPeek);
                    // With inJustDecodeBounds set, this call fills only the out fields and returns
                    // no bitmap, so its result is ignored.
                    BitmapFactory.decodeStream(new SourceInputStream(sourceWrapped2, 1), null, optionsDecodeBounds);
                    Exception throwable2 = errCapture.error;
                    if (throwable2 != null) {
                        throw throwable2;
                    } else {
                        // Must be cleared before the real decode. Left true, the second
                        // decodeStream would also return null and end in the null-bitmap error
                        // below.
                        optionsDecodeBounds.inJustDecodeBounds = false;
                        Paint paint = DrawUtils.PAINT;
                        String mimeType = optionsDecodeBounds.outMimeType;
                        Set supportedTypes = MimeTypes.SUPPORTED_TYPES;
                        ExifOrientation exifOrientation;
                        // Ordinal 0 ignores EXIF. Ordinal 1 reads it only when the bounds pass
                        // found a MIME type listed in MimeTypes.SUPPORTED_TYPES. Ordinal 2 always
                        // reads it. Any other ordinal throws NoDataException.
                        switch (StringUtil.toOrdinal(task.getExifPolicy())) {
                            case 0:
                                exifOrientation = ExifOrientation.NORMAL;
                                break;
                            case 1:
                                if (mimeType == null || !MimeTypes.SUPPORTED_TYPES.contains(mimeType)) {
                                    exifOrientation = ExifOrientation.NORMAL;
                                    break;
                                }
                                // fall-through: the type may carry EXIF data
                            case 2: {
                                boolean exifSupported = ExifReader.SUPPORTED;
                                PeekSource exifPeek = new PeekSource(sourceWrapped);
                                BufferedByteInput exifBuffered = new BufferedByteInput(exifPeek);
                                ExifSource exifSource = new ExifSource(new SourceInputStream(exifBuffered, 1));
                                ExifReader reader = new ExifReader(exifSource);
                                int orientation = reader.readOrientation();
                                // EXIF orientations 2, 4, 5 and 7 are the mirrored ones. For
                                // example, 7 gives flip true with rotation 90, 5 gives flip true
                                // with rotation 270, and 6 gives no flip with rotation 90.
                                boolean flip = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5;
                                int rotation;
                                // Orientation 1, 2 and any value outside 3 to 8 leave the rotation
                                // at 0, so only the mirrored value 2 is handled by flip alone.
                                switch (reader.readOrientation()) {
                                    case 3:
                                    case 4:
                                        rotation = 180;
                                        break;
                                    case 5:
                                    case 8:
                                        rotation = 270;
                                        break;
                                    case 6:
                                    case 7:
                                        rotation = 90;
                                        break;
                                    default:
                                        rotation = 0;
                                        break;
                                }

                                exifOrientation = new ExifOrientation(flip, rotation);
                                break;
                            }
                            default:
                                throw new NoDataException();
                        }
                        // The EXIF read pulls from the same captured source, so a failure there is
                        // checked before any decode settings are chosen.
                        Exception error = errCapture.error;
                        if (error != null) {
                            throw error;
                        } else {
                            optionsDecodeBounds.inMutable = false;
                            int sdkInt = Build.VERSION.SDK_INT;
                            DecodeOptions options = task.getOptions();
                            // ColorSpace and the matching Options fields exist only from API 26,
                            // so older devices always decode in the default color space.
                            if (sdkInt >= Build.VERSION_CODES.O) {
                                ColorSpace customColorSpace = options.colorSpace;
                                if (customColorSpace != null) {
                                    ColorSpaceCompat.setColorSpace(optionsDecodeBounds, customColorSpace);
                                }
                            }

                            optionsDecodeBounds.inPremultiplied = options.premultiplied;
                            int orientation = exifOrientation.rotation;
                            Bitmap.Config config = options.config;
                            boolean flip = exifOrientation.flip;
                            // A flip or rotation is applied later by drawing into a new bitmap
                            // with a Canvas, in the decoded bitmap's config. Hardware bitmaps
                            // cannot be drawn into that way, so a null or hardware config becomes
                            // ARGB_8888 whenever a transform is pending.
                            if ((flip || orientation > 0) && (config == null || ConfigUtils.isHardwareConfig(config))) {
                                config = Bitmap.Config.ARGB_8888;
                            }

                            // JPEG carries no alpha channel, so RGB_565 halves pixel memory and
                            // drops only color depth. This applies only when ARGB_8888 was the
                            // config at this point.
                            if (options.allowRgb565 && config == Bitmap.Config.ARGB_8888 && ValueUtils.areEqual(optionsDecodeBounds.outMimeType, "image/jpeg")) {
                                config = Bitmap.Config.RGB_565;
                            }

                            // Runs after the RGB_565 check and so wins over it. A source whose
                            // bounds pass reported RGBA_F16 keeps that config unless a hardware
                            // bitmap was requested.
                            if (sdkInt >= Build.VERSION_CODES.O && optionsDecodeBounds.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                                config = Bitmap.Config.RGBA_F16;
                            }

                            optionsDecodeBounds.inPreferredConfig = config;
                            BaseFunction size = source.getSize();
                            boolean density = size instanceof DensitySize;
                            Context context = options.context;
                            SizeSpec dstSize = options.size;
                            // A source that carries its own density and asks for ORIGINAL size is
                            // not sampled. The platform scales it by inTargetDensity / inDensity.
                            // For example, a 160 dpi source on a 480 dpi screen decodes at three
                            // times its pixel size.
                            if (density && ValueUtils.areEqual(dstSize, SizeSpec.ORIGINAL)) {
                                optionsDecodeBounds.inSampleSize = 1;
                                optionsDecodeBounds.inScaled = true;
                                optionsDecodeBounds.inDensity = ((DensitySize) size).density;
                                optionsDecodeBounds.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
                            } else {
                                // Zero or negative bounds mean the first pass learned no size. In
                                // that case the else branches below decode with no sampling and no
                                // scaling.
                                int srcWidth = optionsDecodeBounds.outWidth;
                                if (srcWidth > 0) {
                                    int srcHeight = optionsDecodeBounds.outHeight;
                                    if (srcHeight > 0) {
                                        // For 90 and 270 the width and height swap, so sampling
                                        // compares the target with the image as it will be shown.
                                        // For example, a 4000x3000 photo rotated 90 is treated as
                                        // 3000x4000.
                                        int srcWOriented = orientation != 90 && orientation != 270 ? srcWidth : srcHeight;
                                        int srcHOriented = orientation != 90 && orientation != 270 ? srcHeight : srcWidth;
                                        SizeSpec s = SizeSpec.ORIGINAL;
                                        // With ORIGINAL size the target equals the oriented
                                        // source. The sample size and scale below then both come
                                        // out as 1.
                                        int dstWidth = ValueUtils.areEqual(dstSize, s) ? srcWOriented : SizeUtils.scale(dstSize.width, options.scale);
                                        int dstHeight = ValueUtils.areEqual(dstSize, s) ? srcHOriented : SizeUtils.scale(dstSize.height, options.scale);
                                        // Rounds each ratio down to a power of two. For example,
                                        // 3000/700 = 4 stays 4 and 4000/700 = 5 becomes 4. A
                                        // source smaller than the target gives quotient 0,
                                        // highestOneBit returns 0, and the clamp below raises it
                                        // to 1.
                                        int widthSampleSize = Integer.highestOneBit(srcWOriented / dstWidth);
                                        int heightSampleSize = Integer.highestOneBit(srcHOriented / dstHeight);
                                        int sampleSize;
                                        // Ordinal 0 takes the smaller factor, so neither sampled
                                        // side falls below its target. Ordinal 1 takes the larger,
                                        // which may leave one side below target before the scale
                                        // step.
                                        switch (StringUtil.toOrdinal(options.scale)) {
                                            case 0:
                                                sampleSize = Math.min(widthSampleSize, heightSampleSize);
                                                break;
                                            case 1:
                                                sampleSize = Math.max(widthSampleSize, heightSampleSize);
                                                break;
                                            default:
                                                throw new NoDataException();
                                        }

                                        if (sampleSize < 1) {
                                            sampleSize = 1;
                                        }

                                        optionsDecodeBounds.inSampleSize = sampleSize;
                                        // Ratio of target size to sampled size. For example, with
                                        // a 4000x3000 source, a 1000x1000 target and mode 0, the
                                        // samples are 4 and 2, so the minimum is 2. The sampled
                                        // size is 2000x1500 and the multipliers are 0.5 and 0.667.
                                        double widthMultiplier = (double) dstWidth / ((double) srcWOriented / (double) sampleSize);
                                        double heightMultiplier = (double) dstHeight / ((double) srcHOriented / (double) sampleSize);
                                        double scale;
                                        // Modes pair opposite to the sampling step. Continuing the
                                        // example, mode 0 takes max 0.667 and yields about
                                        // 1333x1000, covering the target. Mode 1 would take the
                                        // smaller multiplier and fit inside it.
                                        switch (StringUtil.toOrdinal(options.scale)) {
                                            case 0:
                                                scale = Math.max(widthMultiplier, heightMultiplier);
                                                break;
                                            case 1:
                                                scale = Math.min(widthMultiplier, heightMultiplier);
                                                break;
                                            default:
                                                throw new NoDataException();
                                        }

                                        // With allowInexact, the image is never enlarged past its
                                        // sampled size. The target is then only an upper bound.
                                        if (options.allowInexact && scale > 1.0D) {
                                            scale = 1.0D;
                                        }

                                        // BitmapFactory scales by inTargetDensity / inDensity. One
                                        // side is pinned at Integer.MAX_VALUE and the other is
                                        // MAX_VALUE scaled by the factor, keeping as much
                                        // precision as an int allows. For example, 0.5 gives
                                        // inDensity 2147483647 and inTargetDensity about
                                        // 1073741823. For a factor above 1 the roles swap so both
                                        // values fit in an int.
                                        optionsDecodeBounds.inScaled = scale != 1.0D;
                                        if (optionsDecodeBounds.inScaled) {
                                            if (scale > 1.0D) {
                                                optionsDecodeBounds.inDensity = ErrorUtils.clampToInt(Integer.MAX_VALUE / scale);
                                                optionsDecodeBounds.inTargetDensity = Integer.MAX_VALUE;
                                            } else {
                                                optionsDecodeBounds.inDensity = Integer.MAX_VALUE;
                                                optionsDecodeBounds.inTargetDensity = ErrorUtils.clampToInt((double) Integer.MAX_VALUE * scale);
                                            }
                                        }
                                    } else {
                                        optionsDecodeBounds.inSampleSize = 1;
                                        optionsDecodeBounds.inScaled = false;
                                    }
                                } else {
                                    optionsDecodeBounds.inSampleSize = 1;
                                    optionsDecodeBounds.inScaled = false;
                                }
                            }

                            Throwable throwable4 = null;
                            Bitmap bitmap;
                            // The full decode reads sourceWrapped directly. The source is closed
                            // in finally whether decoding succeeds or throws, and closeFinally
                            // also receives the pending throwable, if any.
                            try {
                                bitmap = BitmapFactory.decodeStream(new SourceInputStream(sourceWrapped, 1), null, optionsDecodeBounds);
                            } catch (Throwable e) {
                                throwable4 = e;
                                throw e;
                            } finally {
                                Helpers.closeFinally(sourceWrapped, throwable4);
                            }

                            // A read failure may have cut the stream short while BitmapFactory
                            // still returned a partial bitmap. So the captured error is checked
                            // before the result is used.
                            error = errCapture.error;
                            if (error != null) {
                                throw error;
                            } else if (bitmap == null) {
                                String message = "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.";
                                throw new IllegalStateException(message);
                            } else {
                                // Tags the pixels with the screen density. A BitmapDrawable built
                                // from the same Resources then reports the decoded size without
                                // applying density scaling again.
                                bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                                if (flip || orientation > 0) {
                                    // The flip is posted before the rotation, both about the
                                    // bitmap centre, so mirroring happens in the source's own
                                    // axes.
                                    Matrix transform = new Matrix();
                                    float middleX = (float) bitmap.getWidth() / 2.0F;
                                    float middleY = (float) bitmap.getHeight() / 2.0F;
                                    if (flip) {
                                        transform.postScale(-1.0F, 1.0F, middleX, middleY);
                                    }

                                    if (orientation > 0) {
                                        transform.postRotate((float) orientation, middleX, middleY);
                                    }

                                    float widthF = bitmap.getWidth();
                                    float heightF = bitmap.getHeight();
                                    RectF dstRectF = new RectF(0.0F, 0.0F, widthF, heightF);
                                    // Mapping the bitmap rectangle shows where the transform puts
                                    // it, and the translate moves it back to the origin. For
                                    // example, 400x300 rotated 90 about (200,150) lands at left
                                    // 50, top -50. It is shifted by (-50, 50) into the 300x400
                                    // target.
                                    transform.mapRect(dstRectF);
                                    if (dstRectF.left != 0.0F || dstRectF.top != 0.0F) {
                                        transform.postTranslate(-dstRectF.left, -dstRectF.top);
                                    }

                                    Bitmap reconfiguredBitmap;
                                    // Only a quarter turn swaps the output dimensions. getConfig
                                    // can be null for formats without a public config, so
                                    // ARGB_8888 is used then.
                                    if (orientation != 90 && orientation != 270) {
                                        reconfiguredBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                                                bitmap.getHeight(),
                                                bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
                                    } else {
                                        reconfiguredBitmap = Bitmap.createBitmap(bitmap.getHeight(),
                                                bitmap.getWidth(),
                                                bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
                                    }

                                    Canvas canvas = new Canvas(reconfiguredBitmap);
                                    canvas.drawBitmap(bitmap, transform, DrawUtils.PAINT);

                                    // The original is no longer returned once its contents are
                                    // redrawn, so its pixel memory is released right away.
                                    bitmap.recycle();

                                    bitmap = reconfiguredBitmap;
                                }
                                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                                // True whenever sampling or density scaling was set. That includes
                                // the density branch above, where inScaled is always true even if
                                // both densities are equal.
                                boolean isSampled = optionsDecodeBounds.inSampleSize > 1 || optionsDecodeBounds.inScaled;
                                return new DecodedImage(drawable, isSampled);
                            }
                        }
                    }
                }
                case 2: {
                    Iterable iterable = (Iterable) this.arg;
                    // Returns a new iterator from the iterable each time invoke runs.
                    return iterable.iterator();
                }
                case 3: {
                    StringBuilder sb = new StringBuilder();
                    QualifiedName qn = (QualifiedName) arg;
                    // For example, package "p", suffix "s" and name "n" give "p#s#n". An empty
                    // suffix drops the middle part, giving "p#n".
                    String suffixSuffix = qn.suffix.length() > 0 ? '#' + qn.suffix : "";
                    return sb.append(qn.packageName).append(suffixSuffix).append('#').append(qn.name).toString();
                }
                case 4: {
                    Resources resources = ResourceProvider.resourcesOf((ResourceProvider) this.arg);
                    return new ResourcesWrapper(resources);
                }
                case 5: {
                    // The calendar uses the zone held in TimeSource.TIME_ZONE. Only its instant
                    // comes from the argument's millis.
                    Calendar calendar = Calendar.getInstance(TimeSource.TIME_ZONE);
                    calendar.setTimeInMillis(((TimeSource) this.arg).millis);
                    return calendar;
                }
                case 6: {
                    // Opens the preferences file named "div2" in private mode, so only this
                    // application's user ID can read it.
                    return ((Div2Activity) this.arg).getSharedPreferences("div2",
                            Context.MODE_PRIVATE);
                }
                case 7: {
                    int counter = DivActivity.counter;
                    Activity activity = (DivActivity) this.arg;
                    Object defaultMapper = DefaultMapper.DEFAULT;
                    ActivityCallback activityCallback = new ActivityCallback(1, activity);
                    // The handler mapper wraps an activity callback tagged 1. The Lottie extension
                    // gets its own separate mapper.
                    DefaultMapper handlerMapper = new DefaultMapper(activityCallback);
                    DefaultMapper lottieMapper = new DefaultMapper(16);
                    // Starts from DivDefaults.DEFAULT for this activity. The fields and extensions
                    // set below override or extend those defaults before build.
                    DivConfigBuilder builder = ValueUtils.createBuilder(activity, DivDefaults.DEFAULT);
                    builder.handler = handlerMapper;
                    Window window = activity.getWindow();
                    WindowController windowController = new WindowController(window);
                    AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
                    RiveFetcher transitionHolder = new RiveFetcher(26, activity, windowController, interpolator, false);
                    builder.addExtension(new ExtensionAdapter(transitionHolder));
                    builder.addExtension(new DivLottieExtensionHandler(LottieProvider.INSTANCE, lottieMapper, 4));
                    builder.addExtension(new DefaultExtension());
                    builder.fontProvider = new FontProvider(activity, 1);
                    // singletonMap is immutable and holds only the "display" key. Adding more
                    // extra providers later means replacing this map, not putting into it.
                    builder.extraFontProviders = Collections.singletonMap("display", new FontProvider(activity, 0));
                    DivConfig divConfig = builder.build();
                    ComponentHolder holder = Helpers.getComponent(activity);
                    // The built config and the activity's component are bound into one context,
                    // and the returned creator uses it to build views.
                    DivContextWrapper ctx = new DivContextWrapper(activity, divConfig, holder);
                    return new DivViewCreator(ctx);
                }
                case 8: {
                    // Same construction as kind 12, reading the context and range from a different
                    // holder type. The range start and end are passed through with null as the
                    // last argument.
                    DivHolder holder = (DivHolder) this.arg;
                    DivContext ctx = holder.viewState.context;
                    Bounds range = holder.range;
                    return ConfigUtils.createInstance(ctx, range.start, range.end, null);
                }
                case 9: {
                    MetricLogger logger = (MetricLogger) this.arg;
                    return new MetricReporter(logger);
                }
                case 10:
                    // Returns the holder's own list object, so callers share it with the holder.
                    return ((ListHolder) this.arg).items;
                case 11: {
                    RecyclerHost host = (RecyclerHost) this.arg;
                    RecyclerView recyclerView = host.getRecyclerView();
                    // Yields null when the host has no RecyclerView yet, instead of building a
                    // helper around a missing view.
                    return recyclerView == null ? null : new RecyclerHelper(recyclerView, host);
                }
                case 12: {
                    ScreenHost screenHost = (ScreenHost) this.arg;
                    DivContext ctx = screenHost.viewState.context;
                    Bounds range = screenHost.range;
                    return ConfigUtils.createInstance(ctx, range.start, range.end, null);
                }
                case 13: {
                    // Opens the writable database under the tracker's lock. The count goes up and
                    // the current thread is added to the tracker's set, so the reference and the
                    // bookkeeping change together for threads locking the same tracker. A thread
                    // that opens twice is counted twice but listed once.
                    ComponentPack connector = (ComponentPack) ((DivStorageHelper) this.arg).first;
                    DatabaseAccessTracker databaseOpener = (DatabaseAccessTracker) connector.tracker;
                    SQLiteDatabase database;
                    synchronized (databaseOpener) {
                        databaseOpener.database = ((SQLiteOpenHelper) databaseOpener.openHelper).getWritableDatabase();
                        databaseOpener.openCount++;
                        ((LinkedHashSet) databaseOpener.openThreads).add(Thread.currentThread());
                        database = (SQLiteDatabase) databaseOpener.database;
                    }

                    // The database is handed to the connector's wrapper only after the lock is
                    // released.
                    return connector.wrapDatabase(database);
                }
                case 14:
                    // A malformed string raises JSONException, which leaves invoke unwrapped as a
                    // checked exception.
                    return new JSONObject((String) this.arg);
                case 15:
                    return ValueUtils.createFeed((GalleryFeedTestActivity) this.arg, false, 6);
                case 16: {
                    DecodeRequest request = (DecodeRequest) this.arg;
                    ImageInput imageInput = request.source;
                    ByteInput sourceOpen;
                    // With wrapSource set, the source is wrapped in a RewindableSource and
                    // buffered before Movie reads it. Otherwise Movie reads the opened source
                    // directly.
                    if (request.wrapSource) {
                        Object rewindableDefault = RewindableSource.DEFAULT;
                        ByteInput plainSource = imageInput.openSource();
                        sourceOpen = new BufferedByteInput(new RewindableSource(plainSource));
                    } else {
                        sourceOpen = imageInput.openSource();
                    }
                    Throwable readFailure = null;
                    Movie movie;
                    try {
                        // The source is closed in finally whether decoding succeeds or throws.
                        movie = Movie.decodeStream(sourceOpen.inputStream());
                    } catch (Throwable e) {
                        readFailure = e;
                        throw e;
                    } finally {
                        Helpers.closeFinally(sourceOpen, readFailure);
                    }
                    // Movie.decodeStream returns null when it cannot parse the data. A decoded
                    // movie with zero width or height is rejected the same way.
                    if (movie != null && movie.width() > 0 && movie.height() > 0) {
                        DecodeOptions options = request.options;
                        Bitmap.Config config;
                        // An opaque GIF with allowRgb565 uses RGB_565. A hardware request becomes
                        // ARGB_8888. Otherwise the requested config is kept as given, null
                        // included.
                        if (movie.isOpaque() && options.allowRgb565) {
                            config = Bitmap.Config.RGB_565;
                        } else if (BitmapUtils.isHardware(options.config)) {
                            config = Bitmap.Config.ARGB_8888;
                        } else {
                            config = options.config;
                        }
                        AnimatedDrawable drawable = new AnimatedDrawable(movie, config, options.scale);
                        RequestParameters parameters = options.parameters;
                        // Each parameter lookup is passed to verifyParameter, but the drawable
                        // gets fixed settings: repeat count -1, no transformation, opacity mode 1
                        // and no scaling. invalidateSelf then requests a redraw with those
                        // settings.
                        StringUtil.verifyParameter(parameters.entries.get("coil#repeat_count"));
                        drawable.repeatCount = -1;
                        StringUtil.verifyParameter(parameters.entries.get("coil#animation_start_callback"));
                        StringUtil.verifyParameter(parameters.entries.get("coil#animation_end_callback"));
                        StringUtil.verifyParameter(parameters.entries.get("coil#animated_transformation"));
                        drawable.transformation = null;
                        drawable.opacityMode = 1;
                        drawable.scaled = false;
                        drawable.invalidateSelf();
                        // Flagged false, unlike the bitmap path, which sets the flag from its
                        // sampling and scaling.
                        return new DecodedImage(drawable, false);
                    } else {
                        String message = "Failed to decode GIF.";
                        throw new IllegalStateException(message);
                    }
                }
                case 17: {
                    PicassoImageLoader loader = (PicassoImageLoader) this.arg;
                    Context context = loader.appContext;
                    // A null context throws here before any cache directory or executor is
                    // created.
                    if (context == null) {
                        throw new IllegalArgumentException("Context must not be null.");
                    }
                    // Every later object receives the application context, not the context stored
                    // on the loader.
                    Context context2 = context.getApplicationContext();
                    StringBuilder logBuffer = DebugConstants.LOG_BUFFER;
                    // The disk cache lives in a "picasso-cache" folder under the app cache
                    // directory and is created if missing.
                    File cacheDir = new File(context2.getCacheDir(), "picasso-cache");
                    if (!cacheDir.exists()) {
                        cacheDir.mkdirs();
                    }
                    ClientBuilder builder = new ClientBuilder();
                    builder.cache = new FileCache(cacheDir, 16777216L);
                    NetworkClient networkClient = new NetworkClient(builder);
                    ContentBridge downloader = new ContentBridge();
                    downloader.target = networkClient;
                    ResourceFetcher cache = new ResourceFetcher(context2, 3);
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    // Passes core size 3, maximum 3, keep-alive 0 ms and an unbounded
                    // PriorityBlockingQueue, along with a thread factory tagged 2.
                    ExecutorImpl executor = new ExecutorImpl(3,
                            3,
                            0L,
                            timeUnit,
                            new PriorityBlockingQueue<>(),
                            new ThreadFactoryImpl(2));
                    // The stats object and the engine are both built on the same memory cache
                    // instance that the loader config receives.
                    CacheStats stats = new CacheStats(cache);
                    LoaderConfig loaderConfig = new LoaderConfig(context2, executor, ImageEngine.DEFAULT_CALLBACK, downloader, cache, stats);
                    return new ImageEngine(context2, loaderConfig, cache, stats);
                }
                case 18: {
                    ResourceScanner scannerThis = (ResourceScanner) this.arg;
                    ClassLoader loader = scannerThis.loader;
                    // First source of roots: each URL returned for the empty resource name. Only
                    // file-protocol URLs become (fileSystem, path) pairs, and others such as jar
                    // URLs are dropped here.
                    ArrayList<URL> rootCandidates = Collections.list(loader.getResources(""));
                    ArrayList roots = new ArrayList<>();
                    FileSystemAccess fileSystem = scannerThis.fileSystem;
                    for (URL rn : rootCandidates) {
                        ValuePair rootEntry;
                        if (!ValueUtils.areEqual(rn.getProtocol(), "file")) {
                            rootEntry = null;
                        } else {
                            String separator = FilePath.SEPARATOR;
                            URI uri = rn.toURI();
                            FilePath rootPath = PathUtils.toPath(new File(uri));
                            rootEntry = new ValuePair(fileSystem, rootPath);
                        }
                        if (rootEntry != null) {
                            roots.add(rootEntry);
                        }
                    }

                    // Second source of roots: every archive containing a META-INF/MANIFEST.MF.
                    // Each one is parsed into an in-memory ZipTree of its kept entries.
                    ArrayList<URL> allRn = Collections.list(loader.getResources("META-INF/MANIFEST.MF"));
                    ArrayList archiveRoots = new ArrayList<>();
                    for (URL rn : allRn) {
                        String location = rn.toString();
                        ValuePair archiveRoot = null;
                        // Only jar:file: URLs are read. For example,
                        // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" yields the URI
                        // "file:/a/b.jar". A URL without "!" is skipped.
                        if (location.startsWith("jar:file:")) {
                            int indexOf = StringScan.indexOf(6, location, "!");
                            if (indexOf != -1) {
                                String separator = FilePath.SEPARATOR;
                                // keeps the "file:" scheme, dropping only "jar:"
                                URI uri = URI.create(location.substring(4, indexOf));
                                FilePath path = PathUtils.toPath(new File(uri));
                                // The archive handle is closed in finally at the end of parsing,
                                // after the entry index has been built in memory.
                                RandomAccessHandle zip = fileSystem.openReadOnly(path);
                                Throwable zipFailure = null;
                                ZipTree zipTree;
                                try {
                                    // Scan backwards for the end of central directory record
                                    long eocdOffset = zip.size() - 22;
                                    if (eocdOffset < 0L) {
                                        throw new IOException("not a zip: size=" + zip.size());
                                    }
                                    // The comment length is a 16-bit field, so the record starts
                                    // at most 65536 bytes before the last possible position. The
                                    // backward scan stops there.
                                    long scanLimit = Math.max(eocdOffset - 65536L, 0L);
                                    BufferedByteInput eocd;
                                    int diskNumber;
                                    int directoryDiskNumber;
                                    long diskEntryCount;
                                    long totalEntryCount;
                                    while (true) {
                                        // Each step opens a reader at the candidate offset. It is
                                        // closed unless the signature matches, in which case it
                                        // stays open to read the rest of the record.
                                        eocd = new BufferedByteInput(zip.source(eocdOffset));
                                        try {
                                            if (eocd.readInt() == 101010256) {
                                                // & 0xffff reads the 16-bit fields as unsigned, so a
                                                // count of 65535 stays 65535 instead of becoming -1.
                                                diskNumber = eocd.readShort() & 0xffff;
                                                directoryDiskNumber = eocd.readShort() & 0xffff;
                                                diskEntryCount = eocd.readShort() & 0xffff;
                                                totalEntryCount = eocd.readShort() & 0xffff;
                                                break;
                                            }
                                        } catch (Throwable e) {
                                            eocd.close();
                                            throw e;
                                        }
                                        eocd.close();
                                        // Moves back one byte per step. For example, an archive
                                        // with a 10-byte comment is found ten steps back.
                                        eocdOffset += -1L;
                                        if (eocdOffset < scanLimit) {
                                            throw new IOException("not a zip: end of central directory signature not found");
                                        }
                                    }

                                    int commentLength;
                                    CentralDirectoryInfo directory;
                                    try {
                                        // Rejects multi-disk archives. All entries must be on this
                                        // disk and the directory must start on disk 0.
                                        if (diskEntryCount != totalEntryCount || diskNumber != 0 || directoryDiskNumber != 0) {
                                            throw new IOException("unsupported zip: spanned");
                                        }
                                        // Skips the central directory size field. Only the
                                        // directory offset after it is needed.
                                        eocd.skip(4L);
                                        // Masked to read the 32-bit offset as unsigned, so offsets
                                        // past 2 GiB stay positive.
                                        long centralOffset = eocd.readInt() & 0xffffffffL;
                                        commentLength = eocd.readShort() & 0xffff;
                                        directory = new CentralDirectoryInfo(diskEntryCount, centralOffset, commentLength);
                                        eocd.consume(commentLength);
                                    } catch (Throwable e) {
                                        eocd.close();
                                        throw e;
                                    }
                                    eocd.close();

                                    // A ZIP64 locator, if present, sits right before the record
                                    long locatorOffset = eocdOffset - 20;
                                    long entryIndex = 0L;
                                    if (locatorOffset > 0L) {
                                        BufferedByteInput locator = new BufferedByteInput(zip.source(locatorOffset));
                                        Throwable locatorFailure = null;
                                        try {
                                            if (locator.readInt() == 117853008) {
                                                int recordDisk = locator.readInt();
                                                long recordOffset = locator.readLong();
                                                // The total-disks field after the record offset must
                                                // be 1, matching the single-disk check of the plain
                                                // record.
                                                if (locator.readInt() != 1 || recordDisk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                BufferedByteInput record = new BufferedByteInput(zip.source(recordOffset));
                                                Throwable recordFailure = null;
                                                try {
                                                    int signature = record.readInt();
                                                    if (signature != 101075792) {
                                                        String message = "bad zip: expected " + ZipUtils.toHex(101075792)
                                                                + " but was " + ZipUtils.toHex(signature);
                                                        throw new IOException(message);
                                                    }
                                                    // Skips the record size and the two version fields
                                                    // to reach the disk numbers.
                                                    record.skip(12L);
                                                    int recordDiskNumber = record.readInt();
                                                    int recordDirectoryDisk = record.readInt();
                                                    long recordDiskEntries = record.readLong();
                                                    // Per-disk and total entry counts must match and
                                                    // both disk numbers must be 0, the same rule as the
                                                    // 32-bit record.
                                                    if (recordDiskEntries != record.readLong() || recordDiskNumber != 0 || recordDirectoryDisk != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    // Skips the central directory size. The 64-bit
                                                    // offset and entry count then replace the 32-bit
                                                    // ones, while the comment length is kept.
                                                    record.skip(8L);
                                                    long recordDirectoryOffset = record.readLong();
                                                    directory = new CentralDirectoryInfo(recordDiskEntries, recordDirectoryOffset, commentLength);
                                                } catch (Throwable e) {
                                                    recordFailure = e;
                                                    throw e;
                                                } finally {
                                                    Helpers.closeFinally(record, recordFailure);
                                                }
                                            }
                                        } catch (Throwable e) {
                                            locatorFailure = e;
                                            throw e;
                                        } finally {
                                            Helpers.closeFinally(locator, locatorFailure);
                                        }
                                    }

                                    long directoryOffset = directory.offset;
                                    ArrayList entries = new ArrayList<>();
                                    BufferedByteInput central = new BufferedByteInput(zip.source(directoryOffset));
                                    Throwable centralFailure = null;
                                    try {
                                        long entryCount = directory.entryCount;
                                        // Reads exactly the entry count from the directory record.
                                        // entryIndex starts at 0 from its declaration above.
                                        for (; entryIndex < entryCount; entryIndex += 1L) {
                                            ZipEntryInfo entry = ZipUtils.readEntry(central);
                                            // Each local file header must lie before the central
                                            // directory. An offset at or past it marks the archive
                                            // as corrupt and aborts the whole scan.
                                            if (entry.offset >= directoryOffset) {
                                                throw new IOException("bad zip: local file header offset >= central directory offset");
                                            }
                                            FilePath scannerRoot = ResourceScanner.ROOT_PATH;
                                            // Only entries whose path passes keepPath reach the
                                            // index, though every entry is still read to advance
                                            // the stream.
                                            if (PathFilter.keepPath(entry.path)) {
                                                entries.add(entry);
                                            }
                                        }
                                    } catch (Throwable e) {
                                        centralFailure = e;
                                        throw e;
                                    } finally {
                                        Helpers.closeFinally(central, centralFailure);
                                    }
                                    LinkedHashMap entryMap = ZipUtils.buildIndex(entries);
                                    zipTree = new ZipTree(path, fileSystem, entryMap);
                                } catch (Throwable e) {
                                    zipFailure = e;
                                    throw e;
                                } finally {
                                    Helpers.closeFinally(zip, zipFailure);
                                }
                                // The archive root pairs the parsed tree with the scanner's root
                                // path, where directory roots pair the file system with a real
                                // path.
                                archiveRoot = new ValuePair(zipTree, ResourceScanner.ROOT_PATH);
                            }
                        }

                        if (archiveRoot != null) {
                            archiveRoots.add(archiveRoot);
                        }
                    }
                    // Directory roots and archive roots are joined into the single result.
                    return ArgUtils.combine(roots, archiveRoots);
                }
                case 19:
                    return loadRiveBytes();
                case 20: {
                    DivContext divContext = (DivContext) this.arg;
                    // Wraps the context in a DivContextHolder tagged 1.
                    return new DivContextHolder(divContext, 1);
                }
                case 21:
                    return BitmapUtils.readImage((ImageSourceHolder) this.arg);
                case 22: {
                    SpecHolder specHolder = (SpecHolder) this.arg;
                    return new SpecWrapper(specHolder, specHolder.context);
                }
                case 23:
                    // Identity branch: returns the stored argument with no cast.
                    return this.arg;
                case 24:
                    return claimDataStoreFile();
                case 25:
                    // Blocks or reads through the callback's get, then unwraps the value field of
                    // the returned holder.
                    return ((ResultHolder) ((ExtendedCallback) this.arg).get()).value;
                case 26: {
                    DecodeRequest request = (DecodeRequest) arg;
                    ByteInput sourceOpen = request.source.openSource();
                    Throwable readFailure = null;
                    SvgDocument doc;
                    try {
                        // The source is closed in finally whether parsing succeeds or throws.
                        doc = SvgDocument.parse(sourceOpen.inputStream());
                    } catch (Throwable e) {
                        readFailure = e;
                        throw e;
                    } finally {
                        Helpers.closeFinally(sourceOpen, readFailure);
                    }

                    RectF svgViewBox = doc.getViewBox();
                    float svgWidth;
                    float svgHeight;
                    // With wrapSource set and a viewBox present, the intrinsic size is the viewBox
                    // size. Otherwise it is the root's declared size, and a document without a
                    // root element is rejected.
                    if (request.wrapSource && svgViewBox != null) {
                        svgWidth = svgViewBox.width();
                        svgHeight = svgViewBox.height();
                    } else {
                        if (doc.root == null) {
                            throw new IllegalArgumentException("SVG document is empty");
                        }

                        svgWidth = doc.getSize().width;
                        if (doc.root == null) {
                            throw new IllegalArgumentException("SVG document is empty");
                        }

                        svgHeight = doc.getSize().height;
                    }

                    DecodeOptions options = request.options;
                    int scaleMode = options.scale;
                    SizeSpec dstSize = options.size;
                    ValuePair targetSize;
                    if (ValueUtils.areEqual(dstSize, SizeSpec.ORIGINAL)) {
                        // For ORIGINAL size, a missing or non-positive intrinsic side falls back
                        // to 512. For example, an SVG with no width and 200 high targets 512x200.
                        float height = svgHeight > 0.0F ? svgHeight : 512.0F;
                        Float width = svgWidth > 0.0F ? svgWidth : 512.0F;
                        Float boxedHeight = height;
                        targetSize = new ValuePair(width, boxedHeight);
                    } else {
                        Float width = DimensionUtils.scaleDimension(dstSize.width, scaleMode);
                        Float height = DimensionUtils.scaleDimension(dstSize.height, scaleMode);
                        targetSize = new ValuePair(width, height);
                    }
                    float targetWidth = ((Number) targetSize.first).floatValue();
                    float targetHeight = ((Number) targetSize.second).floatValue();
                    int bitmapWidth;
                    int bitmapHeight;
                    // Scales the intrinsic size to the target. For example, with SVG 100x50 and
                    // target 400x400, the ratios are 4 and 8. Mode 0 takes 8 giving 800x400, and
                    // mode 1 takes 4 giving 400x200.
                    if (svgWidth > 0.0F && svgHeight > 0.0F) {
                        float widthRatio = targetWidth / svgWidth;
                        float heightRatio = targetHeight / svgHeight;
                        float scaleFactor;
                        switch (StringUtil.toOrdinal(options.scale)) {
                            case 0:
                                scaleFactor = Math.max(widthRatio, heightRatio);
                                break;
                            case 1:
                                scaleFactor = Math.min(widthRatio, heightRatio);
                                break;
                            default:
                                throw new NoDataException();
                        }

                        // The int cast truncates, so a product of 399.9 gives 399 pixels.
                        bitmapWidth = (int) (scaleFactor * svgWidth);
                        bitmapHeight = (int) (scaleFactor * svgHeight);
                    } else {
                        // Without a positive intrinsic size, the bitmap takes the target size
                        // rounded to whole pixels.
                        bitmapWidth = ErrorUtils.roundToInt(targetWidth);
                        bitmapHeight = ErrorUtils.roundToInt(targetHeight);
                    }

                    // A document without a viewBox gets one matching its intrinsic size.
                    // Stretching it to the bitmap below then scales the content instead of
                    // cropping it.
                    if (svgViewBox == null && svgWidth > 0.0F && svgHeight > 0.0F) {
                        ElementBase viewBoxRoot = doc.root;
                        if (viewBoxRoot == null) {
                            throw new IllegalArgumentException("SVG document is empty");
                        }

                        viewBoxRoot.viewBox = new RectBox(0.0F, 0.0F, svgWidth, svgHeight, 0);
                    }

                    RootElement widthRoot = doc.root;
                    if (widthRoot == null) {
                        throw new IllegalArgumentException("SVG document is empty");
                    }

                    // Root width and height become 100%, so the document fills the viewport
                    // rectangle given through renderOptions rather than keeping its own size.
                    widthRoot.width = Length.parse("100%");
                    RootElement heightRoot = doc.root;
                    if (heightRoot == null) {
                        throw new IllegalArgumentException("SVG document is empty");
                    }

                    heightRoot.height = Length.parse("100%");
                    Bitmap.Config requestedConfig = options.config;
                    // A null config or, from API 26, a hardware config becomes ARGB_8888, because
                    // the bitmap is drawn into with a Canvas.
                    Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
                            requestedConfig == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && requestedConfig == Bitmap.Config.HARDWARE
                                    ? Bitmap.Config.ARGB_8888 : requestedConfig);
                    StringUtil.verifyParameter(options.parameters.entries.get("coil#css"));
                    Canvas canvas = new Canvas(bitmap);
                    // renderOptions' fifth field carries the whole canvas rectangle, which
                    // SvgRenderer receives along with the document.
                    DivStorageHelper renderOptions = new DivStorageHelper(18);
                    float canvasWidth = canvas.getWidth();
                    float canvasHeight = canvas.getHeight();
                    renderOptions.fifth = new RectBox(0.0F, 0.0F, canvasWidth, canvasHeight, 0);
                    new SvgRenderer(canvas).render(doc, renderOptions);
                    Resources resources = options.context.getResources();
                    // Always flagged true here, unlike the GIF path.
                    return new DecodedImage(new BitmapDrawable(resources, bitmap), true);
                }
                case 27: {
                    return groupKeysByValue();
                }
                case 28: {
                    try {
                        // MD5 is looked up by name. If the provider lacks it, the error goes to
                        // the storage callback and the branch returns null instead of throwing.
                        return MessageDigest.getInstance("MD5");
                    } catch (NoSuchAlgorithmException e) {
                        ((StorageHolder) this.arg).callback.reportError(new IllegalStateException("Storage cannot work with templates!", e));
                        return null;
                    }
                }
                default:
                    ((TaskRunner) this.arg).run();
                    return VoidResult.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Inverts source.values. Each distinct value maps to the keys that had it: a SingleEntry for
     * one key, replaced by a MultiEntry once a second key arrives. For example, {a=x, b=y, c=x}
     * yields x to MultiEntry[a, c] and y to SingleEntry(b), with key order following the source
     * map's iteration.
     */
    private final Object groupKeysByValue() {
        MapSource source = (MapSource) this.arg;
        // Presized to the source size, the most distinct values there can be.
        HashMap mutableMap = new HashMap<>(source.values.size());
        Iterator lIterator = source.values.entrySet().iterator();

        while (lIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) lIterator.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            GroupEntry group = (GroupEntry) mutableMap.get(value);
            if (group == null) {
                group = new SingleEntry(key);
            } else if (group instanceof SingleEntry) {
                ArrayList keys = CollectionUtils.arrayListOf(new String[]{((SingleEntry) group).key, key});
                group = new MultiEntry(keys);
            } else {
                // Any GroupEntry that is neither single nor multi stops the grouping with
                // NoDataException.
                if (!(group instanceof MultiEntry)) {
                    throw new NoDataException();
                }
                ((MultiEntry) group).keys.add(key);
            }

            // The put is needed for new and upgraded groups. For an existing MultiEntry it stores
            // the same object again.
            mutableMap.put(value, group);
        }
        return mutableMap;
    }

    /**
     * Claims the factory's file by its absolute path in the static DataStoreHolder.ACTIVE_PATHS
     * set, under DataStoreHolder.LOCK. A second claim of the same path throws, and this method
     * never removes a path, so release must happen elsewhere.
     */
    private final Object claimDataStoreFile() {
        File file = (File) ((DataStoreHolder) this.arg).factory.invoke();
        String absolutePath = file.getAbsolutePath();
        // The check and the add sit inside one synchronized block, so two threads claiming the
        // same path cannot both pass the contains test.
        synchronized (DataStoreHolder.LOCK) {
            Set activePaths = DataStoreHolder.ACTIVE_PATHS;
            if (!activePaths.contains(absolutePath)) {
                activePaths.add(absolutePath);
            } else {
                String message = "There are multiple DataStores active for the same file: " + file + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).";
                throw new IllegalStateException(message);
            }

            return file;
        }
    }

    /**
     * Turns the task's URL into a FetchResult. Failures are returned as results rather than
     * thrown. The listener is told whether an error occurred and the task is completed with the
     * same result it returns.
     */
    private final Object loadRiveBytes() {
        RiveTask task = (RiveTask) this.arg;
        RiveFetcher fetcher = task.fetcher;
        String url = task.request.url;
        FetchResult lResult;
        resolved: {
            try {
                String scheme = Uri.parse(url).getScheme();
                unsupported: {
                    // A URL without a scheme skips the switch and gets the "Failed to retrieve"
                    // result below.
                    if (scheme != null) {
                        switch (scheme) {
                            // res and asset URLs are not resolved here and get a failure result
                            // naming the URL.
                            case "res":
                                lResult = new FetchResult(null,
                                        new IllegalArgumentException("Failed to map " + url + " to internal resource"));
                                break resolved;
                            case "http":
                                // Only http and https reach the fetch. Any other scheme breaks out
                                // to the unsupported result.
                                break;
                            case "asset":
                                lResult = new FetchResult(null,
                                        new IllegalArgumentException("Failed to map " + url + " to internal resource"));
                                break resolved;
                            case "https":
                                break;
                            default:
                                break unsupported;
                        }
                        byte[] bytes;
                        // Only the cache lookup is done under the fetcher's lock. A miss is
                        // fetched and stored with storeInCache outside it.
                        synchronized (fetcher) {
                            bytes = (byte[]) ((ByteCache) fetcher.cache).get(url);
                        }
                        if (bytes == null) {
                            bytes = ((ResourceFetcher) fetcher.source).fetch(url);
                            fetcher.storeInCache(url, bytes);
                        }
                        lResult = new FetchResult(bytes, null);
                        break resolved;
                    }
                }
                lResult = new FetchResult(null, new IllegalArgumentException("Failed to retrieve rive animation from ".concat(url)));
            } catch (Throwable e) {
                lResult = new FetchResult(null, e);
            }
        }

        RiveTask owner = (RiveTask) this.arg;
        Listener listener = owner.listener;
        if (listener != null) {
            // onResult receives true when the result carries an error and false when bytes were
            // obtained.
            listener.onResult(lResult.error != null);
        }

        owner.complete(lResult);
        return lResult;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so this unchecked cast never fails
        // and the original throwable, checked or not, propagates as is. The declared return type
        // is never produced; it only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
