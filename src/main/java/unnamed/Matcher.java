/*
 * Tests a value of type R together with a Token, an empty marker interface.
 */
package unnamed;

public interface Matcher<R> {

	boolean matches(R r, Token cachedTokens);

	interface Token {
	}
}
