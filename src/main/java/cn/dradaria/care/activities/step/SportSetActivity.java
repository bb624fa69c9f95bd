/*
 * Screen for viewing and changing the daily step target. initView builds SportSetComponent, which
 * injects the presenter. onCreate attaches this view, opens a NumberPickerDialog when the target
 * row is tapped and asks the presenter to load the current target. The presenter answers through
 * showStepCount, or through showStepsDialog, which also pops a notice; both write the target text.
 * Loading uses the base class progress bar, and the error and notice callbacks share one
 * ConfirmDialog.
 */
package cn.dradaria.care.activities.step;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;

import unnamed.ConfirmDialog;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.SportSetBinding;
import unnamed.SportSetPresenter;
import unnamed.SportSetView;

public class SportSetActivity extends RxBaseActivity implements SportSetView {
    SportSetBinding binding;

    SportSetPresenter presenter;

    private ConfirmDialog loadingDialog;

    public void showErrorDialog(BaseResponse baseResponse) {
        // The same ConfirmDialog instance serves errors and the step-target notice, so each caller
        // resets its text and listener before showing.
        if (loadingDialog == null) {
            loadingDialog = new ConfirmDialog(context);
        }
        loadingDialog.setTitleText(getResources().getString(2131821136));
        loadingDialog.setMessage(baseResponse.getMsg());
        loadingDialog.setConfirmText(getResources().getString(2131821755));
        loadingDialog.setOnButtonClickListener(new ConfirmDialog.ConfirmDialogListener() {
            public void cancel() {
            }

            public void onConfirm() {
                loadingDialog.dismiss();
            }
        });

        // Calling show only when the dialog is hidden avoids showing an already visible dialog a
        // second time.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }


    public void initView() {
        // Builds a new component on each call, which injects a new presenter into this activity.
        SportSetComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .networkModule(new NetworkModule())
                .build()
                .onSportSetOpened(this);
    }

    public void initData2() {
        titlebar.setTitle(getResources().getString(2131821980), getResources().getColor(2131099790));
        titlebar.setTitleBackground(getResources().getColor(2131099703));
        titlebar.setLeftImgClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The back arrow and the back key both return RESULT_OK before finishing.
                setResult(RESULT_OK);
                finish();
            }
        });
    }


    public void onError() {

    }

    public void onComplete() {

    }


    public void showLoading() {
        showProgressBar(2131821653);
    }

    public void onSuccess(BaseResponse baseResponse) {

    }

    /**
     * Hides the progress bar that showLoading put up.
     */
    public void onRetry() {
        hideProgressBar();
    }

    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = SportSetBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        // presenter is used right after super.onCreate, so injection through initView has to have
        // happened by then, or this call fails on a null field.
        this.presenter.attachView(this);
        this.binding.stepTargetLayout.setOnClickListener(v -> {

            // A new dialog is created on each tap, and its wheel starts at 8000, not at the
            // current target.
            NumberPickerDialog dialog=new NumberPickerDialog(SportSetActivity.this);
            dialog.setListener(new NumberPickerDialog.OnConfirmListener() {
                @Override
                public void onConfirm(Integer... values) {
                    // The picker passes exactly one value, so values[0] is the chosen count; the
                    // dialog is dismissed here because its confirm button does not close it.
                    dialog.dismiss();
                    presenter.setStepTarget(values[0]);
                }
            });
            dialog.show();
        });

        presenter.loadStepTarget();
    }

    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void showStepsDialog(int stepCount) {
        binding.stepTargetText.setText(getResources().getString(2131822007, stepCount));
        if (loadingDialog == null) {
            loadingDialog = new ConfirmDialog(context);
        }

        // Clears the title and message left by showErrorDialog, so only the icon and confirm text
        // show.
        loadingDialog.setTitleText("");
        loadingDialog.setMessage(null);
        loadingDialog.setIcon(ContextCompat.getDrawable(this, 2131231142));
        loadingDialog.setConfirmText(getResources().getString(2131822028));
        loadingDialog.setOnButtonClickListener(new ConfirmDialog.ConfirmDialogListener() {
            public void cancel() {
            }

            public void onConfirm() {
                loadingDialog.dismiss();
            }
        });

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void showStepCount(int stepCount) {
        binding.stepTargetText.setText(getResources().getString(2131822007, stepCount));
    }
}
