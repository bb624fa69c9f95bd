package unnamed;

import java.security.MessageDigest;

/**
 * Equality, hash and digest all depend only on the stored option values, so equal Options give the
 * same key.
 */
public final class Options implements ImageKey {
    private final androidx.collection.a<ImageOption<?>, Object> values = new HashCachingArrayMap<>();

    private static <T> void updateDigest(ImageOption<T> option, Object object, MessageDigest messageDigest) {
        option.update((T) object, messageDigest);
    }

    @Override
    public void updateKeyDigest(MessageDigest messageDigest) {
        // Only explicitly set options feed the digest. Defaults returned by get are never hashed.
        for (int i = 0; i < values.size(); i++) {
            updateDigest(values.i(i), values.m(i), messageDigest);
        }
    }

    public <T> T get(ImageOption<T> option) {
        // containsKey is checked instead of a null result, so an explicitly stored null wins over
        // the default.
        return values.containsKey(option) ? (T) values.get(option) : option.getDefaultValue();
    }

    public void putAll(Options other) {
        values.j(other.values);
    }

    public <T> Options set(ImageOption<T> option, T value) {
        // Replaces any earlier value for the option and returns this for chaining.
        values.put(option, value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + values + '}';
    }
}
