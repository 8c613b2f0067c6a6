/*
 * Edits one text value under a character limit and hands it back to the host activity. newInstance
 * packs the limit, title, current text, hint and request code into arguments. initView reads them,
 * styles the right top-bar button as a done button, caps input at the limit and keeps a
 * remaining-count label current. Done puts the text in an Intent and sets the activity result,
 * then pops. Every pop hides the soft keyboard.
 */
package com.normero.imeiping.module.mine.setting.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.InputTopBarBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.mine.setting.SettingContract;
import com.normero.imeiping.module.mine.setting.SettingModule;
import com.normero.imeiping.module.mine.setting.SettingPresenter;
import com.normero.imeiping.module.utils.DensityUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

/**
 * <pre>
 *     desc   : 文字填写
 * </pre>
 */
@ActivityFragmentInject(contentViewId = R.layout.setting_description_fragment)
public class SettingDescriptionFragment extends BaseLazyFragment<SettingPresenter,SettingModule> implements SettingContract.SettingView {

    /**
     * Both are read from arguments in initView. wordNum is the maximum length and the base of the
     * remaining count.
     */
    private int wordNum, requestCode;
    private InputTopBarBinding binding;

    /**
     * The values are kept in the argument Bundle. item_config must be non-null because initView
     * reads its length.
     */
    public static SettingDescriptionFragment newInstance(int wordNum, String title, String item_config, String hint, int requestCode) {
        SettingDescriptionFragment fragment = new SettingDescriptionFragment();
        Bundle args = new Bundle();
        args.putInt("word_num", wordNum);
        args.putString("title", title);
        args.putString("item_config", item_config);
        args.putInt("request_code", requestCode);
        args.putString("hint", hint);
        fragment.setArguments(args);
        return fragment;
    }

    private void isFragmentVisible() {
        Intent intent = new Intent();
        intent.putExtra("item_config", binding.editText.getText().toString());
        // The request code is passed as the result code, and the text travels under the
        // item_config extra.
        _mActivity.setResult(requestCode, intent);
        pop();
    }

    @Override
    protected void initPresenter() {
        ((SettingPresenter) mPresenter).setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding binding) {
        this.binding = (InputTopBarBinding) binding;
        this.binding.topBar.titleText.setText("填写" + getArguments().getString("title"));
        this.binding.topBar.backButton.setOnClickListener(v -> pop());
        this.binding.topBar.rightButton.setText("完成");
        this.binding.topBar.rightButton.setTextColor(getResources().getColor(R.color.white));
        this.binding.topBar.rightButton.setBackgroundResource(R.drawable.btn_bg);
        this.binding.topBar.rightButton.setPadding(0, 0, 0, 0);
        // Sizes are converted from dp to pixels: a 10 dp right margin and a 50 by 29 dp button.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) this.binding.topBar.rightButton.getLayoutParams();
        lp.setMargins(0,0,DensityUtil.dp2px(10),0);
        this.binding.topBar.rightButton.setLayoutParams(lp);
        this.binding.topBar.rightButton.setWidth(DensityUtil.dp2px(50));
        this.binding.topBar.rightButton.setHeight(DensityUtil.dp2px(29));
        this.binding.topBar.rightButton.setVisibility(View.VISIBLE);
        this.binding.topBar.rightButton.setOnClickListener(v -> isFragmentVisible());
        requestCode = getArguments().getInt("request_code");
        wordNum = getArguments().getInt("word_num");
        String item_config = getArguments().getString("item_config");
        String hint = getArguments().getString("hint");
        // Remaining count is the limit minus the preset length, floored at zero. With wordNum 20,
        // a 25-character preset shows 0 and a 5-character preset shows 15.
        this.binding.wordNumText.setText(String.valueOf(wordNum - Math.min(item_config.length(), wordNum)));
        this.binding.editText.setHint(hint);
        // The filter is set before setText, so a preset longer than wordNum is cut to wordNum
        // characters.
        this.binding.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(wordNum)});
        this.binding.editText.setText(item_config);
        // Added after setText, so the preset text does not trigger it. The count was set directly
        // above.
        this.binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length filter keeps this between 0 and wordNum.
                SettingDescriptionFragment.this.binding.wordNumText.setText(String.valueOf(wordNum - s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void pop() {
        // Overriding pop makes both the back button and the done button hide the keyboard tied to
        // the edit field before leaving.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.editText.getWindowToken(), 0); //强制隐藏键盘
        super.pop();
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
