/*
 * Bundles many unrelated roles into one class, selected by the variant number that each
 * constructor sets. The five untyped slots, first to fifth, mean something different in each role.
 * Each method casts the slots to the types its own role expects, so a method only works on an
 * instance built by the matching constructor. The roles in the code include SQLite card and
 * template storage, an HTTP request builder, a WebSocket client for an editor, timed-text cue
 * assembly, markup span rendering, trigger subscriptions per view, a media source factory cache
 * and a lazily created view model. Some roles reach across instances: insertSpan reads its span
 * factories from another helper held in first, and sendMessage reads the socket URI from the
 * client's handshake object.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import kotlin.reflect.KClass;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements four callback interfaces. Each override reads only the slots of the role it belongs
 * to, so most overrides fail on instances of other variants.
 */
public final class DivStorageHelper implements ParsingErrorLogger, TimedCues, TwoWayBinding, LazyInstance {
    public static final InstanceFactory DEFAULT_FACTORY = new InstanceFactory(22);
    public static final Object Companion = new Object();
    /**
     * Each of these arrays is a header name followed by its value, as sent in a WebSocket opening
     * handshake; version 13 is the protocol version defined by RFC 6455.
     */
    public static final String[] CONNECTION_UPGRADE_HEADER = {"Connection", "Upgrade"};
    public static final String[] UPGRADE_WEBSOCKET_HEADER = {"Upgrade", "websocket"};
    public static final String[] WEBSOCKET_VERSION_HEADER = {"Sec-WebSocket-Version", "13"};
    /**
     * Fixed by the constructor. toString is the only shown method that branches on it; every other
     * method trusts the caller to call it on an instance of the right variant.
     */
    public final int variant;
    /**
     * first to fifth hold whatever the constructor of the chosen variant puts there, with no type
     * checks, so their types are known only from the constructor that built the instance.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;

    /**
     * Stores all five values and the variant as given, without checks, for callers that assemble a
     * role themselves.
     */
    public DivStorageHelper(Object first, Object second, Object third, Object fourth, Object fifth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Variant 4: the component's storage helper over its image loader, action handler, state
     * providers and stored-value listener.
     */
    public DivStorageHelper(ImageLoaderAdapter imageLoader, ActionHandler actionHandler, ProviderState providers, StorageListener listener) {
        this.variant = 4;
        this.first = imageLoader;
        this.second = actionHandler;
        this.third = providers;
        this.fourth = listener;
    }

    /**
     * Variant 9: the visibility tracker's helper over the card data, the storage handlers, the
     * view scopes and the beacon sender.
     */
    public DivStorageHelper(DataHolder dataHolder, List handlers, ScopeStore scopeStore, BeaconSender sender) {
        this.variant = 9;
        this.first = dataHolder;
        this.second = handlers;
        this.third = scopeStore;
        this.fourth = sender;
        // How many times each card's log id has logged.
        this.fifth = new HashMap();
    }

    /**
     * Variant 20 tracks trigger subscriptions per view. third maps each view to its bound
     * triggers, fourth maps each trigger to its live subscription, and fifth records the views
     * that already have a release action. The two weak maps do not keep views alive.
     * bindViewActions and cancelSubscription keep third and fourth in step.
     */
    public DivStorageHelper(ComponentProvider onEnabled, ComponentProvider onDisabled) {
        this.variant = 20;
        this.first = onEnabled;
        this.second = onDisabled;
        this.third = new WeakHashMap();
        this.fourth = new HashMap();
        this.fifth = new WeakHashMap();
    }

    /**
     * Variant 21 holds a timed-text document and precomputes its event times. A TreeSet sorts and
     * de-duplicates them, so reported times {5, 1, 5} end up as the array [1, 5]. size, getItem
     * and findIndexOf read that array in second. The frame map is stored read-only in fourth;
     * regions in third and base64 image data in fifth are used by buildSpannedTextItems.
     */
    public DivStorageHelper(TimedTextNode timedTextObject, HashMap frames, HashMap regionSpans, HashMap bitmaps) {
        this.variant = 21;
        this.first = timedTextObject;
        this.third = regionSpans;
        this.fifth = bitmaps;
        this.fourth = Collections.unmodifiableMap(frames);
        TreeSet<Long> startTimesSet = new TreeSet<>();
        timedTextObject.collectEventTimes(startTimesSet, false);
        // The array is filled in the set's ascending order, which findIndexOf relies on when it
        // searches the array.
        long[] startTimes = new long[startTimesSet.size()];
        int i = 0;
        for (Long time : startTimesSet) {
            startTimes[i++] = time;
        }
        this.second = startTimes;
    }

    /**
     * Variant 0 is the card database. An empty prefix gives the file name "div-storage.db", and a
     * prefix of "user" gives "user-div-storage.db". first is the open helper with its create and
     * upgrade callbacks, and second is the statement dispatcher whose errors pass through the
     * adapter built from this helper. Both hasCardInGroup and hasTemplate run their statements
     * through second.
     */
    public DivStorageHelper(Context context, String dbNamePrefix) {
        this.variant = 0;
        String dbName;
        if (dbNamePrefix.length() == 0) {
            dbName = "div-storage.db";
        } else {
            dbName = dbNamePrefix.concat("-div-storage.db");
        }
        SchemaCreator createAndConfigureDb = new SchemaCreator(this);
        MigrationSet upgradeDb = new MigrationSet(this);
        this.first = new ComponentPack(context, dbName, createAndConfigureDb, upgradeDb);
        ValueMapper errorAdapter = new ValueMapper(13, this);
        SharedComponents throwingDispatcher = new SharedComponents(21, errorAdapter);
        this.second = throwingDispatcher;
        this.third = new StatementExecutor(throwingDispatcher);
        // fourth maps exactly one version step, from 2 to 3, to its card migration.
        Integer fromVersion = 2;
        Integer toVersion = 3;
        this.fourth = Collections.singletonMap(new ValuePair(fromVersion, toVersion), new CardMigration());
        this.fifth = new CardStorageOperations(this);
    }

    /**
     * Leaves every slot null, unlike the int constructor given 19, which fills in the request
     * defaults.
     */
    public DivStorageHelper(boolean unused) {
        this.variant = 19;
    }

    /**
     * Variant 7 is the editor socket client. The shared listener gets one callback for messages
     * and one for errors, and connectToEditor attaches it to every new client. third stays null
     * until the first successful connectToEditor, and sendMessage refuses to send until then.
     */
    public DivStorageHelper(SocketSettings settings, DivDiagnostics diagnostics) {
        this.variant = 7;
        this.first = settings;
        this.second = diagnostics;
        SocketListener listener = new SocketListener();
        this.fourth = listener;
        this.fifth = new LinkedHashMap<>();
        listener.messageCallback = new SocketCallback(this, 0);
        listener.errorCallback = new SocketCallback(this, 1);
    }

    /**
     * Variant 11 keeps the binding inputs; fifth is a counter that starts at zero.
     */
    public DivStorageHelper(BindingEnvironment environment, List items, DivStateCache stateCache, DivStateManager stateManager) {
        this.variant = 11;
        this.first = environment;
        this.second = items;
        this.third = stateCache;
        this.fourth = stateManager;
        this.fifth = new IdCounter(0);
    }

    /**
     * second is always the shared default settings instance; the caller supplies the other four
     * slots.
     */
    public DivStorageHelper(ViewCreator viewCreator, ViewPool viewPool, PreCreationProfile profile, ImageLoader imageLoader) {
        this.variant = 1;
        DefaultSettings defaults = DefaultSettings.INSTANCE;
        this.first = viewCreator;
        this.second = defaults;
        this.third = viewPool;
        this.fourth = profile;
        this.fifth = imageLoader;
    }

    /**
     * Variant 13 resolves assets for a drawable. fourth gets the AssetManager of the callback's
     * view. When the callback is not a View, fourth stays null and a warning is logged, so asset
     * lookups through it are not possible. fifth holds the font file extension.
     */
    public DivStorageHelper(Drawable.Callback callback) {
        this.variant = 13;
        this.first = new TempPair(9);
        this.second = new HashMap<>();
        this.third = new HashMap<>();
        this.fifth = ".ttf";
        if (!(callback instanceof View)) {
            DrawableLogger.warning("LottieDrawable must be inside of a view for images to work.");
            this.fourth = null;
        } else {
            this.fourth = ((View) callback).getContext().getAssets();
        }
    }

    /**
     * Variant 15 unpacks a markdown configuration into typed slots. The span factory registry in
     * fifth is what insertSpan reads when this instance sits in another helper's first slot.
     */
    public DivStorageHelper(MarkdownConfig config) {
        this.variant = 15;
        this.first = (MarkdownTheme) config.theme;
        this.second = (LinkResolver) config.linkResolver;
        this.third = (ImageHandler) config.imageHandler;
        this.fourth = (ImageHandler) config.syntaxHandler;
        this.fifth = (SpanFactoryRegistry) config.spanFactories;
    }

    /**
     * Variant 23 holds the model class and three producers. getValue caches the model it creates
     * in fifth, which starts null.
     */
    public DivStorageHelper(KClass modelClass, OwnerProducer storeProducer, FactoryProducer factoryProducer, OwnerProducer extrasProducer) {
        this.variant = 23;
        this.first = modelClass;
        this.second = storeProducer;
        this.third = factoryProducer;
        this.fourth = extrasProducer;
    }

    /**
     * Variant 22 wires up video playback. The three SynchronizedLazyValue slots create their
     * components only when first used. The cache limit 104857600 is 100 × 1024 × 1024 bytes, 100
     * MiB, in the "video_custom_cache" folder under the external cache directory.
     */
    public DivStorageHelper(VideoConfig config, PlayerContext playerContext, Context context) {
        this.variant = 22;
        File cacheDir = new File(context.getExternalCacheDir(), "video_custom_cache");
        this.first = config;
        this.second = playerContext;
        PlayerComponentFactory secondaryFactory = new PlayerComponentFactory(this, 1);
        this.third = new SynchronizedLazyValue(secondaryFactory);
        VideoCacheTask cacheFactory = new VideoCacheTask(cacheDir, 104857600L, this, context);
        this.fourth = new SynchronizedLazyValue(cacheFactory);
        PlayerComponentFactory primaryFactory = new PlayerComponentFactory(this, 0);
        this.fifth = new SynchronizedLazyValue(primaryFactory);
    }

    public DivStorageHelper(String name, String authority, String path, boolean secure) {
        this.variant = 2;
        this.first = name;
        this.second = authority;
        this.third = path;
        this.fourth = URI.create((secure ? "wss" : "ws") + "://" + authority + path);
    }

    /**
     * Variant 3 keeps the screen's views. The root layout is accepted but not stored.
     */
    public DivStorageHelper(LinearLayout root, RecyclerView list, TextView emptyText, FloatingActionButton addButton, LinearLayout container, Toolbar toolbar) {
        this.variant = 3;
        this.first = list;
        this.second = emptyText;
        this.third = addButton;
        this.fourth = container;
        this.fifth = toolbar;
    }

    /**
     * With 19, this builds the HTTP request defaults: method GET, an empty header builder and an
     * empty ordered tag map. The URL in first and the body in fourth stay null until set. Every
     * other variant gets all slots cleared.
     */
    public DivStorageHelper(int variant) {
        this.variant = variant;
        switch (variant) {
            case 19:
                this.fifth = new LinkedHashMap<>();
                this.second = "GET";
                this.third = new HeadersBuilder(0, false);
                return;
            default:
                this.first = null;
                this.second = null;
                this.third = null;
                this.fourth = null;
                this.fifth = null;
                return;
        }
    }

    /**
     * Variant 14 is a font request. getClass() serves only as a null check on the authority, the
     * package and the certificate list, so a null there throws at once; query is not checked.
     * fifth is an identifier joined with dashes: "a", "b" and "c" give "a-b-c".
     */
    public DivStorageHelper(String providerAuthority, String providerPackage, String query, List certificates) {
        this.variant = 14;
        providerAuthority.getClass();
        this.first = providerAuthority;
        providerPackage.getClass();
        this.second = providerPackage;
        this.third = query;
        certificates.getClass();
        this.fourth = certificates;
        this.fifth = new StringBuilder(providerAuthority).append("-").append(providerPackage).append("-").append(query).toString();
    }

    /**
     * Variant 5 copies each of the builder's five lists into a new ArrayList, so later changes to
     * the builder do not reach this instance. registerFactory appends to second and
     * registerHandler appends to fourth.
     */
    public DivStorageHelper(ComponentRegistryBuilder builder) {
        this.variant = 5;
        this.first = new ArrayList<>((Collection) builder.interceptors);
        this.second = new ArrayList<>((Collection) builder.mappers);
        this.third = new ArrayList<>((Collection) builder.keyers);
        this.fourth = new ArrayList<>((Collection) builder.fetchers);
        this.fifth = new ArrayList<>((Collection) builder.decoders);
    }

    /**
     * Variant 6 caches media source factories. second maps a content type to its factory, or to
     * null, and third collects the types that produced a factory. fifth, which
     * createMediaSourceFactory reads as the upstream factory, is not set here.
     */
    public DivStorageHelper(ExtractorSettings settings) {
        this.variant = 6;
        this.first = settings;
        this.second = new HashMap<>();
        this.third = new HashSet<>();
        this.fourth = new HashMap<>();
    }

    /**
     * Cursor.getColumnIndex returns -1 for a missing column; this turns that into an
     * IllegalStateException that names the column.
     */
    public static int getColumnIndexOrThrow(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        if (index >= 0) {
            return index;
        }
        throw new IllegalStateException(StringTemplates.concat3("Column '", columnName, "' not found in cursor"));
    }

    /**
     * The helper is only null-checked. The resulting exception carries no card id, only the
     * description and the cause.
     */
    public static DivStorageException wrapDatabaseException(DivStorageHelper helper, Exception exception, String description) {
        helper.getClass();
        return new DivStorageException("Unexpected exception on database access: " + description, null, exception);
    }

    /**
     * Evaluates the label's regex against the text and writes "true" or "false" into the named
     * variable. It then points the labelled view at divLabel: when the text matches, labelFor is
     * set to View.NO_ID; otherwise it is set to divLabel's id. If layout is still pending, all of
     * this is handed to a one-off layout listener with the same inputs.
     */
    public static final void applyLabelFor(DivStorageHelper helper, LabelBinding label, String text, DivTextView divLabel, DivView divView, ExpressionResolver resolver) {
        helper.getClass();
        boolean add = label.condition.matches(text);
        BindingUtils.setVariable(divView, label.variableName, String.valueOf(add), resolver);
        String labelId = label.labelId;
        // Built up front but never thrown. It is only passed to the error collector when the label
        // id or its view cannot be found.
        IllegalArgumentException exception = new IllegalArgumentException(StringBuilderUtils.appendAndClose(new StringBuilder("Can't find label with id '"), labelId, '\''));
        DataTag tag = divView.getDataTag();
        DivData data = divView.getDivData();
        // Expects the helper's fifth slot to wrap a DivDiagnostics, whose collector is scoped to
        // the current data and tag.
        ErrorCollector errorCollector = ((DivDiagnostics) ((ValueWrapper) helper.fifth).value).getErrorCollector(data, tag);
        ViewIdProvider views = divView.getViewComponent$div_release().getViewIdProvider();
        WeakHashMap weakHashMap = ViewTags.tagMap;
        if (!ViewLayoutState.isLaidOut(divLabel) || divLabel.isLayoutRequested()) {
            LabelLayoutListener layoutChangeListener = new LabelLayoutListener(views, label, divLabel, add, errorCollector, exception);
            divLabel.addOnLayoutChangeListener(layoutChangeListener);
        } else {
            // An unknown id gives -1 here. Both that case and an id whose view is missing from the
            // root log the same error.
            int idx = views.findViewId(labelId);
            if (idx != -1) {
                View labeledView = divLabel.getRootView().findViewById(idx);
                if (labeledView != null) {
                    labeledView.setLabelFor(!add ? divLabel.getId() : View.NO_ID);
                } else {
                    errorCollector.logError(exception);
                }
            } else {
                errorCollector.logError(exception);
            }
        }
    }

    /**
     * Gravity uses both axes, but text alignment comes only from the horizontal one, mapped
     * through the ordinal switch table: case 2 gives center, cases 3 and 5 give view end, and
     * anything else, including a null alignment, gives view start.
     */
    public static void applyTextAlignment(DivTextView textView, HorizontalAlignment alignmentHorizontal, VerticalAlignment alignmentVertical) {
        textView.setGravity(GravityUtils.toGravity(alignmentHorizontal, alignmentVertical));
        int i = -1;
        if (alignmentHorizontal != null) {
            i = HorizontalAlignmentSwitchMap.CASE_BY_ORDINAL[alignmentHorizontal.ordinal()];
        }
        // Maps the horizontal alignment to a View text alignment constant.
        int textAlignment = View.TEXT_ALIGNMENT_VIEW_START;
        // A null horizontal alignment leaves i at -1 and falls through to view start.
        if (i == 2) {
            textAlignment = View.TEXT_ALIGNMENT_CENTER;
        } else if (i == 3 || i == 5) {
            textAlignment = View.TEXT_ALIGNMENT_VIEW_END;
        }
        textView.setTextAlignment(textAlignment);
    }

    /**
     * Every statement uses IF NOT EXISTS, so running this on an existing database changes nothing.
     * Template references are keyed by group and template id together and point at templates
     * through their hash. Any SQLException is rethrown wrapped, with "Create tables" as its
     * message.
     */
    public static void createTables(DatabaseWrapper db) {
        SQLiteDatabase database = db.database;
        try {
            String cardsQuery = "\n    CREATE TABLE IF NOT EXISTS cards(\n    layout_id TEXT NOT NULL PRIMARY KEY,\n    card_data BLOB NULLABLE,\n    metadata BLOB NULLABLE,\n    group_id TEXT NOT NULL)";
            database.execSQL(cardsQuery);
            String templateRefsQuery = "\n    CREATE TABLE IF NOT EXISTS template_references(\n    group_id TEXT NOT NULL,\n    template_id TEXT NOT NULL,\n    template_hash TEXT NOT NULL,\n    PRIMARY KEY(group_id, template_id))";
            database.execSQL(templateRefsQuery);
            String templatesQuery = "\n    CREATE TABLE IF NOT EXISTS templates(\n    template_hash TEXT NOT NULL PRIMARY KEY,\n    template_data BLOB NULLABLE)";
            database.execSQL(templatesQuery);
            String rawJsonQuery = "\n    CREATE TABLE IF NOT EXISTS raw_json(\n    raw_json_id TEXT NOT NULL PRIMARY KEY,\n    raw_json_data BLOB NULLABLE)";
            database.execSQL(rawJsonQuery);
        } catch (SQLException e) {
            throw new SQLException("Create tables", e);
        }
    }

    /**
     * Reads the cursor's current row into a card and records problems in errors instead of
     * throwing. A missing column still throws IllegalStateException. Null card data records an
     * error and returns null at once. Unparsable card data records an error, still parses the
     * metadata, then returns null. Broken metadata records an error but keeps the card, with null
     * metadata.
     */
    public static StoredCard readCard(Cursor cursor, ArrayList errors) {
        String idColumn = "layout_id";
        int idIndex = getColumnIndexOrThrow(cursor, idColumn);
        String cardId = cursor.getString(idIndex);
        String groupIdColumn = "group_id";
        int groupIdIndex = getColumnIndexOrThrow(cursor, groupIdColumn);
        String groupId = cursor.getString(groupIdIndex);
        String cardDataColumn = "card_data";
        int cardDataIndex = getColumnIndexOrThrow(cursor, cardDataColumn);
        byte[] cardDataBytes;
        if (cursor.isNull(cardDataIndex)) {
            cardDataBytes = null;
        } else {
            cardDataBytes = cursor.getBlob(cardDataIndex);
        }
        String metadataColumn = "metadata";
        int metadataIndex = getColumnIndexOrThrow(cursor, metadataColumn);
        byte[] metadataBytes;
        if (cursor.isNull(metadataIndex)) {
            metadataBytes = null;
        } else {
            metadataBytes = cursor.getBlob(metadataIndex);
        }

        // Example: a row with valid card JSON and invalid metadata adds one exception to errors
        // and returns a card whose metadata is null.
        JSONObject cardDataJson = null;
        if (cardDataBytes != null) {
            try {
                String jsonString = new String(cardDataBytes, StandardCharsets.UTF_8);
                cardDataJson = new JSONObject(jsonString);
            } catch (JSONException ex) {
                String message = StringTemplates.concat2("DivData is invalid for card with id ", cardId);
                errors.add(new DivStorageException(message, cardId, ex));
            }
        } else {
            String message = StringTemplates.concatWithChar("DivData is null for card with id ", cardId, '.');
            errors.add(new DivStorageException(message, null, cardId, 2));
            return null;
        }

        JSONObject metadataJson = null;
        if (metadataBytes != null) {
            try {
                String jsonString = new String(metadataBytes, StandardCharsets.UTF_8);
                metadataJson = new JSONObject(jsonString);
            } catch (JSONException ex) {
                String message = StringTemplates.concat2("Metadata is invalid for card with id ", cardId);
                errors.add(new DivStorageException(message, cardId, ex));
            }
        }

        if (cardDataJson == null) {
            return null;
        }

        return new StoredCard(cardId, cardDataJson, metadataJson, groupId);
    }

    /**
     * An empty cursor, or one that cannot move to its first row, returns the shared empty list.
     * Otherwise every row, from the first, becomes a reference, and the cursor is left past its
     * last row. Column indexes are looked up again for each row.
     */
    public static List readTemplateReferences(Cursor cursor) {
        if (cursor.getCount() == 0 || !cursor.moveToFirst()) {
            return EmptyListHolder.EMPTY;
        }
        int capacity = cursor.getCount();
        ArrayList refs = new ArrayList(capacity);
        do {
            String groupId = cursor.getString(getColumnIndexOrThrow(cursor, "group_id"));
            String templateHash = cursor.getString(getColumnIndexOrThrow(cursor, "template_hash"));
            String templateId = cursor.getString(getColumnIndexOrThrow(cursor, "template_id"));
            TemplateReference ref = new TemplateReference(groupId, templateId, templateHash);
            refs.add(ref);
        } while (cursor.moveToNext());
        return refs;
    }

    /**
     * Follows the same walk as readTemplateReferences: the shared empty list when there are no
     * rows, otherwise one entry per row with the hash and the raw template bytes.
     */
    public static List readTemplates(Cursor cursor) {
        if (cursor.getCount() == 0 || !cursor.moveToFirst()) {
            return EmptyListHolder.EMPTY;
        }
        ArrayList templates = new ArrayList(cursor.getCount());
        do {
            String hashColumn = "template_hash";
            int hashIndex = getColumnIndexOrThrow(cursor, hashColumn);
            String hash = cursor.getString(hashIndex);
            String dataColumn = "template_data";
            int dataIndex = getColumnIndexOrThrow(cursor, dataColumn);
            byte[] data = cursor.getBlob(dataIndex);
            TemplateEntry template = new TemplateEntry(hash, data);
            templates.add(template);
        } while (cursor.moveToNext());
        return templates;
    }

    /**
     * The existence check writes its answer into the holder while the statement runs. The
     * dispatcher's result collects failures, and only the first is rethrown, tagged with the card
     * id. If the statement fails, the holder's value is never returned.
     */
    public boolean hasCardInGroup(String cardId, String groupId) throws DivStorageException {
        BooleanHolder hasCard = new BooleanHolder();
        ExistenceCheck checkCard = new ExistenceCheck(hasCard, 0);
        StorageStatement[] commands = {new CardExistsStatement(cardId, groupId, checkCard)};
        SharedComponents throwingDispatcher = (SharedComponents) this.second;
        List errors = throwingDispatcher.executeStatements(1, Arrays.copyOf(commands, 1)).errors;
        if (!errors.isEmpty()) {
            Exception firstError = (Exception) CollectionUtils.first(errors);
            throw new DivStorageException("Unexpected exception on database access: Check card exists", cardId, firstError);
        }
        return hasCard.value;
    }

    /**
     * Works like hasCardInGroup, but the error goes through wrapDatabaseException, so the thrown
     * exception carries no id and names the template only in its message.
     */
    public boolean hasTemplate(String templateId) throws DivStorageException {
        BooleanHolder hasTemplate = new BooleanHolder();
        ExistenceCheck checkTemplate = new ExistenceCheck(hasTemplate, 1);
        StorageStatement[] commands = {new TemplateExistsStatement(templateId, checkTemplate)};
        SharedComponents throwingDispatcher = (SharedComponents) this.second;
        List errors = throwingDispatcher.executeStatements(1, Arrays.copyOf(commands, 1)).errors;
        if (!errors.isEmpty()) {
            Exception firstError = (Exception) CollectionUtils.first(errors);
            String msg = "Check template " + templateId + " exists";
            throw wrapDatabaseException(this, firstError, msg);
        }
        return hasTemplate.value;
    }

    /**
     * The length of the text built so far in third. insertSpan compares against this same length.
     */
    public int getTextLength() {
        SpanBuilder builder = (SpanBuilder) this.third;
        return builder.text.length();
    }

    /**
     * Looks in the cache with containsKey, so a null stored for an unavailable type also counts as
     * a hit and is returned without trying again. Type 0 selects DASH, 1 SmoothStreaming, 2 HLS, 3
     * RTSP and 4 a supplier built on this helper; any other value caches and returns null.
     * Example: asking for 7 caches null, and a second call for 7 returns null straight from the
     * cache.
     */
    public FactorySupplier createMediaSourceFactory(int contentType) {
        HashMap factoriesCache = (HashMap) this.second;
        if (factoriesCache.containsKey(contentType)) {
            return (FactorySupplier) factoriesCache.get(contentType);
        }
        FactorySupplier factory = null;
        UpstreamFactory loadErrorHandlingPolicy = (UpstreamFactory) this.fifth;

        // The unreachable throws keep the ClassNotFoundException handlers valid for direct class references.
        Class factoryClass;
        FactorySupplier buildDelegate;
        if (contentType != 0) {
            if (contentType != 1) {
                if (contentType != 2) {
                    if (contentType != 3) {
                        if (contentType == 4) {
                            buildDelegate = new ReflectiveFactorySupplier(this, loadErrorHandlingPolicy, 3);
                            factory = buildDelegate;
                        }
                    } else {
                        try {
                            if (false) {
                                throw (ClassNotFoundException) null;
                            }
                            factoryClass = RtspMediaSource.Factory.class.asSubclass(SourceFactory.class);
                            buildDelegate = new RtspFactorySupplier(0, factoryClass);
                            factory = buildDelegate;
                        } catch (ClassNotFoundException e) {
                            factory = null;
                        }
                    }
                } else {
                    try {
                        if (false) {
                            throw (ClassNotFoundException) null;
                        }
                        factoryClass = HlsMediaSource.Factory.class.asSubclass(SourceFactory.class);
                        buildDelegate = new ReflectiveFactorySupplier(factoryClass, loadErrorHandlingPolicy, 2);
                        factory = buildDelegate;
                    } catch (ClassNotFoundException e) {
                        factory = null;
                    }
                }
            } else {
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    factoryClass = SsMediaSource.Factory.class.asSubclass(SourceFactory.class);
                    buildDelegate = new ReflectiveFactorySupplier(factoryClass, loadErrorHandlingPolicy, 1);
                    factory = buildDelegate;
                } catch (ClassNotFoundException e) {
                    factory = null;
                }
            }
        } else {
            try {
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                factoryClass = DashMediaSource.Factory.class.asSubclass(SourceFactory.class);
                buildDelegate = new ReflectiveFactorySupplier(factoryClass, loadErrorHandlingPolicy, 0);
                factory = buildDelegate;
            } catch (ClassNotFoundException e) {
                factory = null;
            }
        }

        // The result is cached even when it is null. Only types that produced a factory are added
        // to the supported set in third.
        factoriesCache.put(contentType, factory);
        FactorySupplier createdFactory = factory;
        if (createdFactory != null) {
            HashSet supportedTypes = (HashSet) this.third;
            Integer typeInt = contentType;
            supportedTypes.add(typeInt);
        }
        return createdFactory;
    }

