/*
 * Lists the current device's watch dials and lets the user create a new dial from a photo or
 * delete selected dials. A presenter does the loading, deleting and syncing, and reports back
 * through the view callbacks, most of which just reload the list. Creation runs through a chain of
 * launchers: storage permission, an image source dialog, then camera or gallery, EXIF-based
 * rotation of a copy in the external cache, and finally the crop screen, whose success reloads the
 * list. The static NAME names the cache image shared by the capture, the gallery copy and the crop
 * step. An edit-mode flag switches the action button between create and delete and is mirrored
 * into the adapter.
 */
package cn.dradaria.care.activities.watch_dial;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.dradaria.care.utils.BitmapUtils;
import cn.dradaria.care.utils.SelectPhotoDialog;
import unnamed.ToastUtils;

import cn.dradaria.care.R;
import unnamed.SpacingItemDecoration;
import cn.dradaria.care.bean.WatchDialInfo;
import cn.dradaria.common.utils.Logs;
import cn.dradaria.common.utils.permission.PermissionDialogHelper;
import cn.dradaria.common.utils.permission.PermissionDialogListener;
import cn.dradaria.common.utils.permission.PermissionUtils;

import com.google.gson.Gson;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.mqtt.event.WatchDialSyncEvent;

import unnamed.TimeParser;
import unnamed.ActivityWatchDialBinding;
import unnamed.ConfirmDialog;
import unnamed.ActivityModule;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


