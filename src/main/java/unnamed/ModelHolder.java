/*
 * Holds one Model given at construction in a private field.
 */
package unnamed;

public class ModelHolder {
    private Model model;

    public ModelHolder(Model data) {
        this.model=data;
    }
}
