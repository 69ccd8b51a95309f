package unnamed;

/**
 * A boxed colour: a is the ARGB int. The static a(int) writes a colour int as "#AARRGGBB".
 */
public final class uu {
    public final int a;

    public uu(int a) {
        this.a = a;
    }

    public static String a(int color) {
        return ColorUtils.toHexString(color);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof uu && ((uu) obj).a == this.a;
    }

    @Override
    public int hashCode() {
        return this.a;
    }

    @Override
    public String toString() {
        return a(this.a);
    }
}
