/*
 * Shows a region list the user picks from and returns the choice to the caller. onCreate reads the
 * caller's flags, injects the CountryPresenter and asks it to load countries. showCountries turns
 * each received country into an AuthInfo; initViews then labels entries by the first pinyin
 * letter, sorts them, and wires up the RecyclerView, the section decorations and a letter index
 * that scrolls to a section. Tapping an entry stores its name and code in PreferenceStore and
 * finishes with a result code chosen by the caller's flags.
 */
package cn.dradaria.care.activities.import_address;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;
import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.care.bean.CountryBean;

import com.lk.baselibrary.MyApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AuthInfo;
import unnamed.CountryPresenter;
import unnamed.CountryView;
import unnamed.LifecycleHolder2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.PinyinUtils2;
import unnamed.PreferenceStore;
import unnamed.SectionComparator;
import unnamed.SectionItemDecoration;
import unnamed.StatusBarUtils;

public class ChoiceAddressActivity extends BasePresenterActivity<CountryPresenter> implements CountryView {
    /**
     * The sorted, labelled list that both the adapter and the section decoration display; it is
     * filled in initViews, and the click listener indexes into it by adapter position.
     */
    private final List<AuthInfo> addressList = new ArrayList();
    private final AddressAdapter.OnItemClickListener itemClickListener = new AddressAdapter.OnItemClickListener() {
        @Override
        @SuppressLint({"WrongConstant"})
        public void onItemClick(View convertView, int position) {
            // The enabled flag is flipped and the row redrawn, but every branch below then
            // finishes the activity.
            if (addressList.get(position).isEnabled()) {
                addressList.get(position).setEnabled(false);
                adapter.notifyItemChanged(position);
            } else {
                addressList.get(position).setEnabled(true);
                adapter.notifyItemChanged(position);
            }

            Intent intent = new Intent();
            // Saved to preferences before any branch runs, so the choice persists whichever caller
            // opened this screen.
            preferenceStore.putString("address", addressList.get(position).getCode());
            preferenceStore.putString("country_code", addressList.get(position).getKey());
            // fromGetAddress is checked first, so if both extras are true the result code is
            // 10110. With both false it is 666, and with only register true it is 100. Every
            // branch puts the same address and phone extras.
            if (fromGetAddress) {
                intent.putExtra("address", addressList.get(position).getCode());
                intent.putExtra("phone", addressList.get(position).getKey());
                setResult(10110, intent);
                finish();
            } else if (!fromRegister) {
                intent.putExtra("address", addressList.get(position).getCode());
                intent.putExtra("phone", addressList.get(position).getKey());
                setResult(666, intent);
                finish();
            } else {
                intent.putExtra("address", addressList.get(position).getCode());
                intent.putExtra("phone", addressList.get(position).getKey());
                setResult(100, intent);
                finish();
            }

        }
    };
    RecyclerView recyclerView;
        MyLetterSortView letterSortView;
        TextView letterHint;
        private LinearLayoutManager layoutManager;
    private SectionItemDecoration itemDecoration;
    private PreferenceStore preferenceStore;
    private SectionComparator pinyinComparator;

    /**
     * Returns a new list holding the same AuthInfo objects, each with its name overwritten by a
     * section label. Entries whose code gives empty pinyin are dropped. For example, a code whose
     * pinyin is "riben" gets the label "R".
     */
    private List<AuthInfo> assignSortLetters(List<AuthInfo> countries) {
        List<AuthInfo> entries = new ArrayList();

        for(int i = 0; i < countries.size(); ++i) {
            AuthInfo authInfo = countries.get(i);
            String pinyin = PinyinUtils2.toPinyin(authInfo.getCode());
            if (TextUtils.isEmpty(pinyin)) {
                continue;
            }

            // entries whose pinyin does not start with a Latin letter are grouped under "#"
            String letter = pinyin.substring(0, 1).toUpperCase();
            if (letter.matches("[A-Z]")) {
                authInfo.setName(letter.toUpperCase());
            } else {
                authInfo.setName("#");
            }

            entries.add(authInfo);
        }

        return entries;
    }

