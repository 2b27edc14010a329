/*
 * Factory for stock predicates; each alwaysTrue call returns a new predicate that accepts any
 * value.
 */
package common;

/**
 * Ready-made {@link Predicate}s.
 */
public final class Predicates {
	private Predicates() {
	}

	public static <T> Predicate<T> alwaysTrue() {
		return new Predicate<T>() {
			@Override
			public boolean test(T t) {
				return true;
			}
		};
	}
}
