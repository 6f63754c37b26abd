package app.galois;

import app.galois.PopupMenu2;

/**
 * Lookup tables for GF(size) with generator 2. size must be a power of two, and primitive must
 * have the bit for size set so the XOR below clears it.
 */
public final class GaloisField {
    public static final GaloisField FIELD_256;
    public final int primitive;
    public final int size;
    public final int generatorBase;
    public final int[] expTable;
    public final int[] logTable;
    public final PopupMenu2 zero;
    public final PopupMenu2 one;

    static {
        GaloisField galoisField = new GaloisField(4201, 4096, 1); // x^12 + x^6 + x^5 + x^3 + 1
        galoisField = new GaloisField(1033, 1024, 1); // x^10 + x^3 + 1
        galoisField = new GaloisField(67, 64, 1); // x^6 + x + 1
        galoisField = new GaloisField(19, 16, 1); // x^4 + x + 1
        FIELD_256 = new GaloisField(285, 256, 0); // x^8 + x^4 + x^3 + x^2 + 1
        galoisField = new GaloisField(301, 256, 1); // x^8 + x^5 + x^3 + x^2 + 1
    }

    /**
     * Create a representation of GF(size) using the given primitive polynomial.
     *
     * @param primitive irreducible polynomial whose coefficients are represented by
     *                  the bits of an int, where the least-significant bit represents the constant
     *                  coefficient
     * @param size      the size of the field
     * @param b         the generator base
     */
    public GaloisField(int primitive, int size, int b) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = b;

        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x *= 2; // we're assuming the generator alpha is 2
            // On overflow, reduce by the polynomial. Example in GF(256): expTable[7] is 128,
            // doubling gives 256, 256 ^ 285 = 29, so expTable[8] is 29.
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        // Stops before size - 1. alpha^(size-1) is 1 again, and writing it would overwrite
        // logTable[1] = 0 with size - 1.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        // logTable[0] == 0 but this should never be used
        zero = new PopupMenu2(this, new int[]{0});
        one = new PopupMenu2(this, new int[]{1});
    }

    public final int inverse(int signValue) {
        if (signValue == 0) {
            throw new ArithmeticException();
        }
        // The inverse of alpha^k is alpha^(size-1-k). For 1 the log is 0 and the index is size -
        // 1, which holds 1.
        return expTable[size - logTable[signValue] - 1];
    }

    public final int multiply(int num1, int num2) {
        if (num1 == 0 || num2 == 0) {
            return 0;
        }
        // Exponents repeat every size - 1 steps. Example in GF(256): 2 * 128 gives logs 1 + 7 = 8,
        // so the product is expTable[8] = 29.
        return expTable[(logTable[num1] + logTable[num2]) % (size - 1)];
    }

    @Override
    public final String toString() {
        // FIELD_256 prints as "GF(0x11d,256)".
        return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
    }
}
