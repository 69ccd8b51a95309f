package unnamed;

/**
 * Makes the fetcher that loads one kind of image data.
 */
public interface FetcherFactory {
}
