/*
 * Adapts a Kotlin one-argument function to java.util.function.Predicate so that a TagBeanMatcher
 * can be passed to removeIf.
 */
package app.tag.list;

import kotlin.jvm.functions.Function1;

import java.util.function.Predicate;

public final class TagListPredicate implements Predicate {

    public final int i;

    public final Function1 function;

    public TagListPredicate(TagBeanMatcher function1, int i) {
        this.i = i;
        this.function = function1;
    }

    /**
     * Every branch delegates in the same way, so i does not change the outcome. The function's
     * Boolean result is unboxed as the test result.
     */
    @Override
    public final boolean test(Object obj) {
        switch (i) {
            case 0:
                return (Boolean) function.invoke(obj);
            case 1:
                return (Boolean) function.invoke(obj);
            case 2:
                return (Boolean) function.invoke(obj);
            case 3:
                return (Boolean) function.invoke(obj);
            case 4:
                return (Boolean) function.invoke(obj);
            default:
                return (Boolean) function.invoke(obj);
        }
    }
}
