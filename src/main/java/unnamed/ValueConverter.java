package unnamed;

import java.lang.reflect.Type;

/**
 * Converts object, declared as type, into a JsonValue using context.
 */
public interface ValueConverter<T> {
    JsonValue convert(T object, Type type, ConversionContext context);
}
