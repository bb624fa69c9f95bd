/*
 * Shows a QR image sized from the screen width and lets the user save it to shared storage, then
 * open another app's launcher screen. A tap on the save button goes through a confirm dialog to
 * saveQrImage. saveQrImage writes the image view's drawing cache as a JPEG, hands the file to the
 * media scanner and then calls openWeChat. The scannerConnection field is the state shared between
 * saves and scanner callbacks, and it is non-null while a scan connection is open. TopUpComponent
 * binds the presenter during onCreate.
 */
package cn.dradaria.care.activities.topup_center;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.care.utils.PermissionUtils;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.ActivityLifecycleProvider;
import unnamed.ActivityTopUpBinding;
import unnamed.ConfirmDialog;
import unnamed.LifecycleHolder2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.ScreenUtil;
import unnamed.ToastUtils;

public class TopUpActivity extends BasePresenterActivity<ActivityLifecycleProvider> {
    /**
     * Assigned in onCreate from the binding. saveQrImage reads its size and drawing cache, so it
     * is only usable after onCreate.
     */
    ImageView qrImage;
    private ActivityTopUpBinding binding;
    @Override
    public int getTitleRes() {
        return 2131822083;
    }

    /**
     * Runs from the dialog's confirm listener on the UI thread. The target file name is fixed, so
     * each save overwrites the previous image instead of adding a new one. On API 23 and up the
     * write waits for the permission callback; below that it happens inline.
     */
    private void saveQrImage() {
        Bitmap.createBitmap(qrImage.getWidth(),
                qrImage.getHeight(), Bitmap.Config.ARGB_8888);
        // File drops the trailing separator. With a storage root R, destDir becomes R/lksh and the
        // file below becomes R/lksh followed by bmpName. That is the same string the scanner
        // callbacks compare against.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lksh/";
        //为路径创建目录
        File destDir = new File(path);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        //在指定的文件夹中创建文件
        String bmpName = "/\u5145\u503c\u4e2d\u5fc3.jpg";
        File file = new File(destDir.getAbsolutePath() + bmpName);
        try {
            // A false result only means the file already exists. FileOutputStream later truncates
            // and rewrites it, so this is logged and not treated as a failure.
            if (!file.createNewFile()) {
                Logs.info("File already exists");
            }
        } catch (IOException e) {
            Logs.info("Exception:" + e.getMessage());
        }

        // The saved bitmap is the view's cached rendering at its current on-screen size, which
        // onCreate sets to a square. Building the cache here is what gives getDrawingCache
        // something to return.
        qrImage.setDrawingCacheEnabled(true);
        qrImage.buildDrawingCache();
        try {
            Bitmap bitmap = qrImage.getDrawingCache();
            // A runtime storage permission is requested only from API 23 (M) on; earlier versions
            // write at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The callback can run later, after the user answers. It uses file, destDir and
                // bitmap captured from this call.
                PermissionUtils.requestPermission(this, (granted) -> {
                    if (granted) {
                        // mkdirs again covers the case where the first attempt ran before the
                        // permission existed. When the directory is already there it just returns
                        // false.
                        destDir.mkdirs();
                        BufferedOutputStream bos = null;
                        try {
                            bos = new BufferedOutputStream(new FileOutputStream(file));
                            // Quality 100 is the highest JPEG setting. flush pushes the buffered
                            // bytes to the file before close.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                            bos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.show("\u4fdd\u5b58\u5931\u8d25");
                            return;
                        }
                        // A non-null field means an earlier connection is still open, so no second
                        // one is started. The file has still been rewritten and openWeChat still
                        // runs.
                        if (scannerConnection == null) {
                            MediaScannerConnection scannerConnection = new MediaScannerConnection(this,
                                    new MediaScannerConnection.MediaScannerConnectionClient() {
                                        @Override
                                        public void onMediaScannerConnected() {
                                            // The field is used rather than the local, because a
                                            // local variable cannot be referenced inside its own
                                            // initializer, and this anonymous object is that
                                            // initializer.
                                            TopUpActivity.this.scannerConnection.scanFile(Environment.getExternalStorageDirectory() + "/lksh/\u5145\u503c\u4e2d\u5fc3.jpg", null);
                                        }

                                        @Override
                                        public void onScanCompleted(String path, Uri uri) {
                                            // Only a completion for this exact path closes the
                                            // connection and clears the field, which lets a later
                                            // save start a fresh scan.
                                            if (path.equals(Environment.getExternalStorageDirectory() + "/lksh/\u5145\u503c\u4e2d\u5fc3.jpg")) {
                                                TopUpActivity.this.scannerConnection.disconnect();
                                                TopUpActivity.this.scannerConnection = null;
                                            }
                                        }
                                    });
                            // Assigned before connect(): from Android 10 on, connect() calls
                            // onMediaScannerConnected at once, and that reads the field.
                            TopUpActivity.this.scannerConnection = scannerConnection;
                            scannerConnection.connect();

                        }
                        // Runs only after the write succeeded.
                        openWeChat();
                    } else {
                        // On denial nothing is written and openWeChat is not called.
                        ToastUtils.show("\u8bf7\u5148\u540c\u610f\u5b58\u50a8\u6743\u9650");
                    }
                }, "android.permission.WRITE_EXTERNAL_STORAGE");
            } else {
                // Same write and scan as the permission branch. Here an IOException reaches the
                // outer catches, which only print a stack trace: no toast is shown, and neither
                // the scan nor openWeChat happens.
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
                if (scannerConnection == null) {
                    MediaScannerConnection scannerConnection = new MediaScannerConnection(this,
                            new MediaScannerConnection.MediaScannerConnectionClient() {
                                @Override
                                public void onMediaScannerConnected() {
                                    TopUpActivity.this.scannerConnection.scanFile(Environment.getExternalStorageDirectory() + "/lksh/\u5145\u503c\u4e2d\u5fc3.jpg", null);
                                }

                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                    if (path.equals(Environment.getExternalStorageDirectory() + "/lksh/\u5145\u503c\u4e2d\u5fc3.jpg")) {
                                        TopUpActivity.this.scannerConnection.disconnect();
                                        TopUpActivity.this.scannerConnection = null;
                                    }
                                }
                            });
                    scannerConnection.connect();
                    TopUpActivity.this.scannerConnection = scannerConnection;
                }
                openWeChat();

            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 保存到扫码
    private MediaScannerConnection scannerConnection;

    /**
     * Click handler wired in onCreate. It only forwards to promptSave, so the dialog is the single
     * path into saveQrImage.
     */
    private void onSaveClicked(View view) {
        promptSave();
    }

    private void showSaveDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setStyle(102);
        dialog.setConfirmText("\u786e\u5b9a");
        dialog.setCancelText("\u53d6\u6d88");
        dialog.setInputHint("");
        dialog.setMessage("\u4fdd\u5b58\u4e8c\u7ef4\u7801\u56fe\u7247,\u4f7f\u7528\u5fae\u4fe1\u201c\u626b\u4e00\u626b\u201d\u5e76\u9009\u62e9\u76f8\u518c\u4e2d\u7684\u4e8c\u7ef4\u7801\u56fe\u7247");
        // The save runs before dismiss, so any permission prompt opens while the dialog is still
        // showing.
        dialog.setOnConfirmListener(((text, dialog1) -> {
            saveQrImage();
            dialog1.dismiss();
        }));

        dialog.show();
    }

    /**
     * Builds an explicit launcher intent for one component of another package.
     * FLAG_ACTIVITY_NEW_TASK starts it in its own task. A null from resolveActivity means nothing
     * can handle it, and then only a toast is shown.
     */
    public void openWeChat() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(componentName);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            ToastUtils.show("\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1");
        }
    }


    void promptSave() {
        showSaveDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before qrImage and the save button are
        // read from it.
        binding = ActivityTopUpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        qrImage = binding.imageView;
        binding.saveButton.setOnClickListener((v) -> onSaveClicked(v));
        // Builds the presenter through TopUpComponent and binds it to this activity. This happens
        // after the views are set up.
        TopUpComponent.builder().setAppComponent(MyApplication.getAppComponent()).
                setActivityModule(new LifecycleHolder2(this, this))
                .setCommonModule(new NetworkModule()).build().inject(this);

        // The image is a square 70% of the screen width, truncated to whole pixels: a
        // 1080-pixel-wide screen gives 756 by 756. The params are changed before the first layout
        // pass, so they take effect without another request.
        int imageWidth = (int) (0.7 * ScreenUtil.getScreenWidth(this));
        qrImage.getLayoutParams().width = imageWidth;
        qrImage.getLayoutParams().height = imageWidth;

    }
}
