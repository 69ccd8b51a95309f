package unnamed;

/**
 * The pool of per-key write locks a disk-cache write locker reuses.
 */
public final class LockObject {
}
