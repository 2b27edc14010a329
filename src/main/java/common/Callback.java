package common;

/**
 * An action run on one value.
 */
public interface Callback<T> {
	void apply(T t);
}
