/*
 * Hosts a LocationFragment: onCreate places a new instance into the container view, and the two
 * base-class hooks do nothing here.
 */
package cn.dradaria.care.activities.location;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import cn.dradaria.care.R;
import cn.dradaria.care.fragments.LocationFragment;

import com.lk.baselibrary.base.RxBaseActivity;

public class LocationActivity extends RxBaseActivity {
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_location);

    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    // replace runs on every onCreate, so after recreation a fresh fragment replaces whatever the
    // container held.
    fragmentTransaction.replace(R.id.container, LocationFragment.newInstance());
    fragmentTransaction.commit();
  }

  @Override public void initView() {

  }

  @Override public void initData2() {

  }
}
