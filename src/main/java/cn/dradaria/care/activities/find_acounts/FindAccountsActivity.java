/*
 * Shows a numeric-input screen whose confirm button finishes the activity. onCreate inflates the
 * view binding and wires the button, then has FindAccountsComponent build a presenter and bind it
 * to this activity through PresenterBinder, and finally attaches a listener to the input view.
 */
package cn.dradaria.care.activities.find_acounts;

import android.os.Bundle;
import android.view.View;

import cn.dradaria.care.R;
import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.care.customview.NumInputRectView;

import com.lk.baselibrary.MyApplication;

import unnamed.FindAccountsBinding;
import unnamed.FindAccountsPresenter;
import unnamed.LifecycleHolder2;
import com.lk.baselibrary.dagger.NetworkModule;

public class FindAccountsActivity extends BasePresenterActivity<FindAccountsPresenter> {

    private FindAccountsBinding binding;

    NumInputRectView inputView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be inflated and set as content before inputView and ensureButton are
        // read from it.
        binding = FindAccountsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        inputView = binding.inputView;

        binding.ensureButton.setOnClickListener(this::ensure);

        // Injection runs after the views exist; the built component creates a
        // FindAccountsPresenter from a LifecycleHolder2 that wraps this activity.
        FindAccountsComponent.builder()
                .setAppComponent(MyApplication.getAppComponent())
                .setActivityModule(new LifecycleHolder2(this, this))
                .setNetworkModule(new NetworkModule())
                .build()
                .inject(this);

        initInputListener();
    }

    @Override
    public int getTitleRes() {
        return R.string.find_account_title;
    }

    private void initInputListener() {
        inputView.setOnInputListener(new NumInputRectView.OnInputListener() {
            @Override
            public void onInput(String input) {
            }
        });
    }

    /**
     * Public with a View parameter so it can serve as the click listener by method reference; it
     * closes the screen without reading the input view.
     */
    public void ensure(View view){

        finish();
    }
}
