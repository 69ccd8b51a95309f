/*
 * Reads and writes a ViewPreCreationProfile as JSON with the default kotlinx.serialization Json
 * configuration, resolving the type's serializer from that instance's serializers module on every
 * call. Neither method lets an error escape: any Throwable is caught and wrapped in a
 * ResultFailure, then logged under a fixed tag when error logging level 1 is enabled. A failed
 * read returns null, and a failed write returns normally, so callers cannot tell it from success.
 */
package unnamed;

import android.util.Log;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;

import kotlin.reflect.KType;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JvmStreamsKt;
import kotlinx.serialization.json.internal.PolymorphicKt;
import kotlinx.serialization.json.internal.ReaderJsonLexer;
import kotlinx.serialization.json.internal.StreamingJsonDecoder;
import kotlinx.serialization.json.internal.WriteMode;
import kotlinx.serialization.modules.SerialModuleImpl;
import kotlinx.serialization.modules.SerializersModule;

public final class ProfileJsonStore implements ProfileSerializer {
    public static final ProfileJsonStore INSTANCE = new ProfileJsonStore();
    public static final Json JSON = Json.Default;

    /**
     * The result holds either the decoded profile or a ResultFailure. exceptionOrNull pulls out
     * the cause for logging, and a failure becomes null on return.
     */
    public final Object readProfile(FileInputStream fileInputStream) {
        Object result;
        try {
            SerializersModule serializersModule = JSON.getSerializersModule();
            KType type = kotlin.jvm.internal.Reflection.typeOf(ViewPreCreationProfile.class);
            DeserializationStrategy strategy = SerializersKt.serializer(serializersModule, type);
            // decodeFromStream fails on anything after the object other than end of input
            result = (ViewPreCreationProfile) JvmStreamsKt.decodeFromStream(JSON, strategy,
                    fileInputStream);
        } catch (Throwable th) {
            result = new ResultFailure(th);
        }
        Throwable error = ResultUtils.exceptionOrNull(result);
        if (error != null) {
            ArrayList arrayList = LogBuffer.logEntries;
            if (ErrorLogger.isLogEnabled(1)) {
                Log.e("OptimizedViewPreCreationProfileRepository", "", error);
            }
        }
        return !(result instanceof ResultFailure) ? result : null;
    }

    public final void writeProfile(Object obj, ProfileOutputStream outputStream) {
        ViewPreCreationProfile profile = (ViewPreCreationProfile) obj;
        // UnitValue marks success; only a caught failure replaces it. A failure partway through
        // may leave partial JSON already written to the stream.
        Object result = UnitValue.INSTANCE;
        try {
            SerializersModule serializersModule = JSON.getSerializersModule();
            KType type = kotlin.jvm.internal.Reflection.typeOf(ViewPreCreationProfile.class);
            JvmStreamsKt.encodeToStream(JSON, SerializersKt.serializer(serializersModule, type), profile, outputStream);
        } catch (Throwable th) {
            result = new ResultFailure(th);
        }
        Throwable error = ResultUtils.exceptionOrNull(result);
        if (error != null) {
            ArrayList arrayList = LogBuffer.logEntries;
            if (ErrorLogger.isLogEnabled(1)) {
                Log.e("OptimizedViewPreCreationProfileRepository", "", error);
            }
        }
    }
}
