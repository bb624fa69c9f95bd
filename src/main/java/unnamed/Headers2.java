/*
 * Abstract base whose subclasses iterate as String-to-String map entries; it adds nothing else.
 */
package unnamed;

import java.util.Map;

public abstract class Headers2 implements Iterable<Map.Entry<String, String>> {

    public Headers2() {
    }
}
