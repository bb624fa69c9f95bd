package unnamed;

import cn.dradaria.care.activities.import_address.ChoiceAddressActivity;

/**
 * The component that ChoiceAddressComponent builds: it injects the country list screen.
 */
public interface AddressActivityInjector {
    void injectMembers(ChoiceAddressActivity activity);
}