    private void initViews() {
        this.pinyinComparator = new SectionComparator();
        this.recyclerView = this.findViewById(R.id.recycler_view);
        this.letterSortView = this.findViewById(R.id.letter_sort_view);
        this.letterHint = this.findViewById(R.id.letter_hint);
        this.letterSortView.setTextView(this.letterHint);
        // countries must already be set, which showCountries does just before calling this method;
        // the sort then runs on entries that already carry their labels.
        this.addressList.addAll(this.assignSortLetters(this.countries));
        Collections.sort(this.addressList, this.pinyinComparator);
        this.layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.adapter = new AddressAdapter(this, this.addressList);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(this.itemClickListener);
        this.itemDecoration = new SectionItemDecoration(this, this.addressList);
        this.recyclerView.addItemDecoration(this.itemDecoration);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        this.recyclerView.addItemDecoration(divider);
        this.letterSortView.setOnTouchingLetterChangedListener(new MyLetterSortView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                // findPositionForLetter compares the first character of each entry's name, which
                // assignSortLetters set to the one-letter label, so this finds the first row of
                // that section. A result of -1 means no entry has that label, and the list stays
                // where it is.
                int position = ChoiceAddressActivity.this.adapter.findPositionForLetter(letter.charAt(0));
                if (position != -1) {
                    ChoiceAddressActivity.this.layoutManager.scrollToPositionWithOffset(position, 0);
                }

            }
        });
    }

    @Override
    public int getTitleRes() {
        return R.string.region;
    }

    List<AuthInfo> countries;
    AddressAdapter adapter;
    boolean fromRegister;
    boolean fromGetAddress;

    @Override
    public void showCountries(List<CountryBean.Country> countryBeans) {
        // The list is created on the first delivery and cleared on each one, so a repeated
        // delivery replaces the previous countries instead of adding to them.
        if (this.countries == null) {
            this.countries = new ArrayList();
        }

        this.countries.clear();

        String code;
        for(int i = 0; i < countryBeans.size(); ++i) {
            CountryBean.Country country = countryBeans.get(i);
            AuthInfo authInfo = new AuthInfo();
            code = country.getCountry();
            // Three specific names are rewritten to longer display forms; every other name is
            // copied as is.
            if ("香港".equals(code)) {
                authInfo.setCode("中国香港");
            } else if ("澳门".equals(code)) {
                authInfo.setCode("中国澳门");
            } else if ("台湾省".equals(code)) {
                authInfo.setCode("中国台湾");
            } else {
                authInfo.setCode(country.getCountry());
            }

            // Concatenating with an empty string stores the country code as text, whatever its
            // type.
            authInfo.setKey(country.getCountry_code() + "");
            this.countries.add(authInfo);
        }

        this.initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras default to false, which selects result code 666 in the click handler.
        this.fromRegister = this.getIntent().getBooleanExtra("register", false);
        this.fromGetAddress = this.getIntent().getBooleanExtra("GETADDRESS", false);
        StatusBarUtils.setStatusBarColor(this, this.getResources().getColor(R.color.white));
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        this.setContentView(R.layout.address_list_layout);
        // Injection binds the presenter that loadCountries uses below, so it has to run before
        // that call.
        ChoiceAddressComponent.builder().setActivityModule(new LifecycleHolder2(this, this)).setNetworkModule(new NetworkModule()).setAppComponent(MyApplication.getAppComponent()).build().injectMembers(this);
        this.preferenceStore = PreferenceStore.getInstance(this);
        this.titlebar.setColor(R.color.white);
        this.titlebar.setTitleColor(R.color.color_212121);
        this.titlebar.setLeftBtnImage(R.drawable.black_left_blue);
        // Starts the load; the list itself is built in showCountries, the CountryView callback.
        this.presenter.loadCountries();
    }

}
