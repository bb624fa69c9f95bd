/*
 * Entry point by which SplashComponent injects a SplashActivity.
 */
package cn.dradaria.care.activities.splash;

interface SplashMembersInjector {
  void injectActivity(SplashActivity instance);
}
