/*
 * Sorts AuthInfo entries by name, putting "#" before every other name and "@" after every other
 * name. The remaining names use String.compareTo, so "b", "@", "#", "a" sort to "#", "a", "b",
 * "@".
 */
package unnamed;

import java.util.Comparator;

public class SectionComparator implements Comparator<AuthInfo> {
    @Override
    public int compare(AuthInfo o1, AuthInfo o2) {
        if (o1.getName().equals(o2.getName())) {
            return 0;
        } else if (o1.getName().equals("@")
                || o2.getName().equals("#")) {
            return 1;
        } else if (o1.getName().equals("#")
                || o2.getName().equals("@")) {
            return -1;
        } else {
            return o1.getName().compareTo(o2.getName());
        }
    }
}
