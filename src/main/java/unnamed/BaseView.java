package unnamed;

/**
 * A screen as its presenter sees it; the same as BaseView2.
 */
public interface BaseView extends BaseView2 {
}
