/*
 * Abstract type that adds nothing beyond making BaseModel abstract.
 */
package unnamed;

public abstract class AbstractBaseModel extends BaseModel {
}
