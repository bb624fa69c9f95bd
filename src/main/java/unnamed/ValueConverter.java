package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;

import java.lang.reflect.Type;

/**
 * Converts object, declared as type, into a JsonElement using context.
 */
public interface ValueConverter<T> {
    JsonElement convert(T object, Type type, JsonSerializationContext context);
}
