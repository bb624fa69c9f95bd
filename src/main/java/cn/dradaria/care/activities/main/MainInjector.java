/*
 * Entry point the main component exposes; inject fills a MainActivity's fields.
 */
package cn.dradaria.care.activities.main;

interface MainInjector {
    void inject(MainActivity target);
}
