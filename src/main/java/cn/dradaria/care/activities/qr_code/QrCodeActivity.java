/*
 * Scans or decodes a QR code to bind a device, or, with the GETIMEI extra, to hand an IMEI back to
 * the caller. onCreate reads the intent extras, injects QrCodePresenter through QrCodeComponent,
 * builds the views and asks for camera permission; a grant starts scanning. A code can come from
 * the live ScannerView, from an image picked in the gallery after a storage permission check, or
 * from a typed IMEI. Each path ends in the presenter, which answers through restartScan,
 * returnImei or closePage. Scanning stops in onPause and starts again in onResume.
 */
package cn.dradaria.care.activities.qr_code;

import androidx.activity.result.contract.ActivityResultContracts;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.bank_main.BankMainActivity;
import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.common.utils.Logs;
import cn.dradaria.common.utils.permission.PermissionUtils;
import cn.dradaria.scanner.ScannerView;

import com.lk.baselibrary.MyApplication;

import java.util.List;

import unnamed.ActivityQrCodeBinding;
import unnamed.ActivityStack;
import unnamed.DialogUtils;
import unnamed.LifecycleHolder2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.PreferenceStore;
import unnamed.QrCodeGenerator;
import unnamed.QrCodeView;
import unnamed.ResultCallback;
import unnamed.ResultHandler;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.UriPathResolver;

public class QrCodeActivity extends BasePresenterActivity<QrCodePresenter> implements View.OnClickListener, QrCodeView {
    private static final String TAG ="QrCodeActivity";
    /**
     * Value of the type extra, 0 by default; only values above 0 make the scanner draw its text.
     */
    private int qrType;
    /**
     * Taken from the open_id extra, or from the stored openid preference when that is empty, and
     * passed to the presenter with every result.
     */
    private String openId;
    private ActivityQrCodeBinding binding;
    private boolean cameraGranted;
    private ScannerView scannerView;
    private boolean fromLogin = false;
    /**
     * Read from GETIMEI after the views are built; it is passed with every result and hides the
     * manual input.
     */
    private boolean getImei = false;
    /**
     * When set, back opens BankMainActivity instead of the default back action.
     */
    private boolean fromBank = false;

    /**
     * get image from the gallery
     */
    private final ResultHandler<Intent> pickImageLauncher = registerForResult(new ActivityResultContracts.StartActivityForResult(),
            new ResultCallback<ActivityResult>() {
        @Override
        public void onResult(ActivityResult result) {
            // On RESULT_OK the picked URI is resolved to a file path, decoded into a bitmap and
            // read as a QR code, and the bitmap and the text go to the presenter. Other result
            // codes are ignored.
            if (result.getResultCode() == RESULT_OK){
                Intent intent = result.getData();
                Uri uri = intent.getData();
                Logs.debugWithTag(TAG, "uri =" + uri +",photoPath =" + uri);
                String photoPath = UriPathResolver.getInstance().getPath(QrCodeActivity.this, uri);
                Bitmap bitmap = BitmapFactory.decodeFile(photoPath, new BitmapFactory.Options());
                String qrCode = QrCodeGenerator.getInstance().decode(bitmap);
                presenter.onQrCodeResult(bitmap, qrCode, getImei, openId);
            }
        }
    });

    private final ResultHandler<String> storagePermissionLauncher = registerForResult(new ActivityResultContracts.RequestPermission(),
            new ResultCallback<Boolean>() {
                @Override
                public void onResult(Boolean isGranted) {
                    // A grant opens the gallery at once; a denial shows the permission dialog for
                    // the storage group.
                    if (isGranted){
                        openGallery();
                    }else {
                        Logs.infoWithTag(TAG, "no storage permissions!");
                        PermissionUtils.showPermissionDialog(QrCodeActivity.this, PermissionUtils.STORAGE_PERMISSIONS);
                    }

                }
    });

