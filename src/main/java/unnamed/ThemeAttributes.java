/*
 * Holds one shared static array of twelve integer attribute ids.
 */
package unnamed;

public abstract class ThemeAttributes {
    public static final int[] themeAttributes = {16842948, 16842987, 16842993, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130969100, 2130969370, 2130969443, 2130969458};
}
