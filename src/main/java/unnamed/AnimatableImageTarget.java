/*
 * Shows loaded resources, placeholders and error drawables in an ImageView and keeps any
 * Animatable resource running in step with the target's lifecycle. When a resource arrives, the
 * subclass's setResource puts it in place unless the transition's matches call returns true. In
 * that case only the animation tracking runs. onStart and onStop start and stop whichever
 * Animatable was kept last.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class AnimatableImageTarget<Z> extends ViewTarget<ImageView, Z> implements Matcher.Token {

  /**
   * Last resource that was an Animatable; it becomes null when a non-animatable or null resource
   * is applied, so onStart and onStop then do nothing.
   */
  private Animatable animatable;

  public AnimatableImageTarget(ImageView view) {
    super(view);
  }

  protected abstract void setResource(Z resource);

  @Override
  public void onResourceReady(Z resource, Matcher<? super Z> transition) {
    // A true match skips setResource; the resource is only checked for an animation to start.
    if (transition == null || !transition.matches(resource, this)) {
      applyResource(resource);
    } else {
      applyAnimatable(resource);
    }
  }

  @Override
  public void onStart() {
    if (animatable != null) {
      animatable.start();
    }
  }

  @Override
  public void onStop() {
    if (animatable != null) {
      animatable.stop();
    }
  }

  @Override
  public void onLoadFailed(Drawable errorDrawable) {
    super.onLoadFailed(errorDrawable);
    // setDrawable runs after applyResource(null), so whatever setResource(null) does to the view
    // is followed by the error drawable.
    applyResource(null);
    setDrawable(errorDrawable);
  }

  @Override
  public void onLoadStarted(Drawable placeholder) {
    super.onLoadStarted(placeholder);
    applyResource(null);
    setDrawable(placeholder);
  }

  @Override
  public void onLoadCleared(Drawable placeholder) {
    super.onLoadCleared(placeholder);
    // The stop must come first, because applyAnimatable(null) only drops the field and would leave
    // the animation running.
    if (animatable != null) {
      animatable.stop();
    }
    applyResource(null);
    setDrawable(placeholder);
  }

  public void setDrawable(Drawable drawable) {
    view.setImageDrawable(drawable);
  }

  private void applyResource(Z resource) {
    setResource(resource);
    applyAnimatable(resource);
  }

  private void applyAnimatable(Z resource) {
    if (resource instanceof Animatable) {
      animatable = (Animatable) resource;
      animatable.start();
    } else {
      animatable = null;
    }
  }
}
