/*
 * Collects a person's name, an 18-character ID card number and photos of both card sides, then
 * uploads them as a multipart request. On opening it fetches any existing record; if that record
 * has an ID number, it fills the form and disables submitting. Photos flow through a chooser
 * dialog, a permission request and AvatarPicker. The dialog sets isFrontPhoto first, so
 * onActivityResult knows which side a returned image URI belongs to. Both network calls run on the
 * IO scheduler with a 10-second timeout and two retries, and report back on the main thread.
 */
package cn.dradaria.care.function.real_name_auth;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import cn.dradaria.care.response.RealNameAuthResponse;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;
import com.squareup.picasso.Picasso;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.ActivityRealNameBinding;
import unnamed.AvatarPicker;
import unnamed.ImageUtils;
import unnamed.RxSchedulers;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.ApiService;
import unnamed.ResponseObserver2;
import unnamed.ToastUtils;
import unnamed.UserManager;
import io.reactivex.rxjava3.functions.Consumer;
import unnamed.PermissionRequester;

public class RealNameActivity extends RxBaseActivity {
    EditText nameInput;
    EditText idCardInput;
    Button submitButton;

    ImageView frontImageView;
    ImageView backImageView;

    /**
     * api and userInfo are package-private so RealNameInjector can set them.
     */
    ApiService api;

    /**
     * Says which side the next picked image is for: set when a chooser dialog opens, read in
     * onActivityResult. Choosing "取消" (cancel) still leaves it changed.
     */
    boolean isFrontPhoto;
    /**
     * Both URIs stay null until a picker returns an image, and submitAuth refuses to upload while
     * either is null.
     */
    private Uri frontImageUri;
    private AvatarPicker imagePicker;
    private Uri backImageUri;
    UserManager userInfo;
    private ActivityRealNameBinding binding;

    /**
     * A record without an ID number counts as none and leaves the form editable. Otherwise status
     * 0 shows "submitted, awaiting review" and 1 shows "verified", while any other status keeps
     * the button's current text. Past the null check, the button is disabled in every case.
     */
    private void showAuthInfo(RealNameAuthResponse authResponse) {
        if (authResponse.IDCard == null) {
            return;
        }
        nameInput.setText(authResponse.realName);
        idCardInput.setText(authResponse.IDCard);
        Picasso.with(context).load(authResponse.image1).placeholder(2131231120).fit().into(frontImageView);
        Picasso.with(context).load(authResponse.image2).placeholder(2131231120).fit().into(backImageView);
        if (authResponse.status.intValue() == 0) {
            submitButton.setText("已提交等待审核");
        } else if (authResponse.status.intValue() == 1) {
            submitButton.setText("已实名认证");
        } else {
            authResponse.status.intValue();
        }
        submitButton.setEnabled(false);
    }

