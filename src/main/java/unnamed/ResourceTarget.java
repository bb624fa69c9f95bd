/*
 * Glide request listener base that adds an onCleared hook, which does nothing by default.
 */
package unnamed;

@Deprecated
public abstract class ResourceTarget<ResourceT> implements com.bumptech.glide.request.RequestListener<ResourceT> {

  public void onCleared(Object model) {

  }
}
