/*
 * Screen that lets the user pick a reward count from 0 to 99 with plus and minus buttons and send
 * it through the presenter. onCreate inflates the layout, wires the three buttons, injects through
 * DaggerLoveRewardComponent and then starts the presenter. The presenter reports back through
 * showCount and showRewardSuccess.
 */
package cn.dradaria.care.activities.love_reward;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.dradaria.care.base.mvp.BasePresenterActivity;

import com.lk.baselibrary.MyApplication;

import unnamed.LifecycleHolder2;
import unnamed.LoveRewardBinding;
import unnamed.LoveRewardPresenter;
import unnamed.LoveRewardView;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.ToastUtils;

public class LoveRewardActivity extends BasePresenterActivity<LoveRewardPresenter>
        implements LoveRewardView {
    private LoveRewardBinding binding;
    TextView countText;
    private int count = 0;

    private void onSendClick(View view) {
        sendReward();
    }

    private void onAddClick(View view) {
        increment();
    }

    private void onMinusClick(View view) {
        decrement();
    }

    @Override
    public void showCount(int count) {
        // Not clamped: a reported 150 is stored and shown as is, and the next increment gives 151,
        // which is then cut to 99.
        this.count = count;
        countText.setText(Integer.toString(count));
    }

    @Override
    public void showRewardSuccess() {
        // Shows a fixed success toast; the count is left unchanged.
        ToastUtils.show("设置奖励成功");
    }

    public void increment() {
        count++;
        // Upper bound 99: from 99 an increment gives 100, which is reset to 99.
        if (count > 99) {
            count = 99;
        }
        countText.setText(Integer.toString(count));
    }

    public void sendReward() {
        presenter.sendReward(count);
    }

    public void decrement() {
        count--;
        // Lower bound 0: from 0 a decrement gives -1, which is reset to 0.
        if (count < 0) {
            count = 0;
        }
        countText.setText(Integer.toString(count));
    }

    @Override
    public int getTitleRes() {
        return 2131822069;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=LoveRewardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // showCount, increment and decrement all write to countText, so it is assigned before
        // injection and before the presenter starts.
        countText = binding.countView;
        binding.sendButton.setOnClickListener(this::onSendClick);
        binding.addButton.setOnClickListener(this::onAddClick);
        binding.minusButton.setOnClickListener(this::onMinusClick);
        DaggerLoveRewardComponent.builder()
                .setAppComponent(MyApplication.getAppComponent())
                .setActivityModule(new LifecycleHolder2(this, this))
                .setDataModule(new NetworkModule())
                .build()
                .inject(this);
        // presenter is bound during inject, so start() must come after the component call.
        presenter.start();
    }
}
