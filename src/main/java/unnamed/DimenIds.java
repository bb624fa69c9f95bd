/*
 * Holds one int constant, dimenId; being a compile-time constant, it is inlined where used.
 */
package unnamed;

public final class DimenIds {
  public static final int dimenId = 2131165276;
}
