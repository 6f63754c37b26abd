package x;

/**
 * A per-thread value. Kind 8 gives each thread its own java.util.Random.
 */
public final class e_2 extends ThreadLocal<Object> {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        switch (kind) {
            case 8:
                return new java.util.Random();
            default:
                return null;
        }
    }
}
