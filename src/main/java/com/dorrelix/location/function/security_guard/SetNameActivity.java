/*
 * Asks for a name in one text field and returns it to the caller. onCreate reads the request code,
 * a maximum length and an optional starting title from the intent. It then limits the field to
 * that length and shows a live character counter. The save button rejects empty input and
 * otherwise finishes with RESULT_OK, carrying the request code and the typed text; cancel finishes
 * without setting a result.
 */
package com.dorrelix.location.function.security_guard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.dradaria.care.R;

import com.lk.baselibrary.base.RxBaseActivity;

import unnamed.InputRowBinding;
import unnamed.ToastUtils;

public class SetNameActivity extends RxBaseActivity {

    /**
     * These defaults apply when the intent lacks the extra; the code is echoed back in the result.
     */
    private int requestCode = 10000;
    /**
     * Read from the int extra "INTENT_DATA", not from a string.
     */
    private int maxLength = 16;
    /**
     * getStringExtra may leave this null. initData2 checks it with TextUtils.isEmpty, which treats
     * null and "" alike, and falls back to the default title.
     */
    private String initialName = "";

    InputRowBinding binding;

    @Override
    public void initView() {

    }

    @Override
    public void initData2() {
        // A non-empty initial name is shown as the title; it is not placed in the input field.
        if (TextUtils.isEmpty(initialName)) {

            titlebar.setTitle(getResources().getString(R.string.setNameTitle));
        } else {
            titlebar.setTitle(initialName);
        }
        titlebar.setTitleColor(R.color.titleText);
        titlebar.setLeftText(getResources().getString(R.string.loc_cancel),
                getResources().getColor(R.color.titleText));
        titlebar.setTitleBackground(getResources().getColor(R.color.titleBackground));
        titlebar.setLeftTvClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titlebar.setRightText(true, getResources().getString(R.string.loc_save));
        titlebar.setRightTextColor(getResources().getColor(R.color.rightText));
        titlebar.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only an empty string is refused; spaces are returned as typed.
                String input = binding.nameInput.getText().toString();
                if (TextUtils.isEmpty(input)) {

                    ToastUtils.showInfo(R.string.nameEmptyTip);
                    return;
                }

                // return the entered name to the caller
                Intent data = new Intent();
                data.putExtra("INTENT_REQUEST_CODE", requestCode);
                data.putExtra("INTENT_DATA", input);
                setResult(RESULT_OK, data);

                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            requestCode = intent.getIntExtra("INTENT_REQUEST_CODE", 10000);
            maxLength = intent.getIntExtra("INTENT_DATA", 16);
            initialName = intent.getStringExtra("INTENT_DATA2");
        }

        enableTitlebar();
        binding = InputRowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The LengthFilter stops typing or pasting past maxLength, e.g. past 16 characters by
        // default.
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        binding.nameInput.setFilters(filters);
        binding.nameInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The counter pads to two digits, e.g. 3 characters with a maximum of 16 shows
                // "03/16".
                int textLength = s.length();
                binding.lengthText.setText(String.format("%02d", textLength) + "/" + maxLength);

                // Trims any text beyond maxLength. Deleting from the Editable runs this watcher
                // again, which redraws the counter with the trimmed length.
                if (textLength > maxLength) {
                    s.delete(maxLength, textLength);
                }
            }
        });

        // Focuses the field so typing can start straight away.
        binding.nameInput.requestFocus();
    }

}
