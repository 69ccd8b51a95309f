/*
 * View model that keeps a state flow starting at EmptyState, a LinkedHashMap cache and the current
 * query, and starts loading at construction by launching a LoadDataAction in its view-model scope.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SearchViewModel extends ViewModelBase {

    public final Repository repository;
    public final MutableStateFlow state;
    public final LinkedHashMap cache;
    public String query;

    public SearchViewModel(Repository repository) {
        this.repository = repository;
        this.state = StateFlowKt.MutableStateFlow(EmptyState.INSTANCE);
        // LinkedHashMap keeps cached entries in insertion order.
        this.cache = new LinkedHashMap();

        // Launched last so state and cache are set before the action can run.
        BuildersKt.launch(Scopes.viewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new LoadDataAction(this, null));
    }

}
