/*
 * Prime-field arithmetic through exponent and logarithm tables filled in the constructor:
 * expTable[i] holds generator^i mod modulus and logTable inverts it, so multiplication becomes an
 * index addition.
 */
package unnamed;

/**
 * Arithmetic modulo a prime, with exp/log tables built from a generator. PDF417 error correction
 * works in the field modulo 929 with generator 3.
 */
public final class ModulusField {
    public final int modulus;
    public final int[] expTable;
    public final int[] logTable;
    public final TypedHolder zero;

    public ModulusField(int modulus, int generator) {
        this.modulus = modulus;
        this.expTable = new int[modulus];
        this.logTable = new int[modulus];
        int x = 1;
        for (int i = 0; i < modulus; i++) {
            expTable[i] = x;
            x = (x * generator) % modulus;
        }
        // Stops before modulus - 1, because expTable[modulus - 1] is 1 again and would overwrite
        // logTable[1] = 0.
        for (int i = 0; i < modulus - 1; i++) {
            logTable[expTable[i]] = i;
        }
        this.zero = new TypedHolder(this, new int[]{0});
    }

    public int add(int a, int b) {
        return (a + b) % modulus;
    }

    public int multiply(int a, int b) {
        // Zero has no logarithm, so it is handled first; with modulus 929 and generator 3,
        // multiply(3, 9) adds logs 1 and 2 to reach expTable[3] = 27.
        if (a == 0 || b == 0) {
            return 0;
        }
        return expTable[(logTable[a] + logTable[b]) % (modulus - 1)];
    }
}
