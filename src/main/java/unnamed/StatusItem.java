package unnamed;

/**
 * One item of a batch handed to {@link StatusCallback#onItems}.
 */
public interface StatusItem {
}
