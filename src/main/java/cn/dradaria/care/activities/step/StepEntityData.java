/*
 * Extends the chart library's Entry without adding any fields or behavior.
 */
package cn.dradaria.care.activities.step;

import com.github.mikephil.charting.data.Entry;

public class StepEntityData extends Entry {
}