    private final ResultHandler<String> cameraPermissionLauncher = registerForResult(new ActivityResultContracts.RequestPermission(),
            new ResultCallback<Boolean>() {
                @Override
                public void onResult(Boolean isGranted) {
                    // A grant stops and restarts the scanner so it runs with the new permission; a
                    // denial shows the camera permission dialog.
                    if (isGranted){
                        cameraGranted = true;
                        restartScan();
                    }else {
                        Logs.infoWithTag(TAG, "no camera permissions!");
                        PermissionUtils.showPermissionDialog(QrCodeActivity.this, PermissionUtils.CAMERA_PERMISSIONS);
                    }

                }
            });


    private void selectPicture() {
        String[] permissions = PermissionUtils.STORAGE_PERMISSIONS;
        List<String> deny =  PermissionUtils.getDeniedPermissions(this, permissions);
        // Only the first storage permission is requested, even when several are denied; with none
        // denied the gallery opens directly.
        if (deny != null && deny.size() > 0){
            storagePermissionLauncher.deliver(permissions[0]);
        }else {
            openGallery();
        }
    }

    /**
     * view init
     */
    private void initViews(){
        hideTitlebar();
        binding = ActivityQrCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String eS = getString(R.string.input_imei);
        String manual = getString(R.string.manual_input);
        SpannableString spannableString = new SpannableString(eS + manual);
        // The span covers exactly the manual_input part: for texts of 5 and 4 characters it runs
        // from 5 to 9, end exclusive.
        int start = getString(R.string.input_imei).length();
        int end = getString(R.string.input_imei).length() + getString(R.string.manual_input).length();
        // A failure while styling is logged, and the text is still shown without the span.
        try {
            spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.black)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }catch (Exception e){
            Logs.warnWithTag(TAG, "spannable string exception:" + e.getMessage());
        }
        binding.inputImeiText.setText(spannableString);


        binding.inputImeiText.setOnClickListener(view -> onInputTextClick(view));
        binding.inputImeiText.setClickable(true);
        binding.albumText.setOnClickListener(view -> onPickImageClick(view));


        binding.backButton.setOnClickListener(this);

        // The presenter must already be injected here, which is why onCreate builds the component
        // before calling initViews.
        presenter.setContext(qrType, this);
        scannerView = binding.scannerView;
        scannerView.setOnScanResultListener((result, barcode) -> onScanResult(result, barcode));

        // 美化设置
        scannerView.setScanImageResource(2131755010);
        if (qrType > 0){
            scannerView.setDrawTextVisible(true);
            scannerView.setDrawTextColor(getResources().getColor(R.color.textColor, null));
        }else {
            scannerView.setDrawTextVisible(false);
        }

