package unnamed;

/**
 * Module of the location screen that provides nothing any more; its builder still accepts it.
 */
public final class LegacyModule {
}
