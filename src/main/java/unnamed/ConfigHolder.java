/*
 * A concurrent map, so threads can read and write variables without locking. Null keys and null
 * values are rejected.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The global variables that every card of the app can read, by name.
 */
public final class ConfigHolder {
    public final ConcurrentHashMap<String, Object> variables = new ConcurrentHashMap<>();
}
