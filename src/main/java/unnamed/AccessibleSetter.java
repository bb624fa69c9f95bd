/*
 * Gson reflection accessor that turns off Java access checks on every member it receives.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;

final class AccessibleSetter extends com.google.gson.internal.reflect.ReflectionAccessor {
  @Override
  public void makeAccessible(AccessibleObject o) {
    o.setAccessible(true);
  }
}
