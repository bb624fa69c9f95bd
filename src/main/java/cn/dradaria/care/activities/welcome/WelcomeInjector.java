/*
 * Declares the single method through which the welcome component fills a WelcomeActivity.
 */
package cn.dradaria.care.activities.welcome;

interface WelcomeInjector {
  void inject(WelcomeActivity activity);
}
