/*
 * Wraps an upstream streaming source and copies every byte it reads into a CacheSink. open() opens
 * upstream first and records bytesRemaining, then points the sink at the spec and starts the first
 * fragment. read() forwards to upstream and spreads the bytes over fragments of at most
 * fragmentLimit bytes. close() closes upstream and then the current fragment. The opened flag and
 * cacheSink.spec are shared by all three calls: a null spec means bytes pass through uncached, and
 * opened tells close whether a fragment is still open.
 */
package unnamed;

import android.net.Uri;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Map;

public final class CachingDataSource implements StreamingSource {
   public final StreamingSource upstream;
   public final CacheSink cacheSink;
   public boolean opened;
   /**
    * Bytes still expected from upstream. The value -1 means the length is unknown, and it is then
    * never decremented. A value of 0 makes read return -1 at once.
    */
   public long bytesRemaining;

   public CachingDataSource(StreamingSource upstream, CacheSink cacheSink) {
      // getClass() only forces a NullPointerException on a null argument.
      upstream.getClass();
      this.upstream = upstream;
      cacheSink.getClass();
      this.cacheSink = cacheSink;
   }

   @Override
   public final int read(byte[] buffer, int offset, int readLength) throws InterruptedIOException, TransferException, SourceException, CacheWriteException, EOFException, UnsupportedEncodingException {
      if (this.bytesRemaining == 0L) {
         return -1;
      } else {
         int bytesRead = this.upstream.read(buffer, offset, readLength);
         if (bytesRead > 0) {
            CacheSink cacheSink = this.cacheSink;
            SourceSpec dataSpec = cacheSink.spec;
            // A null spec means open turned caching off for this stream, so the bytes are only
            // returned to the caller.
            if (dataSpec != null) {
               int bytesWritten = 0;

               // copy what was read into the cache, starting a new fragment when the current one is full
               while(bytesWritten < bytesRead) {
                  try {
                     if (cacheSink.fragmentBytes == cacheSink.fragmentLimit) {
                        cacheSink.closeFragment();
                        cacheSink.openFragment(dataSpec);
                     }

                     // Writes no more than the room left in the fragment. With fragmentLimit 100,
                     // fragmentBytes 90 and 30 bytes read, 10 bytes go here, and the next pass
                     // closes the fragment and writes the other 20 to a new one.
                     int l = (int)Math.min((long)(bytesRead - bytesWritten), cacheSink.fragmentLimit - cacheSink.fragmentBytes);
                     OutputStream output = cacheSink.output;
                     int version = Platform.version;
                     output.write(buffer, offset + bytesWritten, l);
                     bytesWritten += l;
                     cacheSink.fragmentBytes += (long)l;
                     cacheSink.totalBytes += (long)l;
                  } catch (IOException e) {
                     // Cache I/O failures surface as CacheWriteException from read, even though
                     // the upstream read itself succeeded.
                     throw new CacheWriteException(e);
                  }
               }
            }

            if (this.bytesRemaining != -1L) {
               this.bytesRemaining -= (long)bytesRead;
            }
         }

         return bytesRead;
      }
   }

   @Override
   public final void addTransferListener(TransferObserver transferListener) {
      transferListener.getClass();
      this.upstream.addTransferListener(transferListener);
   }

   @Override
   public final long open(SourceSpec dataSpec) throws TransferException, SourceException, CacheWriteException, InterruptedIOException, UnsupportedEncodingException {
      this.bytesRemaining = this.upstream.open(dataSpec);
      if (this.bytesRemaining == 0L) {
         return 0L;
      } else {
         // When the spec has no length but upstream reported one, the spec is narrowed to
         // 0..bytesRemaining, so the sink records the real length.
         if (dataSpec.length == -1L && this.bytesRemaining != -1L) {
            dataSpec = dataSpec.subrange(0L, this.bytesRemaining);
         }

         this.opened = true;
         CacheSink cacheSink = this.cacheSink;
         cacheSink.getClass();
         dataSpec.key.getClass();
         long length = dataSpec.length;
         int flags = dataSpec.flags;
         // An unknown length with flag bit 2 set turns off caching for this open. Otherwise, flag
         // bit 4 bounds fragments by maxFragmentSize; without that bit a single fragment has no
         // practical limit.
         if (length == -1L && (flags & 2) == 2) {
            cacheSink.spec = null;
         } else {
            cacheSink.spec = dataSpec;
            cacheSink.fragmentLimit = (flags & 4) == 4 ? cacheSink.maxFragmentSize : Long.MAX_VALUE;
            cacheSink.totalBytes = 0L;

            try {
               cacheSink.openFragment(dataSpec);
            } catch (IOException e) {
               throw new CacheWriteException(e);
            }
         }

         return this.bytesRemaining;
      }
   }

   @Override
   public final Uri getUri() {
      return this.upstream.getUri();
   }

   @Override
   public final Map getResponseHeaders() {
      return this.upstream.getResponseHeaders();
   }

   @Override
   public final void close() {
      try {
         CacheSink cacheSink = this.cacheSink;

         try {
            this.upstream.close();
         } finally {
            // The finally block runs even when upstream close throws. opened is cleared before the
            // fragment is closed, so a second close() does not close it again.
            if (this.opened) {
               this.opened = false;
               if (cacheSink.spec != null) {
                  try {
                     cacheSink.closeFragment();
                  } catch (IOException e) {
                     throw new CacheWriteException(e);
                  }
               }
            }

         }
      } catch (Throwable thrown) {
         // Checked exceptions from either close are rethrown unchecked, because close declares
         // none.
         throw sneakyThrow(thrown);
      }

   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
