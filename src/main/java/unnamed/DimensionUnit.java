/*
 * Each constant carries the lowercase string that stands for it in JSON.
 */
package unnamed;

/**
 * Unit of a size in div JSON: density-independent, scaled or raw pixels.
 */
public enum DimensionUnit {
    DP("dp"),
    SP("sp"),
    PX("px");

    public final String value;

    DimensionUnit(String value) {
        this.value = value;
    }
}
