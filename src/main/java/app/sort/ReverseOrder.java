/*
 * Stateless comparator that casts both arguments to Comparable and orders them descending by
 * calling second.compareTo(first). reversed() returns NaturalOrder.INSTANCE, so reversing twice
 * gives this shared instance again.
 */
package app.sort;

import S2.v_2;

import java.util.Comparator;

public final class ReverseOrder implements Comparator {

    public static final ReverseOrder INSTANCE = new ReverseOrder();

    @Override
    public final int compare(Object a, Object b) {
        Comparable first = (Comparable) a;
        Comparable second = (Comparable) b;
        v_2.r(first, "a");
        v_2.r(second, "b");
        return second.compareTo(first);
    }

    @Override
    public final Comparator reversed() {
        return NaturalOrder.INSTANCE;
    }
}
