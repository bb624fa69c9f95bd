package cn.dradaria.care.fragments.sports;

/**
 * Injects the sports tab's presenter.
 */
public interface SportsFragmentComponent {
    void inject(SportsFragment fragment);
}
