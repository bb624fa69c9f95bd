/*
 * Declares an initialization check and an accessor that returns a default MessageLite instance.
 */
package unnamed;

public abstract interface ProtoMessageOrBuilder
{
  public abstract boolean isInitialized();
  
  public abstract com.google.protobuf.MessageLite getDefaultInstanceForType_2();
}
