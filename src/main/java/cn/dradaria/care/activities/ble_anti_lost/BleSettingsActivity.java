/*
 * Per-device settings screen for the MAC passed in the BLUETOOTH_DEVICE_MAC extra. Preferences are
 * keyed by that MAC plus a suffix: "_ST" for the switch state and "_URI" for the chosen ringtone.
 * Toggling the switch saves it and sends the new state to the device through BleManager, while the
 * ringtone picker's result is stored and play previews a ringtone.
 */
package cn.dradaria.care.activities.ble_anti_lost;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.dradaria.care.R;
import cn.dradaria.care.base.mvp.BaseActivity;

import unnamed.AppHelper;
import unnamed.BleManager;
import unnamed.PrefsHelper;
import unnamed.RingtonePicker;
import unnamed.ToastUtils;

public class BleSettingsActivity extends BaseActivity implements View.OnClickListener {

    private String deviceMac;
    private TextView ringtoneButton;
    private ImageView switchView;
    private boolean switchEnabled;
    private String switchKey;
    private String ringtoneUri;
    private String ringtoneKey;
    private MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ble_set);
        // Without the extra, deviceMac is null and the keys become "null_ST" and "null_URI"
        // through string concatenation.
        deviceMac = getIntent().getStringExtra("BLUETOOTH_DEVICE_MAC");
        ringtoneButton = findViewById(R.id.ringtone);
        switchView = findViewById(R.id.status);
        ringtoneButton.setOnClickListener(this);
        switchView.setOnClickListener(this);
        switchKey = deviceMac + "_ST";
        ringtoneKey = deviceMac + "_URI";
        // An unset switch reads as on; the drawable state is 1 when on and 2 when off.
        switchEnabled = (boolean) PrefsHelper.getPreference(this, switchKey, true);
        Drawable drawable = AppHelper.getStatusDrawable(context, switchEnabled ? 1 : 2);
        switchView.setImageDrawable(drawable);
    }

    private Uri getDefaultRingtoneUri() {
        return RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Every result is handled as a ringtone pick, whatever the requestCode; null data or a
            // missing URI throws inside the try, so nothing is stored.
            Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            ringtoneUri = uri.toString();
            PrefsHelper.putPreference(this, ringtoneKey, ringtoneUri);
            Log.e("TAG", ("key=" + ringtoneKey) + (",uri=" + ringtoneUri));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ringtone) {
            RingtonePicker.launch(this);
        }
        if (view.getId() == R.id.status) {
            // The toast does not stop the toggle: the state still flips, is saved and is sent when
            // no device is connected.
            if (!BleManager.getInstance().isConnected()) {
                ToastUtils.showToast("请先连接设备");
            }
            switchEnabled = !switchEnabled;
            Drawable drawable = AppHelper.getStatusDrawable(context, switchEnabled ? 1 : 2);
            switchView.setImageDrawable(drawable);
            PrefsHelper.putPreference(this, switchKey, switchEnabled);
            if (switchEnabled) {
                // 1 is sent when the switch is on, and -1 (the byte 0xFF) when it is off.
                BleManager.getInstance().sendLinkLossData(new byte[]{1});
            } else {
                BleManager.getInstance().sendLinkLossData(new byte[]{-1});
            }
        }
    }

    public void play(View view) {
        // Any earlier preview player is released first, so at most one player is held.
        if (player != null) {
            player.release();
            player = null;
        }
        // ringtoneUri is set only by onActivityResult in this instance, so the default ringtone
        // plays until a pick is made here.
        if (ringtoneUri == null) {
            // An unset or silent default ringtone has no URI, and create throws on a null one.
            Uri defaultUri = getDefaultRingtoneUri();
            player = defaultUri == null ? null : MediaPlayer.create(this, defaultUri);
            if (player == null) {
                Toast.makeText(this, "该铃声不存在，请重新选择", Toast.LENGTH_LONG).show();
                return;
            }
        } else {
            player = MediaPlayer.create(this, Uri.parse(ringtoneUri));
            if (player == null) {
                Toast.makeText(this, "该铃声不存在，请重新选择", Toast.LENGTH_LONG).show();
                return;
            }
        }
        player.setLooping(false);
        // MediaPlayer.create() returns an already prepared player
        player.start();
    }

    @Override
    protected void onDestroy() {
        // Releases the preview player so it does not outlive the screen.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public int getTitleRes() {
        return R.string.ble_anti_lost_ringtone;
    }
}
