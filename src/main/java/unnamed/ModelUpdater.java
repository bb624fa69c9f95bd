/*
 * Applies an update by calling apply() on the given model.
 */
package unnamed;

public final class ModelUpdater {
    public static void notifyUpdate(UpdateModel model) {
        model.apply();
    }
}
