package unnamed;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * This converter uses Gson to extract data from JSON.
 *
 */
public final class AppGsonConverterFactory extends Converter.Factory {
    /**
     * Create an instance using a default {@code Gson} instance for conversion.
     */
    public static AppGsonConverterFactory create() {
        // Each call makes a new Gson with default settings.
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static AppGsonConverterFactory create(Gson gson) {
        return new AppGsonConverterFactory(gson);
    }

    /**
     * A field's JSON name: the value of its {@link Alias}, else the field name.
     */
    public static final FieldNamingStrategy ALIAS_NAMING = field -> {
        Alias alias = field.getAnnotation(Alias.class);
        return alias != null ? alias.value() : field.getName();
    };

    private final Gson gson;

    private AppGsonConverterFactory(Gson gson) {
        // A null Gson is rejected at construction, not at the first conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson.newBuilder().setFieldNamingStrategy(ALIAS_NAMING).create();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Unchecked cast so the converter accepts Object; it relies on each value having the
        // declared type.
        TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
        return new GsonRequestConverter<>(gson, adapter);
    }

}
