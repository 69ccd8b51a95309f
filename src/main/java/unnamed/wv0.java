package unnamed;

/**
 * Switch map from HorizontalAlignment ordinals to case numbers: LEFT 1, CENTER 2, RIGHT 3, START 4,
 * END 5.
 */
public final class wv0 {
    public static final int[] $SwitchMap$unnamed$kk0;

    static {
        HorizontalAlignment[] values = HorizontalAlignment.values();
        $SwitchMap$unnamed$kk0 = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            $SwitchMap$unnamed$kk0[values[i].ordinal()] = i + 1;
        }
    }

    private wv0() {
    }
}
