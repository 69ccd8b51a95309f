package unnamed;

import android.os.SystemClock;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

/**
 * Two-argument coroutine step that builds a TemplateMap from data and reports how long that took.
 */
public final class CardLoadContinuation extends a04 implements ew1 {
    public final CardsPresenter host;
    public final JSONObject data;

    public CardLoadContinuation(CardsPresenter cardsPresenter, JSONObject data, u00 continuation) {
        super(2, continuation);
        this.host = cardsPresenter;
        this.data = data;
    }

    @Override
    public final u00 g(u00 continuation, Object obj) {
        return new CardLoadContinuation(this.host, this.data, continuation);
    }

    @Override
    public final Object h(Object obj) {
        ae2.T(obj);
        // uptimeMillis is monotonic, so wall-clock changes cannot skew the measured duration.
        long uptimeMillis = SystemClock.uptimeMillis();
        SystemClock.currentThreadTimeMillis();
        TemplateMap templateMap = new TemplateMap(new ReflectiveExtractorFactory(9), this.host.c);
        ComposeHelper.a().b(this.data, null, new xz0(templateMap, this.data, 1));
        SystemClock.currentThreadTimeMillis();
        // The result pairs the elapsed milliseconds with the filled map.
        return new bl(SystemClock.uptimeMillis() - uptimeMillis, templateMap);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Every call builds a fresh continuation through g before running h.
        return ((CardLoadContinuation) g((u00) continuation, (CoroutineScope) scope)).h(ab4.a);
    }
}
