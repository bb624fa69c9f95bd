/*
 * Holds thirteen fixed int arrays of attribute ids, together with int constants that name
 * positions inside them. Each array's name repeats its own first entry. Each constant named after
 * an array with suffix k has the value k, so code reads a value by indexing that array, or a
 * result lined up with it, with that constant. Entries in every array run in ascending order. The
 * arrays are public static final but their contents can still be written, and any such write is
 * seen by every reader.
 */
package unnamed;

/**
 * Attribute id sets and the indices of their entries.
 */
public final class AttrIds2 {

    /**
     * Three ids; positions 0 to 2 each have a named index below.
     */
    public static final int[] styleable2130968704 = {
            2130968704,
            2130968705,
            2130968706
    };
    /**
     * Index constants are plain positions, so moving an entry inside its array makes the constant
     * refer to a different id.
     */
    public static final int styleable2130968704_0 = 0;
    public static final int styleable2130968704_1 = 1;
    public static final int styleable2130968704_2 = 2;

    /**
     * Eight ids with gaps between them; the index constants below follow the order of the entries,
     * not their numeric distance.
     */
    public static final int[] styleable2130968637 = {
            2130968637,
            2130969026,
            2130969250,
            2130969251,
            2130969608,
            2130969651,
            2130969774,
            2130969893
    };
    public static final int styleable2130968637_0 = 0;
    public static final int styleable2130968637_1 = 1;
    public static final int styleable2130968637_2 = 2;
    public static final int styleable2130968637_3 = 3;
    public static final int styleable2130968637_4 = 4;
    public static final int styleable2130968637_5 = 5;
    public static final int styleable2130968637_6 = 6;
    public static final int styleable2130968637_7 = 7;

    /**
     * Eight consecutive ids, so the entry at position k is the first entry plus k; for example,
     * position 7 holds 2130969052.
     */
    public static final int[] styleable2130969045 = {
            2130969045,
            2130969046,
            2130969047,
            2130969048,
            2130969049,
            2130969050,
            2130969051,
            2130969052
    };
    public static final int styleable2130969045_0 = 0;
    public static final int styleable2130969045_1 = 1;
    public static final int styleable2130969045_2 = 2;
    public static final int styleable2130969045_3 = 3;
    public static final int styleable2130969045_4 = 4;
    public static final int styleable2130969045_5 = 5;
    public static final int styleable2130969045_6 = 6;
    public static final int styleable2130969045_7 = 7;

    /**
     * Seven ids; named indices exist for positions 0, 1 and 3 to 6, while position 2, holding
     * 2130969149, has none.
     */
    public static final int[] styleable2130968695 = {
            2130968695,
            2130968696,
            2130969149,
            2130969616,
            2130969913,
            2130969915,
            2130969916
    };
    public static final int styleable2130968695_0 = 0;
    public static final int styleable2130968695_1 = 1;
    /**
     * The index jumps from 1 to 3 because no constant is declared for position 2.
     */
    public static final int styleable2130968695_3 = 3;
    public static final int styleable2130968695_4 = 4;
    public static final int styleable2130968695_5 = 5;
    public static final int styleable2130968695_6 = 6;

    /**
     * Ten ids, of which only the first eight positions have named indices; positions 8 and 9 hold
     * 2130969232 and 2130969336.
     */
    public static final int[] styleable2130969115 = {
            2130969115,
            2130969116,
            2130969117,
            2130969118,
            2130969119,
            2130969120,
            2130969121,
            2130969136,
            2130969232,
            2130969336
    };
    public static final int styleable2130969115_0 = 0;
    public static final int styleable2130969115_1 = 1;
    public static final int styleable2130969115_2 = 2;
    public static final int styleable2130969115_3 = 3;
    public static final int styleable2130969115_4 = 4;
    public static final int styleable2130969115_5 = 5;
    public static final int styleable2130969115_6 = 6;
    /**
     * The last named index here is 7, while the array length is 10.
     */
    public static final int styleable2130969115_7 = 7;

    /**
     * Three ids; the last two are adjacent to each other and far from the first.
     */
    public static final int[] styleable2130969244 = {
            2130969244,
            2130970013,
            2130970014
    };
    public static final int styleable2130969244_0 = 0;
    public static final int styleable2130969244_1 = 1;
    public static final int styleable2130969244_2 = 2;

