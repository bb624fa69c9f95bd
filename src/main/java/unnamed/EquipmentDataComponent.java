package unnamed;

import cn.dradaria.care.activities.equipment_data.EquipmentDataActivity;

/**
 * Injects the presenter and services of EquipmentDataActivity.
 */
public interface EquipmentDataComponent {
    void inject(EquipmentDataActivity instance);
}
