/*
 * Runs one coroutine step that parses card JSON into a TemplateMap and times the work. invoke
 * builds a fresh instance through create, then runs resume on it. resume rethrows a failed earlier
 * result, builds a TemplateMap backed by the host's cache, and parses the data through
 * ComposeHelper. It returns a TimedValue that pairs the elapsed uptime with the map.
 */
package unnamed;

import android.os.SystemClock;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

public final class CardLoadContinuation extends AbstractArityFunction implements Function2 {
    public final CardsLoader host;
    public final JSONObject data;

    public CardLoadContinuation(CardsLoader cardsPresenter, JSONObject data, Continuation continuation) {
        super(2, continuation);
        this.host = cardsPresenter;
        this.data = data;
    }

    public final Continuation create(Continuation continuation, Object obj) {
        return new CardLoadContinuation(this.host, this.data, continuation);
    }

    @Override
    public final Object resume(Object obj) {
        // A failure result passed in is rethrown here, before any parsing starts.
        ResultKt.throwOnFailure(obj);
        long uptimeMillis = SystemClock.uptimeMillis();
        SystemClock.currentThreadTimeMillis();
        TemplateMap templateMap = new TemplateMap(new ReflectiveExtractorFactory(9), this.host.getCache());
        ComposeHelper.getInstance().runStep(this.data, null,
                new TemplateParseBlock(templateMap, this.data, 1));
        SystemClock.currentThreadTimeMillis();
        // Elapsed time is the difference in uptime, so a start at 1000 ms and an end at 1042 ms
        // gives 42 with the filled map.
        return new TimedValue(SystemClock.uptimeMillis() - uptimeMillis, templateMap);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Every call builds a fresh continuation through create before running resume.
        return ((CardLoadContinuation) create((Continuation) continuation, (CoroutineScope) scope)).resume(Unit.INSTANCE);
    }
}
