package unnamed;

/**
 * 标签提供类
 */
public interface LabelProvider {
    /**
     * Returns the label text.
     *
     * @return The text.
     */
    CharSequence getLabel();
}
