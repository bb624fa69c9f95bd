/*
 * Unwraps a TypeWrapper into a GroupChatView and passes it to NullChecks.requireNonNullProvides.
 */
package unnamed;

public final class UnwrapMapper implements Factory {
  public static GroupChatView mapResponse(TypeWrapper typeWrapper) {
    return NullChecks.requireNonNullProvides(typeWrapper.unwrap());
  }
}
