package unnamed;

import cn.dradaria.care.fragments.LocationFragment;

/**
 * Injects the location tab's presenter and Picasso.
 */
public interface LocationFragmentComponent {
    void inject(LocationFragment fragment);
}