    /**
     * Validates the method and body together before storing either. An empty method is rejected.
     * POST, PUT, PATCH, PROPPATCH and REPORT must come with a body, and a body is accepted only
     * for methods that permitsRequestBody allows. Example: ("POST", null) throws, while ("GET",
     * null) is stored.
     */
    public void setRequestMethod(String method, HttpBody newBody) {
        boolean hasName = method.length() > 0;
        if (!hasName) {
            String message = "method.isEmpty() == true";
            throw new IllegalArgumentException(message);
        }
        if (newBody == null) {
            boolean requiresBody = method.equals("POST") || method.equals("PUT") || method.equals("PATCH")
                    || method.equals("PROPPATCH") || method.equals("REPORT");
            if (requiresBody) {
                String errorMessage = "method " + method + " must have a request body.";
                throw new IllegalArgumentException(errorMessage);
            }
        } else {
            boolean allowsBody = HttpMethods.permitsRequestBody(method);
            if (!allowsBody) {
                String errorMessage = "method " + method + " must not have a request body.";
                throw new IllegalArgumentException(errorMessage);
            }
        }
        this.second = method;
        this.fourth = newBody;
    }

    /**
     * The number of distinct event times that the variant 21 constructor collected.
     */
    @Override
    public int size() {
        long[] timestamps = (long[]) this.second;
        return timestamps.length;
    }

