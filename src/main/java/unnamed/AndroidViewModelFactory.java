/*
 * Creates view models: classes assignable to ApplicationViewModel get an Application passed to
 * their constructor, and every other class goes to the base factory. The application comes from
 * the constructor field when that is set, otherwise from the creation extras under
 * ExtrasKey.APPLICATION. Both create overloads end in createViewModel or the base create.
 */
package unnamed;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public final class AndroidViewModelFactory extends BaseViewModelFactory {
    public static AndroidViewModelFactory instance;
    public final Application application;

    public AndroidViewModelFactory(Application application) {
        super(2);
        this.application = application;
    }

    @Override
    public final ViewModelBase create(Class modelClass) {
        Application application = this.application;
        if (application == null) {
            // A factory built without an application can only work through the two-argument
            // create, which reads the application from the extras.
            throw new UnsupportedOperationException("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
        }
        return createViewModel(modelClass, application);
    }

    @Override
    public final ViewModelBase create(Class modelClass, ViewModelExtras extras) {
        ViewModelBase viewModel;
        // A stored application takes precedence, and the extras are then not read at all.
        if (this.application != null) {
            viewModel = create(modelClass);
        } else {
            Application application = (Application) extras.values.get(ExtrasKey.APPLICATION);
            // Without any application, a class that needs one is rejected, while any other class
            // is still built by the base factory's single-argument create.
            if (application == null) {
                if (ApplicationViewModel.class.isAssignableFrom(modelClass)) {
                    throw new IllegalArgumentException("CreationExtras must have an application by `APPLICATION_KEY`");
                }
                return super.create(modelClass);
            }
            viewModel = createViewModel(modelClass, application);
        }
        return viewModel;
    }

    public final ViewModelBase createViewModel(Class modelClass, Application application) {
        ViewModelBase viewModelBase;
        if (ApplicationViewModel.class.isAssignableFrom(modelClass)) {
            try {
                // Requires a public constructor taking exactly one Application. Each reflective
                // failure below is wrapped in a RuntimeException whose message names the class.
                viewModelBase = (ViewModelBase) modelClass.getConstructor(Application.class).newInstance(application);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(TextUtil.withPrefix(modelClass, "Cannot create an instance of "), e);
            } catch (IllegalAccessException e2) {
                throw new RuntimeException(TextUtil.withPrefix(modelClass, "Cannot create an instance of "), e2);
            } catch (InstantiationException e3) {
                throw new RuntimeException(TextUtil.withPrefix(modelClass, "Cannot create an instance of "), e3);
            } catch (InvocationTargetException e4) {
                throw new RuntimeException(TextUtil.withPrefix(modelClass, "Cannot create an instance of "), e4);
            }
        } else {
            viewModelBase = super.create(modelClass);
        }
        return viewModelBase;
    }
}
