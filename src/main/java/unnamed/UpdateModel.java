package unnamed;

/**
 * Something that completes its wiring once injected, such as a presenter handing itself to its
 * view.
 */
public interface UpdateModel {
    void apply();
}
