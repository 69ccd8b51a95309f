/*
 * Tries to load data from files already in the disk cache. startNext walks the source keys and
 * asks the disk cache for a file under each key combined with the options' signature. For the
 * first file found, it tries that file's model loaders in order until one yields a fetcher whose
 * data class has a load path; that fetcher then starts loading. The fetcher reports through
 * onDataReady or onLoadFailed, which forward to the callback with currentKey. sourceIndex and
 * modelLoaderIndex keep progress between calls, so a later startNext resumes with the next loader
 * or key.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class DataCacheGenerator implements FetchGenerator, FetchCallback {
   public final List keys;
   public final DecodeContext options;
   public final GeneratorCallback callback;
   public int sourceIndex = -1;
   public List modelLoaders;
   public int modelLoaderIndex;
   public volatile LoadData currentFetcher;
   public File cacheFile;
   public CacheKey currentKey;

   public DataCacheGenerator(List keys, DecodeContext options, GeneratorCallback callback) {
      this.keys = keys;
      this.options = options;
      this.callback = callback;
   }

   @Override
   public final boolean startNext() {
      // advance to the next key that has a cached file
      while(this.modelLoaders == null || this.modelLoaderIndex >= this.modelLoaders.size()) {
         ++this.sourceIndex;
         if (this.sourceIndex >= this.keys.size()) {
            return false;
         }

         CacheKey sourceId = (CacheKey)this.keys.get(this.sourceIndex);
         DataCacheKey originalKey = new DataCacheKey(sourceId, this.options.signature);
         this.cacheFile = this.options.diskCacheProvider.getDiskCache().get(originalKey);
         if (this.cacheFile != null) {
            this.currentKey = sourceId;
            // The loader list and its index are reset for each cached file. Keys without a cached
            // file are skipped.
            this.modelLoaders = this.options.imageContext.getRegistry().getModelLoaders(this.cacheFile);
            this.modelLoaderIndex = 0;
         }
      }

      this.currentFetcher = null;

      boolean started = false;
      // Returns false when none of this file's remaining loaders yields a usable fetcher. The next
      // call then moves on to the next key.
      while(!started && this.modelLoaderIndex < this.modelLoaders.size()) {
         FileModelLoader modelLoader = (FileModelLoader)this.modelLoaders.get(this.modelLoaderIndex++);
         File file = this.cacheFile;
         DecodeContext options = this.options;
         this.currentFetcher = modelLoader.buildLoadData(file, options.width, options.height, options.decodeOptions);
         if (this.currentFetcher != null && this.options.getLoadPath(this.currentFetcher.fetcher.getDataClass()) != null) {
            this.currentFetcher.fetcher.loadData(this.options.priority, this);
            started = true;
         }
      }

      return started;
   }

   @Override
   public final void cancel() {
      LoadData local = this.currentFetcher;
      if (local != null) {
         local.fetcher.cancel();
      }

   }

   @Override
   public final void onDataReady(Object data) {
      // currentKey is passed both as the source key and as the original key.
      this.callback.onFetchReady(this.currentKey, data, this.currentFetcher.fetcher, 3, this.currentKey);
   }

   @Override
   public final void onLoadFailed(Exception e) {
      this.callback.onFetchFailed(this.currentKey, e, this.currentFetcher.fetcher, 3);
   }
}
