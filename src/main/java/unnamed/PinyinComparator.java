/*
 * Compares by the regId string: equal ids tie, "@" sorts before any other and "#" after any other,
 * the rest by String.compareTo; "@" against "B" gives -1.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders phone contacts by their letter: "#" last, "@" first, the rest alphabetically.
 */
public class PinyinComparator implements Comparator<PushRegistration> {
    @Override
    public int compare(PushRegistration o1, PushRegistration o2) {
        if (o1.getRegId().equals(o2.getRegId())) {
            return 0;
        } else if (o1.getRegId().equals("@") || o2.getRegId().equals("#")) {
            return -1;
        } else if (o1.getRegId().equals("#") || o2.getRegId().equals("@")) {
            return 1;
        } else {
            return o1.getRegId().compareTo(o2.getRegId());
        }
    }
}
