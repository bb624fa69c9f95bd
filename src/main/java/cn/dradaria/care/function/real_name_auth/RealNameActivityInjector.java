package cn.dradaria.care.function.real_name_auth;

/**
 * Single-method contract that RealNameComponent's implementation fulfils to fill a
 * RealNameActivity's fields.
 */
interface RealNameActivityInjector {
  void inject(RealNameActivity activity);
}
