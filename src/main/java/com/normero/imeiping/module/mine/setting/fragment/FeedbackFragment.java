/*
 * Collects feedback and sends it through SettingPresenter: a type chosen by radio button, free
 * text, a required contact field and up to three picked images. Both the add-image callback and
 * the submit path read the current selection through getSelectedImagePaths. This seeds the picker
 * with the images already chosen, and the upload list matches what the layout shows. When the
 * presenter's callback runs, the fragment pops itself.
 */
package com.normero.imeiping.module.mine.setting.fragment;

import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.PublishFormBinding;
import com.normero.imeiping.module.mine.setting.SettingContract;
import com.normero.imeiping.module.mine.setting.SettingModule;
import com.normero.imeiping.module.mine.setting.SettingPresenter;
import com.normero.imeiping.module.utils.LayoutUtils;
import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.lib.thirdutils.photo_picker.PhotoPickerUtils;
import com.normero.lib.thirdutils.upload_file.UploadFileModel;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <pre>
 *     desc   : 意见反馈
 * </pre>
 */
@ActivityFragmentInject(contentViewId = R.layout.setting_feedback_fragment)
public class FeedbackFragment extends com.normero.imeiping.module.base.BaseLazyFragment<SettingPresenter, SettingModule> implements SettingContract.SettingView {

    private PublishFormBinding binding;

    public static FeedbackFragment newInstance() {
        return new FeedbackFragment();
    }

    /**
     * 获取已选中的图片
     */
    private ArrayList<String> getSelectedImagePaths() {
        // Converts each selected Uri to its string form, in the layout's order. An empty selection
        // gives an empty list, never null.
        ArrayList<String> mImagesUriStr = new ArrayList<>();

        String uriStr;
        for (Uri uri : binding.imagesLayout.getSelectedImages()) {
            uriStr = uri.toString();
            mImagesUriStr.add(uriStr);
        }
        return mImagesUriStr;
    }

    private void submitFeedback() {
        // Ignores the tap while ProcessUtil.isProcessing() is true.
        if (ProcessUtil.isProcessing()){
            return;
        }

        // Defaults to "issue". Only the button with id mRadio02 switches the type to "feature", so
        // any other checked button, or none, sends "issue".
        String suggest_type = "issue";
        if (binding.bottomRadioGroup.getCheckedRadioButtonId() == R.id.mRadio02){
            suggest_type = "feature";
        }
        String suggestion = binding.contentText.getText().toString();
        String connect = binding.connectText.getText().toString();
        // Only the contact field is checked. An empty suggestion is still sent.
        if (TextUtils.isEmpty(connect)){
            showMsg("请留下您的联系方式");
            return;
        }
        HashMap<String,String> params = Maps.newHashMap();
        params.put("suggest_type",suggest_type);
        params.put("suggestion",suggestion);
        // The contact type is a fixed string, not taken from any input.
        params.put("connect_type", "QQ或电话");
        params.put("connect",connect);
        ArrayList<String> image_paths = getSelectedImagePaths();
        // Stays null when no images are selected, so the presenter then receives null rather than
        // an empty list.
        ArrayList<UploadFileModel> datas = null;
        if (image_paths != null && !image_paths.isEmpty()) {
            datas = new ArrayList<>();
            UploadFileModel uploadFileModel;
            for (String uriStr : image_paths) {
                // Blank entries are skipped. Every other path becomes an UploadFileModel marked as
                // not uploaded, with its local path set to the Uri string. Two picked images give
                // two models.
                if (TextUtils.isEmpty(uriStr)) {
                    continue;
                }

                uploadFileModel = new UploadFileModel();
                uploadFileModel.isSuccessUpload = false;
                uploadFileModel.localPath = uriStr;
                datas.add(uploadFileModel);
            }
        }

        ((SettingPresenter)mPresenter).submitFeedbackWithImages(params,datas,model -> pop());
    }

    @Override
    public void initPresenter() {
        ((SettingPresenter)mPresenter).setVM(mContext,this,mModel);
    }

    @Override
    protected void initView(ViewDataBinding binding) {
        setSwipeBackEnable(false);
        this.binding = (PublishFormBinding) binding;
        this.binding.topBar.titleText.setText("意见反馈");
        this.binding.topBar.backButton.setOnClickListener(v ->  pop());
        this.binding.imagesLayout.setOnAddImageListener(() -> {
            if (ProcessUtil.isProcessing()){
                return;
            }

            // Opens the picker with a limit of 3 and the current selection, and passes the picked
            // list to repleceImgstrs on the images layout.
            PhotoPickerUtils.getInstance(mContext)
                    .onPhotoPicker(3, true, false, true, getSelectedImagePaths(),
                            vl -> FeedbackFragment.this.binding.imagesLayout.repleceImgstrs(vl));
        });
        // Checks the first child of the group at start, so a type is selected before the user
        // touches it.
        this.binding.bottomRadioGroup.check(this.binding.bottomRadioGroup.getChildAt(0).getId());
        this.binding.commitButton.setOnClickListener(v ->  submitFeedback());
        // This limit of 3 matches the count passed to the photo picker above.
        this.binding.imagesLayout.setMaxCount(3);
        this.binding.imagesLayout.setmPromptTV(null);
        this.binding.imagesLayout.setRoundSizeDP(ScreenUtil.dip2px(10));
        LayoutUtils.adjustLayout(this.binding.leftLayout, this.binding.rl1Layout, 0);
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
