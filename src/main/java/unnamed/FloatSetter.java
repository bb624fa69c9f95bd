package unnamed;

/**
 * A setter that is bound to the float type.
 *
 * @param <T> The class on which the property is declared.
 */
public abstract class FloatSetter<T> extends android.util.Property<T, Float> {

    /**
     * A constructor that takes an identifying name for the property.
     *
     * @param propertyName The name of the property for identification purposes.
     */
    public FloatSetter(String propertyName) {
        super(Float.class, propertyName);
    }

    /**
     * A type-specific variant of {@link #set(Object, Float)} for fields of type
     * <code>float</code>.
     */
    abstract public void setFloatValue(T object, float value);

    /**
     * Final, so every boxed write goes through setFloatValue. A null value throws
     * NullPointerException on unboxing.
     */
    @Override
    final public void set(T object, Float value) {
        setFloatValue(object, value);
    }
}
