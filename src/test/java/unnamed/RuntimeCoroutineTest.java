/*
 * Exercises coroutine and reflection support classes through hand-written continuation state
 * machines. One lambda suspends once and then doubles the number it is resumed with; a restricted
 * block on the sequence builder yields 10, 20 and 30. Recorder captures what a coroutine completes
 * with, NamedContext forwards every operation to a context holding one element, and CountProperty
 * reads a counter from its bound receiver. The other tests cover the kinds of source
 * IterableWrapper accepts, walks over child views, reference equality, GenericArrayTypeImpl
 * against the JDK's own type, and LongProgression.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.io.IOException;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.CoroutineName;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RuntimeCoroutineTest {
    /**
     * Never assigned; only its declared generic type List<String>[] is read by reflection in the
     * generic array test.
     */
    List<String>[] listArray;

    /** Records what the coroutine resumes it with. */
    static final class Recorder implements SuspendContinuation {
        /**
         * Returned as the coroutine context, which the restricted block checks when it is
         * constructed.
         */
        final ExecutionContext context;
        /**
         * The last value given to resumeWith, either a plain result or a failure made by
         * ResultKt.createFailure; it stays null until the coroutine completes.
         */
        Object result;

        Recorder(ExecutionContext context) {
            this.context = context;
        }

        @Override
        public ExecutionContext getCoroutineContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
        }
    }

    /** A context holding one element. */
    static final class NamedContext implements ExecutionContext {
        /**
         * Every context operation delegates here, so this context holds one CoroutineName element
         * and is not the empty context.
         */
        final CoroutineContext real = new CoroutineName("worker");

        @Override
        public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
            return real.get(key);
        }

        @Override
        public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            return real.fold(initial, operation);
        }

        @Override
        public CoroutineContext plus(CoroutineContext context) {
            return real.plus(context);
        }

        @Override
        public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
            return real.minusKey(key);
        }
    }

    /** suspend { await() * 2 }: suspends once for a number, then returns it doubled. */
    static final class DoublingLambda extends AbstractArityFunction
            implements Function1 {
        /**
         * 0 until the first resume, which suspends and sets it to 1; the next resume treats its
         * result as the awaited number.
         */
        int label;

        DoublingLambda(Continuation completion) {
            // Arity 1, because the lambda takes only its completion.
            super(1, completion);
        }

        @Override
        public Object invoke(Object completion) {
            // Each invoke builds a new instance bound to the given completion and starts it with
            // Unit, which returns COROUTINE_SUSPENDED at once.
            return new DoublingLambda((Continuation) completion).resume(Unit.INSTANCE);
        }

        @Override
        public Object resume(Object result) {
            // A failure result is rethrown before the label changes, and the test later finds that
            // same exception in the completion.
            ResultKt.throwOnFailure(result);
            if (label == 0) {
                label = 1;
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
            // Second resume: the result is the number, so 21 gives 42.
            return (Integer) result * 2;
        }
    }

    /** sequence { for (i in 1..3) yield(i * 10) }, a restricted suspend lambda on the builder. */
    static final class TensBlock extends ArityFunction implements BuilderBlock {
        /**
         * The builder scope set by invoke; yield suspends on it with this block as the
         * continuation to resume.
         */
        BuilderIterator scope;
        /**
         * Counts resumes: the first three yield 10, 20 and 30, and the fourth sees 4 > 3 and
         * finishes with Unit.
         */
        int i;

        TensBlock(SuspendContinuation completion) {
            // Arity 2 covers the scope and the completion; the base class accepts a null
            // completion, as IterableWrapper uses below, but rejects one whose context is not
            // EmptyContext.
            super(2, completion);
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            TensBlock block = new TensBlock((SuspendContinuation) completion);
            block.scope = (BuilderIterator) scope;
            return block.resume(Unit.INSTANCE);
        }

        @Override
        public Object resume(Object result) {
            ResultKt.throwOnFailure(result);
            if (++i > 3) {
                return Unit.INSTANCE;
            }
            return scope.yield(i * 10, this);
        }
    }

    static final class CountProperty extends ReflectiveProperty0Base {
        CountProperty(int[] box) {
            // The box array becomes the bound receiver, and the name count appears in toString.
            super(box, RuntimeCoroutineTest.class, "count", "getCount()I", 0);
        }

        @Override
        public Object get() {
            // Reads the current value from the box, so invoke returns 7 for {7}.
            return ((int[]) getBoundReceiver())[0];
        }

        @Override
        public Object getDelegate() {
            return null;
        }
    }

    @Test
    public void suspendLambdaResumesItsCompletionWithResultOrFailure() {
        Recorder done = new Recorder(EmptyContext.INSTANCE);
        // invoke builds its own lambda for done, so this outer instance's null completion is never
        // used; the result is COROUTINE_SUSPENDED, and done is not resumed yet.
        Object started = new DoublingLambda(null).invoke(done);
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), started);
        assertNull(done.result);

        DoublingLambda lambda = new DoublingLambda(done);
        // The first resumeWith(Unit) reaches the suspension point; the second delivers 21, and the
        // lambda completes done with 42.
        lambda.resumeWith(Unit.INSTANCE);
        lambda.resumeWith(21);
        assertEquals(42, done.result);
        assertEquals("Continuation at unnamed.RuntimeCoroutineTest$DoublingLambda", lambda.toString());

        Recorder failed = new Recorder(EmptyContext.INSTANCE);
        DoublingLambda failing = new DoublingLambda(failed);
        failing.resumeWith(Unit.INSTANCE);
        // A failure object is passed in rather than thrown, and throwOnFailure on the recorded
        // result rethrows that IOException.
        failing.resumeWith(ResultKt.createFailure(new IOException("no number")));
        try {
            ResultKt.throwOnFailure(failed.result);
            fail();
        } catch (Throwable e) {
            assertTrue(e instanceof IOException);
        }
    }

    @Test
    public void restrictedCoroutinesTakeOnlyTheEmptyContext() {
        TensBlock block = new TensBlock(new Recorder(EmptyContext.INSTANCE));
        // With an EmptyContext completion, the block reports EmptyContext as its own context.
        assertSame(EmptyContext.INSTANCE, block.getCoroutineContext());
        try {
            new TensBlock(new Recorder(new NamedContext()));
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Coroutines with restricted suspension must have EmptyCoroutineContext", e.getMessage());
        }
    }

    @Test
    public void sequencesOfArrayIterableBuilderAndIterator() {
        // The first argument picks the source kind: 0 an array, 1 an Iterable, 2 a builder block,
        // 3 an iterator returned as is, and 4 a ViewGroup's direct children.
        assertEquals(Arrays.asList("a", "b"), SequencesKt.toList(new IterableWrapper(0, new Object[] {"a", "b"})));
        assertEquals(Arrays.asList(1, 2), SequencesKt.toList(new IterableWrapper(1, Arrays.asList(1, 2))));
        assertEquals(Arrays.asList(10, 20, 30), SequencesKt.toList(new IterableWrapper(2, new TensBlock(null))));
        Iterator source = Arrays.asList("x").iterator();
        assertSame(source, new IterableWrapper(3, source).iterator());

        // An empty array gives an iterator whose next throws.
        Iterator empty = new IterableWrapper(0, new Object[0]).iterator();
        assertFalse(empty.hasNext());
        try {
            empty.next();
            fail();
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void viewSequencesWalkChildrenAndDescendants() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout root = new LinearLayout(context);
        FrameLayout frame = new FrameLayout(context);
        View inner1 = new View(context);
        View inner2 = new View(context);
        TextView text = new TextView(context);
        frame.addView(inner1);
        frame.addView(inner2);
        root.addView(frame);
        root.addView(text);

        // getChildViews walks depth first: frame, then its two children, then text; kind 4 gives
        // only the direct children.
        assertEquals(Arrays.asList(frame, inner1, inner2, text),
                SequencesKt.toList(ChildViewsCoroutineKt.getChildViews(root)));
        assertEquals(Arrays.asList(frame, text), SequencesKt.toList(new IterableWrapper(4, root)));
    }

    @Test
    public void functionReferencesCompareByIdentityFields() {
        // Two references with no receiver or name compare equal and hash the same, and toString
        // then describes them as a constructor.
        FunctionReference first = new FunctionReference() {};
        FunctionReference second = new FunctionReference() {};
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
        assertEquals("constructor (Kotlin reflection is not available)", first.toString());

        int[] box = {7};
        CountProperty property = new CountProperty(box);
        assertEquals(7, property.invoke());
        // Equality follows the bound receiver array by identity: the same box is equal, while a
        // separate {7} array with equal contents is not.
        assertEquals(property, new CountProperty(box));
        assertNotEquals(property, new CountProperty(new int[] {7}));
        assertEquals("property count (Kotlin reflection is not available)", property.toString());
        try {
            // Without Kotlin reflection, getGetter throws KotlinReflectionNotSupportedError.
            property.getGetter();
            fail();
        } catch (KotlinReflectionNotSupportedError expected) {
        }
    }

    @Test
    public void genericArrayTypeMatchesTheReflectedOne() throws Exception {
        Type reflected = RuntimeCoroutineTest.class.getDeclaredField("listArray").getGenericType();
        // Built from the component type of List<String>[], so equals, hashCode and toString must
        // agree with the JDK's GenericArrayType in both directions.
        GenericArrayTypeImpl ours = new GenericArrayTypeImpl(((GenericArrayType) reflected).getGenericComponentType());
        assertEquals(ours, reflected);
        assertEquals(reflected, ours);
        assertEquals(reflected.hashCode(), ours.hashCode());
        assertEquals(reflected.toString(), ours.toString());
        // A Class component that is itself an array counts as a nested generic array, so
        // String[].class equals an impl wrapping an impl of String and prints as String[][].
        GenericArrayTypeImpl fromClass = new GenericArrayTypeImpl(String[].class);
        assertEquals(new GenericArrayTypeImpl(new GenericArrayTypeImpl(String.class)), fromClass);
        assertEquals("java.lang.String[][]", fromClass.toString());
        assertNotEquals(ours, new GenericArrayTypeImpl(List.class));
    }

    @Test
    public void longProgressionCountsByItsStep() {
        // (3, 7) counts 3 through 7 inclusive by 1, while (5, 2) starts above its end and yields
        // nothing.
        assertEquals(Arrays.asList(3L, 4L, 5L, 6L, 7L), kotlin.collections.CollectionsKt.toList(new LongProgression(3, 7) {}));
        Iterator empty = new LongProgression(5, 2) {}.iterator();
        assertFalse(empty.hasNext());
        try {
            empty.next();
            fail();
        } catch (NoSuchElementException expected) {
        }
    }
}
