package unnamed;

import cn.dradaria.care.R;

/**
 * Arrays of relationship names and their indexes, and of week day names.
 */
public final class ArrayResources {
    public static final int relationshipNames = R.array.relationshipNames;
    public static final int relationshipIndexes = R.array.relationshipIndexes;
    public static final int weekDayNames = R.array.weekDayNames;
}
