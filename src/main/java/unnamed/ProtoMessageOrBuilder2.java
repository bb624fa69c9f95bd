/*
 * Exposes a protobuf-lite default instance and an initialization check.
 */
package unnamed;

public interface ProtoMessageOrBuilder2 {
    androidx.datastore.preferences.protobuf.MessageLite getDefaultInstanceForType();
    boolean isInitialized();
}
