/*
 * Sets up and runs an image loading engine. The constructor builds a coroutine scope on the main
 * thread, a request service, and a component registry that holds mappers, keyers, fetchers and
 * decoder factories, each registered against an input class. executeRequest runs one request in
 * the caller's coroutine: it applies defaults, picks a placeholder from the memory cache or the
 * request settings, runs the interceptor chain, and reports the outcome to the target and
 * listeners. enqueue starts EnqueuedRequestLambda in the loader's own scope, and notifyResult is
 * the shared error reporting path.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import coil.request.BaseRequestDelegate
import coil.request.ViewTargetRequestDelegate
import coil.target.GenericViewTarget
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

class ImageLoaderImpl(
    context: Context,
    defaults: DefaultRequestOptions,
    memoryCacheRef: Lazy<*>,
    diskCacheLazy: Lazy<*>,
    callFactoryLazy: Lazy<*>,
    registry: ImageComponentRegistry,
    options: CoilLoaderOptions
) {
    val defaults: DefaultRequestOptions = defaults
    val memoryCacheRef: Lazy<*> = memoryCacheRef
    val scope: CoroutineScope
    val requestService: ImageRequestService
    val components: ImageComponentRegistry
    val interceptors: List<*>

    init {
        // A SupervisorJob keeps one failed request from cancelling the scope or other requests
        // started in it.
        val job: CompletableJob = SupervisorJob()
        // The immediate main dispatcher runs work at once, without re-dispatching, when the caller
        // is already on the main thread.
        val dispatcher = Dispatchers.Main.immediate
        val handlerKey = CoroutineExceptionHandler.Key
        // RequestFailureLogger goes into the context under the CoroutineExceptionHandler key, so
        // it receives uncaught failures from coroutines in this scope.
        scope = CoroutineScope((job + dispatcher) + RequestFailureLogger(handlerKey, this))
        val callbacks = ImageLoaderSystemCallbacks(this, context, options.networkObserverEnabled)
        requestService = ImageRequestService(this, callbacks)
        val builder = VideoDataSourceFactory(registry)
        // Registration order is kept in the lists copied below, and Uri gets two ImageDataMapper
        // instances, each with its own argument.
        builder.addMapper(ImageDataMapper(2), okhttp3.HttpUrl::class.java)
        builder.addMapper(ImageDataMapper(5), String::class.java)
        builder.addMapper(ImageDataMapper(1), Uri::class.java)
        builder.addMapper(ImageDataMapper(4), Uri::class.java)
        builder.addMapper(ImageDataMapper(3), Integer::class.java)
        builder.addMapper(ImageDataMapper(0), ByteArray::class.java)
        builder.keyers.add(Pair(UriCacheKeyer(), Uri::class.java))
        builder.keyers.add(
            Pair(FileCacheKeyer(options.addLastModifiedToFileCacheKey), File::class.java)
        )
        // The HTTP fetcher is registered for Uri before the LocalDataFetcher entries for Uri, so
        // it comes first in the fetcher list.
        builder.addFetcher(
            HttpUriFetcher(callFactoryLazy, diskCacheLazy, options.respectCacheHeaders),
            Uri::class.java
        )
        builder.addFetcher(LocalDataFetcher(5), File::class.java)
        builder.addFetcher(LocalDataFetcher(0), Uri::class.java)
        builder.addFetcher(LocalDataFetcher(3), Uri::class.java)
        builder.addFetcher(LocalDataFetcher(6), Uri::class.java)
        builder.addFetcher(LocalDataFetcher(4), Drawable::class.java)
        builder.addFetcher(LocalDataFetcher(1), Bitmap::class.java)
        builder.addFetcher(LocalDataFetcher(2), ByteBuffer::class.java)
        builder.decoderFactories.add(
            BitmapDecoderFactory(options.maxParallelDecodes, options.exifOrientationPolicy)
        )
        // The snapshot is taken once, so the registry and the interceptors field start from the
        // same list.
        val baseInterceptors = builder.interceptors.toList()
        components = ImageComponentRegistry(
            baseInterceptors,
            builder.mappers.toList(),
            builder.keyers.toList(),
            builder.fetchers.toList(),
            builder.decoderFactories.toList()
        )
        // EngineInterceptor is appended only to this field, after the registry's interceptors, so
        // it always runs last and the registry never contains it.
        this.interceptors = baseInterceptors + EngineInterceptor(this, requestService)
        // The callbacks were given this loader at construction, and they are registered only after
        // every field has been assigned.
        context.registerComponentCallbacks(callbacks)
    }

    /**
     * Runs in the caller's coroutine; a cancellation is rethrown, and any other throwable becomes
     * an ErrorResult that is reported and returned.
     */
    suspend fun executeRequest(request: ImageRequest): ImageResult {
        val job: Job = coroutineContext.job
        val delegate: RequestDelegate
        // View targets get a delegate tied to the view, the request lifecycle and the current job;
        // other targets get one tied only to the lifecycle and job.
        if (request.target is GenericViewTarget) {
            delegate = ViewTargetRequestDelegate(requestService.imageLoader as ImageLoaderImpl, request, request.target, request.lifecycle, job)
        } else {
            delegate = BaseRequestDelegate(request.lifecycle, job)
        }
        // Paired with delegate.complete() in finally, which runs on success, error and cancellation
        // alike.
        delegate.assertActive()
        // Defaults are merged in and scale is set to 0 before building, so the rest of the method
        // reads only req.
        val builder = CoilImageRequestBuilder(request, request.context)
        builder.defaults = defaults
        builder.scale = 0
        val req = builder.build()
        val eventListener = RequestOutcomeListener.NONE
        try {
            // Null data is thrown as an exception and caught below, so it also comes back as a
            // reported ErrorResult instead of escaping.
            if (req.data == NullRequestData.INSTANCE) {
                throw NullRequestDataException("The request's data is null.")
            }
            delegate.start()
            // The cache lookup and the target start wait until the request lifecycle reaches the
            // started state.
            RequestLifecycles.awaitStarted(req.lifecycle)
            // Tries the strong cache before the weak one; a null key or absent cache skips the
            // lookup and leaves cached null.
            val cached = (memoryCacheRef.value as StrongWeakMemoryCache?)?.let { cache ->
                val key = req.placeholderMemoryCacheKey
                val value = key?.let { cache.strongCache.get(it) ?: cache.weakCache.get(it) }
                value?.bitmap
            }
            // A cached bitmap is wrapped with the request context's resources; otherwise the
            // placeholder comes from the request's drawable, its resource id, or the default
            // placeholder.
            val placeholder = if (cached != null) {
                val resources = req.context.resources
                BitmapDrawable(resources, cached)
            } else {
                val drawable = req.defaults.placeholder
                RequestDrawables.resolve(
                    req, req.placeholderDrawable, req.placeholderResId, drawable
                )
            }
            req.target?.let {
                it.onStart(placeholder)
            }
            // The size is resolved, and may suspend, before the chain runs, and the cached bitmap
            // is passed into the chain with it.
            val size = req.sizeResolver.size()
            val result: ImageResult = withContext(req.interceptorContext, ImageInterceptorChain(req, this, size, eventListener, cached))
            // On success the target is notified first, then the event listener, then the listener
            // of result.request, which may differ from req.
            if (result is SuccessResult) {
                val target = req.target
                val resultRequest = result.request
                if (target is GenericViewTarget) {
                    target.onSuccess(result.drawable)
                } else if (target != null) {
                    target.onSuccess(result.drawable)
                }
                eventListener.onSuccess(result)
                val listener = resultRequest.listener
                listener?.onSuccess(result)
                return result
            }
            // Only an ErrorResult is reported here; any other result type is returned without
            // notifying anyone.
            if (result is ErrorResult) {
                notifyResult(result, req.target, eventListener)
            }
            return result
        } catch (throwable: Throwable) {
            // Rethrowing keeps coroutine cancellation working, and the finally block still
            // completes the delegate.
            if (throwable is CancellationException) {
                throw throwable
            }
            val errorResult = ImageRequestService.errorResult(req, throwable)
            notifyResult(errorResult, req.target, eventListener)
            return errorResult
        } finally {
            delegate.complete()
        }
    }

    fun enqueue(request: ImageRequest): RequestDisposable {
        // Failures in this async job do not cancel the scope, because the scope uses a supervisor
        // job.
        val deferred = scope.async(block = EnqueuedRequestLambda(this, request))
        val target = request.target
        // For a view target, the returned disposable comes from ViewTargetRequestManager and is
        // keyed on the target's view.
        if (target is GenericViewTarget) {
            return ViewTargetRequestManager.replaceJob(target.view, deferred)
        }
        return OneShotRequestDisposable(deferred)
    }

    companion object {
        @JvmStatic
        fun notifyResult(
            result: ErrorResult,
            target: GenericViewTarget?,
            listener: RequestOutcomeListener
        ) {
            // Notification order is the target, then the given listener, then the request's own
            // listener if it has one.
            val request = result.request
            if (target is GenericViewTarget) {
                target.onError(result.drawable)
            } else if (target != null) {
                target.onError(result.drawable)
            }
            listener.onError()
            request.listener?.onError()
        }
    }
}
