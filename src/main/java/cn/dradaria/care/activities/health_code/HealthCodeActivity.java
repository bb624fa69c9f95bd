/*
 * Lets the user view and replace a stored health-code image. onCreate inflates the layout, has
 * HealthCodeComponent build and bind a HealthCodePresenter, wires the select and upload buttons
 * and asks the presenter to load the current image, which comes back through showHealthCode.
 * Choosing an image offers camera or gallery through AvatarPicker, and the camera path first
 * requests camera and storage permission. onActivityResult stores the picked Uri in selectedUri
 * and previews it, and upload passes that Uri's path to the presenter.
 */
package cn.dradaria.care.activities.health_code;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.dradaria.care.R;
import cn.dradaria.care.base.mvp.BasePresenterActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.lk.baselibrary.MyApplication;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.AvatarChooserDialog;
import unnamed.AvatarPicker;
import io.reactivex.rxjava3.functions.Consumer;
import unnamed.DialogUtils;
import com.bumptech.glide.request.RequestListener;
import unnamed.HealthCodeBinding;
import com.bumptech.glide.request.target.Target;
import unnamed.LifecycleHolder2;
import unnamed.MessageView;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.PermissionRequester;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ToastUtils;

public class HealthCodeActivity extends BasePresenterActivity<HealthCodePresenter> implements MessageView {

    private HealthCodeBinding binding;
    private RoundedImageView qrCodeView;
    private AvatarPicker photoHelper;
    private Uri selectedUri;



    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HealthCodeBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // Injection must come before the presenter.loadHealthCode call below, since presenter is
        // only assigned by the component.
        HealthCodeComponent.builder()
                .setActivityModule(new LifecycleHolder2(this, this))
                .setAppComponent(MyApplication.getAppComponent())
                .setNetworkModule(new NetworkModule())
                .build()
                .inject(this);

        // photoHelper must exist before any button can trigger capture, gallery pick or result
        // handling.
        photoHelper = new AvatarPicker(this);
        qrCodeView = binding.healthCodeImage;
        binding.selectButton.setOnClickListener(this::onSelectImageClick);
        binding.uploadButton.setOnClickListener(this::onUploadClick);

        //获取健康码
        presenter.loadHealthCode();

    }



    @Override
    public int getTitleRes() {
        return R.string.health_code;
    }

    private void openGallery() {
        photoHelper.pickFromGallery();
    }


    /**
     * The subscription result is not kept, which the lint suppression covers. A false emission
     * shows a dialog built from no_permission_tips formatted with the app name, and a true
     * emission starts the camera capture.
     */
    @SuppressLint("CheckResult")
    private void checkCameraPermission() {
        new PermissionRequester(this)
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(

                        new Consumer<Boolean>() {
                            @Override
                            public void accept(final Boolean granted) throws Exception {
                                if (granted == false) {
                                    DialogUtils.showCallbackDialog(HealthCodeActivity.this,
                                            String.format(getString(R.string.no_permission_tips),
                                                    getResources().getString(R.string.app_name)), null);

                                } else if (granted == true) {
                                    photoHelper.captureImage();
                                }
                            }
                        });
    }

    private void onSelectImageClick(final View view) {
        showImageSourceDialog();
    }

    /**
     * Upload only proceeds once an image has been picked; getPath returns the path part of the
     * Uri, and the presenter reads that string as a file path.
     */
    private void onUploadClick(final View view) {

        if (selectedUri != null){
            String path = selectedUri.getPath();
            Log.e("TAG", "path==============="+path);
            presenter.uploadHealthCode(path);
        }else {
            ToastUtils.show("您还没有选择健康码，请先选择。");
        }

    }

    private void showImageSourceDialog() {
        // Menu positions here: 1 runs the permission check and then camera capture, 2 opens the
        // gallery, and any other position is ignored.
        AvatarChooserDialog dialog = new AvatarChooserDialog(this, (AvatarChooserDialog.MenuItemListener)  (position) -> {
            if (position == 1) {
                checkCameraPermission();
            } else if (position == 2) {
                openGallery();
            }

        });

        dialog.show(2131492959);
    }

    /**
     * Glide loads url into qrCodeView at 400 by 400. On failure the listener sets the
     * bg_avatar_upload drawable and returns true, so Glide skips its own failure handling for the
     * target. Returning false on success lets Glide display the image normally.
     */
    @Override
    public void showHealthCode(final String url) {
        Glide.with(context).load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(final GlideException glideException, final Object o, final Target<Drawable> imageTarget, final boolean b) {
                        qrCodeView.setImageResource(R.drawable.bg_avatar_upload);
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(final Drawable drawable, final Object o, final Target<Drawable> imageTarget, final DataSource dataSource, final boolean b) {
                        return false;
                    }
                }).apply(new RequestOptions().override(400, 400))
                .into(qrCodeView);
    }

    /**
     * Only the three listed request codes are forwarded to photoHelper. Its returned Uri replaces
     * selectedUri even when it is null; in that case an earlier selection is cleared, but the
     * preview keeps its previous image.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10
                || requestCode == 20
                || requestCode == 203) {
            Uri uri = photoHelper.handleActivityResult(requestCode, resultCode, data);
            selectedUri = uri;
            if (uri != null) {
                qrCodeView.setImageURI(uri);
            }
        }
    }
}
