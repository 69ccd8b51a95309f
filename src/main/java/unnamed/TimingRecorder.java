/*
 * Records one view's binding, measure, layout and draw times into named long arrays kept by the
 * loader of the owner's click listener, then stops observing.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class TimingRecorder implements ViewObserver {
   public final ViewHost owner;
   public final int index;
   public final BindingTiming timing;

   public TimingRecorder(ViewHost owner, int index, BindingTiming timing) {
      this.owner = owner;
      this.index = index;
      this.timing = timing;
   }

   @Override
   public final void onViewEvent(ViewEvent event, ViewTiming viewTiming) {
      // Without a click listener on the owner nothing is recorded, but the observer still removes
      // itself below.
      ClickListener localRecorder = this.owner.clickListener;
      if (localRecorder != null) {
         long bindingTime = this.timing.time;
         long measureTime = viewTiming.measure;
         long layoutTime = viewTiming.layout;
         long drawTime = viewTiming.draw;
         LinkedHashMap timings = ((CardsLoader)localRecorder.loader).cards;
         // Each metric name maps to a 16-slot array that is created on first use; this.index picks
         // the slot, so it must lie in 0..15.
         Object values = timings.get("Div.View.Binding");
         if (values == null) {
            values = new long[16];
            timings.put("Div.View.Binding", values);
         }

         ((long[])values)[this.index] = bindingTime;
         values = timings.get("Div.View.Measure");
         if (values == null) {
            values = new long[16];
            timings.put("Div.View.Measure", values);
         }

         ((long[])values)[this.index] = measureTime;
         values = timings.get("Div.View.Layout");
         if (values == null) {
            values = new long[16];
            timings.put("Div.View.Layout", values);
         }

         ((long[])values)[this.index] = layoutTime;
         values = timings.get("Div.View.Draw");
         if (values == null) {
            values = new long[16];
            timings.put("Div.View.Draw", values);
         }

         ((long[])values)[this.index] = drawTime;
      }

      // Unregisters from event.observers on every call, whether or not any timings were stored.
      event.observers.remove(this);
   }

}
