/*
 * Creates view models reflectively through their no-argument constructor.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * Builds a view model through its public no-argument constructor. The extras overload ignores the
 * extras.
 */
public class BaseViewModelFactory {
    /**
     * The value is only stored; create never reads it.
     */
    public final int kind;

    public BaseViewModelFactory(int kind) {
        this.kind = kind;
    }

    public ViewModelBase create(Class modelClass) {
        try {
            // getDeclaredConstructor finds a no-argument constructor of any visibility, but
            // newInstance on an inaccessible one throws IllegalAccessException. A result that is
            // not a ViewModelBase fails with an unwrapped ClassCastException.
            return (ViewModelBase) modelClass.getDeclaredConstructor().newInstance();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(TextUtil.withPrefix(modelClass, "Cannot create an instance of "), e);
        } catch (InstantiationException e) {
            throw new RuntimeException(TextUtil.withPrefix(modelClass, "Cannot create an instance of "), e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(TextUtil.withPrefix(modelClass, "Cannot create an instance of "), e);
        } catch (InvocationTargetException e) {
            // This means the constructor itself threw; the cause is kept in the wrapper.
            throw new RuntimeException(TextUtil.withPrefix(modelClass, "Cannot create an instance of "), e);
        }
    }

    public ViewModelBase create(Class modelClass, ViewModelExtras extras) {
        return create(modelClass);
    }
}
