/*
 * Full-screen onboarding pager with four GuideFragment pages and four tab labels. onCreate looks
 * up the views, builds the fragment and tab lists and colours the first tab. It then attaches an
 * adapter backed by the fragment list and a page listener that recolours the tabs as pages change.
 * On the last page, index 3, every tab label is hidden, and moving back to another page makes them
 * visible again through highlightTab.
 */
package cn.dradaria.care.activities.guide;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.dradaria.care.R;

import com.lk.baselibrary.base.RxBaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragmentPagerAdapter;
import unnamed.StatusBarUtils;

public class GuideActivity extends RxBaseActivity {

    /**
     * These fields are filled by findViewById in onCreate, so they stay null until setContentView
     * and the lookups have run.
     */
    ViewPager viewPager;

    TextView tabOne;
    TextView tabTwo;
    TextView tabThree;
    TextView tabFour;

    private List<Fragment> fragments;

    private List<TextView> tabViews;

    /**
     * The order of the adds ties tab index to page index: tabOne is index 0, matching the fragment
     * at position 0.
     */
    private void initTabViews() {
        tabViews = new ArrayList<>();
        tabViews.add(tabOne);tabViews.add(tabTwo);tabViews.add(tabThree);tabViews.add(tabFour);
    }

    /**
     * Also restores visibility, which undoes hideTabs when the user swipes back from the last
     * page; for example, position 1 gives tabTwo the color_259ef1 colour and the other three tabs
     * c_3.
     */
    private void highlightTab(int position) {
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setVisibility(View.VISIBLE);
            if (i == position) {
                tabViews.get(i).setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_259ef1));
            } else {
                tabViews.get(i).setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.c_3));
            }
        }
    }

    private void hideTabs() {
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setVisibility(View.GONE);
        }
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disableTitlebar();

        // These window flags let content lay out beyond the usual window bounds, which gives the
        // guide pages their full-screen look.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_guid_new);
        viewPager = findViewById(R.id.view_page);tabOne = findViewById(R.id.tab_1);
        tabTwo = findViewById(R.id.tab_2);tabThree = findViewById(R.id.tab_3);
        tabFour = findViewById(R.id.tab_4);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.colorPrimaryDark_policy));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // initFragments must run before the adapter is set, because getCount reads
        // fragments.size(); initTabViews must come before highlightTab(0), which iterates
        // tabViews.
        initFragments();
        initTabViews();

        highlightTab(0);

        viewPager.setAdapter(new GuidePagerAdapter(getSupportFragmentManager()));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The literal 3 is the last of the four pages added in initFragments; adding or
                // removing pages means changing this check.
                if (position == 3) {
                    hideTabs();
                } else {
                    highlightTab(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the activity's references to the fragment list and tab views once it is destroyed.
        tabViews = null;
        fragments = null;
    }
    @Override
    public void initView() {

    }

    @Override
    public void initData2() {

    }

    public void showLoading() {

    }

    /**
     * An inner, non-static class, so getCount and getItem read the activity's fragments list
     * directly; the pager shows the four fragments added in initFragments.
     */
    private class GuidePagerAdapter extends BaseFragmentPagerAdapter {
        public GuidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(final int position) {
            return fragments.get(position);
        }
    }
    /**
     * Each page is a GuideFragment created with its own index, 0 to 3.
     */
    protected void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(GuideFragment.newInstance(0));
        fragments.add(GuideFragment.newInstance(1));
        fragments.add(GuideFragment.newInstance(2));
        fragments.add(GuideFragment.newInstance(3));
    }
}
