package unnamed;

/**
 * A source's deadline and timeout; okio's Timeout does the work.
 */
public class Timeout extends okio.Timeout {
}
