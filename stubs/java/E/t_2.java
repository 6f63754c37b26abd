// Stand-in for an unidentified library's builder that the app fills with a settings copy; only the members the app touches.
package E;

public final class t_2 {
    public final int kind;
    public Object b;

    public t_2(int kind) {
        this.kind = kind;
    }
}
