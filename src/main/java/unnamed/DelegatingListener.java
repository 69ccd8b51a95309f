/*
 * Forwards each point event to the current delegate consumer, or drops it when none is set.
 */
package unnamed;

public final class DelegatingListener implements PointListener {
   public PointConsumer delegate;

   @Override
   public final void onEvent(FloatPoint point) {
      PointConsumer target = this.delegate;
      if (target != null) {
         target.accept(point);
      }
   }
}
