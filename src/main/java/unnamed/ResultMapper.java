/*
 * Returns a fragment holder's model, passed through NullChecks.requireNonNullProvides before being
 * handed back.
 */
package unnamed;

public final class ResultMapper implements ValueFactory {

    public static WeChatView convert(FragmentLifecycleHolder fragmentLifecycleHolder) {
        return NullChecks.requireNonNullProvides(fragmentLifecycleHolder.getFragmentModel());
    }
}
