/*
 * Single entry point that injects the presenter into NoDisturbActivity.
 */
package cn.dradaria.care.activities.no_disturb;

interface NoDisturbInjector {

    void inject(NoDisturbActivity activity);
}
