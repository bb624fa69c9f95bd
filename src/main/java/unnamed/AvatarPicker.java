/*
 * Gets an avatar image from the gallery or the camera, passes it through the CropImage cropper and
 * hands back the cropped Uri. pickFromGallery and captureImage start activities with request codes
 * 20 and 10. The activity must forward its results to handleActivityResult, which starts the crop
 * for those codes and returns the Uri once the crop result arrives. The static avatarFileName
 * names the camera output file in the external cache directory, and the result handling relies on
 * it being unchanged since the capture started.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import cn.dradaria.care.R;
import cn.dradaria.care.utils.PermissionUtils;

import com.lk.baselibrary.MyApplication;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

public class AvatarPicker {
    private final Activity activity;
    /**
     * This is static, so every instance and every later capture sees the same name; on API N and
     * above each captureImage call appends more digits to it rather than resetting it.
     */
    private static String avatarFileName = "touxiang";

    public AvatarPicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns the app's external cache directory, which can be null when external storage is not
     * available; a failed mkdir only shows a toast, and the directory is still returned.
     */
    private File getCacheDirectory() {
        File cacheDir = MyApplication.getAppContext().getExternalCacheDir();
        if (cacheDir != null && !cacheDir.isDirectory()) {
            if (!cacheDir.mkdir())
                ToastUtils.showToast(MyApplication.getAppContext(), "内部存储不可用，可重启手机重试");
        }
        return cacheDir;
    }

    /**
     * 从相册中选取照片
     */
    public void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, 20);
    }

    public void captureImage() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Before API N a file Uri is passed directly, and the name is used without a
            // millisecond suffix.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(getCacheDirectory(), avatarFileName)));
        } else if (PermissionHelper.checkOrRequest(activity, 110, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})) {
            ContentValues contentValues = new ContentValues(1);
            // Appends the current milliseconds, so the name becomes touxiang followed by that
            // number; a second capture appends another number after the first.
            avatarFileName += System.currentTimeMillis();
            contentValues.put(MediaStore.Images.Media.DATA, new File(getCacheDirectory(), avatarFileName).getAbsolutePath());
            Environment.getExternalStorageState();
            File fileDir = new File(getCacheDirectory(), avatarFileName);
            // The authority is the package name plus .provider, which has to match a FileProvider
            // the app declares, or getUriForFile throws IllegalArgumentException.
            Uri outputFileUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(
                    MyApplication.getAppContext(), MyApplication.getAppContext().getPackageName() + ".provider", fileDir) : Uri.fromFile(fileDir);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);

        } else {
            // The camera intent is not started until the permissions are granted.
            PermissionUtils.showMessage(activity, activity.getString(R.string.storageUnavailable), null);
            // Leaves without starting the camera, so this call never produces a result with
            // request code 10.
            return;
        }
        // Lets the camera app write the picture into the output Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, 10);
    }

    /**
     * 处理图片.
     *
     * @param requestCode 请求类型
     * @param resultCode  结果类型
     * @param data        返回的数据
     */
    public Uri handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10) {
            // Rebuilds the path captureImage used, which only works while avatarFileName is
            // unchanged since that call; if the file is missing, nothing is cropped and null is
            // returned.
            File checkFile = new File(getCacheDirectory(), avatarFileName);
            if (checkFile.isFile()) {
                long lastModified = checkFile.lastModified();

                // Check if duplicate capture.
                if (lastModified > PreferenceStore.getDefault().getLong("lastModified", -1L)) {
                    // Storing the timestamp makes a repeated delivery for the same file fail the
                    // check above; the -1 default lets the first capture through.
                    PreferenceStore.getDefault().putLong("lastModified", lastModified);

                    CropImage.activity(Uri.fromFile(checkFile)).setGuidelines(CropImageView.Guidelines.ON).setCropShape(CropImageView.CropShape.RECTANGLE).setFixAspectRatio(false).setAspectRatio(5, 5).setRequestedSize(400, 400).setAutoZoomEnabled(false).setGuidelines(CropImageView.Guidelines.OFF)
                            .start(activity);
                }
            }
        } else if (requestCode == 20) {
            if (data != null) {
                CropImage.activity(data.getData()).setGuidelines(CropImageView.Guidelines.ON).setCropShape(CropImageView.CropShape.RECTANGLE).setFixAspectRatio(false).setGuidelines(CropImageView.Guidelines.OFF).setRequestedSize(400, 400).setAutoZoomEnabled(false).setAspectRatio(5, 5).start(activity);
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                // Only this branch returns a Uri; the camera and gallery branches just start the
                // crop and return null.
                return result.getUri();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                // The error is only logged, and the method then falls through to return null.
                ErrorLogger.logError("error: " + error.getMessage());
            }
        }
        return null;
    }
}
