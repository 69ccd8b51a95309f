package unnamed;

/** A field reader called with (key, json, env): the role of ParseFunction, under JsonValueParser's name. */
public interface TriFunction extends ParseFunction {
}
