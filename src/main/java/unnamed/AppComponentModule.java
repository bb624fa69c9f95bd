package unnamed;

/**
 * The app-level module handed to the location components' builders; they only require it to be
 * set.
 */
public class AppComponentModule {
}