        scannerView.setScanLineEnabled(false);
        scannerView.setCornerImageEnabled(false);
        scannerView.setTextAnimationEnabled(false);
        scannerView.setDrawTextOffset(150);
        scannerView.setFrameSize(240, 240);
        scannerView.setFrameDrawable(R.drawable.scanning);

    }

    private void onInputTextClick(View view){
        onInputClick();
    }
    private void onPickImageClick(View view){
        selectPicture();
    }

    private void onScanResult(String result, Bitmap barcode){
        presenter.onQrCodeResult(barcode, result, getImei, openId);
    }


    private void onImeiEntered(String imei){
        // Empty input shows a message and sends nothing.
        if (TextUtils.isEmpty(imei)) {
            ToastUtils.show(R.string.msg_no_add);
            return;
        }
        Logs.debugWithTag(TAG, "input imei: " + imei);

        presenter.submitBind(imei, openId);
    }


    /**
     * 打开文件管理器
     */
    private void openGallery() {
        Intent getAlbum = new Intent();
        getAlbum.setType("image/*");
        getAlbum.setAction(Intent.ACTION_GET_CONTENT);

        pickImageLauncher.deliver(getAlbum);
    }


    private void requestCameraPermission(){
        cameraPermissionLauncher.deliver(PermissionUtils.CAMERA_PERMISSIONS[0]);
    }


    /**
     * 允许窗口内容延伸到刘海区域
     */
    private void enableCutoutMode(){
        // Cutout modes exist only from API 28 on; older versions keep the default window layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    @Override
    public void restartScan() {
        // 重新开始扫描
        scannerView.stopScan();
        scannerView.startScan();
        Logs.debugWithTag("reScan", "再次扫描SCAN");
    }

    @Override
    public void returnImei(String imei) {

        Intent intent = new Intent();
        String packageName = getPackageName();
        // The result intent names a component in this app's own wxapi package and carries the
        // IMEI; it is returned as RESULT_OK and the screen closes.
        intent.setClassName(packageName, packageName + ".wxapi.WXEntryActivity");
        intent.putExtra("imei", imei);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public int getTitleRes() {
        return R.string.bind_device_nubia;
    }


    /**
     * 手动输入IMEI
     */
    void onInputClick(){
        showImeiInputDialog();
    }

    @Override
    public void closePage() {
        finish();
    }

    public void showImeiInputDialog(){
        // The dialog starts with no prefilled text, and whatever is entered goes to onImeiEntered.
        DialogUtils.showPrefilledRowDialog(context, getString(2131821333), null,
                text->onImeiEntered(text));
    }

    @Override
    public void onBackPressed() {
        // In the bank case this screen is not finished; the bank main screen is started on top of
        // it.
        if(fromBank){
            Intent intent=new Intent(context, BankMainActivity.class);
            startActivity(intent);
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // The back button is the only view given this listener, so every click acts as back.
        onBackPressed();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Extras are read before the views are built because fromLogin changes the status bar and
        // title colours.
        fromLogin = getIntent().getBooleanExtra("fromLogin", false);
        fromBank = getIntent().getBooleanExtra("from_bank", false);

        if (fromLogin){
            StatusBarUtils.setStatusBarColor(this, getColor(R.color.sign_in_bg));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        enableCutoutMode();

        qrType = getIntent().getIntExtra("type", 0);
        openId = getIntent().getStringExtra("open_id");
        if (TextUtils.isEmpty(openId)){
            openId = PreferenceStore.getDefault().getString2("openid", "");
        }
        Logs.debugWithTag(TAG, "qrType:" + qrType + ", openid=" + openId);

        // Calling onQrCodeResult on the built component injects the presenter into this activity.
        QrCodeComponent.builder()
                .setActivityModule(new LifecycleHolder2(this, this))
                .setNetworkModule(new NetworkModule())
                .setAppModule(MyApplication.getAppComponent())
                .build()
                .onQrCodeResult(this);

        initViews();

        if (fromLogin){
            binding.titleBar.setBackgroundResource(R.color.sign_in_bg);
            binding.titleText.setTextColor(getResources().getColor(R.color.sign_in_text));
            binding.backButton.setImageResource(R.drawable.icon_back_white);
            binding.albumText.setTextColor(getResources().getColor(R.color.black));

        }else {
            binding.titleBar.setBackgroundColor(getColor(R.color.sign_in_bg));
        }
        
        // Requested after initViews so the grant callback finds scannerView set.
        requestCameraPermission();

        getImei = getIntent().getBooleanExtra("GETIMEI", false);
        // In GETIMEI mode the manual input text is hidden and the title changes, so the user can't
        // open the IMEI dialog.
        if (getImei){
            binding.inputImeiText.setVisibility(View.GONE);
            binding.titleText.setText(R.string.scan_qr_code_get_imei);
        }
    }


    @Override
    protected void onDestroy() {
        finish();
        // The activity is removed from ActivityStack before the superclass cleans up.
        ActivityStack.remove(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Scanning runs only while the activity is in the foreground.
        scannerView.stopScan();
    }

    @Override
    protected void onResume() {
        super.onResume();
        scannerView.startScan();
    }

}
