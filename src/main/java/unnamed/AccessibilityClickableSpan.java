/*
 * A clickable text span that, when tapped, asks the wrapped accessibility node to perform its
 * stored action, putting the span's id in the arguments bundle so the node can tell which span was
 * hit.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
   public final int spanId;
   public final NodeInfoWrapper nodeInfo;
   public final int action;

   public AccessibilityClickableSpan(int spanId, NodeInfoWrapper nodeInfo, int action) {
      this.spanId = spanId;
      this.nodeInfo = nodeInfo;
      this.action = action;
   }

   @Override
   public final void onClick(View widget) {
      Bundle arguments = new Bundle();
      arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
      this.nodeInfo.info.performAction(this.action, arguments);
   }
}
