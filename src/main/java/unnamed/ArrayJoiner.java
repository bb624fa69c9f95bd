package unnamed;

/**
 * Joins ids into the comma-separated text the server takes.
 */
public final class ArrayJoiner {
    private ArrayJoiner() {
    }

    public static String join(Object[] items) {
        StringBuilder sb = new StringBuilder();
        for (Object item : items) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(item);
        }
        return sb.toString();
    }
}
