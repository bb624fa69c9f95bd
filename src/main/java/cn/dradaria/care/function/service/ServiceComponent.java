/*
 * Declares the single injection call that fills a ServiceActivity's presenter.
 */
package cn.dradaria.care.function.service;

interface ServiceComponent {
  void inject(ServiceActivity activity);
}
