/*
 * Lets the user drag a fixed-size frame over a chosen image, cuts that area out, scales it to 240
 * by 240 pixels and uploads it under a typed name through the presenter. onCreate reads the image
 * Uri from the intent and records the crop mask size and the image view size from their first
 * layout pass. Once the image view is measured, loadImage decodes and rotates the image off the
 * main thread, enlarges it if it is smaller than the mask, and works out its display scale and
 * on-screen bounds. Touch moves are clamped to those bounds, and Save maps the frame back to
 * bitmap pixels, crops and scales the area, then asks for a name. Loading and saving both read the
 * size and bound fields that the layout listeners and loadImage fill in.
 */
package cn.dradaria.care.activities.watch_dial;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import unnamed.ToastUtils;

import cn.dradaria.care.R;
import cn.dradaria.care.bean.WatchDialInfo;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;
import com.theartofdev.edmodo.cropper.CropImage;

import unnamed.DialogEditBinding;

import unnamed.CropActivityBinding;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import unnamed.StatusBarUtils;

import java.util.concurrent.Callable;

import javax.inject.Inject;

import unnamed.AlertDialogBuilder;
import unnamed.ConfirmDialog;


import unnamed.RxSchedulers;

import unnamed.ActivityModule;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Observable;

public class WatchDialCropActivity extends RxBaseActivity implements WatchDialView {

    private final String TAG = "WatchDialCropActivity";
    private Uri imageUri;
    /**
     * Decoded, rotated and possibly enlarged bitmap shown in ivImage; null until loadImage
     * succeeds, and Save does nothing while it is null.
     */
    private Bitmap sourceBitmap;
    /**
     * Image view size in view pixels from its first layout; used both as the decode target size
     * and to centre the displayed bitmap.
     */
    private int imageViewWidth = 0;
    private int imageViewHeight = 0;
    /**
     * Final 240 by 240 crop that the name dialog uploads.
     */
    private Bitmap croppedBitmap;
    /**
     * Size of the crop mask in view pixels, read once from cropView after layout.
     */
    private float cropViewWidth = 0;
    private float cropViewHeight = 0;
    /**
     * Size the bitmap takes on screen, that is the bitmap size divided by scale.
     */
    private int bitmapViewWidth = 0;
    private int bitmapViewHeight = 0;
    /**
     * Edges of the displayed bitmap in view coordinates; the crop frame is clamped to stay between
     * them.
     */
    private float minLocationX = 0;
    private float maxLocationX = 0;
    private float minLocationY = 0;
    private float maxLocationY = 0;
    /**
     * Crop frame origin and finger position captured at ACTION_DOWN, so each move is measured from
     * where the drag began.
     */
    private float startX = 0;
    private float startY = 0;
    private float touchDownX = 0;
    private float touchDownY = 0;
    /**
     * Bitmap pixels per view pixel; loadImage never sets it below 1.
     */
    private float scale;
    /**
     * Injected in initView and attached in onCreate, so injection must happen before onCreate
     * reaches attachView.
     */
    @Inject
    WatchDialPresenter presenter;
    CropActivityBinding binding;

    @Override
    public void onSaveSuccess(WatchDialInfo watchDialInfo) {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setIconDrawable(ContextCompat.getDrawable(this, R.drawable.checkbox_selected));
        dialog.setMessageText(getResources().getString(R.string.save_success));
        dialog.setOnButtonClickListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();
    }

