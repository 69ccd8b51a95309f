/*
 * Implementations decide which cache instance each caller receives.
 */
package unnamed;

/**
 * Gives the disk cache of a load.
 */
public interface DiskCacheProvider {
    DiskCache getDiskCache();
}
