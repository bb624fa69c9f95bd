/*
 * Holds HTTP header values as a list per name and turns each list into one comma-joined string on
 * first request. getHeaders builds that map once under double-checked locking and caches it as an
 * unmodifiable map, while equals and hashCode use the raw lists. HeadersBuilder starts from a
 * shared default map that holds at most a User-Agent, sanitized from the http.agent system
 * property.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A {@link Headers} implementation that joins its header values lazily from a map where keys map
 * to lists of values.
 *
 * <p>Objects of this class are immutable. To construct an instance use {@link
 * LazyHeaders.HeadersBuilder}.
 */
public final class LazyHeaders implements Headers {
  private final Map<String, List<HeaderValue>> headers;
  /**
   * Volatile, so a thread that sees a non-null cache also sees the fully built map behind it.
   */
  private volatile Map<String, String> cachedHeaders;

  LazyHeaders(Map<String, List<HeaderValue>> headers) {
    this.headers = Collections.unmodifiableMap(headers);
  }

  /**
   * Skips null or empty values and puts commas only between the kept ones: ["a", "", "b"] gives
   * "a,b", and a list of only empty values gives "".
   */
  private String joinValues(List<HeaderValue> connectedValues) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0, size = connectedValues.size(); i < size; i++) {
      String value = connectedValues.get(i).getValue();
      if (!TextUtils.isEmpty(value)) {
        if (sb.length() > 0) {
          sb.append(',');
        }
        sb.append(value);
      }
    }
    return sb.toString();
  }

  private Map<String, String> buildHeaderMap() {
    Map<String, String> combinedHeaders = new HashMap<>();
    for (Map.Entry<String, List<HeaderValue>> entry : headers.entrySet()) {
      String combinedValue = joinValues(entry.getValue());
      // Names whose values all join to "" are left out of the result.
      if (!TextUtils.isEmpty(combinedValue)) {
        combinedHeaders.put(entry.getKey(), combinedValue);
      }
    }
    return combinedHeaders;
  }

  @Override
  public Map<String, String> getHeaders() {
    if (cachedHeaders == null) {
      synchronized (this) {
        if (cachedHeaders == null) {
          cachedHeaders = Collections.unmodifiableMap(buildHeaderMap());
        }
      }
    }
    return cachedHeaders;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof LazyHeaders) {
      LazyHeaders other = (LazyHeaders) o;
      // Compares the lists, not the joined strings, so ["a"] and ["a", ""] are unequal although
      // both join to "a".
      return headers.equals(other.headers);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return headers.hashCode();
  }

  @Override
  public String toString() {
    return "LazyHeaders{" +
        "headers=" + headers +
        '}';
  }

  static final class StringHeader implements HeaderValue {
    /**
     * Must not be null, because equals and hashCode call methods on it.
     */
    private final String value;

    StringHeader(String value) {
      this.value = value;
    }

    @Override public String getValue() {
      return value;
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof LazyHeaders.StringHeader) {
        LazyHeaders.StringHeader other = (LazyHeaders.StringHeader) o;
        return value.equals(other.value);
      }
      return false;
    }

    @Override public int hashCode() {
      return value.hashCode();
    }

    @Override
    public String toString() {
      return "StringHeaderFactory{"
          + "value='" + value + '\''
          + '}';
    }
  }

  /**
   * A builder that creates {@link LazyHeaders} objects from a shared immutable map holding the
   * default User-Agent header.
   */
  public static final class HeadersBuilder {
    /**
     * Read once at class initialization; a later change to http.agent is not seen.
     */
    private static final String userAgent = sanitizedUserAgent();
    private static final Map<String, List<HeaderValue>> defaultHeaders;
    static {
      Map<String, List<HeaderValue>> temp = new HashMap<>(2);
      // With no http.agent value the defaults are empty, and built headers carry no User-Agent.
      if (!TextUtils.isEmpty(userAgent)) {
        temp.put("User-Agent", Collections.<HeaderValue>singletonList(new StringHeader(userAgent)));
      }
      defaultHeaders = Collections.unmodifiableMap(temp);
    }

    static String sanitizedUserAgent() {
      String defaultUserAgent = System.getProperty("http.agent");
      if (TextUtils.isEmpty(defaultUserAgent)) {
        return defaultUserAgent;
      }

      final int length = defaultUserAgent.length();
      final StringBuilder sb = new StringBuilder(defaultUserAgent.length());
      for (int i = 0; i < length; i++) {
        char c = defaultUserAgent.charAt(i);
        if ((c > '\u001f' || c == '\t') && c < '\u007f') {
          sb.append(c);
        } else {
          sb.append('?');
        }
      }
      return sb.toString();
    }

    /**
     * Nothing in this builder reassigns it, so every build() wraps the same shared default map.
     */
    private Map<String, List<HeaderValue>> headers = defaultHeaders;

    /**
     * Constructs a new {@link LazyHeaders} object from the current headers.
     */
    public LazyHeaders build() {
      return new LazyHeaders(headers);
    }
  }
}