public class WatchDialActivity extends RxBaseActivity implements WatchDialView {
   /**
    * Set in the constructor to the simple class name and used as the log tag throughout.
    */
   private final String TAG;
   /**
    * Name of the working image inside the cache directory. launchCamera replaces it with a
    * timestamped name, while copyUriToFile reuses whatever value it holds. It is written to the
    * saved state and read back in onCreate.
    */
   private static String NAME = "watchdial";
   ActivityWatchDialBinding binding;
   /**
    * True while the list is in selection mode: the action button then deletes the selected dials
    * instead of creating one. onWatchDialsLoaded resets it to false when the list comes back
    * empty.
    */
   private boolean editMode;
   /**
    * Filled by initView through the injection component. onCreate calls setView right after
    * super.onCreate, so injection must already have happened by then.
    */
   @Inject
   WatchDialPresenter presenter;
   /**
    * Created in onCreate with null data; the presenter callbacks later fill it through setData and
    * addData.
    */
   WatchDialAdapter adapter;
   /**
    * Registered as a field initializer because result launchers must be registered before the
    * activity starts. It is reached only when the user confirms the storage explanation dialog. A
    * grant opens the image source dialog, and a denial falls back to the permission dialog.
    */
   private final ActivityResultLauncher storagePermissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
      @Override
      public void onActivityResult(Boolean result) {
         if (result) {
            WatchDialActivity.this.showImageSourceDialog();
         } else {
            Logs.infoWithTag(WatchDialActivity.this.TAG, "no storage permissions!");
            PermissionUtils.showPermissionDialog(WatchDialActivity.this, PermissionUtils.STORAGE);
         }

      }
   });
   /**
    * Reached from the camera explanation dialog. A grant opens the camera directly; a denial shows
    * the camera permission dialog.
    */
   private final ActivityResultLauncher cameraPermissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
      @Override
      public void onActivityResult(Boolean result) {
         if (result) {
            WatchDialActivity.this.launchCamera();
         } else {
            Logs.infoWithTag(WatchDialActivity.this.TAG, "no camera permissions!");
            PermissionUtils.showPermissionDialog(WatchDialActivity.this, PermissionUtils.CAMERA);
         }

      }
   });
   /**
    * Reads the file at cache/NAME, which launchCamera named just before handing its URI to the
    * camera app. The file is rotated upright and overwritten in place, then sent to cropping.
    */
   private final ActivityResultLauncher cameraLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
      @Override
      public void onActivityResult(ActivityResult result) {
         // A cancelled capture, or a camera that wrote no file, leaves the list unchanged.
         if (result.getResultCode() == RESULT_OK) {
            File imageFile = new File(WatchDialActivity.this.getCacheDirectory(), WatchDialActivity.NAME);
            if (imageFile.isFile()) {
               ExifInterface exif = null;

               // If the EXIF data cannot be read, exif stays null and degree stays 0, so the image
               // is cropped as captured.
               try {
                  exif = new ExifInterface(imageFile.getAbsoluteFile());
               } catch (IOException e) {
                  e.printStackTrace();
               }

               int degree = 0;
               if (exif != null) {
                  // The default 1 covers a missing tag. Any value other than 6, 3 or 8 leaves
                  // degree at 0, with no rotation.
                  int ori = exif.getAttributeInt("Orientation", 1);
                  Log.i(WatchDialActivity.this.TAG, "cameraLauncher image file:" + imageFile.getAbsolutePath());
                  Log.i(WatchDialActivity.this.TAG, "cameraLauncher orientation:" + ori);
                  // map the EXIF orientation to a rotation angle
                  if (ori == 6) {
                     degree = 90;
                  } else if (ori == 3) {
                     degree = 180;
                  } else if (ori == 8) {
                     degree = 270;
                  }
               }

               Log.i(WatchDialActivity.this.TAG, "cameraLauncher degree:" + degree);
               Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
               Matrix matrix = new Matrix();
               matrix.postRotate((float)degree);
               // Example: a 4000x3000 capture tagged 6 rotates by 90 degrees into a 3000x4000
               // bitmap. That bitmap overwrites the same file, so the crop screen gets an upright
               // image.
               Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
               BitmapUtils.saveBitmap(rotateBitmap, imageFile.getAbsolutePath());
               // The crop screen gets a file URI to the cache copy rather than the FileProvider
               // URI used for the camera.
               WatchDialActivity.this.launchCrop(Uri.fromFile(imageFile));
            }
         }

      }
   });
   /**
    * A successful crop reloads the list through the presenter. Any other result code, cancel
    * included, is only logged.
    */
   private final ActivityResultLauncher cropLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
      @Override
      public void onActivityResult(ActivityResult result) {
         if (result.getResultCode() == RESULT_OK) {
            WatchDialActivity.this.presenter.loadData();
         } else {
            Logs.errorWithTag(WatchDialActivity.this.TAG, "CROP fail:" + result.getResultCode());
         }

      }
   });
   /**
    * Copies the picked image into cache/NAME, rotates it by its EXIF orientation, and crops the
    * copy.
    */
   private final ActivityResultLauncher galleryLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
      @Override
      public void onActivityResult(ActivityResult result) {
         if (result.getResultCode() == RESULT_OK) {
            // Only read on RESULT_OK, when the returned intent carries the chosen image URI.
            Uri uri = result.getData().getData();
            String uriScheme = uri.getScheme();
            Logs.debugWithTag(WatchDialActivity.this.TAG, "uriScheme:" + uriScheme);
            File imageFile = null;

            try {
               if ("file".equals(uriScheme)) {
                  imageFile = WatchDialActivity.this.copyUriToFile(uri);
               } else {
                  imageFile = WatchDialActivity.this.copyUriToFile(uri);
               }

               ExifInterface exif = null;
               // A null result from copyUriToFile makes this call throw, which sends control to
               // the fallback in the catch block.
               exif = new ExifInterface(imageFile.getAbsoluteFile());
               int degree = 0;
               if (exif != null) {
                  int ori = exif.getAttributeInt("Orientation", 1);
                  Log.i(WatchDialActivity.this.TAG, "cameraLauncher image file:" + imageFile.getAbsolutePath());
                  Log.i(WatchDialActivity.this.TAG, "cameraLauncher orientation:" + ori);
                  if (ori == 6) {
                     degree = 90;
                  } else if (ori == 3) {
                     degree = 180;
                  } else if (ori == 8) {
                     degree = 270;
                  }
               }

               // decodeFile returns null for an unreadable file, so the getWidth call below throws
               // and the catch block takes over.
               Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
               Matrix matrix = new Matrix();
               matrix.postRotate((float)degree);
               Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
               BitmapUtils.saveBitmap(rotateBitmap, imageFile.getAbsolutePath());
               // Both URI kinds are copied into the cache file first, so the rotated image is
               // written to that copy before cropping.
               WatchDialActivity.this.launchCrop(Uri.fromFile(imageFile));
            } catch (Exception e) {
               e.printStackTrace();
               // Fallback for any failure in the copy, EXIF or rotate steps: the picked URI is
               // cropped as is, without rotation.
               WatchDialActivity.this.launchCrop(result.getData().getData());
            }
         }

      }
   });

   /**
    * editMode starts false, so the screen opens in create mode.
    */
   public WatchDialActivity() {
      this.TAG = WatchDialActivity.class.getSimpleName();
      this.editMode = false;
   }

   @Override
   public void onWatchDialsLoaded(List watchDials) {
      this.adapter.setData(watchDials);
      if (this.adapter.getItemCount() <= 0) {
         this.editMode = false;
         this.binding.btnAction.setEnabled(true);
         this.titlebar.setRightText(true, this.getResources().getString(R.string.edit));
         this.binding.btnAction.setText(this.getResources().getString(R.string.create_watch_dial));
      } else {
         this.binding.btnAction.setEnabled(false);
         this.binding.btnAction.setTextColor(ContextCompat.getColor(this, R.color.accectColor));
         this.binding.btnAction.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_disable_fill_bg));
      }

      // Pushed again because the empty-list branch may just have turned edit mode off.
      this.adapter.setEditMode(this.editMode);
      this.adapter.notifyDataSetChanged();
   }

   /**
    * These presenter callbacks take no action here. The list is refreshed through
    * onWatchDialsLoaded, onWatchDialDeleted, onRefreshNeeded, the crop result and the sync event
    * instead.
    */
   @Override
   public void onCreateResponse(BaseResponse data) {
   }

   @Override
   public void onDeleteResponse(BaseResponse data) {
   }

   @Override
   public void onSyncResponse(BaseResponse data) {
   }

   @Override
   public void onEmpty() {
   }

   @Override
   public void initView() {
      // Builds the injection component from the application component and injects this activity's
      // @Inject fields, the presenter among them.
      WatchDialComponent.builder().appComponent(MyApplication.getAppComponent()).activityModule(new ActivityModule()).build().inject(this);
   }

   @Override
   public void initData2() {
      // Sets up the title bar. The back image finishes the activity, and the right text toggles
      // edit mode.
      this.titlebar.setTitle(this.getResources().getString(R.string.watch_dial), this.getResources().getColor(R.color.colorNormal));
      this.titlebar.setTitleBackground(this.getResources().getColor(R.color.window_background));
      this.titlebar.setLeftImgClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            WatchDialActivity.this.finish();
         }
      });
      this.titlebar.setRightText(true, this.getResources().getString(R.string.edit));
      this.titlebar.setRightTextColor(this.getResources().getColor(R.color.colorNormal));
      this.titlebar.setBtnRightClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Entering edit mode disables the delete button until an item is selected. Leaving it
            // re-enables the create button with the theme colours.
            WatchDialActivity.this.editMode = !WatchDialActivity.this.editMode;
            if (WatchDialActivity.this.editMode) {
               WatchDialActivity.this.titlebar.setRightText(true, WatchDialActivity.this.getResources().getString(R.string.cancel));
               WatchDialActivity.this.binding.btnAction.setText(WatchDialActivity.this.getResources().getString(R.string.delete_watch_dial));
               WatchDialActivity.this.binding.btnAction.setEnabled(false);
               WatchDialActivity.this.binding.btnAction.setTextColor(ContextCompat.getColor(WatchDialActivity.this, R.color.accectColor));
               WatchDialActivity.this.binding.btnAction.setBackground(ContextCompat.getDrawable(WatchDialActivity.this, R.drawable.btn_disable_fill_bg));
            } else {
               WatchDialActivity.this.titlebar.setRightText(true, WatchDialActivity.this.getResources().getString(R.string.edit));
               WatchDialActivity.this.binding.btnAction.setText(WatchDialActivity.this.getResources().getString(R.string.create_watch_dial));
               WatchDialActivity.this.binding.btnAction.setEnabled(true);
               WatchDialActivity.this.binding.btnAction.setTextColor(ContextCompat.getColor(WatchDialActivity.this, R.color.appThemeColor));
               WatchDialActivity.this.binding.btnAction.setBackground(ContextCompat.getDrawable(WatchDialActivity.this, R.drawable.btn_enable_fill_bg));
            }

            // The adapter redraws every item so that its selection state follows the new mode.
            WatchDialActivity.this.adapter.setEditMode(WatchDialActivity.this.editMode);
            WatchDialActivity.this.adapter.notifyDataSetChanged();
         }
      });
   }

   @Override
   public void onMoreWatchDials(List watchDials) {
      this.adapter.addData(watchDials);
      this.adapter.notifyDataSetChanged();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // After the process is recreated, the static NAME is back to its initial value. Restoring
      // the timestamped name lets cameraLauncher find the photo taken before recreation. The
      // default argument keeps the current value when no key was saved.
      if (savedInstanceState != null) {
         NAME = savedInstanceState.getString("watch_dial_name", NAME);
      }
      this.enableTitlebar();
      this.binding = ActivityWatchDialBinding.inflate(this.getLayoutInflater());
      this.setContentView(this.binding.getRoot());
      // Paired with setView(null) in onDestroy, so presenter callbacks only reach a live activity.
      this.presenter.setView(this);
      // Needed for onSyncWatchDialEvent to receive sync results; the matching unregister is in
      // onDestroy.
      EventBus.getDefault().register(this);
      if (TimeParser.isChineseLanguage()) {
         this.binding.ivPreview.setImageResource(R.mipmap.icon_watch_dial_preview_zh);
      } else {
         this.binding.ivPreview.setImageResource(R.mipmap.icon_watch_dial_preview);
      }

      // Two-column grid of dial tiles.
      this.binding.rvWatchDial.setLayoutManager(new GridLayoutManager(this, 2));
      this.binding.rvWatchDial.addItemDecoration(new SpacingItemDecoration(this.context, 5));
      this.adapter = new WatchDialAdapter(this, null);
      this.adapter.setOnItemClickListener(new WatchDialAdapter.OnItemClickListener() {
         @Override
         public void onOperateClick(View view, int position, WatchDialInfo data) {
            Log.i(WatchDialActivity.this.TAG, "onOperateClick data:" + (new Gson()).toJson(data));
            // Only a dial whose sync status is "0" is sent for sync; taps on any other status are
            // only logged.
            if ("0".equals(data.getSyncStatus())) {
               WatchDialActivity.this.presenter.syncWatchDial(data);
            }

         }

         @Override
         public void onItemClick(View view, int position, WatchDialInfo data) {
            Log.i(WatchDialActivity.this.TAG, "onItemClick data:" + (new Gson()).toJson(data));
            // Outside edit mode, a tap only logs. In edit mode, the button is enabled exactly when
            // the adapter reports at least one selected item.
            if (WatchDialActivity.this.editMode) {
               if (WatchDialActivity.this.adapter.getSelectedItems().size() > 0) {
                  WatchDialActivity.this.binding.btnAction.setEnabled(true);
                  WatchDialActivity.this.binding.btnAction.setTextColor(ContextCompat.getColor(WatchDialActivity.this, R.color.appThemeColor));
                  WatchDialActivity.this.binding.btnAction.setBackground(ContextCompat.getDrawable(WatchDialActivity.this, R.drawable.btn_enable_fill_bg));
               } else {
                  WatchDialActivity.this.binding.btnAction.setEnabled(false);
                  WatchDialActivity.this.binding.btnAction.setTextColor(ContextCompat.getColor(WatchDialActivity.this, R.color.accectColor));
                  WatchDialActivity.this.binding.btnAction.setBackground(ContextCompat.getDrawable(WatchDialActivity.this, R.drawable.btn_disable_fill_bg));
               }
            }

         }
      });
      this.binding.rvWatchDial.setAdapter(this.adapter);
      this.binding.btnAction.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // In edit mode, the list of selected items taken at click time is the one deleted
            // after confirmation. Nothing happens when the selection is empty.
            if (WatchDialActivity.this.editMode) {
               final ArrayList selected = WatchDialActivity.this.adapter.getSelectedItems();
               if (selected != null && selected.size() > 0) {
                  final ConfirmDialog dialog = new ConfirmDialog(WatchDialActivity.this.activity);
                  dialog.setMessage(WatchDialActivity.this.getResources().getString(R.string.delete_watch_dial_message));
                  dialog.setConfirmText(WatchDialActivity.this.getResources().getString(R.string.confirm));
                  dialog.setCancelText(WatchDialActivity.this.getResources().getString(R.string.cancel));
                  dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                     @Override
                     public void onConfirm() {
                        dialog.dismiss();
                        WatchDialActivity.this.presenter.deleteWatchDials(selected);
                     }

                     @Override
                     public void cancel() {
                        dialog.dismiss();
                     }
                  });
                  dialog.show();
               }
            } else {
               // In create mode, storage permission is checked first. A grant opens the source
               // dialog. A denial or a required rationale shows an explanation dialog, whose
               // confirm asks the system for only the first storage permission through
               // storagePermissionLauncher.
               PermissionUtils.requestPermissionsWithCheck(WatchDialActivity.this.context, PermissionUtils.STORAGE, new PermissionUtils.PermissionCallback() {
                  @Override
                  public void onAllGranted() {
                     WatchDialActivity.this.showImageSourceDialog();
                  }

                  @Override
                  public void onPermissionsDenied(String... deniedPermissions) {
                     onPermissionResult(false, deniedPermissions);
                  }

                  @Override
                  public void onRationaleRequired(String... deniedPermissions) {
                     onPermissionResult(true, deniedPermissions);
                  }

                  private void onPermissionResult(boolean isAllowed, String... deniedPermissions) {
                     PermissionDialogHelper.INSTANCE.showPermissionDialog(WatchDialActivity.this.context, PermissionUtils.STORAGE, isAllowed, new PermissionDialogListener() {
                        @Override
                        public void onConfirm() {
                           WatchDialActivity.this.storagePermissionLauncher.launch(PermissionUtils.STORAGE[0]);
                        }

                        @Override
                        public void onCancel() {
                           PermissionUtils.showPermissionDialog(WatchDialActivity.this.context, PermissionUtils.STORAGE);
                           Logs.infoWithTag(WatchDialActivity.this.TAG, "user cancel permission!");
                        }
                     });
                  }
               });
            }

         }
      });
      // First load; the result arrives in onWatchDialsLoaded.
      this.presenter.loadData();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // Unregistering and clearing the view stop late sync events and presenter callbacks from
      // touching this destroyed activity.
      EventBus.getDefault().unregister(this);
      this.presenter.setView(null);
   }

   @Override
   protected void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // Keeps the current image name across recreation; see the restore in onCreate.
      outState.putString("watch_dial_name", NAME);
   }

   @Override
   protected void onPause() {
      super.onPause();
      // Lets the presenter follow the activity lifecycle; resume is called in onResume.
      this.presenter.pause();
   }

   @Override
   protected void onResume() {
      super.onResume();
      this.presenter.resume();
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void onSyncWatchDialEvent(WatchDialSyncEvent event) {
      Logs.infoWithTag(this.TAG, "onSyncWatchDialEvent " + (new Gson()).toJson(event));
      if (this.presenter.isCurrentDevice(event.getDeviceId())) {
         if (event.getStatus().equals("0")) {
            ToastUtils.show(this.getResources().getString(R.string.watch_dial_sync_fail));
         }

         this.presenter.onSyncFinished(event.getWatchDialId());
         this.presenter.loadData();
      }

   }

   @Override
   public void onWatchDialDeleted(WatchDialInfo data) {
      this.presenter.loadData();
   }

   @Override
   public void onRetry() {
      this.hideProgressBar();
   }

   @Override
   public void onRefreshNeeded() {
      Logs.infoWithTag(this.TAG, "onNeedRefreshData");
      ToastUtils.show(this.getResources().getString(R.string.watch_dial_sync_fail));
      this.presenter.loadData();
   }

   @Override
   public void showLoading() {
      this.showProgressBar(R.string.network_loading);
   }

   @Override
   public void onError() {
   }

   /**
    * Copies the URI's content in 4096-byte chunks into cache/NAME, overwriting any earlier image
    * of that name. It returns null for a null URI or any failure, including a provider that gives
    * no stream. Try-with-resources closes both streams on every path.
    */
   private File copyUriToFile(Uri uri) {
      if (uri == null) {
         return null;
      } else {
         File file = new File(this.getCacheDirectory(), NAME);

         try (InputStream inputStream = this.getContentResolver().openInputStream(uri);
              FileOutputStream stream = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];

            int length;
            while((length = inputStream.read(buffer)) != -1) {
               stream.write(buffer, 0, length);
            }

            stream.flush();
            return file;
         } catch (Exception e) {
            e.printStackTrace();
            return null;
         }
      }
   }

   /**
    * Returns the app's external cache directory, which is null when external storage is
    * unavailable. A failed mkdir is only logged, and the directory is still returned.
    */
   private File getCacheDirectory() {
      File cacheDir = MyApplication.getInstance().getExternalCacheDir();
      if (cacheDir != null && !cacheDir.isDirectory() && !cacheDir.mkdir()) {
         Logs.errorWithTag(this.TAG, "内部存储不可用，可重启手机重试");
      }

      return cacheDir;
   }

   private void launchCamera() {
      // Builds an image capture intent that writes the full-size photo to a cache file instead of
      // returning a thumbnail.
      Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
      // With the write grant below, the camera app can write to the FileProvider URI.
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      ContentValues values = new ContentValues(1);
      // append a timestamp so each capture gets its own file
      NAME = "watchdial" + System.currentTimeMillis();
      values.put("_data", (new File(this.getCacheDirectory(), NAME)).getAbsolutePath());
      File imageFile = new File(this.getCacheDirectory(), NAME);
      // The authority is the package name plus ".provider". It has to match a FileProvider
      // declared in the manifest, or getUriForFile throws.
      Uri photoUri = FileProvider.getUriForFile(MyApplication.getInstance(), MyApplication.getInstance().getPackageName() + ".provider", imageFile);
      // "output" is the capture intent's output extra; the camera app writes the photo to this
      // URI.
      intent.putExtra("output", photoUri);
      intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      this.cameraLauncher.launch(intent);
   }

   /**
    * Opens the in-app crop screen. The source URI is nested in a Bundle under the bundle extra,
    * and the outcome comes back to cropLauncher.
    */
   private void launchCrop(Uri uri) {
      Intent intent = new Intent();
      intent.setClass(this.context, WatchDialCropActivity.class);
      Bundle bundle = new Bundle();
      bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
      intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
      this.cropLauncher.launch(intent);
   }

   private void pickImageFromGallery() {
      Intent intent = new Intent();
      intent.setType("image/*");
      intent.setAction("android.intent.action.GET_CONTENT");
      this.galleryLauncher.launch(intent);
   }

   /**
    * Option 1 leads to the camera, after its own permission check and explanation flow. Option 2
    * opens the gallery with no further check, and any other position does nothing.
    */
   private void showImageSourceDialog() {
      (new SelectPhotoDialog(this, new SelectPhotoDialog.OnOptionSelectedListener() {
         @Override
         public void onOptionSelected(int itemPosition) {
            if (itemPosition == 1) {
               PermissionUtils.requestPermissionsWithCheck(WatchDialActivity.this.context, PermissionUtils.CAMERA, new PermissionUtils.PermissionCallback() {
                  @Override
                  public void onAllGranted() {
                     WatchDialActivity.this.launchCamera();
                  }

                  @Override
                  public void onPermissionsDenied(String... deniedPermissions) {
                     onPermissionResult(false, deniedPermissions);
                  }

                  @Override
                  public void onRationaleRequired(String... deniedPermissions) {
                     onPermissionResult(true, deniedPermissions);
                  }

                  private void onPermissionResult(boolean isAllowed, String... deniedPermissions) {
                     PermissionDialogHelper.INSTANCE.showPermissionDialog(WatchDialActivity.this.context, PermissionUtils.CAMERA, isAllowed, new PermissionDialogListener() {
                        @Override
                        public void onConfirm() {
                           // Requests only the first camera permission, just as the storage flow
                           // does.
                           WatchDialActivity.this.cameraPermissionLauncher.launch(PermissionUtils.CAMERA[0]);
                        }

                        @Override
                        public void onCancel() {
                           PermissionUtils.showPermissionDialog(WatchDialActivity.this.context, PermissionUtils.CAMERA);
                           Logs.infoWithTag(WatchDialActivity.this.TAG, "user cancel permission!");
                        }
                     });
                  }
               });
            } else if (itemPosition == 2) {
               WatchDialActivity.this.pickImageFromGallery();
            }

         }
      })).show(R.layout.activity_watch_dial);
   }
}
