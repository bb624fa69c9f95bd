package unnamed;

/**
 * Declares no members of its own. Everything comes from the extended MessageLiteOrBuilder.
 */
public interface SettingsOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}
