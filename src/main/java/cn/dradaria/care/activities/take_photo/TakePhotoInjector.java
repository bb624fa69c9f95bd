/*
 * Single entry point that fills a TakePhotoActivity's presenter and fields.
 */
package cn.dradaria.care.activities.take_photo;

interface TakePhotoInjector {
  void inject(TakePhotoActivity activity);
}
