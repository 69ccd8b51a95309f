/*
 * Packs several small behaviours into one class, with the int kind choosing the branch each method
 * takes. It can dispatch DRM events, look up optional extractor constructors by reflection, check
 * that Long values are non-negative, and turn parsing errors into RuntimeExceptions that stop a
 * benchmark. The branches share nothing except kind.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ReflectiveExtractorFactory implements Action, ValueValidator, TemplateKeys, EventConsumer {
    /**
     * Set once in the constructor; it selects the branch in every switch below.
     */
    public final int kind;

    public ReflectiveExtractorFactory(int i) {
        this.kind = i;
    }

    /**
     * Ignores kind: it casts the argument to DrmEventDispatcher and calls dispatch, so an argument
     * of any other type throws ClassCastException.
     */
    @Override
    public final void execute(Object obj) {
        ((DrmEventDispatcher) obj).dispatch();
    }

    // Optional extension extractors are looked up by reflection; FLAC only when its native library is available.
    public Constructor createExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Kind 4 selects the FLAC extractor, whose constructor takes one int; every other kind
        // falls through to the MIDI extractor's no-argument constructor.
        switch (this.kind) {
            case 4:
                // Calls the static FlacLibrary.isAvailable reflectively with a null receiver. Any
                // result other than Boolean.TRUE, including null, returns null, so callers must
                // handle a missing constructor.
                if (!Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
                    return null;
                }
                // asSubclass throws ClassCastException if the loaded class is not an Extractor; a
                // class that is not on the classpath surfaces to the caller as
                // ClassNotFoundException.
                return Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(Integer.TYPE);
            default:
                return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
        }
    }

    @Override
    public final boolean isValid(Object obj) {
        int i = this.kind;
        long longValue = ((Long) obj).longValue();
        // Every kind, listed or default, gives the same answer: the value must be zero or more, so
        // -1 fails and 0 passes. A null argument fails on unboxing, and a non-Long argument throws
        // ClassCastException.
        switch (i) {
            case 10:
                return longValue >= 0;
            case 11:
                return longValue >= 0;
            case 12:
                return longValue >= 0;
            case 13:
                return longValue >= 0;
            case 14:
                return longValue >= 0;
            case 15:
                return longValue >= 0;
            case 16:
                return longValue >= 0;
            case 17:
                return longValue >= 0;
            case 18:
                return longValue >= 0;
            case 19:
                return longValue >= 0;
            case 20:
                return longValue >= 0;
            case 21:
                return longValue >= 0;
            case 22:
                return longValue >= 0;
            case 23:
                return longValue >= 0;
            case 24:
                return longValue >= 0;
            case 25:
                return longValue >= 0;
            case 26:
                return longValue >= 0;
            case 27:
                return longValue >= 0;
            case 28:
                return longValue >= 0;
            default:
                return longValue >= 0;
        }
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        PlayerListener listener = (PlayerListener) obj;
        // Every branch only null-checks the listener through getClass, so for any kind invoke does
        // nothing beyond the cast and that check.
        switch (i) {
            case 0:
                listener.getClass();
                return;
            case 1:
                listener.getClass();
                return;
            default:
                listener.getClass();
                return;
        }
    }

    @Override
    public final void logError(Exception exc) {
        // Every branch throws, so logError never returns normally. Kinds 6 and 8 report div errors
        // without logging; kind 7 and the default report template errors after an optional log.
        switch (this.kind) {
            case 6:
                throw new RuntimeException("Benchmark expects divs without errors! Please fix them first!", exc);
            case 7:
                // Logs only when ErrorLogger is enabled; the exception is thrown either way.
                if (ErrorLogger.enabled) {
                    ErrorLogger.error("ParsingErrorLogger", "An error occurred during parsing process", exc);
                }
                throw new RuntimeException("Benchmark expects div templates without errors! Please fix them first!", exc);
            case 8:
                throw new RuntimeException("Benchmark expects divs without errors! Please fix them first!", exc);
            default:
                if (ErrorLogger.enabled) {
                    ErrorLogger.error("ParsingErrorLogger", "An error occurred during parsing process", exc);
                }
                throw new RuntimeException("Benchmark expects div templates without errors! Please fix them first!", exc);
        }
    }

    @Override
    public final void logTemplateError(Exception exc, String str) {
        // Each kind forwards to logError, which always throws, so the throw null statements are
        // never reached and the string argument plays no part.
        switch (this.kind) {
            case 6:
                logError(exc);
                throw null; // logError always throws
            case 7:
                logError(exc);
                throw null; // logError always throws
            case 8:
                logError(exc);
                throw null; // logError always throws
            default:
                logError(exc);
                throw null; // logError always throws
        }
    }

    public ReflectiveExtractorFactory(ErrorSource source, Exception exc, int i) {
        this.kind = i;
    }
}
