/*
 * Abstract base that stores the Application from its constructor in a final field for subclasses;
 * it has no other state.
 */
package unnamed;

import android.app.Application;

/**
 * A view model that knows its Application; built by AndroidViewModelFactory through its
 * (Application) constructor.
 */
public abstract class ApplicationViewModel extends ViewModelBase {
    public final Application application;

    public ApplicationViewModel(Application application) {
        this.application = application;
    }
}
