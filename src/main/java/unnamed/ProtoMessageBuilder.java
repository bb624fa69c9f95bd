/*
 * Marker interface that adds nothing to protobuf's MessageLiteOrBuilder; message and builder types
 * can share it.
 */
package unnamed;

public interface ProtoMessageBuilder
        extends com.google.protobuf.MessageLiteOrBuilder {
}