    @Override
    public void onWatchDialResponse(BaseResponse baseResponse) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void initView() {
        DaggerWatchDialComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initData2() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disableTitlebar();
        binding = CropActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.setTranslucent(this, null);

        presenter.attachView(this);

        if (getIntent() != null) {
            // The source Uri sits inside a nested bundle under its own key, not directly in the
            // intent extras.
            imageUri = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE").getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        }
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until an image has been loaded.
                if (sourceBitmap == null) {
                    return;
                }
                // map the crop frame position on screen back to bitmap pixels
                int x = (int) ((binding.cropView.getStartX() - (imageViewWidth - bitmapViewWidth) / 2) / bitmapViewWidth * sourceBitmap.getWidth());
                if (x < 0) {
                    x = 0;
                }
                int y = (int) ((binding.cropView.getStartY() - (imageViewHeight - bitmapViewHeight) / 2) / bitmapViewHeight * sourceBitmap.getHeight());
                if (y < 0) {
                    y = 0;
                }
                // Converts the mask size to bitmap pixels, for example a 600 pixel mask at scale 2
                // covers 1200 bitmap pixels.
                int width = (int) (cropViewWidth * scale);
                int height = (int) (cropViewHeight * scale);
                Log.d(TAG, "btnSave onClick x:" + x + " y:" + y + " mBitmap Width:" + sourceBitmap.getWidth() + " mBitmap Height:" + sourceBitmap.getHeight() + " Width:" + width + " Height:" + height + " scale:" + scale);
                // Trims the region so it ends inside the bitmap, for example x 1500 and width 200
                // on a 1600 wide bitmap becomes width 100.
                if (x + width > sourceBitmap.getWidth()) {
                    width = sourceBitmap.getWidth() - x;
                }
                if (y + height > sourceBitmap.getHeight()) {
                    height = sourceBitmap.getHeight() - y;
                }
                Bitmap mCropedBitmapTmp = Bitmap.createBitmap(sourceBitmap, x, y, width, height);
                Log.d(TAG, "bitmapTmp width:" + mCropedBitmapTmp.getWidth() + " height:" + mCropedBitmapTmp.getHeight());

                // scale the cropped area to 240 x 240
                float scaleWidth = 240 / (mCropedBitmapTmp.getWidth() * 1.0f);
                float scaleHeight = 240 / (mCropedBitmapTmp.getHeight() * 1.0f);
                Log.d(TAG, "bitmapTmp scale scaleWidht:" + scaleWidth + " scaleHeight:" + scaleHeight);
                Matrix matrix = new Matrix();
                matrix.setScale(scaleWidth, scaleHeight);
                croppedBitmap = Bitmap.createBitmap(mCropedBitmapTmp, 0, 0, mCropedBitmapTmp.getWidth(), mCropedBitmapTmp.getHeight(), matrix, true);
                Log.d(TAG, "mCropedBitmap width:" + croppedBitmap.getWidth() + " height:" + croppedBitmap.getHeight());
                showNameDialog();

            }
        });
        // Records the mask size once and removes itself, so later layout passes do not overwrite
        // the values.
        binding.cropView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                cropViewWidth = binding.cropView.getMaskWidth();
                cropViewHeight = binding.cropView.getMaskHeight();
                Log.d(TAG, "onGlobalLayout cropViewWidth:" + cropViewWidth + " cropViewHeight:" + cropViewHeight);
                binding.cropView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Loading waits for this first layout because decoding uses the image view size as its
        // target; request code 201 is the one onRequestPermissionsResult checks.
        binding.ivImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                imageViewWidth = binding.ivImage.getWidth();
                imageViewHeight = binding.ivImage.getHeight();
                Log.d(TAG, "onGlobalLayout ivImage Width:" + imageViewWidth + " ivImage Height:" + imageViewHeight);
                binding.ivImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (imageUri != null) {
                    if (CropImage.isReadExternalStoragePermissionsRequired(WatchDialCropActivity.this, imageUri)) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
                    } else {
                        loadImage(imageUri);
                    }
                }
            }
        });

        binding.touchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchDownX = event.getX();
                    touchDownY = event.getY();
                    startX = binding.cropView.getStartX();
                    startY = binding.cropView.getStartY();
                } else if (MotionEvent.ACTION_MOVE == event.getAction()) {
                    // move the crop frame, keeping it inside the displayed bitmap
                    float move_x = event.getX() - touchDownX;
                    float move_y = event.getY() - touchDownY;
                    // Clamps the right edge, for example start 100, mask 600, move 300 and
                    // maxLocationX 900 give 1000, which is past 900, so the frame starts at 300.
                    if (move_x >= 0) {
                        if ((startX + move_x + cropViewWidth) > maxLocationX) {
                            binding.cropView.setStartX(maxLocationX - cropViewWidth);
                        } else {
                            binding.cropView.setStartX(startX + move_x);
                        }
                    } else {
                        if ((startX - Math.abs(move_x)) < minLocationX) {
                            binding.cropView.setStartX(minLocationX);
                        } else {
                            binding.cropView.setStartX(startX - Math.abs(move_x));
                        }
                    }
                    // Same clamping on the vertical axis, against minLocationY and maxLocationY.
                    if (move_y >= 0) {
                        if ((startY + cropViewHeight + move_y) > maxLocationY) {
                            binding.cropView.setStartY(maxLocationY - cropViewHeight);
                        } else {
                            binding.cropView.setStartY(startY + move_y);
                        }
                    } else {
                        if ((startY - Math.abs(move_y)) < minLocationY) {
                            binding.cropView.setStartY(minLocationY);
                        } else {
                            binding.cropView.setStartY(startY - Math.abs(move_y));
                        }
                    }
                    // Redraws the frame at its new position.
                    binding.cropView.invalidate();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                }
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes null to attachView, undoing the attach made in onCreate.
        presenter.attachView(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request 201 is handled; an empty result array or a denial shows a toast and closes
        // the screen as cancelled.
        if (requestCode == 201) {
            if (imageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //如果有权限，执行载入图片的过程
                loadImage(imageUri);
            } else {
                //如果没有权限，则提示没有请求权限的
                Toast.makeText(this, R.string.crop_image_activity_no_permissions, Toast.LENGTH_LONG).show();
                cancelCrop();
            }
        }
    }

    public void loadImage(Uri uri) {
        // A null Uri is ignored; otherwise decoding and rotation run on the io scheduler and the
        // result is handled on the main thread.
        if (uri != null) {
            Observable.fromCallable(new Callable<Bitmap>() {
                @Override
                public Bitmap call() {
                    return WatchDialImageLoader.rotateBitmap(WatchDialImageLoader.decodeSampledBitmap(MyApplication.getAppContext(), uri, imageViewWidth, imageViewHeight).bitmap, MyApplication.getAppContext(), uri).bitmap;
                }
            }).subscribeOn(Schedulers.io()).observeOn(RxSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    // Every callback checks the activity is still alive before touching its views.
                    if (!WatchDialCropActivity.this.isFinishing() && !WatchDialCropActivity.this.isDestroyed()) {
                        binding.cropView.setVisibility(View.INVISIBLE);
                        showDefaultLoading();
                    }
                }

                @Override
                public void onNext(Bitmap bitmap) {
                    if (!WatchDialCropActivity.this.isFinishing() && !WatchDialCropActivity.this.isDestroyed()) {
                        hideProgressBar();
                        // sourceBitmap keeps the bitmap that is shown, replaced below if it is
                        // enlarged. The crop in btnSave is cut from this one.
                        sourceBitmap = bitmap;
                        Log.d(TAG, "setImageUriAsync bitmap Width:" + bitmap.getWidth() + " bitmap Height:" + bitmap.getHeight());
                        // Enlarges by the larger factor so both sides cover the mask, for example
                        // a 400 by 300 bitmap under a 600 by 600 mask gets factors 1.5 and 2, uses
                        // 2 and becomes 800 by 600; this local scale hides the field of the same
                        // name.
                        if (bitmap.getWidth() < cropViewWidth || bitmap.getHeight() < cropViewHeight) {
                            //对不合法的图片先放大尺寸
                            Log.w(TAG, "setImageUriAsync bitmap size is invalid bitmap Width:" + bitmap.getWidth() + " bitmap Height:" + bitmap.getHeight());
                            float scaleWidth = cropViewWidth / (bitmap.getWidth() * 1.0f);
                            float scaleHeight = cropViewHeight / (bitmap.getHeight() * 1.0f);
                            float scale = Math.max(scaleWidth, scaleHeight);
                            Log.d(TAG, "bitmap scale scaleWidht:" + scaleWidth + " scaleHeight:" + scaleHeight + " scale:" + scale);
                            Matrix matrix = new Matrix();
                            matrix.setScale(scale, scale);
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            sourceBitmap = bitmap;
                            Log.d(TAG, "bitmap Widht:" + bitmap.getWidth() + " Height:" + bitmap.getHeight());
                        }

                        binding.cropView.setVisibility(View.VISIBLE);

                        float scaleWidth = (bitmap.getWidth() * 1.0f) / imageViewWidth;
                        float scaleHeight = (bitmap.getHeight() * 1.0f) / imageViewHeight;
                        Log.d(TAG, "setImageUriAsync scaleWidth:" + scaleWidth + " scaleHeight:" + scaleHeight);
                        // The branches amount to the largest of scaleWidth, scaleHeight and 1, for
                        // example a 2000 by 1200 bitmap in a 1000 by 1500 view gives 2.0 and 0.8,
                        // so scale is 2.
                        if (scaleWidth > 1) {
                            if (scaleHeight < 1) {
                                scale = (float) scaleWidth;
                            } else {
                                scale = (float) Math.max(scaleWidth, scaleHeight);
                            }
                        } else {
                            if (scaleHeight < 1) {
                                scale = 1;
                            } else {
                                scale = (float) scaleHeight;
                            }
                        }
                        // With scale 2 the example bitmap is shown as 1000 by 600 view pixels.
                        bitmapViewWidth = (int) (bitmap.getWidth() / scale);
                        bitmapViewHeight = (int) (bitmap.getHeight() / scale);
                        Log.i(TAG, "setImageUriAsync scale:" + scale + " bitmapViewWidth:" + bitmapViewWidth + " bitmapViewHeight:" + bitmapViewHeight);

                        binding.ivImage.setImageBitmap(bitmap);
                        // Centres the bounds in the view, for example 1000 by 600 shown in 1000 by
                        // 1500 gives minLocationY 450 and maxLocationY 1050.
                        minLocationX = (imageViewWidth - bitmapViewWidth) / 2;
                        maxLocationX = minLocationX + bitmapViewWidth;
                        minLocationY = (imageViewHeight - bitmapViewHeight) / 2;
                        maxLocationY = minLocationY + bitmapViewHeight;
                        Log.i(TAG, "setImageUriAsync minLocationX:" + minLocationX + " maxLocationX:" + maxLocationX + " minLocationY:" + minLocationY + " maxLocationY:" + maxLocationY);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    // On failure the loading indicator is hidden, the error is logged and the
                    // screen closes with RESULT_CANCELED.
                    if (!WatchDialCropActivity.this.isFinishing() && !WatchDialCropActivity.this.isDestroyed()) {
                        hideProgressBar();
                        Log.e(TAG, "loadImage failed", error);
                        cancelCrop();
                    }
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    protected void cancelCrop() {
        // Closes the screen reporting RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void showNameDialog() {
        // Opens a dialog for the dial name with a length limit and a hint about that limit.
        AlertDialogBuilder dialog = new AlertDialogBuilder(context);
        dialog.cancelable(true).setStyle(0, false);
        DialogEditBinding dialogBinding = DialogEditBinding.inflate(LayoutInflater.from(context));
        dialog.setCustomView(dialogBinding.getRoot());
        int maxLength = 30;  //限制最大长度
        final String tooLongMessage = getString(R.string.length_too_long_abroad, maxLength);
        dialogBinding.tipText.setText(tooLongMessage);
        dialogBinding.editText.setHintTextColor(getColor(R.color.colorNormalAlph));
        dialogBinding.editText.setBackground(getDrawable(R.drawable.item_selected_background));
        dialogBinding.editText.setInputType(InputType.TYPE_CLASS_TEXT);
        dialogBinding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(TAG, "beforeTextChanged content：" + s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged content：" + s.toString() + " start:" + start + " count:" + before + " after:" + count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String editable = s.toString();
                Log.d(TAG, "afterTextChanged content：" + editable);
                if (null != editable) {
                    // Cuts the text back to the limit and moves the cursor to its end; setText
                    // calls this listener again, but the new length equals the limit so it does
                    // not repeat.
                    if (editable.length() > maxLength) {
                        editable = editable.substring(0, maxLength);
                        dialogBinding.editText.setText(editable);
                        dialogBinding.editText.setSelection(editable.length());
                        ToastUtils.showText(tooLongMessage);
                    }
                }
            }
        });
        dialog.setTitleText(getString(R.string.watch_dial_name));
        // The positive button validates and uploads, while the negative button only closes the
        // dialog.
        dialog.setPositiveButton(R.string.sure, v -> saveWatchDial(dialogBinding, dialog, v));
        dialog.setNegativeButton(R.string.cancel, v -> dismissNameDialog(dialog, v));
        dialog.setOnDismissListener(WatchDialCropActivity::onNameDialogDismissed);
        dialog.show();
    }

    private void saveWatchDial(DialogEditBinding dialogBinding, AlertDialogBuilder dialog, View v) {
        // An empty or whitespace-only name shows a prompt and keeps the dialog open.
        if (TextUtils.isEmpty(dialogBinding.editText.getText().toString().trim())) {
            ToastUtils.showMessage(getResources().getString(R.string.input_name));
            return;
        }
        // Uploads the 240 by 240 crop with the trimmed name and fixed numbers; the dialog closes
        // at once and the result arrives through onSaveSuccess.
        presenter.uploadWatchDial(croppedBitmap, dialogBinding.editText.getText().toString().trim(), 20, 190, 20, 130);
        dialog.dismiss();
    }

    private static void dismissNameDialog(AlertDialogBuilder dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Does nothing when the name dialog closes.
     */
    private static void onNameDialogDismissed(DialogInterface d) {
    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    @Override
    public void showLoading() {
        showProgressBar(R.string.network_loading);
    }
}
