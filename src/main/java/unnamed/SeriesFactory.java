/*
 * Static shortcuts that create an ArraySeries over the elements of an int, double, long or object
 * array between start and end. All four pass the same flag value, 1040, to SeriesBuilder.
 */
package unnamed;

public final class SeriesFactory {
  public static ArraySeries.OfInt intSeries(int[] dataSource, int start, int end) {
    return SeriesBuilder.ofInts(dataSource, start, end, 1040);
  }

  public static ArraySeries.OfDouble doubleSeries(double[] dataSource, int start, int end) {
    return SeriesBuilder.ofDoubles(dataSource, start, end, 1040);
  }

  public static ArraySeries.OfLong longSeries(long[] dataSource, int start, int end) {
    return SeriesBuilder.ofLongs(dataSource, start, end, 1040);
  }

  public static <T> ArraySeries<T> objectSeries(T[] dataSource, int start, int end) {
    return SeriesBuilder.ofArray(dataSource, start, end, 1040);
  }
}