    @SuppressLint("CheckResult")
    private void pickFromAlbum() {
        PermissionRequester requester = new PermissionRequester(RealNameActivity.this);
        // The gallery opens only when the requester emits true for the read and write storage
        // request; otherwise a toast asks the user to grant access.
        requester.request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            imagePicker.pickFromGallery();
                        } else {
                            //这里只会弹toast
                            ToastUtils.show(RealNameActivity.this, "您拒绝了系统授权读写SD卡权限,请先打开权限。");
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void takePhoto() {
        PermissionRequester requester = new PermissionRequester(RealNameActivity.this);
        // Same flow as pickFromAlbum, but it asks for camera and write-storage access and launches
        // the camera.
        requester.request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            imagePicker.captureImage();
                        } else {
                            ToastUtils.show(RealNameActivity.this, "您拒绝了系统授权照相机或读写SD卡权限,请先打开权限。");
                        }
                    }
                });
    }

    private void onSubmitClick(View view) {
        submitAuth();
    }

    private void onBackPhotoClick(View view) {
        showBackPhotoDialog();
    }

    private void onFrontPhotoClick(View view) {
        showFrontPhotoDialog();
    }

    @Override
    public void initData2() {
        initBackButton();
        titlebar.setTitle("实名认证");
    }

    /**
     * Position 0 takes a photo and 1 picks from the album; position 2, "取消" (cancel), matches no
     * case, so no picker starts.
     */
    public void showBackPhotoDialog() {
        isFrontPhoto = false;
        new MaterialDialog.Builder(this).items(new String[]{"拍照", "相册", "取消"})
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        switch (position) {
                            case 0:
                                takePhoto();
                                break;
                            case 1:
                                pickFromAlbum();
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Mirrors showBackPhotoDialog but marks the front side.
     */
    public void showFrontPhotoDialog() {
        isFrontPhoto = true;
        new MaterialDialog.Builder(this).items(new String[]{"拍照", "相册", "取消"})
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        switch (position) {
                            case 0:
                                takePhoto();
                                break;
                            case 1:
                                pickFromAlbum();
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Only responses with code 0 reach showAuthInfo; other codes and errors leave the form empty
     * and editable, and errors go to ResponseObserver2's handling.
     */
    public void loadAuthInfo() {
        // retry(2) sits after timeout and observeOn, so a failure or a 10-second timeout
        // resubscribes the whole chain. That allows up to three attempts, each with its own
        // timeout, before onError.
        api.getRealNameAuth(userInfo.getUserInfo().getOpenid(), userInfo.getUserInfo().getAccesstoken())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())
                .retry(2)
                .subscribe(new ResponseObserver2<RealNameAuthResponse>() {
                    @Override
                    public void onSuccess(RealNameAuthResponse response) {
                        if (response.getCode() == 0) {
                            showAuthInfo(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Checks run in order, each with its own toast, and stop at the first failure: empty name; ID
     * number empty or not exactly 18 characters (a 17-character entry fails here); missing front
     * photo; missing back photo. Only when all pass is the loading indicator shown and the upload
     * built.
     */
    public void submitAuth() {
        if (TextUtils.isEmpty(nameInput.getText().toString())) {
            ToastUtils.show(this, "姓名不能为空,请输入姓名");
        } else if (TextUtils.isEmpty(idCardInput.getText().toString()) || (idCardInput.getText().toString().length() != 18)) {
            ToastUtils.show(this, "身份证号错误,请输入正确的身份证号");
        } else if (frontImageUri == null) {
            ToastUtils.show(this, "请先添加身份证正面照片");
        } else if (backImageUri == null) {
            ToastUtils.show(this, "请先添加身份证反面照片");
        } else {
            showLoading("实名信息提交中...");

            byte[] data1 = ImageUtils.fileToBytes(frontImageUri.getPath());
            MultipartBody.Part part1 = MultipartBody.Part.createFormData("image1", "idcard", RequestBody.create(MediaType.parse("image/*"), data1));

            byte[] data2 = ImageUtils.fileToBytes(backImageUri.getPath());
            MultipartBody.Part part2 = MultipartBody.Part.createFormData("image2", "idcard2", RequestBody.create(MediaType.parse("image/*"), data2));
            // The access token, name and ID number go as text parts with no media type, while the
            // openid is passed as a plain argument. The scheduler, timeout and retry chain match
            // loadAuthInfo.
            api.submitRealNameAuth(userInfo.getUserInfo().getOpenid(), RequestBody.create(null, userInfo.getUserInfo().getAccesstoken()),
                    RequestBody.create(null, nameInput.getText().toString()),
                    RequestBody.create(null, idCardInput.getText().toString()),
                    part1, part2)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .timeout(10, TimeUnit.SECONDS)
                    .observeOn(RxSchedulers.mainThread())
                    .retry(2)
                    .subscribe(new ResponseObserver2<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            if (response.getCode() == 0) {
                                hideProgressBar();
                                ToastUtils.show(RealNameActivity.this, response.getMsg());
                            } else {
                                hideProgressBar();
                                ToastUtils.show(RealNameActivity.this, "实名信息提交失败,请重试！");
                            }
                        }

                        @Override
                        public void onFailure(BaseResponse response) {
                            super.onFailure(response);
                            hideProgressBar();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            hideProgressBar();
                            ToastUtils.show(RealNameActivity.this, "实名信息提交失败,请重试！");
                        }
                    });
        }
    }

    @Override
    public void initView() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = imagePicker.handleActivityResult(requestCode, resultCode, data);
        if (uri != null) {
            if (isFrontPhoto) {
                frontImageUri = uri;
                frontImageView.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
            } else {
                backImageUri = uri;
                backImageView.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
            }
            Log.e("TAG", "uri = " + uri.getPath());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRealNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        frontImageView = binding.ivFront;
        backImageView = binding.ivBack;
        nameInput = binding.etName;
        idCardInput = binding.etIdCard;
        submitButton = binding.btnSubmit;
        submitButton.setOnClickListener(this::onSubmitClick);
        binding.ivBack.setOnClickListener(this::onBackPhotoClick);
        binding.ivFront.setOnClickListener(this::onFrontPhotoClick);
        RealNameComponent.builder()
                .setAppComponent(MyApplication.getAppComponent())
                .setRealNameModule(new NetworkModule())
                .build()
                .inject(this);
        // Both pick paths and onActivityResult go through this picker.
        imagePicker = new AvatarPicker(this);
        loadAuthInfo();
    }
}
