/*
 * Lets EditNoDisturbComponent inject its presenter into EditNoDisturbActivity.
 */
package cn.dradaria.care.activities.edit_no_disturb;

interface Injector {

    void inject(EditNoDisturbActivity mainActivity);

}
