// Stand-in for an unidentified library's global defaults holder: b is the settings object in force.
package U0;

import W0.a_2;

public final class c_2 {
    public static a_2 b = new a_2();

    private c_2() {
    }
}
