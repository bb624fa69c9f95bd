/*
 * Groups layout and item-tracking fields for one slot as a mutable, package-visible record; only
 * the four geometry values have public getters, and left and top start at zero.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SlotState {
    int count;
    int[] values = null;
    int left = 0;
    int top = 0;
    int width;
    int height;
    int total;
    int startIndex;
    int endIndex;
    /**
     * Only the list reference is fixed; its contents can change.
     */
    final List<SlotItem> items = new ArrayList<>();
    SlotItem current;
    int index;
    boolean flag;

    public int getHeight() {
        return height;
    }

    public int getTop() {
        return top;
    }

    public int getLeft() {
        return left;
    }

    public int getWidth() {
        return width;
    }
}
