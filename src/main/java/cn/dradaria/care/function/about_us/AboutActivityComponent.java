/*
 * Declares the one injection entry point that fills an AboutActivity's fields.
 */
package cn.dradaria.care.function.about_us;

interface AboutActivityComponent {
  void inject(AboutActivity activity);
}
