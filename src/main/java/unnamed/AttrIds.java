/*
 * Holds two ascending int tables, of six and four values, shared as public static arrays.
 */
package unnamed;

public final class AttrIds {

    public static final int[] attrIdsFirst = new int[]{
            2130968590, 2130969406, 2130969652, 2130970001, 2130970002, 2130970003};
    public static final int[] attrIdsSecond = new int[]{
            2130969331, 2130969633, 2130969716, 2130969914};
}
