/*
 * Base class for keys that wrap exactly one other key, either a DelegatingTarget's target or a
 * DelegatingSource's source. Hashing and JSON are forwarded to that wrapped key. Any other
 * subclass makes both methods throw UnmatchedBranchException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DelegatingKey implements JsonSerializable {

   public Integer cachedHash;

   /**
    * The hash is the runtime class's Kotlin class hash plus the wrapped key's hash. It is computed
    * once and then served from cachedHash, so the wrapped key must not change its hash afterwards.
    */
   public final int computeHash() {
      Integer cached = this.cachedHash;
      if (cached != null) {
         return cached;
      } else {
         int classHash = ReflectionSupport.factory.getOrCreateKotlinClass(this.getClass()).hashCode();
         int delegateHash;
         if (this instanceof DelegatingTarget) {
            delegateHash = ((DelegatingTarget)this).target.computeHash();
         } else {
            if (!(this instanceof DelegatingSource)) {
               throw new UnmatchedBranchException();
            }

            delegateHash = ((DelegatingSource)this).source.computeHash();
         }

         int hash = classHash + delegateHash;
         this.cachedHash = hash;
         return hash;
      }
   }

   @Override
   public final JSONObject toJson() throws JSONException {
      JSONObject object;
      if (this instanceof DelegatingTarget) {
         object = ((DelegatingTarget)this).target.toJson();
      } else {
         if (!(this instanceof DelegatingSource)) {
            throw new UnmatchedBranchException();
         }

         object = ((DelegatingSource)this).source.toJson();
      }

      return object;
   }
}
