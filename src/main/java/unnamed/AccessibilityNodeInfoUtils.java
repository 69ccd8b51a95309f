/*
 * Static pass-throughs to AccessibilityNodeInfo and to the builder for its CollectionItemInfo.
 * Parent and child lookups wrap a non-null node in NodeInfoWrapper with 0 as its second argument,
 * and return null when the platform returns no node. The title getters take an untyped Object and
 * cast it.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityNodeInfoUtils {
   public static String getUniqueId(AccessibilityNodeInfo info) {
      return info.getUniqueId();
   }

   /**
    * prefetchingStrategy goes straight to getParent. A missing parent yields null rather than a
    * wrapper, so callers must check for null.
    */
   public static NodeInfoWrapper wrapParent(AccessibilityNodeInfo info, int prefetchingStrategy) {
      AccessibilityNodeInfo parent = info.getParent(prefetchingStrategy);
      return parent != null ? new NodeInfoWrapper(parent, 0) : null;
   }

   public static AccessibilityNodeInfo.ExtraRenderingInfo getExtraRenderingInfo(AccessibilityNodeInfo info) {
      return info.getExtraRenderingInfo();
   }

   public static boolean isTextSelectable(AccessibilityNodeInfo info) {
      return info.isTextSelectable();
   }

   /**
    * The cast fails with ClassCastException unless item is a CollectionItemInfo. The same holds
    * for getColumnTitle2.
    */
   public static String getRowTitle2(Object item) {
      return ((AccessibilityNodeInfo.CollectionItemInfo)item).getRowTitle();
   }

   /**
    * All eight arguments go into one builder chain. The built item is then wrapped in
    * CollectionItemWrapper.
    */
   public static CollectionItemWrapper buildCollectionItemInfo(boolean isHeading, int columnIndex, int rowIndex, int columnSpan, int rowSpan, boolean isSelected, String rowTitle, String columnTitle) {
      return new CollectionItemWrapper(
              new AccessibilityNodeInfo.CollectionItemInfo.Builder()
                      .setHeading(isHeading)
                      .setColumnIndex(columnIndex)
                      .setRowIndex(rowIndex)
                      .setColumnSpan(columnSpan)
                      .setRowSpan(rowSpan)
                      .setSelected(isSelected)
                      .setRowTitle(rowTitle)
                      .setColumnTitle(columnTitle)
                      .build());
   }

   public static String getColumnTitle2(Object item) {
      return ((AccessibilityNodeInfo.CollectionItemInfo)item).getColumnTitle();
   }

   public static void setUniqueId(AccessibilityNodeInfo info, String id) {
      info.setUniqueId(id);
   }

   /**
    * Works like wrapParent: index and prefetchingStrategy are passed to getChild, and a null child
    * gives null.
    */
   public static NodeInfoWrapper wrapChild(AccessibilityNodeInfo info, int index, int prefetchingStrategy) {
      AccessibilityNodeInfo child = info.getChild(index, prefetchingStrategy);
      return child != null ? new NodeInfoWrapper(child, 0) : null;
   }

   public static void setTextSelectable(AccessibilityNodeInfo info, boolean value) {
      info.setTextSelectable(value);
   }
}
