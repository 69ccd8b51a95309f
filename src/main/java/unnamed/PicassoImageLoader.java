/*
 * Loads images through a lazily built image engine and an HttpClient whose builder is given a 16
 * MiB disk cache in the app cache directory. loadBitmap must run on the main thread. It registers
 * a UriBitmapTarget, builds a memory-cache key from the uri, and answers from the memory cache
 * when it can; otherwise it submits a FetchAction to the engine. loadAnimatedImage launches a
 * coroutine job in the context's lifecycle scope when the context provides one, and in a main
 * scope otherwise.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class PicassoImageLoader implements ImageLoader {
   /**
    * Shared handle whose cancel does nothing: the starting value of loadAnimatedImage's result,
    * which its job replaces with its own handle as it starts.
    */
   public static final NoOpLoadHandle NO_OP_HANDLE = new NoOpLoadHandle();
   public final Context appContext;
   /**
    * The engine is created on the first getValue() call through the ValueMapper factory, so
    * constructing this loader does not build it.
    */
   public final LazyValue lazyEngine;
   public final TargetTracker dispatcher;
   public final HttpClient client;
   public final CoroutineScope scope;

   public PicassoImageLoader(Context context, HttpClientBuilder builder) {
      this.appContext = context.getApplicationContext();
      ValueMapper engineFactory = new ValueMapper(17, this);
      this.lazyEngine = new LazyValue(engineFactory);
      this.dispatcher = new TargetTracker(1, false);
      // A null builder is replaced by a default one. In either case its cache is overwritten, so
      // any cache the caller set is lost.
      if (builder == null) {
         builder = new HttpClientBuilder();
      }

      builder.cache = new DiskCache(context.getCacheDir(), 16777216L);
      this.client = new HttpClient(builder);
      ScopedOwner owner;
      if (context instanceof ScopedOwner) {
         owner = (ScopedOwner)context;
      } else {
         owner = null;
      }

      // Jobs follow the context's lifecycle only when the context is a ScopedOwner.
      this.scope = owner != null ? Scopes.lifecycleScope(owner) : CoroutineScopeKt.MainScope();
   }

   @Override
   public final LoadHandle loadAnimatedImage(String url, ParcelUtils errorListener) {
      Ref result = new Ref();
      result.element = NO_OP_HANDLE;
      AnimatedLoadJob job = new AnimatedLoadJob(errorListener, url, this, result, null);
      // The job starts undispatched, so it stores its own handle in result before launch returns.
      BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.UNDISPATCHED, job);
      return (LoadHandle)result.element;
   }

   @Override
   public final LoadHandle fetchAnimatedImage(String url, ParcelUtils errorListener) {
      return this.loadAnimatedImage(url, errorListener);
   }

   @Override
   public final LoadHandle fetchBitmap(String url, ParcelUtils errorListener) {
      return this.loadBitmap(url, errorListener);
   }

   @Override
   public final LoadHandle loadBitmap(String url, ParcelUtils errorListener) {
      Uri uri = Uri.parse(url);
      UriBitmapTarget listener = new UriBitmapTarget(this, uri, errorListener);
      this.dispatcher.targets.add(listener);
      ImageEngine engine = (ImageEngine)this.lazyEngine.getValue();
      engine.getClass();
      ImageRequestCreator requestCreator = new ImageRequestCreator(engine, uri);
      long started = System.nanoTime();
      StringBuilder builder = LoadUtils.KEY_BUILDER;
      // By the time this check runs, the target is already registered and the engine already
      // built.
      if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
         throw new IllegalStateException("Method call should happen from the main thread.");
      } else {
         RequestData data = requestCreator.data;
         // With neither a uri nor a resource id there is nothing to load, so only pending work for
         // this listener is cancelled.
         if ((Uri)data.uri == null && data.resourceId == 0) {
            engine.cancelRequest(listener);
         } else {
            int loadId = ImageRequestCreator.nextRequestId.getAndIncrement();
            RequestData requestData = requestCreator.data;
            // A zero priority is replaced by 2 before the request is built.
            if (requestData.priority == 0) {
               requestData.priority = 2;
            }

            int priority = requestData.priority;
            Uri requestUri = (Uri)requestData.uri;
            int resourceId = requestData.resourceId;
            LoadRequest request = new LoadRequest(requestUri, priority);
            request.id = loadId;
            request.startedNanos = started;
            if (engine.loggingEnabled) {
               LoadUtils.log("Main", "created", request.logId(), request.toString());
            }

            engine.transformer.getClass();
            // build the memory cache key
            if (requestUri != null) {
               String uriText = requestUri.toString();
               builder.ensureCapacity(uriText.length() + 50);
               builder.append(uriText);
            } else {
               builder.ensureCapacity(50);
               builder.append(resourceId);
            }

            builder.append('\n');
            if (0.0F != 0.0F) {
               builder.append("rotation:");
               builder.append(0.0F);
               builder.append('\n');
            }

            // When the request reports a size, "resize:0x0\n" is appended, so sized and unsized
            // requests get different keys.
            if (request.hasSize()) {
               builder.append("resize:");
               builder.append(0);
               builder.append('x');
               builder.append(0);
               builder.append('\n');
            }

            String cacheKey = builder.toString();
            // KEY_BUILDER is shared, so it is cleared after each use. Sharing it relies on the
            // main-thread check above.
            builder.setLength(0);
            CachedBitmap entry = engine.memoryCache.entries.get(cacheKey);
            Bitmap cached;
            if (entry != null) {
               cached = entry.bitmap;
            } else {
               cached = null;
            }

            LoadStats stats = engine.stats;
            // Each lookup reports a hit as message 0 and a miss as message 1.
            if (cached != null) {
               stats.handler.sendEmptyMessage(0);
            } else {
               stats.handler.sendEmptyMessage(1);
            }

            // On a hit, pending work for this listener is cancelled and the bitmap is delivered at
            // once with 1. On a miss, a FetchAction carries the listener, request and key to the
            // engine.
            if (cached != null) {
               engine.cancelRequest(listener);
               listener.onBitmapLoaded(cached, 1);
            } else {
               engine.submit(new FetchAction(engine, listener, request, cacheKey));
            }
         }

         // The returned handle wraps the listener with kind 2, compared with 0 for bitmaps and 1
         // for animated images in the Glide loader.
         return new LoadDisposable(this, listener, 2);
      }
   }

   @Override
   public final Boolean handlesCaching() {
      return Boolean.FALSE;
   }
}
