/*
 * A lookup key of five nullable strings held in final fields, compared field by field.
 */
package unnamed;

public final class ResourceKey {
   public final String name;

   public final String version;

   public final String locale;

   public final String platform;

   public final String variant;

   public ResourceKey(String name, String version, String locale, String platform, String variant) {
      this.name = name;
      this.version = version;
      this.locale = locale;
      this.platform = platform;
      this.variant = variant;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof ResourceKey) {
         ResourceKey k = (ResourceKey)other;
         return TimeUtil.areEqual(this.name, k.name)
            && TimeUtil.areEqual(this.version, k.version)
            && TimeUtil.areEqual(this.locale, k.locale)
            && TimeUtil.areEqual(this.platform, k.platform)
            && TimeUtil.areEqual(this.variant, k.variant);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Starts from 527, adds each field's hash (null counts as 0) and multiplies by 31 between
      // fields. With every field null the result is 527 × 31⁴ = 486695567, which still fits in an
      // int.
      int result = (527 + (this.name != null ? this.name.hashCode() : 0)) * 31;
      result = (result + (this.version != null ? this.version.hashCode() : 0)) * 31;
      result = (result + (this.locale != null ? this.locale.hashCode() : 0)) * 31;
      result = (result + (this.platform != null ? this.platform.hashCode() : 0)) * 31;
      return result + (this.variant != null ? this.variant.hashCode() : 0);
   }
}
