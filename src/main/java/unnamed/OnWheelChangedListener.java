package unnamed;

import com.jzxiang.pickerview.wheel.WheelView;

/**
 * Receives both old and new values, so listeners can tell the direction of a change.
 */
public interface OnWheelChangedListener {
  /**
   * Call when wheel is changed.
   *
   * @param wheel The WheelView.
   * @param oldValue Old data.
   * @param newValue New data.
   */
  void onChanged(final WheelView wheel, final int oldValue, final int newValue);
}
