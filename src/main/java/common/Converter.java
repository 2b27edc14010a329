package common;

/**
 * Turns a value of one type into a value of another.
 */
public interface Converter<F, T> {
	T apply(F from);
}
