/*
 * Reports two resource ids as the minimum and maximum of IndexedMetrics, filled either from styled
 * XML attributes or set to 0 by the no-argument constructor. getStep returns minResId unless it is
 * -1, in which case it asks source, cast to IdSource, for an id.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import java.util.ArrayList;

public final class ThemeAttrRef implements IndexedMetrics {
   public Object source;
   public int minResId;
   public int layoutResId;

   @Override
   public int getMinimum() {
      return minResId;
   }

   @Override
   public int getMaximum() {
      return layoutResId;
   }

   @Override
   public int getStep() {
      int result = minResId;
      if (minResId == -1) {
         result = ((IdSource) this.source).resolveId();
      }

      return result;
   }

   /**
    * Reads the current element's attributes against StyleableAttrs.ATTRS: index 0 sets minResId
    * and index 1 sets layoutResId, which starts at -1 so that an absent attribute leaves it at -1.
    */
   public ThemeAttrRef(Context context, XmlResourceParser parser) {
      source = new ArrayList<>();
      layoutResId = -1;
      AttributeSet attrs = Xml.asAttributeSet(parser);
      TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.ATTRS);
      int n = ta.getIndexCount();

      for(int i = 0; i < n; ++i) {
         int attr = ta.getIndex(i);
         if (attr == 0) {
            minResId = ta.getResourceId(attr, minResId);
         } else if (attr == 1) {
            layoutResId = ta.getResourceId(attr, layoutResId);
            int resId = layoutResId;
            String type = context.getResources().getResourceTypeName(resId);
            context.getResources().getResourceName(resId);
            // When index 1 names a layout resource, that layout is inflated into a new
            // LayoutConstraintSet.
            if ("layout".equals(type)) {
               (new LayoutConstraintSet()).inflate(context, resId);
            }
         }
      }

      // The TypedArray must be recycled once all indexes have been read.
      ta.recycle();
   }

   public ThemeAttrRef() {
      this.source = new ThemeAttrRef[256];
      this.minResId = 0;
      this.layoutResId = 0;
   }

   public ThemeAttrRef(int i) {
   }
}