    /**
     * Brings the view's trigger subscriptions in line with disposables. Triggers bound before and
     * still listed are kept. Bound triggers that are gone have their subscriptions closed, and new
     * ones are subscribed. Example: bound {A, B} with new list [B, C] keeps B, closes A,
     * subscribes C and stores {B, C}. The whole body is wrapped so that checked exceptions from
     * close() escape unchecked.
     */
    public void bindViewActions(DivView context, Element div, ExpressionResolver resolver, View view, List disposables) {
        try {
            WeakHashMap attachStateListeners = (WeakHashMap) this.fifth;
            // The release action is registered at most once per view, and fifth records that it
            // was. A view that is not a ReleasableView is never recorded, so this check runs again
            // on every call.
            if (!attachStateListeners.containsKey(view)) {
                if (view instanceof ReleasableView) {
                    ReleaseAction clearSubscriptionsAction = new ReleaseAction(this, 2, view);
                    ReleasableView divView = (ReleasableView) view;
                    divView.addReleaseAction(clearSubscriptionsAction);
                    attachStateListeners.put(view, UnitHolder.INSTANCE);
                }
            }

            WeakHashMap subs = (WeakHashMap) this.third;
            Set boundSubs = (Set) subs.get(view);
            if (boundSubs == null) {
                boundSubs = EmptySetHolder.EMPTY;
            }

            // Built from a copy of the new list, so retainAll leaves only triggers already bound
            // to this view. The copy made right after is the set that grows as new triggers are
            // added.
            Set currentDisposables = CollectionUtils.toMutableSet((Iterable) disposables);
            currentDisposables.retainAll(boundSubs);
            Set updatedSubs = CollectionUtils.toMutableSet(currentDisposables);

            HashMap subscribers = (HashMap) this.fourth;
            Iterator removeIt = boundSubs.iterator();
            while (removeIt.hasNext()) {
                DivTrigger sub = (DivTrigger) removeIt.next();
                if (currentDisposables.contains(sub)) {
                    continue;
                }
                ViewSubscription removed = (ViewSubscription) subscribers.remove(sub);
                if (removed != null) {
                    removed.handle.close();
                }
            }

            Iterator addIt = disposables.iterator();
            while (addIt.hasNext()) {
                DivTrigger disposable = (DivTrigger) addIt.next();
                if (currentDisposables.contains(disposable)) {
                    continue;
                }
                updatedSubs.add(disposable);
                // A trigger already bound to another view is first unsubscribed there, so each
                // trigger has at most one live subscription in fourth.
                cancelSubscription(disposable);
                TriggerListener connector = new TriggerListener(this, context, resolver, view, div, disposable);
                SubscriptionHandle newSub = disposable.isEnabled().observe(resolver, connector);
                ViewSubscription subscription = new ViewSubscription(newSub, view);
                subscribers.put(disposable, subscription);
            }

            subs.put(view, updatedSubs);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Visits the div tree to start its loads, then marks the counter as finished. If nothing is
     * pending by then, the callback is told here whether any load failed. When loads are still
     * pending, no call is made here. The visitor's reference is returned either way.
     */
    public LoadReference observeBindings(Element div, ExpressionResolver resolver, LoadCallback loader) {
        LoadCounter resultHandler = new LoadCounter(loader);
        PreloadVisitor multiSubscription = new PreloadVisitor(this, resultHandler, loader, resolver);
        multiSubscription.visit(div, resolver);
        resultHandler.finished.set(true);
        int pending = resultHandler.pending.get();
        if (pending == 0) {
            int errors = resultHandler.failures.get();
            if (errors == 0) {
                loader.onFinished(false);
            } else {
                loader.onFinished(true);
            }
        }
        return multiSubscription.reference;
    }

    /**
     * Opens the readable database under the tracker's lock, so the open count, the stored database
     * and the set of open threads change together. The query in mapper is not run here; it is
     * handed to the cursor opener inside the returned holder, next to the counting action.
     */
    public CursorHolder openCardCursor(CursorQuery mapper) {
        ComponentPack openHelper = (ComponentPack) this.first;
        DatabaseAccessTracker databaseHelper = (DatabaseAccessTracker) openHelper.tracker;
        SQLiteDatabase database;
        synchronized (databaseHelper) {
            SQLiteOpenHelper delegate = (SQLiteOpenHelper) databaseHelper.openHelper;
            SQLiteDatabase readableDatabase = delegate.getReadableDatabase();
            databaseHelper.database = readableDatabase;
            databaseHelper.openCount++;
            LinkedHashSet openThreads = (LinkedHashSet) databaseHelper.openThreads;
            Thread currentThread = Thread.currentThread();
            openThreads.add(currentThread);
            database = (SQLiteDatabase) databaseHelper.database;
        }

        DatabaseWrapper connection = openHelper.wrapDatabase(database);
        ConnectionAction countCallable = new ConnectionAction(connection, 1);
        CursorOpener cursorCallable = new CursorOpener(connection, mapper);
        return new CursorHolder(countCallable, cursorCallable);
    }

    /**
     * Removes every value stored under that header name.
     */
    public void removeHeader(String name) {
        HeadersBuilder builder = (HeadersBuilder) this.third;
        builder.removeAll(name);
    }

    /**
     * Fails unless connectToEditor has stored a connection. Wraps the payload as {"type": type,
     * "message": payload}, logs it at debug level under DIV_EDITOR, and sends it as one final text
     * frame; opcode 1 marks a text frame in RFC 6455. An empty payload string is sent with a null
     * frame payload.
     */
    public void sendMessage(String type, JSONObject payload) throws JSONException {
        ValuePair connection = (ValuePair) this.third;
        EditorSocket client = null;
        if (connection != null) {
            client = (EditorSocket) connection.second;
        }
        if (client == null) {
            String error = "failed to send message, establish connection to socket first!";
            throw new IllegalStateException(error);
        }

        JSONObject messageBody = new JSONObject().put("type", type).put("message", payload);

        // The handshake object's fourth slot holds the socket URI, in the same slot layout the
        // variant 2 constructor fills. It is used only for the log line.
        URI address = (URI) client.handshake.fourth;
        String log = "sending message to " + address + ": " + messageBody;
        DivDiagnostics errorLogger = (DivDiagnostics) this.second;
        String tag = "DIV_EDITOR";
        errorLogger.getClass();
        LogUtils.debug(tag, log);

        String payloadString = messageBody.toString();
        SocketFrame textMessage = new SocketFrame();
        textMessage.fin = true;
        textMessage.opcode = 1;

        if (payloadString == null || payloadString.length() == 0) {
            textMessage.payload = null;
        } else {
            textMessage.setPayload(SocketUtils.toUtf8Bytes(payloadString));
        }

        client.sendFrame(textMessage);
    }

    /**
     * Applies a span from the start offset to the current end of the text. The factory is looked
     * up by the element's exact runtime class, so subclasses do not share an entry. Nothing is
     * applied when no text was appended since start, or when start is negative. Example: start 3
     * with length 10 spans 3 to 10.
     */
    public void insertSpan(MarkupNode element, int start) {
        Class kClass = element.getClass();
        DivStorageHelper divHtmlParser = (DivStorageHelper) this.first;
        SpanFactoryRegistry elementSpannerRegistry = (SpanFactoryRegistry) divHtmlParser.fifth;
        SpanFactory factory = (SpanFactory) elementSpannerRegistry.factories.get(kClass);
        if (factory != null) {
            RenderProps context = (RenderProps) this.second;
            Object span = factory.createSpan(divHtmlParser, context);
            SpanBuilder targetBuilder = (SpanBuilder) this.third;
            int endIndex = targetBuilder.text.length();
            int lowerBound = start;
            if (endIndex <= start) {
                return;
            }
            int start_1 = lowerBound;
            if (start_1 < 0) {
                return;
            }
            int end = endIndex;
            int fullLength = targetBuilder.text.length();
            if (end > fullLength) {
                return;
            }
            SpanBuilder.setSpan(targetBuilder, span, start_1, end);
        }
    }

    public void normalizeWebSocketScheme(String address) {
        boolean isWs = address.regionMatches(true, 0, "ws:", 0, 3);
        if (isWs) {
            String wsSuffix = address.substring(3);
            address = "http:".concat(wsSuffix);
        } else {
            boolean isWss = address.regionMatches(true, 0, "wss:", 0, 4);
            if (isWss) {
                String wssSuffix = address.substring(4);
                address = "https:".concat(wssSuffix);
            }
        }

        UrlBuilder parser = new UrlBuilder();
        parser.parse(null, address);
        this.first = parser.build();
    }

    /**
     * A handler is chosen by the node's exact class. A node without one is not rendered itself,
     * but its children are still visited in order.
     */
    public void dispatchMutation(MarkupNode mutation) {
        Map mutationHandlers = (Map) this.fourth;
        Class nodeClass = mutation.getClass();
        NodeVisitor handler = (NodeVisitor) mutationHandlers.get(nodeClass);
        if (handler != null) {
            handler.visit(this, mutation);
        } else {
            dispatchMutationChain(mutation);
        }
    }

    /**
     * Reads each sibling before visiting the current node, so the walk continues even if accept
     * unlinks or replaces that node.
     */
    public void dispatchMutationChain(MarkupNode parent) {
        MarkupNode current = parent.firstChild;
        MarkupNode next;
        while (current != null) {
            next = current.next;
            current.accept(this);
            current = next;
        }
    }

    /**
     * Ignores null and values equal to the one in first. The variable name falls back from the
     * primary name to the fallback name, and then to "". first is not updated here.
     */
    @Override
    public void onValueChanged(Object selectedValue) {
        String valueString = (String) selectedValue;
        if (valueString != null) {
            String current = (String) this.first;
            boolean hasChanged = !valueString.equals(current);
            if (hasChanged) {
                VariableDeclaration variableDeclaration = (VariableDeclaration) this.third;
                String variableName = variableDeclaration.primaryName;
                if (variableName == null) {
                    variableName = variableDeclaration.fallbackName;
                    if (variableName == null) {
                        variableName = "";
                    }
                }
                ValueUpdate valueStrategy = (ValueUpdate) this.second;
                ValueUpdate resolvedValue = valueStrategy.withValue(variableName, valueString);
                DivView callbacks = (DivView) this.fourth;
                callbacks.applyValue(resolvedValue, true);
            }
        }
    }

    /**
     * Appended in call order to the list copied from the builder's mappers.
     */
    public void registerFactory(ValueMapper marker, Class serializerClass) {
        ArrayList factories = (ArrayList) this.second;
        ValuePair factory = new ValuePair(marker, serializerClass);
        factories.add(factory);
    }

    /**
     * Appended in call order to the list copied from the builder's fetchers.
     */
    public void registerHandler(FetcherFactory marker, Class handlerClass) {
        ArrayList handlers = (ArrayList) this.fourth;
        ValuePair handler = new ValuePair(marker, handlerClass);
        handlers.add(handler);
    }

    /**
     * Searches the sorted event times. An index that falls past the last event becomes -1.
     */
    @Override
    public int findIndexOf(long timestamp) {
        long[] times = (long[]) this.second;
        int i = TimeUtil.searchCeil(times, timestamp, false);
        if (i >= times.length) {
            i = -1;
        }
        return i;
    }

    /**
     * Only a nonzero colour counts as a solid background, so an expression that evaluates to 0 is
     * treated the same as none. In that case null is passed on instead of the tinted native
     * drawable. The border is then bound from the same current and new styles.
     */
    public void applyBackground(DivTextView textView, BindingContext bindingContext, DivTextModel currentStyle, DivTextModel newStyle) {
        ExpressionResolver resolver = bindingContext.resolver;
        BackgroundModel background = currentStyle.background;
        int solidColor = 0;
        if (background != null) {
            Expression colorProperty = background.color;
            if (colorProperty != null) {
                solidColor = ((Number) colorProperty.evaluate(resolver)).intValue();
            }
        }

        Drawable solidBackground = null;
        if (solidColor != 0) {
            Drawable existing = textView.getNativeBackground$div_release();
            if (existing != null) {
                existing.setTint(solidColor);
            }
            solidBackground = existing;
        }

        ReleasableView div = BindingUtils.findReleasable(textView);
        BaseDivBinder binder = (BaseDivBinder) this.first;
        binder.bindBackground(textView, bindingContext, currentStyle, newStyle, div, solidBackground);
        BaseDivBinder.bindBorder(textView, currentStyle, newStyle, resolver, div);
    }

    /**
     * Creates the model on the first call and caches it in fifth. The producers run in order:
     * factory, store, then extras. Later calls return the cached model without invoking them.
     */
    @Override
    public final Object getValue() {
        ViewModelBase cached = (ViewModelBase) this.fifth;
        if (cached == null) {
            ModelFactory factory = (ModelFactory) ((Producer) this.third).invoke();
            ViewModelRegistry store = (ViewModelRegistry) ((Producer) this.second).invoke();
            InitialExtras extras = (InitialExtras) ((Producer) this.fourth).invoke();
            cached = new AssertionReporter(store, factory, extras).getViewModel(kotlin.jvm.JvmClassMappingKt.getJavaClass((KClass) this.first));
            this.fifth = cached;
        }
        return cached;
    }

    /**
     * Font family and numeric weight are optional and pass as null when absent. The weight enum
     * expression is always evaluated, so it must be present.
     */
    public void applyTypeface(TextView textView, DivTextModel textProperties, ExpressionResolver resolver) {
        Expression fontFamilyProperty = textProperties.fontFamily;
        String fontFamily = null;
        if (fontFamilyProperty != null) {
            fontFamily = (String) fontFamilyProperty.evaluate(resolver);
        }

        FontWeight fontWeight = (FontWeight) textProperties.fontWeight.evaluate(resolver);

        Expression weightValueProperty = textProperties.fontWeightValue;
        Long fontWeightValue = null;
        if (weightValueProperty != null) {
            fontWeightValue = (Long) weightValueProperty.evaluate(resolver);
        }

        TaggedHolder typefaceProvider = (TaggedHolder) this.second;
        textView.setTypeface(typefaceProvider.resolveTypeface(fontFamily, fontWeight, fontWeightValue));
    }

    /**
     * Adds a blank line only between siblings. The text is first given a trailing newline if it
     * lacks one, then one more is appended: "a" becomes "a\n\n", as does "a\n". Empty text becomes
     * "\n", because ensureTrailingNewline skips empty text. The break policy is only null-checked.
     */
    public void appendNewlineIfNeeded(MarkupNode element) {
        LineBreakPolicy breakStrategy = (LineBreakPolicy) this.fifth;
        breakStrategy.getClass();
        if (element.next != null) {
            ensureTrailingNewline();
            SpanBuilder builder = (SpanBuilder) this.third;
            char newline = '\n';
            builder.append(newline);
        }
    }

    /**
     * Ends the current line without adding a blank one; empty text stays empty.
     */
    public void appendNewline() {
        LineBreakPolicy breakStrategy = (LineBreakPolicy) this.fifth;
        breakStrategy.getClass();
        ensureTrailingNewline();
    }

    /**
     * Wraps the failure with the card id in first, the value in second and the JSON in third. If
     * the environment's failure filter handles it, it stops there; otherwise it goes to the
     * listener in fifth.
     */
    @Override
    public void onFailure(Exception exceptionOnFail) {
        String message = exceptionOnFail.getMessage();
        ParsingFailure exception = new ParsingFailure((String) this.first, message, exceptionOnFail, (String) this.second, (JSONObject) this.third);
        ComponentPack cardParser = (ComponentPack) this.fourth;
        ParsingEnvironment parserContext = (ParsingEnvironment) cardParser.environment;
        FailureFilter handler = (FailureFilter) parserContext.failureFilter.getValue();
        boolean handled = handler.handle(exception);
        if (handled) {
            return;
        }
        ParsingErrorLogger listener = (ParsingErrorLogger) this.fifth;
        listener.onFailure(exception);
    }

    /**
     * Works like onFailure, but the extra message is passed only to the listener. The wrapped
     * failure still takes its message from the exception.
     */
    @Override
    public void onFailureWithMessage(Exception exceptionOnFail, String message) {
        String errorMessage = exceptionOnFail.getMessage();
        ParsingFailure exception = new ParsingFailure((String) this.first, errorMessage, exceptionOnFail, (String) this.second, (JSONObject) this.third);
        ComponentPack cardParser = (ComponentPack) this.fourth;
        ParsingEnvironment parserContext = (ParsingEnvironment) cardParser.environment;
        FailureFilter handler = (FailureFilter) parserContext.failureFilter.getValue();
        boolean handled = handler.handle(exception);
        if (handled) {
            return;
        }
        ParsingErrorLogger listener = (ParsingErrorLogger) this.fifth;
        listener.onFailureWithMessage(exception, message);
    }

    /**
     * Returns the event time at index; an index outside the array throws.
     */
    @Override
    public long getItem(int index) {
        long[] times = (long[]) this.second;
        return times[index];
    }

    /**
     * Requires a URL in first. The tags are copied into an unmodifiable map, so later changes to
     * the builder do not affect a request already built; empty tags use the shared empty map
     * instead of a copy.
     */
    public HttpRequest buildRequest() {
        HttpAddress base = (HttpAddress) this.first;
        if (base == null) {
            String errorMessage = "url == null";
            throw new IllegalStateException(errorMessage);
        }

        String method = (String) this.second;
        HeadersBuilder builder = (HeadersBuilder) this.third;
        HttpHeaders mergedHeaders = builder.build();

        HttpBody body = (HttpBody) this.fourth;

        Map<Object, Object> tagsBuilder = (Map) this.fifth;
        byte[] emptyBytes = HttpUtil.EMPTY_BYTES;
        boolean isTagsEmpty = tagsBuilder.isEmpty();
        Map finalTags;
        if (isTagsEmpty) {
            finalTags = EmptyMapHolder.EMPTY;
        } else {
            LinkedHashMap tagsCopy = new LinkedHashMap(tagsBuilder);
            finalTags = Collections.unmodifiableMap(tagsCopy);
        }

        return new HttpRequest(base, method, mergedHeaders, body, finalTags);
    }

    /**
     * An empty directive string removes every Cache-Control value, while a non-empty one replaces
     * them with the single new value.
     */
    public void setCacheControl(CacheDirectives cacheControlBuilder) {
        String cacheString = cacheControlBuilder.toString();
        boolean isEmpty = cacheString.length() == 0;
        HeadersBuilder headerBuilder = (HeadersBuilder) this.third;
        if (isEmpty) {
            String cacheHeader = "Cache-Control";
            headerBuilder.removeAll(cacheHeader);
        } else {
            String cacheHeader = "Cache-Control";
            headerBuilder.set(cacheHeader, cacheString);
        }
    }

    /**
     * Hands the callback to the bound input view kept in fifth.
     */
    @Override
    public void setValueUpdater2(ValueUpdater callback) {
        BoundInputView valueUpdater = (BoundInputView) this.fifth;
        valueUpdater.setValueUpdater(callback);
    }

    /**
     * Builds the cues for one playback position. Image cues come first, in collection order, then
     * one text cue per region key, in the TreeMap's key order. Every region key used must be
     * present in third; a missing one fails the null check. Region styles come from the frame map
     * in fourth.
     */
    @Override
    public List buildSpannedTextItems(long positionUs) {
        TimedTextNode timedText = (TimedTextNode) this.first;
        timedText.getClass();
        ArrayList spannedText = new ArrayList();
        timedText.collectImages(positionUs, timedText.regionId, spannedText);

        TreeMap textSpansMap = new TreeMap();
        timedText.collectText(positionUs, false, timedText.regionId, textSpansMap);

        Map styles = (Map) this.fourth;
        Map regions = (Map) this.third;
        timedText.applyRegions(positionUs, styles, regions, timedText.regionId, textSpansMap);

        ArrayList result = new ArrayList();

        Iterator spannedIt = spannedText.iterator();
        while (spannedIt.hasNext()) {
            Pair pair = (Pair) spannedIt.next();
            Object key = pair.second;
            Map base64Cache = (Map) this.fifth;
            String base64Data = (String) base64Cache.get(key);
            if (base64Data != null) {
                // An image whose key has no cached data is skipped without a cue.
                byte[] imageBytes = Base64.decode(base64Data, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

                // The image cue's region is looked up by the pair's first value, while its data
                // was looked up by the second.
                CueRegion regionSpan = (CueRegion) regions.get(pair.first);
                regionSpan.getClass();

                // Position, size and anchors come from the cue's region.
                TextCue image = new TextCue(null, null, null, bitmap, regionSpan.line, 0, regionSpan.lineAnchor,
                        regionSpan.position, 0, Integer.MIN_VALUE, -Float.MAX_VALUE,
                        regionSpan.width, regionSpan.height, false, Color.BLACK,
                        regionSpan.verticalType, 0.0F);
                result.add(image);
            }
        }

        Iterator spanIt = textSpansMap.entrySet().iterator();
        while (spanIt.hasNext()) {
            Map.Entry entry = (Map.Entry) spanIt.next();

            CueRegion region = (CueRegion) regions.get(entry.getKey());
            region.getClass();

            TextCueBuilder validText = (TextCueBuilder) entry.getValue();
            CharSequence textObj = validText.text;
            textObj.getClass();
            SpannableStringBuilder validSpan = (SpannableStringBuilder) textObj;

            // Removes each stripped span together with the text it covers, before the whitespace
            // is cleaned up.
            StrippedSpan[] strippedSpans = validSpan.getSpans(0, validSpan.length(), StrippedSpan.class);
            for (StrippedSpan strippedSpan : strippedSpans) {
                int startIndex = validSpan.getSpanStart(strippedSpan);
                int endIndex = validSpan.getSpanEnd(strippedSpan);
                validSpan.replace(startIndex, endIndex, "");
            }

            // Collapses runs of spaces to a single space.
            char spaceChar = ' ';
            int idx;
            int i = 0;
            while (i < validSpan.length()) {
                char currentChar = validSpan.charAt(i);
                if (currentChar == spaceChar) {
                    // Counts the spaces after this one and deletes them. Example: "a   b" has
                    // three spaces from index 1, the scan stops at 4, count is 2, and deleting 2
                    // to 4 leaves "a b".
                    int start = i + 1;
                    idx = start;
                    while (idx < validSpan.length()) {
                        char nextChar = validSpan.charAt(idx);
                        if (nextChar != spaceChar) {
                            break;
                        }
                        idx++;
                    }
                    int count = idx - start;
                    if (count > 0) {
                        validSpan.delete(i, count + i);
                    }
                }
                i++;
            }

            // After runs are collapsed, at most one leading space remains, and it is removed here.
            if (validSpan.length() > 0 && validSpan.charAt(0) == spaceChar) {
                validSpan.delete(0, 1);
            }

            // Removes a space that follows a newline. Example: "a\n b" becomes "a\nb".
            char newlineChar = '\n';
            for (i = 0; i < validSpan.length() - 1; i++) {
                char currentChar = validSpan.charAt(i);
                if (currentChar == newlineChar) {
                    int nextIdx = i + 1;
                    char nextChar = validSpan.charAt(nextIdx);
                    if (nextChar == spaceChar) {
                        validSpan.delete(nextIdx, i + 2);
                    }
                }
            }

            // Drops a single trailing space.
            if (validSpan.length() > 0 && validSpan.charAt(validSpan.length() - 1) == spaceChar) {
                validSpan.delete(validSpan.length() - 1, validSpan.length());
            }

            // Removes a space that comes before a newline: deleting from i to i + 1 removes only
            // the space, so "a \nb" becomes "a\nb".
            for (i = 0; i < validSpan.length() - 1; i++) {
                char currentChar = validSpan.charAt(i);
                if (currentChar == spaceChar) {
                    int nextIdx = i + 1;
                    char nextChar = validSpan.charAt(nextIdx);
                    if (nextChar == newlineChar) {
                        validSpan.delete(i, nextIdx);
                    }
                }
            }

            // Drops one trailing newline, so the cue does not end with an empty line.
            if (validSpan.length() > 0 && validSpan.charAt(validSpan.length() - 1) == newlineChar) {
                validSpan.delete(validSpan.length() - 1, validSpan.length());
            }

            // Copies the region's layout onto the cue; the region's width becomes the cue size.
            validText.line = region.line;
            validText.lineType = region.lineType;
            validText.lineAnchor = region.lineAnchor;
            validText.position = region.position;
            validText.size = region.width;
            validText.textSize = region.textSize;
            validText.textSizeType = region.textSizeType;
            validText.verticalType = region.verticalType;
            result.add(validText.build());
        }

        return result;
    }

    /**
     * Closes the trigger's subscription and removes it from fourth. If the subscription's view
     * reference still yields a view, the trigger is also removed from that view's bound set,
     * keeping both maps in step. A trigger with no subscription is ignored.
     */
    public void cancelSubscription(DivTrigger sub) {
        try {
            HashMap subscribers = (HashMap) this.fourth;
            ViewSubscription existing = (ViewSubscription) subscribers.remove(sub);
            if (existing == null) {
                return;
            }
            existing.handle.close();
            View view = (View) existing.viewRef.get();
            if (view == null) {
                return;
            }
            WeakHashMap boundSubs = (WeakHashMap) this.third;
            Set subs = (Set) boundSubs.get(view);
            if (subs != null) {
                subs.remove(sub);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Opens a cursor filtered by the given ids and turns each row into its group id paired with
     * the card read from it. The capacity is only a hint taken from the filter size.
     */
    public ArrayList loadCards(Set filterIds) {
        int capacity = filterIds.size();
        ArrayList result = new ArrayList(capacity);

        CursorQuery idChecker = new CardIdQuery(filterIds, 0);
        CursorHolder cards = openCardCursor(idChecker);
        Throwable throwable = null;

        // The catch records the primary failure before rethrowing it, so closeFinally can close
        // the cursor holder without hiding that failure.
        try {
            Cursor cursor = cards.getCursor();
            boolean hasRows = cursor.getCount() != 0;
            if (hasRows && cursor.moveToFirst()) {
                do {
                    CardCursorEntry entry = new CardCursorEntry(this, cursor);
                    KeyedEntry pair = new KeyedEntry(entry.groupId, entry.readCard());
                    result.add(pair);
                    // Marks the entry as used once its card has been taken.
                    entry.consumed = true;
                } while (cursor.moveToNext());
            }
        } catch (Throwable thrown) {
            throwable = thrown;
            throw thrown;
        } finally {
            CloseUtils.closeFinally(cards, throwable);
        }

        return result;
    }

    /**
     * The socket's URI is the editor URL with the scheme wss: its authority, path and query,
     * including uuid, which the handshake's request line carries. A relative, opaque or
     * uuid-less URL is logged and rejected with an IllegalArgumentException.
     */
    public void connectToEditor(String url) {
        Uri parsed = Uri.parse(url);
        boolean isRelative = parsed.isRelative();
        DivDiagnostics logger = (DivDiagnostics) this.second;
        if (isRelative) {
            logger.logError("Url: " + parsed + " is not valid editor url", null);
            throw new IllegalArgumentException(url.concat(" is not valid address"));
        }

        boolean isHierarchical = parsed.isHierarchical();
        if (!isHierarchical) {
            logger.logError("Url: " + parsed + " is not valid editor url", null);
            throw new IllegalArgumentException(url.concat(" is not valid address"));
        }

        String uuid = parsed.getQueryParameter("uuid");
        String errorMessage;
        if (uuid == null || StringUtils.isBlank(uuid)) {
            errorMessage = "Provided " + parsed + " should contain uuid query param";
            logger.logError(errorMessage, null);
            throw new IllegalArgumentException(url.concat(" is not valid address"));
        }

        Uri.Builder wsUriBuilder = new Uri.Builder();
        wsUriBuilder.scheme("wss");
        String authority = parsed.getAuthority();
        wsUriBuilder.encodedAuthority(authority);
        wsUriBuilder.encodedPath(parsed.getEncodedPath()).encodedQuery(parsed.getEncodedQuery());
        Uri wsUriString = wsUriBuilder.build();
        String wsWithScheme = wsUriString.toString();
        URI wsUri = URI.create(wsWithScheme);

        ValuePair existingMapping = (ValuePair) this.third;
        // Reconnecting to the same socket URI is a no-op. A different URI opens a new client, and
        // the old client is disconnected and third replaced only after connect() returns.
        if (existingMapping != null) {
            boolean sameUri = ObjectUtils.areEqual(wsUri, existingMapping.first);
            if (sameUri) {
                return;
            }
        }

        SocketSettings socketSettings = (SocketSettings) this.first;
        int timeout = socketSettings.connectionTimeout;
        if (wsUri == null) {
            throw new IllegalArgumentException("The given URI is null.");
        }
        boolean negativeTimeout = timeout < 0;
        if (negativeTimeout) {
            String message = "The given timeout value is negative.";
            throw new IllegalArgumentException(message);
        }

        String scheme = wsUri.getScheme();
        String userInfo = wsUri.getUserInfo();
        SecureRandom random = SocketUtils.RANDOM;
        String host = wsUri.getHost();

        // java.net.URI gives a null host when the authority is not a plain server name. The regex
        // then takes group 2 of the raw authority, so "user@my_host:9000" yields "my_host".
        if (host == null) {
            String rawAuthority = wsUri.getRawAuthority();
            if (rawAuthority != null) {
                String authorityPattern = "^(.*@)?([^:]+)(:\\d+)?$";
                Pattern authorityRegex = Pattern.compile(authorityPattern);
                Matcher authorityMatcher = authorityRegex.matcher(rawAuthority);
                if (authorityMatcher != null && authorityMatcher.matches()) {
                    host = authorityMatcher.group(2);
                }
            }

            // As a last fallback, the host is taken from the full URI string with the same
            // grouping.
            if (host == null) {
                String fullUri = wsUri.toString();
                if (fullUri != null) {
                    String uriPattern = "^\\w+://([^@/]*@)?([^:/]+)(:\\d+)?(/.*)?$";
                    Pattern uriRegex = Pattern.compile(uriPattern);
                    Matcher uriMatcher = uriRegex.matcher(fullUri);
                    if (uriMatcher != null && uriMatcher.matches()) {
                        host = uriMatcher.group(2);
                    }
                }
            }
        }

        int port = wsUri.getPort();
        String path = wsUri.getRawPath();
        String query = wsUri.getRawQuery();

        if (scheme == null || scheme.length() == 0) {
            throw new IllegalArgumentException("The scheme part is empty.");
        }

        // wss and https are secure, and ws and http are not; any other scheme throws. The URI
        // built above always has scheme wss, so here this takes the secure branch.
        boolean secure;
        boolean matchesWss = "wss".equalsIgnoreCase(scheme);
        if (!matchesWss) {
            boolean matchesHttps = "https".equalsIgnoreCase(scheme);
            if (matchesHttps) {
                secure = true;
            } else {
                boolean matchesWs = "ws".equalsIgnoreCase(scheme);
                if (!matchesWs) {
                    boolean matchesHttp = "http".equalsIgnoreCase(scheme);
                    if (!matchesHttp) {
                        String schemeError = "Bad scheme: ".concat(scheme);
                        throw new IllegalArgumentException(schemeError);
                    }
                }
                secure = false;
            }
        } else {
            secure = true;
        }

        boolean missingHost = host == null || host.length() == 0;
        if (missingHost) {
            String hostError = "The host part is empty.";
            throw new IllegalArgumentException(hostError);
        }

        // An empty path becomes "/", and one without a leading slash gets one, so the request line
        // always starts with "/".
        boolean emptyPath = path == null || path.length() == 0;
        if (emptyPath) {
            path = "/";
        } else {
            boolean hasRootSlash = path.startsWith("/");
            if (!hasRootSlash) {
                path = "/".concat(path);
            }
        }

        int effectivePort = port;
        boolean missingPort = effectivePort < 0;
        if (missingPort) {
            if (secure) {
                effectivePort = 443;
            } else {
                effectivePort = 80;
            }
        }

        ProxySettings proxy = socketSettings.proxySettings;
        String proxyHostStr = (String) proxy.host;
        SharedComponents socketFactories = socketSettings.socketFactories;

        SocketConnector client;
        // With a proxy host set, the socket connects to the proxy, on port 80 unless one is given.
        // The target host and port go to the proxy handshake, with a TLS factory for the target
        // when the connection is secure.
        if (proxyHostStr != null) {
            int proxyPort = proxy.port;
            boolean explicitPort = proxyPort >= 0;
            if (!explicitPort) {
                proxyPort = 80;
            }

            SocketFactory factory = SocketFactory.getDefault();
            HostAddress proxyAddress = new HostAddress((String) proxy.host, proxyPort);
            ProxyHandshake proxyHandshake = new ProxyHandshake(host, effectivePort, proxy, 6);

            SSLSocketFactory tlsFactory = null;
            if (secure) {
                SSLContext sslContext = (SSLContext) socketFactories.sslContext;
                // A configured SSLContext supplies the TLS socket factory; without one, the
                // platform default is used.
                tlsFactory = (SSLSocketFactory) (sslContext != null ? sslContext.getSocketFactory() : SSLSocketFactory.getDefault());
            }

            SocketConnector proxyClient = new SocketConnector(factory, proxyAddress, timeout, proxyHandshake, tlsFactory, host, effectivePort);
            // Both branches use the same retry settings: one retry, a 250 ms delay and hostname
            // verification.
            proxyClient.retryCount = 1;
            proxyClient.retryDelayMillis = 250;
            proxyClient.verifyHostname = true;
            client = proxyClient;
        } else {
            SocketFactory socketFactory;
            if (secure) {
                SSLContext sslContextDirect = (SSLContext) socketFactories.sslContext;
                socketFactory = sslContextDirect != null ? sslContextDirect.getSocketFactory() : SSLSocketFactory.getDefault();
            } else {
                socketFactory = SocketFactory.getDefault();
            }

            HostAddress directAddress = new HostAddress(host, effectivePort);

            SocketConnector directClient = new SocketConnector(socketFactory, directAddress, timeout, null, null, null, 0);
            directClient.retryCount = 1;
            directClient.retryDelayMillis = 250;
            directClient.verifyHostname = true;
            client = directClient;
        }

        // The authority sent in the handshake includes the port only when the URI states one: port
        // -1 gives "host", port 8443 gives "host:8443". The query is added to the path, as in
        // "/ws?uuid=abc".
        String wsAuthority = host;
        boolean hasCustomPort = port >= 0;
        if (hasCustomPort) {
            wsAuthority = host + ":" + port;
        }
        String wsPath = path;
        boolean hasQuery = query != null;
        if (hasQuery) {
            wsPath = path + "?" + query;
        }

        EditorSocket wsClient = new EditorSocket(secure, userInfo, wsAuthority, wsPath, client);

        SocketListener defaultHandler = (SocketListener) this.fourth;
        ListenerManager listeners = wsClient.listenerManager;
        if (defaultHandler != null) {
            // The shared listener is added under the list's lock, and the changed flag is set so
            // that the new listener is picked up.
            synchronized ((ArrayList) listeners.listeners) {
                ((ArrayList) listeners.listeners).add(defaultHandler);
                listeners.listenersChanged = true;
            }
        }

        // If connect throws, the old client and mapping stay in place. Only after a connect that
        // returns is the previous client disconnected.
        wsClient.connect();
        if (existingMapping != null) {
            ((EditorSocket) existingMapping.second).disconnect();
        }
        this.third = new ValuePair(wsUri, wsClient);
    }

    @Override
    public String toString() {
        // Only variant 14 has its own text; all other variants fall back to Object's toString.
        // Each certificate set is printed in brackets, with each byte array in quotes as Base64;
        // Base64.DEFAULT output ends with a line break.
        return switch (this.variant) {
            case 14 -> {
                StringBuilder builder = new StringBuilder();
                String providerAuthority = (String) this.first;
                builder.append("FontRequest {mProviderAuthority: " + providerAuthority);
                String providerPackage = (String) this.second;
                String query = (String) this.third;
                List list = (List) this.fourth;
                builder.append(", mProviderPackage: " + providerPackage + ", mQuery: " + query + ", mCertificates:");

                for (int i = 0; i < list.size(); i++) {
                    builder.append(" [");
                    List certificates = (List) list.get(i);
                    for (int j = 0; j < certificates.size(); j++) {
                        builder.append(" \"");
                        byte[] arr = (byte[]) certificates.get(j);
                        builder.append(Base64.encodeToString(arr, Base64.DEFAULT));
                        builder.append("\"");
                    }
                    builder.append(" ]");
                }

                builder.append("}mCertificatesArray: 0");
                yield builder.toString();
            }
            default -> super.toString();
        };
    }

    /**
     * Appends '\n' only when the text is non-empty and does not already end with one: "ab" becomes
     * "ab\n", while "ab\n" and "" are left as they are.
     */
    public void ensureTrailingNewline() {
        SpanBuilder builder = (SpanBuilder) this.third;
        int length = builder.text.length();
        if (length <= 0) {
            return;
        }

        char lastChar = builder.text.charAt(length - 1);
        char newline = '\n';
        if (newline == lastChar) {
            return;
        }
        builder.append(newline);
    }

    /**
     * Passes straight to the underlying builder's add, not the set call that setCacheControl uses.
     */
    public void addHeader(String name, String value) {
        HeadersBuilder headers = (HeadersBuilder) this.third;
        headers.builder.add(name, value);
    }

    // Rethrows checked exceptions from close() without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure removes the cast to T, so any Throwable is rethrown unchanged. The
        // RuntimeException return type lets callers write "throw sneakyThrow(e)" and satisfy the
        // compiler.
        throw (T) thrown;
    }
}
