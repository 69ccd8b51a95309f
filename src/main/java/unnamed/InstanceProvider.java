package unnamed;

/**
 * Supplies an instance on each get; usable wherever a lazy callback is expected.
 */
public interface InstanceProvider extends ExtendedCallback {
}
