/*
 * Static null guards that return their argument, so they can wrap an expression inline. The
 * require* methods hold the checks. requireSet throws IllegalStateException naming a class; the
 * others throw NullPointerException through Objects.requireNonNull, with fixed messages for
 * component and @Provides results. The check* names and the builder and provided variants only
 * delegate to one of these.
 */
package unnamed;

import java.util.Objects;

/**
 * Null checks used by generated component code.
 */
public final class NullChecks {
  /**
   * Checks that a required property has been set.
   *
   * @throws IllegalStateException if the required property was not set.
   */
  public static void requireSet(Object name, Class<?> classTest) {
    // The message names the class, not the value; getCanonicalName is null for anonymous or local
    // classes, which then gives "null must be set".
    if (name == null) {
      throw new IllegalStateException(classTest.getCanonicalName() + " must be set");
    }
  }

  /**
   * A null argument throws NullPointerException with no message; otherwise the same reference
   * comes back.
   */
  public static <T> T requireNonNull(T nonNull) {
    Objects.requireNonNull(nonNull);
    return nonNull;
  }

  public static <T> T requireNonNullWithMessage(T nonNull, String message) {
    Objects.requireNonNull(nonNull, message);
    return nonNull;
  }

  /**
   * Used for values returned from component methods, so a null result fails with a message saying
   * which kind of method returned it.
   */
  public static <T> T requireNonNullComponent(T name) {
    Objects.requireNonNull(
        name, "Cannot return null from a non-@Nullable component method");
    return name;
  }

  public static <T> T requireNonNullProvides(T name) {
    Objects.requireNonNull(
        name, "Cannot return null from a non-@Nullable @Provides method");
    return name;
  }

  public static <T> T checkNotNull(T reference) {
    return requireNonNull(reference);
  }

  public static <T> T checkNotNullFromComponent(T reference) {
    return requireNonNullComponent(reference);
  }

  public static <T> T checkProvided(T reference) {
    return requireNonNullComponent(reference);
  }

  public static <T> T requireProvided(T reference) {
    return requireNonNullComponent(reference);
  }

  public static <T> T checkNotNullFromProvides(T reference) {
    return requireNonNullProvides(reference);
  }

  /**
   * Three names for the same builder check: each passes straight to requireSet.
   */
  public static void checkBuilderRequirement(Object requirement, Class<?> clazz) {
    requireSet(requirement, clazz);
  }

  public static void requireBuilderRequirement(Object requirement, Class<?> clazz) {
    requireSet(requirement, clazz);
  }

  public static void checkSet(Object requirement, Class<?> clazz) {
    requireSet(requirement, clazz);
  }
}
