/*
 * Bundles many unrelated no-argument actions into one class. The branch number picks the action,
 * and first and second are its two inputs, cast to whatever that branch expects. The branches
 * cover placeholder lookup, building chain elements, callbacks, loading demo assets, card-state
 * database writes, reading stored JSON, and lazy right-operand evaluation for BinaryOperation. Any
 * other number decodes an image into a drawable. Every throwable from a branch is rethrown
 * unchanged through sneakyThrow.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.graphics.ImageDecoder;
import android.view.View;
import android.widget.Toast;

import com.yandex.divkit.demo.div.Div2Activity;
import com.yandex.divkit.demo.div.DivActivity;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class SwitchTask extends ArityLambda implements NoArgFunction {
    public final int branch;
    public final Object first;
    public final Object second;

    public SwitchTask(Object obj, int i, Object obj2) {
        super(0);
        this.branch = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.branch) {
                case 0: {
                    IntHolder index = (IntHolder) this.first;
                    // Moves the shared index forward past items that are not DynamicPlaceholder
                    // and stops at the end of the list: with items [a, P, b] and index 0, it stops
                    // at 1.
                    while (true) {
                        if (index.value >= ((EditorInfoExtractor) this.second).items.size() || (((EditorInfoExtractor) this.second).items.get(index.value) instanceof DynamicPlaceholder)) {
                            break;
                        }
                        index.value++;
                    }
                    EditorInfoExtractor editorInfoExtractor = (EditorInfoExtractor) this.second;
                    Object item = ArgUtils.getOrNull(editorInfoExtractor.items, index.value);
                    // Only a DynamicPlaceholder item yields a filter, and anything else gives
                    // null.
                    DynamicPlaceholder placeholder = item instanceof DynamicPlaceholder ? (DynamicPlaceholder) item : null;
                    return placeholder != null ? placeholder.filter : null;
                }
                case 1: {
                    ComponentBundle bundle = (ComponentBundle) this.second;
                    ElementProvider provider = (ElementProvider) this.first;
                    // With no provider, only the default element is returned. Otherwise the
                    // provider's element comes first, ahead of the default, in a two-element
                    // composite.
                    if (provider == null) {
                        return new DefaultChainElement(bundle.source, bundle.keys);
                    }
                    Object[] elements = new ChainElement[2];
                    elements[0] = provider.get();
                    elements[1] = new DefaultChainElement(bundle.source, bundle.keys);
                    return new CompositeChainElement((ChainElement[]) elements);
                }
                case 2:
                    ((CallbackHolder) this.first).callback.invoke((CallbackArgument) this.second);
                    return VoidResult.INSTANCE;
                case 3: {
                    String str = (String) this.second;
                    Div2Activity div2Activity = (Div2Activity) this.first;
                    try {
                        KeyValueStore store = div2Activity.store;
                        ((AssetLoader) div2Activity.assetLoader.getValue()).getClass();
                        store.put(new KeyValueEntry("div2activity_text", AssetLoader.load(str).toString()));
                    } catch (Exception e) {
                        Toast.makeText(div2Activity, "Error when loading " + str + " :'(", Toast.LENGTH_SHORT).show();
                        PipService.logError("Div2Activity", "Error when loading path", e);
                    }
                    return VoidResult.INSTANCE;
                }
                case 4:
                    ((View.OnClickListener) this.first).onClick((View) this.second);
                    return VoidResult.INSTANCE;
                case 5: {
                    String str2 = (String) this.second;
                    DivActivity divActivity = (DivActivity) this.first;
                    try {
                        ((AssetLoader) divActivity.assetLoader.getValue()).getClass();
                        DivActivity.showDiv(divActivity, AssetLoader.load(str2));
                    } catch (Exception e2) {
                        Toast.makeText(divActivity, "Error when loading " + str2 + " :'(", Toast.LENGTH_SHORT).show();
                        PipService.logError("DivActivity", "Error when loading", e2);
                    }
                    return VoidResult.INSTANCE;
                }
                case 6:
                    return (Boolean) ((ConditionHolder) this.first).condition.check((CardExpressionResolver) this.second);
                case 7: {
                    // rawQuery runs lazily, so moveToLast is what executes the DELETE before the
                    // cursor is closed.
                    Cursor rawQuery = ((CardStateStorage) this.first).database.rawQuery("DELETE FROM div_card_states WHERE card_id=? AND path='/'", new String[]{(String) this.second});
                    rawQuery.moveToLast();
                    rawQuery.close();
                    return VoidResult.INSTANCE;
                }
                case 8: {
                    CardStateStorage storage = (CardStateStorage) this.first;
                    CardStateEntry entry = (CardStateEntry) this.second;
                    // Binds cardId, path, stateId and the timestamp as text to parameters 1 to 4
                    // of the prepared insert. The statement is then run and its bindings cleared
                    // so it can be reused.
                    storage.insertStatement.bindString(1, entry.cardId);
                    SQLiteStatement sQLiteStatement = storage.insertStatement;
                    sQLiteStatement.bindString(2, entry.path);
                    sQLiteStatement.bindString(3, entry.stateId);
                    sQLiteStatement.bindString(4, String.valueOf(entry.timestamp));
                    sQLiteStatement.execute();
                    sQLiteStatement.clearBindings();
                    return VoidResult.INSTANCE;
                }
                case 9: {
                    JsonRowCursor row = (JsonRowCursor) this.first;
                    // Reading through a closed row wrapper fails at once instead of touching the
                    // cursor.
                    if (row.closed) {
                        throw new IllegalStateException("Data no longer valid!");
                    }
                    ((DivStorageHelper) this.second).getClass();
                    Cursor cursor = row.cursor;
                    // Finds the raw_json_data column, decodes its blob as UTF-8 and parses the
                    // text as a JSON object.
                    return new JSONObject(new String(cursor.getBlob(DivStorageHelper.getColumnIndexOrThrow(cursor, "raw_json_data")), StandardCharsets.UTF_8));
                }
                case 10: {
                    // Serves as the lazy right operand of a logical BinaryOperation: it evaluates
                    // right and merges that state only when the operator needs it.
                    BinaryOperation operation = (BinaryOperation) this.second;
                    CallContext right = operation.right;
                    Object value = ((Evaluator) this.first).evaluate(right);
                    operation.mergeState(operation.right.state);
                    return value;
                }
                default: {
                    ObjectHolder decoderHolder = new ObjectHolder();
                    DrawableDecoder decoder = (DrawableDecoder) this.first;
                    ImageSource imageSource = decoder.source;
                    // When header checking is on and the source starts with either animated-image
                    // header, the source is rewrapped through the reader adapters with the options
                    // context before decoding.
                    if (decoder.checkHeader) {
                        ByteReader reader = imageSource.reader();
                        if (reader.startsWith(0L, AnimatedImageHeaders.current) || reader.startsWith(0L, AnimatedImageHeaders.legacy)) {
                            ReaderAdapter readerAdapter = new ReaderAdapter(imageSource.reader());
                            BufferedAdapter bufferedAdapter = new BufferedAdapter(readerAdapter);
                            ContextRef contextRef = new ContextRef(decoder.options.context, 1);
                            imageSource = new WrappedImageSource(bufferedAdapter, contextRef, null);
                        }
                    }
                    // The finally closes the decoder captured by the header listener, if one was
                    // set, and the current image source, even when decoding fails.
                    try {
                        ImageDecoder.Source decoderSource = DrawableDecoder.createSource(decoder, imageSource);
                        DecodeState decodeState = (DecodeState) this.second;
                        return ImageDecoder.decodeDrawable(decoderSource, new HeaderDecodedListener(decoderHolder, decoder, decodeState));
                    } finally {
                        ImageDecoder imageDecoder = (ImageDecoder) decoderHolder.value;
                        if (imageDecoder != null) {
                            imageDecoder.close();
                        }
                        imageSource.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the branches without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
