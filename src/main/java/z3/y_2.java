/*
 * Holds two final lists, a and b, each starting empty.
 */
package z3;

import java.util.ArrayList;

public final class y_2 {
    public final ArrayList a = new ArrayList();
    public final ArrayList b = new ArrayList();
}
