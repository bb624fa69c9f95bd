package unnamed;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

/**
 * Indents a JSON text for the HTTP log; text that is no JSON comes back as it was.
 */
public final class JsonFormatter {

    private JsonFormatter() {
    }

    public static String format(String json) {
        try {
            return new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
                    .toJson(JsonParser.parseString(json));
        } catch (RuntimeException e) {
            return json;
        }
    }
}
