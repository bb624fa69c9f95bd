/*
 * Screen for picking a place for a guard area. It first makes sure device location is usable: it
 * checks the system location setting, shows a rate-limited dialog that leads to settings, and
 * requests runtime permission. Then it lists places in three RecyclerViews: nearby results after
 * each fix, recent common locations, and a keyword search panel that slides up from the bottom.
 * Tapping any item opens LocationRangeSetActivity through rangeSetLauncher. An OK result from that
 * screen is converted and returned to the caller, as an Address when type is 1 or 2 and otherwise
 * as a LocationBean plus type. locationPresenter comes from the injection in initView and must be
 * present before onCreate calls setCallback.
 */
package com.dorrelix.location.function.security_guard;

import androidx.activity.result.contract.ActivityResultContracts;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.dradaria.care.R;
import cn.dradaria.common.utils.Logs;

import com.baidu.mapapi.model.LatLng;
import com.dorrelix.location.bean.Address;
import com.dorrelix.location.bean.CommonLocation;
import com.dorrelix.location.function.location.GuardComponent;
import com.dorrelix.location.function.location.LocationHelper;
import com.google.gson.Gson;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.bean.LocationBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import unnamed.AppComponentModule;
import unnamed.ConfirmDialog;
import unnamed.CoordinateConverter;
import unnamed.LocationView;
import unnamed.ResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.SecurityGuardBinding;

public class ChooseLocationActivity extends RxBaseActivity implements LocationView {

    /**
     * City passed to searchPoiInCity. It starts as the fixed default set in the constructor and is
     * replaced in onLocationUpdate only when a non-empty city name arrives.
     */
    private String cityName;

    /**
     * Both are read from the launching intent and stay -1 when the extra is absent. type picks the
     * shape of the result and is forwarded to LocationRangeSetActivity; requestCode is echoed back
     * unchanged in the result.
     */
    private int requestCode = -1, type = -1;
    /**
     * Window x and y of binding.container, written in onResume. The y value plus the container
     * height is the vertical offset where the slide-up panel comes to rest.
     */
    private final int[] mDitchCoorPoints = new int[2];
    /**
     * Display metrics written in onResume. heightPixels is the off-screen offset the panel slides
     * in from and back out to.
     */
    private final DisplayMetrics mOutMetrics = new DisplayMetrics();

    /**
     * Address being built for type 1 and 2 results. onCreate makes sure it is non-null before
     * anything reads it.
     */
    private Address addr;

    private SecurityGuardBinding binding;
    private LocationListAdapter nearbyAdapter, searchAdapter;
    private CommonLocationAdapter recentAdapter;
    /**
     * Does the locating, the POI searches and the common-location query. It reports back through
     * the LocationView methods of this activity once setCallback(this) has run.
     */
    LocationHelper locationPresenter;
    /**
     * All three launchers are registered in onCreate, because the Activity Result API requires
     * registration before the activity is started.
     */
    private ActivityResultLauncher<Intent> rangeSetLauncher;
    private ActivityResultLauncher<String[]> permissionLauncher;
    private ActivityResultLauncher<Intent> settingsLauncher;
    /**
     * Starts from the INTENT_DATA2 extra and is replaced by the place chosen on the range screen.
     */
    private LocationBean locationBean;
    /**
     * Last device fix. It stays null until onLocationUpdate runs, and while it is null, item taps
     * send no current-position extra.
     */
    private LatLng latLng;

    public ChooseLocationActivity(){
        this.cityName = "南京";
    }

