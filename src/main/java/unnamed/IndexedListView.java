/*
 * Indexed view over an ImmutableLists list, sized by that list and given a start offset, whose get
 * passes the index straight to the list.
 */
package unnamed;

public final class IndexedListView extends BaseIndexedList {

    public final ImmutableLists list;

    public IndexedListView(ImmutableLists list, int offset) {
        super(list.size(), offset);
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

}
