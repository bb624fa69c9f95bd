package unnamed;

/**
 * 值转换映射类
 * @param <T> The input type.
 * @param <R> The result type.
 */
public interface ValueMapper<T, R> {
    /**
     * Receives a value of type T and returns a value of type R.
     * @param t the input value
     * @return the return value
     */
    R apply(T t);
}
