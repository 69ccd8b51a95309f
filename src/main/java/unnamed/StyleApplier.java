package unnamed;

/** Marks the holder role that styles pager indicators (see TaggedHolder.applyIndicatorStyle). */
public interface StyleApplier {
}
