package unnamed;

import java.util.List;

/**
 * Un'interfaccia che estende List e rappresenta una lista di stringhe.
 */
public interface StringList extends List<String> {
}
