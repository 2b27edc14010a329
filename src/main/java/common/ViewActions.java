package common;

/**
 * Joins a view builder and one more step into one callback: the builder's earlier steps run
 * first, then the step.
 */
public final class ViewActions {
	private ViewActions() {
	}

	public static <T> Callback<T> action(Callback<? super T> builder, Callback<? super T> step) {
		return wrap(builder, step);
	}

	public static <T> Callback<T> wrap(final Callback<? super T> builder, final Callback<? super T> step) {
		return new Callback<T>() {
			@Override
			public void apply(T t) {
				builder.apply(t);
				step.apply(t);
			}
		};
	}
}
