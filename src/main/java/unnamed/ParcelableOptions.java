/*
 * Rebuilds an Options value from a Parcel: the constructor reads every field in one fixed
 * sequence, and build() hands the fields to the Options constructor. Optional values sit behind an
 * int marker or go through nullable read helpers, and lists are written as a count followed by
 * their items. The read order is the wire format, so it must match the writer exactly; moving one
 * read shifts every later field.
 */
package unnamed;

import android.os.Parcel;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ParcelableOptions {
	public final int mode;

	public final ArrayList entries = new ArrayList<>();

	/**
	 * Filled from the parcel as a count followed by that many ints; a count of zero or less reads
	 * nothing.
	 */
	public final ArrayList typeIds = new ArrayList<>();

	public final CharSequence label;

	public final CharSequence summary;

	public final CharSequence description;

	public final String packageName;

	public final Icon startIcon;

	public final Icon endIcon;

	public final boolean visible;

	public final Boolean checked;

	public final boolean expanded;

	public final boolean selectable;

	public final boolean removable;

	public final Boolean locked;

	public final Boolean hidden;

	public final Boolean required;

	public final Boolean readOnly;

	public final Boolean focusable;

	public final Boolean clickable;

	public final Boolean persistent;

	public final FrozenList properties;

	public final AbstractCollection children;

	public final FrozenList tags;

	public final boolean cancelable;

	public final Integer priority;

	public final NormalizedRect extra;

	public final Icon thumbnail;

	public final Long createdAt;

	public final Long updatedAt;

	public final Long expiresAt;

	public final Float weight;

	public final Integer minWidth;

	public final Integer maxWidth;

	public final Integer minHeight;

	public final Integer maxHeight;

	public final Integer padding;

	public final Integer gravity;

	public final SpanSize dimension;

	public ParcelableOptions(int mode, Options options, Parcel parcel) {
		this.mode =
				mode;

		if (options != null) {
			int previousMode = options.mode;
		}

		label = ParcelReading.readString(parcel);
		summary = ParcelReading.readString(parcel);
		packageName = ParcelReading.readString(parcel);
		// A marker of 1 means an icon follows; any other marker gives null and reads nothing more.
		startIcon = parcel.readInt() == 1 ? ParcelReading.readIcon(parcel) : null;
		endIcon = parcel.readInt() == 1 ? ParcelReading.readIcon(parcel) : null;
		// Plain booleans are stored as ints, where any nonzero value is true.
		visible = parcel.readInt() != 0;
		checked = ParcelReading.readNullableBoolean(parcel);
		expanded = parcel.readInt() != 0;
		selectable = parcel.readInt() != 0;
		removable = parcel.readInt() != 0;
		locked = ParcelReading.readNullableBoolean(parcel);
		hidden = ParcelReading.readNullableBoolean(parcel);
		required = ParcelReading.readNullableBoolean(parcel);
		readOnly = ParcelReading.readNullableBoolean(parcel);
		focusable = ParcelReading.readNullableBoolean(parcel);
		clickable = ParcelReading.readNullableBoolean(parcel);
		persistent = ParcelReading.readNullableBoolean(parcel);

		// Children are a count followed by that many rects; a count of zero or less gives
		// FrozenList.EMPTY without reading any items.
		int childrenSize = parcel.readInt();
		if (childrenSize > 0) {
			CountChecks.checkNonNegative(4, "initialCapacity");
			Object[] childArray = new Object[4];
			int childCount = 0;
			for (int i = 0; i < childrenSize; i++) {
				NormalizedRect child = ParcelReading.readRect(parcel);
				// The backing array starts at 4 slots and grows through expandedCapacity when
				// full; fromArray receives the count, so unused slots are ignored.
				int newCount = childCount + 1;
				// grow the backing array when it is full
				if (childArray.length < newCount) {
					childArray = Arrays.copyOf(childArray, CollectionBuilder.expandedCapacity(childArray.length, newCount));
				}
				childArray[childCount] = child;
				childCount = newCount;
			}
			this.children = ReadOnlyList.fromArray(childCount, childArray);
		} else {
			ListCursor emptyCursor = ReadOnlyList.EMPTY_CURSOR;
			this.children = FrozenList.EMPTY;
		}
		// In the wire format, cancelable comes after the children list, well apart from the other
		// plain booleans.
		cancelable = parcel.readInt() != 0;
		extra = parcel.readInt() == 1 ? ParcelReading.readRect(parcel) : null;
		minWidth = ParcelReading.readNullableInteger(parcel);
		maxWidth = ParcelReading.readNullableInteger(parcel);
		// Unlike the icon markers, this marker is strict: 0 means null, 1 means a float follows,
		// and any other value throws.
		int weightMarker = parcel.readInt();
		Float readWeight;
		if (weightMarker == 0) {
			readWeight = null;
		} else {
			if (weightMarker != 1) {
				throw new IllegalStateException("Parcel contained unexpected marker value.");
			}
			readWeight = parcel.readFloat();
		}
		weight = readWeight;
		minHeight = ParcelReading.readNullableInteger(parcel);
		maxHeight = ParcelReading.readNullableInteger(parcel);
		padding = ParcelReading.readNullableInteger(parcel);
		createdAt = ParcelReading.readNullableLong(parcel);
		// In the wire format, description sits between createdAt and updatedAt, away from label
		// and summary.
		description = ParcelReading.readString(parcel);
		updatedAt = ParcelReading.readNullableLong(parcel);
		expiresAt = ParcelReading.readNullableLong(parcel);
		int number = parcel.readInt();
		for (int i = 0; i < number; i++) {
			typeIds.add(parcel.readInt());
		}
		priority = ParcelReading.readNullableInteger(parcel);

		// Properties are always built through the array, even for a count of zero; each property
		// is an int followed by a string.
		int propertiesSize = parcel.readInt();
		CountChecks.checkNonNegative(4, "initialCapacity");
		Object[] propertyArray = new Object[4];
		int propertyCount = 0;
		for (int i = 0; i < propertiesSize; i++) {
			// The int is read before the string because Java evaluates constructor arguments left
			// to right; swapping the two arguments would misread the parcel.
			NamedValue item = new NamedValue(
					parcel.readInt(),
					ParcelReading.readString(parcel));
			int newCount = propertyCount + 1;
			if (propertyArray.length < newCount) {
				propertyArray = Arrays.copyOf(propertyArray, CollectionBuilder.expandedCapacity(propertyArray.length, newCount));
			}
			propertyArray[propertyCount] = item;
			propertyCount = newCount;
		}
		this.properties = ReadOnlyList.fromArray(propertyCount, propertyArray);
		// Dimension is a marker of 1 followed by two ints; any other marker gives null.
		dimension = parcel.readInt() == 1 ? new SpanSize(
				parcel.readInt(),
				parcel.readInt()) : null;
		thumbnail = parcel.readInt() == 1 ? ParcelReading.readIcon(parcel) : null;
		gravity = ParcelReading.readNullableInteger(parcel);
		// Tags use the same count-and-rects layout as children.
		int tagSize = parcel.readInt();
		if (tagSize > 0) {
			CountChecks.checkNonNegative(4, "initialCapacity");
			Object[] tagArray = new Object[4];
			int tagCount = 0;
			for (int i = 0; i < tagSize; i++) {
				NormalizedRect tag = ParcelReading.readRect(parcel);
				int newCount = tagCount + 1;
				if (tagArray.length < newCount) {
					tagArray = Arrays.copyOf(tagArray, CollectionBuilder.expandedCapacity(tagArray.length, newCount));
				}
				tagArray[tagCount] = tag;
				tagCount = newCount;
			}
			tags = ReadOnlyList.fromArray(tagCount, tagArray);
		} else tags = FrozenList.EMPTY;
	}

	/**
	 * Arguments are positional, so their order must match the Options constructor; description,
	 * for example, is passed right after summary here.
	 */
	public final Options build() {
		return new Options(
				mode,
				entries,
				label,
				summary,
				description,
				packageName,
				startIcon,
				endIcon,
				visible,
				checked,
				expanded,
				selectable,
				removable,
				locked,
				hidden,
				required,
				readOnly,
				focusable,
				clickable,
				persistent,
				(List) children,
				extra,
				minWidth,
				maxWidth,
				weight,
				minHeight,
				maxHeight,
				padding,
				cancelable,
				createdAt,
				updatedAt,
				expiresAt,
				priority,
				typeIds,
				properties,
				dimension,
				thumbnail,
				gravity,
				tags
		);
	}
}
