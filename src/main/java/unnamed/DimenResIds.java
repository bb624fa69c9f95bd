package unnamed;

/**
 * Holds four dimension resource ids as plain int constants.
 */
public final class DimenResIds {
    public static final int dimen1 = 2131165282;
    public static final int dimen2 = 2131165395;
    public static final int dimen3 = 2131165406;
    public static final int dimen4 = 2131165865;
}
