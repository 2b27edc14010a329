package common;

public class Predicates {

    /** A predicate that holds for every value. */
    public static <T> Predicate<T> alwaysTrue() {
        return new Predicate<T>() {
            @Override
            public boolean test(T t) {
                return true;
            }
        };
    }
}