    @Override
    public void showCommonLocations(List<CommonLocation> locations) {
        recentAdapter.setLocations(locations);
        recentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLocations(List<LocationBean> locations) {
        nearbyAdapter.setLocations(locations);
        nearbyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {

    }

    @Override
    public void initView() {
        GuardComponent.builder().appComponent(MyApplication.getAppComponent()).appComponentModule(new AppComponentModule())
                .build().inject(this);
    }

    @Override
    public void initData2() {
        titlebar.setTitle(getResources().getString(R.string.choose_location_title), getResources().getColor(R.color.title_text_color));
        titlebar.setTitleBackground(getResources().getColor(R.color.title_background_color));
        titlebar.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Starts locating when the location mode is on and at least one provider is enabled. Otherwise
     * it shows the dialog only when the presenter reports that the last prompt time has expired.
     * In every other case it does nothing, so the prompt cannot reappear on each visit.
     */
    private void ensureLocationEnabled() {

        if (isLocationModeOn(getApplicationContext()) && isProviderAvailable(getApplicationContext(), 1)) {
            requestLocation();
        } else if (locationPresenter.isLocationExpired()) {
            // The time is stored before the dialog is shown, so a cancelled dialog still counts as
            // a prompt for the expiry check.
            locationPresenter.saveLocationTime(System.currentTimeMillis());
            final ConfirmDialog dialog = new ConfirmDialog(this.activity);
            dialog.setTitleText(this.context.getResources().getString(R.string.location_dialog_title));
            dialog.setContentText(this.context.getResources().getString(R.string.location_dialog_content));
            dialog.setLeftButtonText(this.context.getResources().getString(R.string.location_dialog_left_button));
            dialog.setRightButtonText(this.context.getResources().getString(R.string.location_dialog_right_button));
            dialog.setDialogListener(new ConfirmDialog.ConfirmDialogListener() {

                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    Intent intent = new Intent();
                    // This action string is the value of Settings.ACTION_LOCATION_SOURCE_SETTINGS.
                    intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
                    // The settings screen is opened through settingsLauncher; on its return,
                    // locating starts if location is now enabled.
                    settingsLauncher.launch(intent);
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();

        }
    }

    /**
     * On API 23 and above, both fine and coarse permission must already be granted. If not, both
     * are requested together and permissionLauncher decides what happens next. Below API 23,
     * permissions are granted at install, so locating starts right away.
     */
    public void requestLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationPresenter.startLocation();
            } else {
                permissionLauncher.launch(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});
            }
        } else {
            locationPresenter.startLocation();

        }
    }

    /**
     * Returns true when the GPS provider or the network provider is enabled, and false when
     * neither is.
     */
    public boolean isProviderAvailable(Context context, int locationMode) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        boolean isAvailable = false;

        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if (gps || network) {
            isAvailable = true;
        }

        return isAvailable;
    }


