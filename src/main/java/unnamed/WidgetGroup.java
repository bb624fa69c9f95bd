/*
 * Keeps a growable array of ConstraintWidget references as a WidgetContainer. add skips the group
 * itself and null, and doubles the capacity when full; clear empties the array. n rebuilds the
 * members from a source group through a widget map, and getDimension returns the first member's O0
 * or P0 value that is not -1 for the given orientation.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.d;
import androidx.constraintlayout.core.widgets.analyzer.g;
import androidx.constraintlayout.core.widgets.analyzer.m;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class WidgetGroup extends ConstraintWidget implements WidgetContainer {
  /**
   * Starts with 4 slots; only the first size entries are valid, and the rest are null.
   */
  public ConstraintWidget[] widgets = new ConstraintWidget[4];
  public int size = 0;
  
  @Override
  public void clear() {
    size = 0;
    Arrays.fill(widgets, null);
  }
  
  @Override
  public void add(ConstraintWidget widget) {
    if (widget == this) {
      return;
    }
    if (widget == null) {
      return;
    }
    // Grows by doubling: with 4 slots holding 4 widgets, adding a fifth copies them into 8 slots.
    if (size + 1 > widgets.length) {
      widgets = Arrays.copyOf(widgets, widgets.length * 2);
    }
    widgets[size] = widget;
    size = size + 1;
  }

  @Override
  public void n(ConstraintWidget src, HashMap<ConstraintWidget, ConstraintWidget> map) {
    super.n(src, map);
    // The cast requires src to be a WidgetGroup. Members the map does not contain come back as
    // null and are skipped by add, so the copy can end up smaller than the source.
    WidgetGroup srcGroup = (WidgetGroup) src;
    size = 0;
    int count = srcGroup.size;
    for (int i = 0; i < count; i++) {
      add(map.get(srcGroup.widgets[i]));
    }
  }
  
  /**
   * Every member is passed to group.a before any member is passed to g.a.
   */
  public void analyze(ArrayList<m> runGroups, int orientation, m group) {
    for (int i = 0; i < size; i++) {
      group.a(widgets[i]);
    }
    for (int i = 0; i < size; i++) {
      g.a(widgets[i], orientation, runGroups, group);
    }
  }
  
  /**
   * Returns -1 when the group is empty, when no member has a value other than -1 for n, or when n
   * is neither HORIZONTAL nor VERTICAL.
   */
  public int getDimension(int n) {
    for (int i = 0; i < size; i++) {
      ConstraintWidget w = widgets[i];
      if (n == HORIZONTAL) {
        if (w.O0 != -1) {
          return w.O0;
        }
      }
      if (n == VERTICAL) {
        if (w.P0 != -1) {
          return w.P0;
        }
      }
    }
    return -1;
  }

  @Override
  public void apply(d system) {
    
  }
}
