/*
 * Gathers static helpers alongside an instance class whose int kind selects behavior for several
 * interfaces. The largest static group compares two layout trees for compatibility: matchEntriesAt
 * finds the state with a given id in both trees, isCompatible checks element classes,
 * isCompatibleNode checks ids, custom types and container layout, and matchPairs recurses over the
 * paired child items that getItems returns. Other helpers search a view hierarchy and an element
 * tree by path and name, look up native library entries and ABI directories inside the app's APK
 * files, and map MIME types to metadata and subtitle decoders. Many of the interface callbacks
 * have empty bodies.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class MediaHelper implements ValueReader, MetadataFactory, LoaderFactory, ValueParser, Transcoder, ComparisonReporter, CaptionDecoderFactory {
    /**
     * Shared instances, one per kind value; kind picks the branch taken in createFactory,
     * isSupportedFormat and scaleValue.
     */
    public static final MediaHelper KIND_1 = new MediaHelper(1);
    public static final MediaHelper KIND_2 = new MediaHelper(2);
    public static final MediaHelper KIND_3 = new MediaHelper(3);
    public static final MediaHelper KIND_8 = new MediaHelper(8);
    public static final MediaHelper KIND_9 = new MediaHelper(9);
    public static final MediaHelper KIND_10 = new MediaHelper(10);
    public static final MediaHelper KIND_11 = new MediaHelper(11);
    public static final MediaHelper KIND_12 = new MediaHelper(12);
    public static final MediaHelper KIND_13 = new MediaHelper(13);
    public static final MediaHelper KIND_14 = new MediaHelper(14);
    public static final MediaHelper KIND_15 = new MediaHelper(15);
    public static final MediaHelper KIND_16 = new MediaHelper(16);
    public static final MediaHelper KIND_17 = new MediaHelper(17);
    public static final MediaHelper KIND_18 = new MediaHelper(18);
    public static final MediaHelper KIND_19 = new MediaHelper(19);
    public static final MediaHelper KIND_20 = new MediaHelper(20);
    public final int kind;

    public MediaHelper(int i) {
        this.kind = i;
    }

    /**
     * When there is no old data, reports onOldDataMissing and fails. Otherwise it finds the first
     * state whose stateId matches, in each tree, by linear scan, and reports onStateMissing if
     * either tree lacks it. Both states found means the result comes from comparing their root
     * elements. The reporter may be null, and then a failure shows only in the false return.
     */
    public static boolean matchEntriesAt(LayoutData oldData, LayoutData newData, long stateId, ExpressionResolver oldResolver, ExpressionResolver newResolver, ComparisonReporter reporter) {
        Object obj;
        Object obj2;
        if (oldData == null) {
            if (reporter != null) {
                reporter.onOldDataMissing();
            }
            return false;
        }
        Iterator it = ((Iterable) oldData.states).iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            Object next = it.next();
            if (((StateEntry) next).stateId == stateId) {
                obj = next;
                break;
            }
        }
        StateEntry oldState = (StateEntry) obj;
        Iterator it2 = ((Iterable) newData.states).iterator();
        while (true) {
            if (!it2.hasNext()) {
                obj2 = null;
                break;
            }
            Object next2 = it2.next();
            if (((StateEntry) next2).stateId == stateId) {
                obj2 = next2;
                break;
            }
        }
        StateEntry newState = (StateEntry) obj2;
        if (oldState != null && newState != null) {
            return isCompatible(oldState.element, newState.element, oldResolver, newResolver, reporter);
        }
        if (reporter != null) {
            reporter.onStateMissing();
        }
        return false;
    }

    /**
     * Returns the base APK path first, followed by any split APK paths in their given order; with
     * no splits, or an empty split array, the result holds just the base path. findLibraryEntry
     * and findLibraryAbis both scan this list.
     */
    public static String[] getApkPaths(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] strArr = applicationInfo.splitSourceDirs;
        if (strArr != null && strArr.length != 0) {
            String[] paths = new String[strArr.length + 1];
            paths[0] = applicationInfo.sourceDir;
            System.arraycopy(strArr, 0, paths, 1, strArr.length);
            return paths;
        }
        return new String[]{applicationInfo.sourceDir};
    }

    /**
     * First looks for a PathView whose full path equals statePath. If none is found, it returns
     * null when the parent path also has no view, or when the parent path is empty and the state
     * is the path's top-level state; otherwise it goes on with a null view. It then walks the
     * element tree from state.element, looking up each segment's first value by name. It returns
     * the view paired with the final node only if that node is a ContainerElement.
     */
    public static ValuePair findMatchingPathView(View view, StateEntry state, StatePath statePath, ExpressionResolver resolver) {
        PathView findPathView = findPathView(view, statePath);
        if (findPathView == null) {
            StatePath path = statePath.parentPath();
            if (path.states.isEmpty() && state.stateId == statePath.topLevelStateId || findPathView(view, path) == null) {
                return null;
            }
        }

        Element findNodeByName = state.element;
        List list = statePath.states;
        // An empty path, or a path that leaves the tree, yields no node
        found: {
            if (!list.isEmpty()) {
                Iterator it = ((Iterable) list).iterator();
                do {
                    if (!it.hasNext()) {
                        // Running out of segments with a non-null node jumps past the null
                        // assignment below and keeps that node.
                        break found;
                    }
                    findNodeByName = findNodeByName(findNodeByName, (String) ((ValuePair) it.next()).first, resolver);
                } while (findNodeByName != null);
            }
            findNodeByName = null;
        }

        // A missing node, or one that is not a container, ends the match with null.
        ContainerElement container = findNodeByName instanceof ContainerElement ? (ContainerElement) findNodeByName : null;
        if (container == null) {
            return null;
        }
        return new ValuePair(findPathView, container);
    }

    /**
     * Offset of the inner size within the outer size for the alignment at ordinal 0, 1 or 2. For
     * example, with outerSize 100 and innerSize 40, the results are 0, 30 and 60. Integer division
     * truncates toward zero, so a difference of 61 centres at 30 and -61 centres at -30. Any other
     * ordinal throws.
     */
    public static final int scaleOffset(int outerSize, int innerSize, AlignmentMode alignment) {
        int offset = outerSize - innerSize;
        int ordinal = alignment.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoDataException();
                }
            } else {
                offset /= 2;
            }
        } else {
            offset = 0;
        }
        return offset;
    }

    /**
     * Lists of different sizes report onItemCountChanged. Otherwise the lists are zipped index by
     * index, and each pair of TreeNode items is compared with isCompatible, using each node's own
     * resolver and stopping at the first mismatch. Two empty lists match.
     */
    public static boolean matchPairs(List list, List list2, ComparisonReporter reporter) {
        if (list.size() != list2.size()) {
            if (reporter != null) {
                reporter.onItemCountChanged();
            }
            return false;
        }
        ArrayList pairs = CollectionUtils.zip((Iterable) list, (Iterable) list2);
        if (!pairs.isEmpty()) {
            for (Object item : pairs) {
                ValuePair pair = (ValuePair) item;
                TreeNode first = (TreeNode) pair.first;
                Element element = first.element;
                TreeNode second = (TreeNode) pair.second;
                if (!isCompatible(element, second.element, first.resolver, second.resolver, reporter)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isCompatible(Element element, Element element2, ExpressionResolver resolver, ExpressionResolver resolver2, ComparisonReporter reporter) {
        // Both elements must have the same runtime class, and two nulls count as the same class.
        if (!Objects.areEqual(element != null ? element.getClass() : null, element2 != null ? element2.getClass() : null)) {
            if (reporter != null) {
                reporter.onElementTypeChanged();
            }
            return false;
        }
        // Equal classes with one null element means both are null; in that case, or when both are
        // the same object, there is nothing deeper to compare.
        if (element == null || element2 == null || element == element2) {
            return true;
        }
        // Properties are checked first and child items only if they pass; the recursion through
        // matchPairs and back here covers the whole subtree.
        return isCompatibleNode(element.getProperties(), element2.getProperties(), resolver, resolver2, reporter) && matchPairs(getItems(element, resolver), getItems(element2, resolver2), reporter);
    }

    public static boolean isCompatibleNode(ElementProperties properties, ElementProperties properties2, ExpressionResolver resolver, ExpressionResolver resolver2, ComparisonReporter reporter) {
        // A changed id only matters when one of the elements has a transition
        if (properties.getId() != null && properties2.getId() != null && !Objects.areEqual(properties.getId(), properties2.getId())
                && (properties.getTransitionIn() != null || properties.getTransitionOut() != null
                || properties.getTransitionChange() != null || properties2.getTransitionIn() != null
                || properties2.getTransitionOut() != null || properties2.getTransitionChange() != null)) {
            if (reporter != null) {
                reporter.onIdChanged();
            }
            return false;
        }
        // The checks run in order and the first difference decides which reporter callback fires;
        // custom types are compared with null-aware equality.
        if ((properties instanceof CustomProperties) && (properties2 instanceof CustomProperties) && !Objects.areEqual(((CustomProperties) properties).customType, ((CustomProperties) properties2).customType)) {
            if (reporter != null) {
                reporter.onCustomTypeChanged();
            }
            return false;
        }
        if ((properties instanceof ContainerProperties) && (properties2 instanceof ContainerProperties)) {
            ContainerProperties container = (ContainerProperties) properties;
            ContainerProperties container2 = (ContainerProperties) properties2;
            // Only whether the orientation is OVERLAP matters, so a change between two
            // orientations that are not OVERLAP still passes; each side is evaluated with its own
            // resolver.
            boolean overlap = container.orientation.evaluate(resolver) == ContainerOrientation.OVERLAP;
            boolean overlap2 = container2.orientation.evaluate(resolver2) == ContainerOrientation.OVERLAP;
            if (overlap != overlap2) {
                if (reporter != null) {
                    reporter.onOrientationChanged();
                }
                return false;
            }
            // The wrap mode is compared only when both sides are containers; the orientation must
            // already agree before this check runs.
            if (LayoutUtils.contentWrapMode(container, resolver) != LayoutUtils.contentWrapMode(container2, resolver2)) {
                if (reporter != null) {
                    reporter.onWrapModeChanged();
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Ignores a null argument and swallows an IOException from close; any other exception from
     * close still propagates.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    /**
     * Bit 4 of the mask replaces callback with null, and bit 8 replaces the template keys with
     * TemplateKeys.DEFAULT; no other bit changes an argument. The loader, the cache and the
     * controller are all given the same ScopedContext, lazy value, logger and callback objects.
     */
    public static Session createSession$default(Context context, MetricLogger metricLogger, LoadCallback callback, TemplateKeysImpl templateKeys, ValueSupplier supplier, int i) {
        TemplateKeys keys = templateKeys;
        LoadCallback callback2 = (i & 4) != 0 ? null : callback;
        TemplateKeys keys2 = (i & 8) != 0 ? TemplateKeys.DEFAULT : keys;
        ScopedContext scopedContext = new ScopedContext(context, "");
        LazyValue lazyValue = new LazyValue(1, new SupplierAdapter(supplier, 1));
        LoadLogger logger = new LoadLogger(metricLogger, callback2);
        SessionLoader loader = new SessionLoader(scopedContext, keys2, logger, lazyValue, callback2);
        SessionCache cache = new SessionCache(null, loader, keys2);
        return new Session(new SessionController(scopedContext, loader, logger, callback2, lazyValue, cache), new ValueStore(scopedContext));
    }

    /**
     * Only children and repeat elements yield items, expanded through the resolver for the
     * children case. Each listed leaf or container type yields the shared empty list. Any other
     * Element subclass throws NoDataException, so a new element type needs a branch here to avoid
     * the throw.
     */
    public static List getItems(Element element, ExpressionResolver resolver) {
        if (element instanceof ChildrenElement) {
            return ArgUtils.childrenItems(((ChildrenElement) element).value, resolver);
        }
        if (element instanceof RepeatElement) {
            return ArgUtils.toItems(ArgUtils.repeatChildren(((RepeatElement) element).value), resolver);
        }
        if ((element instanceof ImageElement) || (element instanceof RuleElement) || (element instanceof BlankElement) || (element instanceof TextElement) || (element instanceof SwitchElement) || (element instanceof MaskElement) || (element instanceof GroupElement) || (element instanceof ContainerElement) || (element instanceof FrameElement) || (element instanceof ListElement) || (element instanceof ShapeElement) || (element instanceof LineElement) || (element instanceof TableElement) || (element instanceof VideoElement)) {
            return EmptyItemList.INSTANCE;
        }
        throw new NoDataException();
    }

    /**
     * Checks each APK in getApkPaths order for the entry lib/<abi>/<libraryName>, trying the ABIs
     * in the order given, and returns the first hit. Opening an APK is tried up to five times, and
     * the APK is skipped if every attempt throws. On a hit the ZipFile stays open and is handed to
     * the returned LibraryEntry, so whoever holds the result must close it; on a miss the ZipFile
     * is closed here. Returns null when no APK has the entry.
     */
    public static LibraryEntry findLibraryEntry(Context context, String[] abis, String libraryName, LoadLogger logger) {
        for (String apkPath : getApkPaths(context)) {
            ZipFile zipFile = null;
            for (int attempt = 0; attempt < 5; attempt++) {
                try {
                    zipFile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
                    break;
                } catch (IOException e) {
                    // try opening the APK again
                }
            }
            if (zipFile != null) {
                for (int pass = 0; pass < 5; pass++) {
                    for (String abi : abis) {
                        // Entry names are built with the platform file separator, matching the
                        // pattern used in findLibraryAbis.
                        char separatorChar = File.separatorChar;
                        String entryPath = "lib" + separatorChar + abi + separatorChar + libraryName;
                        Object[] args = {entryPath, apkPath};
                        LoadLogger.debug("Looking for %s in APK %s...", args);
                        ZipEntry entry = zipFile.getEntry(entryPath);
                        if (entry != null) {
                            LibraryEntry result = new LibraryEntry('\0', 5);
                            result.zipFile = zipFile;
                            result.zipEntry = entry;
                            return result;
                        }
                    }
                }
                try {
                    zipFile.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    /**
     * Depth-first, first-match search. A container matches on its id, then its alias, then an
     * empty string, so an empty str matches a container that has neither. Containers, groups,
     * frames and repeats search their child elements in order and skip null children. Children,
     * switch and mask elements expand their items through the resolver and search them with
     * findFirstNode. Listed leaf types return null, and any unlisted type throws NoDataException.
     */
    public static Element findNodeByName(Element element, String str, ExpressionResolver resolver) {
        if (element instanceof ContainerElement) {
            ContainerElement container = (ContainerElement) element;
            ContainerData data = container.value;
            String name = data.id;
            if (name == null) {
                name = data.alias;
            }
            if (name == null) {
                name = "";
            }
            // A matching container is returned before its own items are searched, so an outer
            // container wins over a nested one with the same name.
            if (name.equals(str)) {
                return container;
            }
            for (Object item : (Iterable) container.value.items) {
                Element child = ((ContainerItem) item).element;
                Element findNodeByName = child != null ? findNodeByName(child, str, resolver) : null;
                if (findNodeByName != null) {
                    return findNodeByName;
                }
            }
            return null;
        }
        if (element instanceof GroupElement) {
            Iterator it = ((Iterable) ((GroupElement) element).value.items).iterator();
            while (it.hasNext()) {
                GroupItem groupItem = (GroupItem) it.next();
                Element findNodeByName2 = groupItem.element != null ? findNodeByName(groupItem.element, str, resolver) : null;
                if (findNodeByName2 != null) {
                    return findNodeByName2;
                }
            }
            return null;
        }
        if (element instanceof ChildrenElement) {
            return findFirstNode((Iterable) ArgUtils.childrenItems(((ChildrenElement) element).value, resolver), str);
        }
        if (!(element instanceof RepeatElement)) {
            if (element instanceof SwitchElement) {
                return findFirstNode((Iterable) ArgUtils.switchItems(((SwitchElement) element).value, resolver), str);
            }
            if (element instanceof MaskElement) {
                return findFirstNode((Iterable) ArgUtils.maskItems(((MaskElement) element).value, resolver), str);
            }
            if (!(element instanceof FrameElement)) {
                if ((element instanceof BlankElement) || (element instanceof ImageElement) || (element instanceof TableElement) || (element instanceof ListElement) || (element instanceof RuleElement) || (element instanceof LineElement) || (element instanceof TextElement) || (element instanceof ShapeElement) || (element instanceof VideoElement)) {
                    return null;
                }
                throw new NoDataException();
            }
            List items = ((FrameElement) element).value.items;
            // A frame with no item list has nothing to search.
            if (items == null) {
                return null;
            }
            Iterator it2 = ((Iterable) items).iterator();
            while (it2.hasNext()) {
                Element child = (Element) it2.next();
                Element findNodeByName3 = child != null ? findNodeByName(child, str, resolver) : null;
                if (findNodeByName3 != null) {
                    return findNodeByName3;
                }
            }
            return null;
        }
        for (Object item : (Iterable) ArgUtils.repeatChildren(((RepeatElement) element).value)) {
            Element element2 = (Element) item;
            Element findNodeByName4 = element2 != null ? findNodeByName(element2, str, resolver) : null;
            if (findNodeByName4 != null) {
                return findNodeByName4;
            }
        }
        return null;
    }

    /**
     * Each node is searched with its own resolver rather than a shared one; null if no node
     * contains a match.
     */
    public static Element findFirstNode(Iterable iterable, String str) {
        for (TreeNode node : (Iterable<TreeNode>) iterable) {
            Element findNodeByName = findNodeByName(node.element, str, node.resolver);
            if (findNodeByName != null) {
                return findNodeByName;
            }
        }
        return null;
    }

    /**
     * Depth-first search from view for the first PathView whose path, compared by full path,
     * equals statePath; a PathView with no path compares as null. The ViewGroup check comes first,
     * so a PathView that is not a ViewGroup is never returned.
     */
    public static PathView findPathView(View view, StatePath statePath) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        if (view instanceof PathView) {
            PathView pathView = (PathView) view;
            StatePath path = pathView.getPath();
            if (Objects.areEqual(path != null ? path.fullPath() : null, statePath.fullPath())) {
                return pathView;
            }
        }
        ViewGroup viewGroup = (ViewGroup) view;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            // A null child at an index below getChildCount is treated as an index error.
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            PathView findPathView = findPathView(child, statePath);
            if (findPathView != null) {
                return findPathView;
            }
        }
        return null;
    }

    /**
     * Maps a code to a fixed value; codes 6 and 18 share one value, and any code not listed, such
     * as 13 or 19, throws IllegalArgumentException.
     */
    public static int getDefaultBitrate(int i) {
        switch (i) {
            case 5:
                return 80000;
            case 6:
            case 18:
                return 768000;
            case 7:
                return 192000;
            case 8:
                return 2250000;
            case 9:
                return 40000;
            case 10:
                return 100000;
            case 11:
                return 16000;
            case 12:
                return 7000;
            case 14:
                return 3062500;
            case 15:
                return 8000;
            case 16:
                return 256000;
            case 17:
                return 336000;
            case 20:
                return 63750;
            default:
                throw new IllegalArgumentException();
        }
    }

    public static String[] findLibraryAbis(Context context, String str) {
        char separatorChar = File.separatorChar;
        // Captures the ABI directory name of lib/<abi>/<library>
        Pattern compile = Pattern.compile("lib" + separatorChar + "([^\\" + separatorChar + "]*)" + separatorChar + Pattern.quote(str));
        // A set, so a directory found in several APKs appears once; the order of the returned
        // array is not defined.
        HashSet<String> hashSet = new HashSet<>();
        for (String apkPath : getApkPaths(context)) {
            ZipFile zipFile;
            try {
                // An APK that fails to open is skipped without a retry, unlike in
                // findLibraryEntry.
                zipFile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
            } catch (IOException unused) {
                continue;
            }
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                Matcher matcher = compile.matcher(entries.nextElement().getName());
                // matches() requires the whole entry name to fit the pattern, and the captured
                // segment cannot contain a separator, so deeper paths or longer names are ignored.
                if (matcher.matches()) {
                    hashSet.add(matcher.group(1));
                }
            }
            try {
                zipFile.close();
            } catch (IOException unused) {
            }
        }
        return hashSet.toArray(new String[hashSet.size()]);
    }

    /**
     * Writes the throwable to the error log only when its tag is loggable at ERROR level.
     */
    public void logUncaughtError(Throwable th) {
        if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", th);
        }
    }

    /**
     * On ACTION_DOWN, asks the parent to stop intercepting touches; on ACTION_UP or ACTION_CANCEL,
     * lets it intercept again. Moves and other actions leave the parent's setting unchanged, and a
     * view with no parent does nothing.
     */
    public void updateTouchIntercept(ViewGroup viewGroup, MotionEvent motionEvent) {
        ViewParent parent = viewGroup.getParent();
        if (parent == null) {
            return;
        }
        int actionMasked = motionEvent.getActionMasked();
        boolean disallow = true;
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked != MotionEvent.ACTION_UP
                    && actionMasked != MotionEvent.ACTION_CANCEL) {
                return;
            } else {
                disallow = false;
            }
        }
        parent.requestDisallowInterceptTouchEvent(disallow);
    }

    /**
     * Kind 28 builds a loader with LoaderKind 27; every other kind gets LoaderKind 28.
     */
    @Override
    public DataLoader createFactory(Environment environment) {
        switch (this.kind) {
            case 28:
                return new StaticLoader(0, new LoaderKind(27));
            default:
                return new StaticLoader(0, new LoaderKind(28));
        }
    }

    /**
     * These callbacks have empty bodies, so calling them has no effect on this object.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onClear() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onFlush() {
    }

    @Override
    public void onMessage(String str) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onSkip() {
    }

    /**
     * Kind 12 accepts exactly the metadata MIME types that createDecoder handles, and every other
     * kind accepts exactly the subtitle MIME types that createSubtitleDecoder handles. Matching is
     * exact string equality, so a null mimeType is rejected. Checking here first avoids the
     * IllegalArgumentException the decoder factories throw.
     */
    public boolean isSupportedFormat(TrackFormat format) {
        switch (this.kind) {
            case 12:
                String str = format.mimeType;
                return "application/id3".equals(str) || "application/x-emsg".equals(str) || "application/x-scte35".equals(str) || "application/x-icy".equals(str) || "application/vnd.dvb.ait".equals(str);
            default:
                String str2 = format.mimeType;
                return "text/vtt".equals(str2) || "text/x-ssa".equals(str2) || "application/ttml+xml".equals(str2) || "application/x-mp4-vtt".equals(str2) || "application/x-subrip".equals(str2) || "application/x-quicktime-tx3g".equals(str2) || "application/cea-608".equals(str2) || "application/x-mp4-cea-608".equals(str2) || "application/cea-708".equals(str2) || "application/dvbsubs".equals(str2) || "application/pgs".equals(str2) || "text/x-exoplayer-cues".equals(str2);
        }
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Each supported type gets a new decoder instance; a null or unlisted type falls through to
     * the exception.
     */
    public MetadataDecoder createDecoder(TrackFormat format) {
        String str = format.mimeType;
        if (str != null) {
            switch (str) {
                case "application/id3":
                    return new Id3TagDecoder(null);
                case "application/x-emsg":
                    return new EmsgDecoder();
                case "application/x-scte35":
                    return new Scte35Decoder();
                case "application/x-icy":
                    return new IcyMetadataDecoder();
                case "application/vnd.dvb.ait":
                    return new AitDecoder();
            }
        }
        throw new IllegalArgumentException(StringUtil.concat("Attempted to create decoder for unsupported MIME type: ", str));
    }

    /**
     * Returns the slot unchanged and ignores options.
     */
    @Override
    public Slot applyConfig(Slot slot, TranscodeOptions options) {
        return slot;
    }

    /**
     * Channel and initialization data are read from the format but passed only to the decoders
     * that take them. Both CEA-608 types share one decoder, which is given the actual MIME string.
     */
    public CaptionDecoder createSubtitleDecoder(TrackFormat format) {
        String str = format.mimeType;
        if (str != null) {
            int i = format.channel;
            List list = format.initData;
            switch (str) {
                case "application/dvbsubs":
                    return new BinarySubtitleDecoder(list);
                case "application/pgs":
                    return new PgsSubtitleDecoder();
                case "application/x-mp4-vtt":
                    return new BinarySubtitleDecoder();
                case "text/vtt":
                    return new WebVttSubtitleDecoder();
                case "application/x-quicktime-tx3g":
                    return new Tx3gSubtitleDecoder(list);
                case "text/x-ssa":
                    return new SsaSubtitleDecoder(list);
                case "application/x-mp4-cea-608":
                case "application/cea-608":
                    return new Cea608SubtitleDecoder(str, i);
                case "text/x-exoplayer-cues":
                    return new CuesSubtitleDecoder();
                case "application/cea-708":
                    return new Cea708SubtitleDecoder(list, i);
                case "application/x-subrip":
                    return new SubripSubtitleDecoder();
                case "application/ttml+xml":
                    return new TtmlSubtitleDecoder();
            }
        }
        throw new IllegalArgumentException(StringUtil.concat("Attempted to create decoder for unsupported MIME type: ", str));
    }

    /**
     * Reads one number and multiplies it by f. Kind 9 returns a Float, and other kinds round with
     * Math.round to an Integer; for example, 2.5 scaled by 3 gives 7.5 or 8.
     */
    @Override
    public Object scaleValue(AnimationJsonReader reader, float f) {
        switch (this.kind) {
            case 9:
                return Float.valueOf(ShapeJsonParser.parseFloat(reader) * f);
            default:
                return Integer.valueOf(Math.round(ShapeJsonParser.parseFloat(reader) * f));
        }
    }

    @Override
    public void onEject() {
    }

    @Override
    public void onMetadata(MetadataItem item) {
    }

    /**
     * Comparison reporter callbacks with empty bodies; passing this object as the reporter to the
     * comparison helpers keeps only their boolean results.
     */
    @Override
    public void onOldDataMissing() {
    }

    @Override
    public void onStateMissing() {
    }

    @Override
    public void onElementTypeChanged() {
    }

    @Override
    public void onError(Exception exc) {
    }

    @Override
    public void onItemCountChanged() {
    }

    @Override
    public void onIdChanged() {
    }

    @Override
    public void onCustomTypeChanged() {
    }

    @Override
    public void onOrientationChanged() {
    }

    @Override
    public void onWrapModeChanged() {
    }
}