    @Override
    public void onBackPressed() {
        if (binding.addrList.getVisibility() == View.VISIBLE) {
            hidePanel(binding.addrList);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Slides the view up from heightPixels to the container's bottom edge over 300 ms while fading
     * from 0.7 to full alpha. Example: container y 200, height 150 and screen 1920 give Y offsets
     * from 1920 down to 350. An already visible view is left alone, so repeated searches don't
     * restart the slide.
     */
    private void showPanel(final View view) {
        if (view.getVisibility() == View.VISIBLE) return;

        Animation alphaAnimation = new AlphaAnimation(0.7f, 1f);
        alphaAnimation.setDuration(300);
        TranslateAnimation translateAnimation = new TranslateAnimation(mDitchCoorPoints[0], mDitchCoorPoints[0],
                mOutMetrics.heightPixels, mDitchCoorPoints[1] + binding.container.getHeight());
        translateAnimation.setDuration(300);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Re-enables the view that hidePanel disabled, so items become tappable only after
                // the slide ends.
                view.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animationSet);
        // Set right after the animation starts so the view is drawn throughout the slide.
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses showPanel: the view fades to 0.7 and slides from the container bottom back down to
     * heightPixels in 300 ms. A view that is not visible returns at once.
     */
    private void hidePanel(final View view) {
        if (view.getVisibility() != View.VISIBLE) return;

        // Disabled at once, so taps during the slide-out can't open the range screen.
        view.setEnabled(false);
        Animation alphaAnimationOut = new AlphaAnimation(1f, 0.7f);
        alphaAnimationOut.setDuration(300);
        TranslateAnimation translateAnimationOut = new TranslateAnimation(mDitchCoorPoints[0], mDitchCoorPoints[0],
                mDitchCoorPoints[1] + binding.container.getHeight(), mOutMetrics.heightPixels);
        translateAnimationOut.setDuration(300);
        AnimationSet animationSetOut = new AnimationSet(true);
        animationSetOut.addAnimation(alphaAnimationOut);
        animationSetOut.addAnimation(translateAnimationOut);
        animationSetOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE rather than GONE, so the view keeps its layout space.
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animationSetOut);
    }

    /**
     * On API 19 and above it reads LOCATION_MODE, and a missing setting counts as off. Older
     * devices count as on when the allowed-providers string is non-empty.
     */
    private boolean isLocationModeOn(final Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                int mode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                return (mode != Settings.Secure.LOCATION_MODE_OFF);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return !TextUtils.isEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            addr = (Address) intent.getSerializableExtra("INTENT_DATA");
            locationBean = intent.getParcelableExtra("INTENT_DATA2");
            requestCode = intent.getIntExtra("INTENT_REQUEST_CODE", -1);
            type = intent.getIntExtra("INTENT_TYPE", -1);
        }
        // The extra can be missing or the intent null. Either way a blank Address tagged with type
        // takes its place.
        if (addr == null) {
            addr = new Address();
            addr.setAddrType(type);
        }
        // Only RESULT_OK is handled; any other result leaves the user on this screen. With data
        // present, the range defaults to -1. The returned place then goes through
        // CoordinateConverter, and addr takes its name, detail and a longitude-first coordinate
        // string. Example: lot 120.5 and lat 30.25 give "120.5,30.25".
        rangeSetLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback<ActivityResult>() {
            @Override
            public void onResult(ActivityResult result) {
                Log.d("sssss", "ChooseLocationActivity requestCode:" + requestCode);
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        addr.setAddrRange(data.getIntExtra("INTENT_DATA", -1));

                        locationBean = data.getParcelableExtra("INTENT_DATA2");
                        // The returned data must carry INTENT_DATA2, because the bean is read here
                        // with no null check.
                        CoordinateConverter.Result converted = CoordinateConverter.convert(locationBean.getLat(), locationBean.getLot());
                        Logs.debugWithTag("sssssss", "经纬度转换" + locationBean.getLat() + " " + locationBean.getLot());
                        locationBean.setLat(converted.latitude);
                        locationBean.setLot(converted.longitude);
                        Logs.debugWithTag("sssssss", "经纬度转换" + locationBean.getLat() + " " + locationBean.getLot());
                        addr.setAddrName(locationBean.getName());
                        addr.setAddrDetail(locationBean.getAddress());
                        addr.setCoordinate(locationBean.getLot() + "," + locationBean.getLat());

                    }
                    // When RESULT_OK comes without data, the addr and locationBean from the launch
                    // intent are returned as they were. type 1 or 2 sends the Address as
                    // Serializable, and any other type sends the LocationBean together with type.
                    Intent resultIntent = new Intent();
                    if (type == 1 || type == 2) {
                        resultIntent.putExtra("INTENT_DATA", (Serializable) addr);
                    } else {
                        resultIntent.putExtra("INTENT_DATA2", locationBean);
                        resultIntent.putExtra("INTENT_TYPE", type);
                    }
                    resultIntent.putExtra("INTENT_REQUEST_CODE", requestCode);
                    setResult(Activity.RESULT_OK, resultIntent);
                    finish();
                    return;
                }
            }
        });
        // Locating starts only when both the coarse and fine entries are present and true. A
        // denial or a missing key does nothing and asks no further.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ResultCallback<Map<String, Boolean>>() {
            @Override
            public void onResult(Map<String, Boolean> result) {
                Logs.debugWithTag("sssssssss", "onActivityResult:" + new Gson().toJson(result));

                if (result != null) {
                    if (result.get("android.permission.ACCESS_COARSE_LOCATION") != null && result.get("android.permission.ACCESS_FINE_LOCATION") != null) {
                        if (result.get("android.permission.ACCESS_COARSE_LOCATION").equals(true) && result.get("android.permission.ACCESS_FINE_LOCATION").equals(true)) {
                            locationPresenter.startLocation();
                            return;
                        }
                    }
                } else {
                    return;
                }
            }
        });
        // Runs for any result code, because the settings screen gives no meaningful result. It
        // checks the settings again and starts locating only if they are now on.
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback<ActivityResult>() {
            @Override
            public void onResult(ActivityResult result) {
                if (isLocationModeOn(getApplicationContext()) && isProviderAvailable(getApplicationContext(), 1)) {
                    requestLocation();
                }
            }
        });
        enableTitlebar();
        binding = SecurityGuardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The activity registers as the presenter's view before any presenter call is made in this
        // method.
        locationPresenter.setCallback(this);
        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.addressEdit.setText("");
            }
        });

        binding.undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        binding.addressEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Caps the input at 20 characters. The delete fires this watcher again, but at
                // length 20 the check fails, so it doesn't loop.
                int length = editable.length();
                if (length > 20) {
                    editable.delete(20, length);
                }
            }
        });

        binding.addressEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // A search runs on the IME search, send or done actions, or on a hardware Enter
                // key-down. Returning false lets the default editor handling go on as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || ((event != null) && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                    showPanel(binding.addrList);
                    // Searches the trimmed text within cityName. The panel's list is filled later
                    // by showLocationList.
                    locationPresenter.searchPoiInCity(binding.addressEdit.getText().toString().trim(), cityName);
                }
                return false;
            }
        });

        binding.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does the same as the IME search: it hides the keyboard, shows the panel and
                // searches.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                showPanel(binding.addrList);
                locationPresenter.searchPoiInCity(binding.addressEdit.getText().toString().trim(), cityName);
            }
        });

        // Starts with a null list until showLocations supplies one.
        nearbyAdapter = new LocationListAdapter(this, null);
        nearbyAdapter.setItemClickListener(new LocationListAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Passes the tapped place as INTENT_DATA, the current fix (when known) as
                // INTENT_DATA2, and type.
                Intent intent = new Intent(ChooseLocationActivity.this, LocationRangeSetActivity.class);
                intent.putExtra("INTENT_DATA", nearbyAdapter.getLocation(position));
                if (latLng != null) {
                    LocationBean currentPosition = new LocationBean();
                    currentPosition.setLot(latLng.longitude);
                    currentPosition.setLat(latLng.latitude);
                    intent.putExtra("INTENT_DATA2", currentPosition);
                }
                intent.putExtra("INTENT_TYPE", type);
                rangeSetLauncher.launch(intent);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(nearbyAdapter);


        recentAdapter = new CommonLocationAdapter(this, null);
        recentAdapter.setItemClickListener(new CommonLocationAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ChooseLocationActivity.this, LocationRangeSetActivity.class);
                // Turns a CommonLocation into a LocationBean so the range screen gets the same
                // extras as from the other two lists.
                CommonLocation commonLocation = recentAdapter.getLocation(position);
                LocationBean chosenPlace = new LocationBean();
                chosenPlace.setName(commonLocation.getAddrName());
                chosenPlace.setAddress(commonLocation.getAddrDetail());
                String coor = commonLocation.getCoordinate();
                if (!TextUtils.isEmpty(coor)) {
                    try {
                        // Splits the stored coordinate at the comma and reads field 0 as latitude
                        // and field 1 as longitude. A non-number or a missing second field throws;
                        // the error is logged and the place is still sent with its name and
                        // address.
                        chosenPlace.setLat(Double.valueOf(coor.split(",")[0]));
                        chosenPlace.setLot(Double.valueOf(coor.split(",")[1]));
                    } catch (Exception e) {
                        Logs.warnWithTag("Location", "" + e.getMessage());
                    }
                } else {
                    // A common location with no coordinate falls back to the current fix, if one
                    // exists.
                    if (latLng != null) {
                        chosenPlace.setLat(latLng.latitude);
                        chosenPlace.setLot(latLng.longitude);
                    }
                }
                intent.putExtra("INTENT_DATA", chosenPlace);

                if (latLng != null) {
                    LocationBean locationBean = new LocationBean();
                    locationBean.setLot(latLng.longitude);
                    locationBean.setLat(latLng.latitude);
                    intent.putExtra("INTENT_DATA2", locationBean);
                }
                intent.putExtra("INTENT_TYPE", type);
                rangeSetLauncher.launch(intent);
            }
        });
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.imageList.setLayoutManager(layoutManager2);
        binding.imageList.setAdapter(recentAdapter);
        // Shows the name of the incoming address. A blank Address from onCreate has had no name
        // set.
        binding.statusText.setText(addr.getAddrName());

        // Backs the slide-up panel and is filled only through showLocationList.
        searchAdapter = new LocationListAdapter(this, null);
        searchAdapter.setItemClickListener(new LocationListAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ChooseLocationActivity.this, LocationRangeSetActivity.class);
                intent.putExtra("INTENT_DATA", searchAdapter.getLocation(position));
                if (latLng != null) {
                    LocationBean locationBean = new LocationBean();
                    locationBean.setLot(latLng.longitude);
                    locationBean.setLat(latLng.latitude);
                    intent.putExtra("INTENT_DATA2", locationBean);
                }
                intent.putExtra("INTENT_TYPE", type);
                rangeSetLauncher.launch(intent);
            }
        });
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.addrList.setLayoutManager(layoutManager3);
        binding.addrList.setAdapter(searchAdapter);

        // 请求近期定位信息
        locationPresenter.queryCommonLocation();
        // 开始定位
        ensureLocationEnabled();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity is torn down, so it stops calling back
        // into this view.
        locationPresenter.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so the panel animations use the current container position and
        // display size.
        binding.container.getLocationInWindow(mDitchCoorPoints);
        this.getWindowManager().getDefaultDisplay().getMetrics(mOutMetrics);
    }

    @Override
    public void onLocationUpdate(String address, String cityName, double latitude, double longitude) {
        if (!TextUtils.isEmpty(cityName)) {
            this.cityName = cityName;
        }
        latLng = new LatLng(latitude, longitude);
        locationPresenter.searchNearbyPoi(ChooseLocationActivity.this.getResources().getString(R.string.nearby_search_keyword), latitude, longitude);
    }

    @Override
    public void showLocationList(List<LocationBean> locations) {
        searchAdapter.setLocations(locations);
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResponse(BaseResponse response) {

    }

    @Override
    public void hideLoading() {

    }
}
