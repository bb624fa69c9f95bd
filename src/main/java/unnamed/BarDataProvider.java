/*
 * Declares a chart data provider that supplies bar data plus visible, animated and highlighted
 * flags.
 */
package unnamed;

public interface BarDataProvider extends ChartDataProvider {

    BarData getBarData();

    boolean isVisible();

    boolean isAnimated();

    boolean isHighlighted();

}