    /**
     * Fourteen ids with gaps between them; named indices cover every position from 0 to 13.
     */
    public static final int[] styleable2130968804 = {
            2130968804,
            2130968997,
            2130969004,
            2130969013,
            2130969025,
            2130969240,
            2130969241,
            2130969243,
            2130969631,
            2130969898,
            2130970009,
            2130970010,
            2130970011,
            2130970012
    };
    public static final int styleable2130968804_0 = 0;
    public static final int styleable2130968804_1 = 1;
    public static final int styleable2130968804_2 = 2;
    public static final int styleable2130968804_3 = 3;
    public static final int styleable2130968804_4 = 4;
    public static final int styleable2130968804_5 = 5;
    public static final int styleable2130968804_6 = 6;
    public static final int styleable2130968804_7 = 7;
    public static final int styleable2130968804_8 = 8;
    public static final int styleable2130968804_9 = 9;
    public static final int styleable2130968804_10 = 10;
    public static final int styleable2130968804_11 = 11;
    public static final int styleable2130968804_12 = 12;
    /**
     * Index 13 equals the array length minus one, so it is the last valid position.
     */
    public static final int styleable2130968804_13 = 13;

    /**
     * A single-entry array; its only index is 0, and any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] styleable2130968650 = {
            2130968650
    };
    public static final int styleable2130968650_0 = 0;

    /**
     * Eight ids; named indices 0 to 7 cover all of them.
     */
    public static final int[] styleable2130968699 = {
            2130968699,
            2130968700,
            2130968703,
            2130968794,
            2130969208,
            2130969538,
            2130969539,
            2130969540
    };
    public static final int styleable2130968699_0 = 0;
    public static final int styleable2130968699_1 = 1;
    public static final int styleable2130968699_2 = 2;
    public static final int styleable2130968699_3 = 3;
    public static final int styleable2130968699_4 = 4;
    public static final int styleable2130968699_5 = 5;
    public static final int styleable2130968699_6 = 6;
    public static final int styleable2130968699_7 = 7;

    /**
     * Twenty-nine consecutive ids, so position k holds 2130969508 plus k; for example, position 28
     * holds 2130969536.
     */
    public static final int[] styleable2130969508 = {
            2130969508,
            2130969509,
            2130969510,
            2130969511,
            2130969512,
            2130969513,
            2130969514,
            2130969515,
            2130969516,
            2130969517,
            2130969518,
            2130969519,
            2130969520,
            2130969521,
            2130969522,
            2130969523,
            2130969524,
            2130969525,
            2130969526,
            2130969527,
            2130969528,
            2130969529,
            2130969530,
            2130969531,
            2130969532,
            2130969533,
            2130969534,
            2130969535,
            2130969536
    };
    public static final int styleable2130969508_0 = 0;
    public static final int styleable2130969508_1 = 1;
    public static final int styleable2130969508_2 = 2;
    public static final int styleable2130969508_3 = 3;
    public static final int styleable2130969508_4 = 4;
    public static final int styleable2130969508_5 = 5;
    public static final int styleable2130969508_6 = 6;
    public static final int styleable2130969508_7 = 7;
    public static final int styleable2130969508_8 = 8;
    public static final int styleable2130969508_9 = 9;
    public static final int styleable2130969508_10 = 10;
    public static final int styleable2130969508_11 = 11;
    public static final int styleable2130969508_12 = 12;
    public static final int styleable2130969508_13 = 13;
    public static final int styleable2130969508_14 = 14;
    public static final int styleable2130969508_15 = 15;
    public static final int styleable2130969508_16 = 16;
    public static final int styleable2130969508_17 = 17;
    public static final int styleable2130969508_18 = 18;
    public static final int styleable2130969508_19 = 19;
    public static final int styleable2130969508_20 = 20;
    public static final int styleable2130969508_21 = 21;
    public static final int styleable2130969508_22 = 22;
    public static final int styleable2130969508_23 = 23;
    public static final int styleable2130969508_24 = 24;
    public static final int styleable2130969508_25 = 25;
    public static final int styleable2130969508_26 = 26;
    public static final int styleable2130969508_27 = 27;
    /**
     * Index 28 is the last valid position of this twenty-nine-entry array.
     */
    public static final int styleable2130969508_28 = 28;

    /**
     * Two ids, both with named indices.
     */
    public static final int[] styleable2130969210 = {
            2130969210,
            2130969849
    };
    public static final int styleable2130969210_0 = 0;
    public static final int styleable2130969210_1 = 1;

    /**
     * Six ids; indices 0 to 5 cover them all.
     */
    public static final int[] styleable2130968698 = {
            2130968698,
            2130968817,
            2130969206,
            2130969454,
            2130969549,
            2130969672
    };
    public static final int styleable2130968698_0 = 0;
    public static final int styleable2130968698_1 = 1;
    public static final int styleable2130968698_2 = 2;
    public static final int styleable2130968698_3 = 3;
    public static final int styleable2130968698_4 = 4;
    public static final int styleable2130968698_5 = 5;

    /**
     * Three ids; indices 0 to 2 cover them all.
     */
    public static final int[] styleable2130968893 = {
            2130968893,
            2130969330,
            2130969632
    };
    public static final int styleable2130968893_0 = 0;
    public static final int styleable2130968893_1 = 1;
    public static final int styleable2130968893_2 = 2;

}
