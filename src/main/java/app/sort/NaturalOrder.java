/*
 * Stateless comparator that casts both arguments to Comparable and orders them ascending.
 * reversed() returns the shared ReverseOrder instance, whose own reversed() leads back here.
 */
package app.sort;

import S2.v_2;

import java.util.Comparator;

public final class NaturalOrder implements Comparator {

    public static final NaturalOrder INSTANCE = new NaturalOrder();

    @Override
    public final int compare(Object a, Object b) {
        Comparable first = (Comparable) a;
        Comparable second = (Comparable) b;
        v_2.r(first, "a");
        v_2.r(second, "b");
        return first.compareTo(second);
    }

    @Override
    public final Comparator reversed() {
        return ReverseOrder.INSTANCE;
    }
}
