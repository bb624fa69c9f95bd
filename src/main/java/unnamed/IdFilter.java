/*
 * Builds JSON filters that compare id as greater or less than a value.
 */
package unnamed;

public class IdFilter {
    public static String greaterThanFilter(String id) {
        return "{\"id\":{\"gt\":\"" + escape(id) + "\"}}";
    }

    public static String lessThanFilter(String id) {
        return "{\"id\":{\"lt\":\"" + escape(id) + "\"}}";
    }

    // Keeps the id inside its JSON string value.
    private static String escape(String id) {
        // A null id comes out as the quoted text null.
        if (id == null) {
            return null;
        }
        // Backslashes are escaped first, so the backslashes added for quotes are not doubled
        // again.
        return id.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
