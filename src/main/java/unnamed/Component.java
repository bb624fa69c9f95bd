package unnamed;

/**
 * A part of the app that sets itself up when built.
 */
public interface Component {
    void build();
}
