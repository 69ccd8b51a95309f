/*
 * Holds messages in an ImmutableLists built with copyOf from the given list. The static
 * initializer creates a shared EMPTY instance from FrozenList.EMPTY.
 */
package unnamed;

import java.util.List;

public final class MessageList implements Persistable {
    public static final MessageList EMPTY;

    public final ImmutableLists items;

    public MessageList(long expiresAt, List errorMessages) {
        this.items = ImmutableLists.copyOf(errorMessages);
    }

    static {
        EmptyListIterator iterator = ImmutableLists.EMPTY_ITERATOR;
        EMPTY = new MessageList(0L, FrozenList.EMPTY);
        int time = TimeUtil.DEFAULT_VALUE;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
    }
}
