/*
 * Message-centre screen. Building the view wires each row to open its list and shows the local
 * push switch. It then asks the presenter for the server's notify settings and the unread counts;
 * each answer comes back in a callback that updates the bindings. Counts reload whenever the
 * fragment is shown again. The four type switches get their listeners only once the server
 * settings have arrived. The NOTIFY switch's state is copied into NotifyPrefs both when the server
 * state is shown and when a change is confirmed.
 */
package com.normero.imeiping.module.mine.setting.fragment;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.collect.Maps;
import com.normero.imeiping.R;
import com.normero.imeiping.api.NotifyPrefs;
import com.normero.imeiping.databinding.SettingBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.getui.DemoIntentService;
import com.normero.imeiping.module.mine.setting.SettingContract;
import com.normero.imeiping.module.mine.setting.SettingModule;
import com.normero.imeiping.module.mine.setting.SettingPresenter;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

import java.util.HashMap;

/**
 * 消息中心: the unread count of each message list (a row opens the list) and the push switches:
 * the device's reminder switch and the server's switch of each message type.
 */
@ActivityFragmentInject(contentViewId = R.layout.setting_msg_main_fragment)
public class MineMessageFragment extends BaseLazyFragment<SettingPresenter, SettingModule> implements SettingContract.SettingView {

    /**
     * Keys shared by countView, switchView and the server's message_type and notify_type values.
     * Every entry has a case in both switches, so looping over TYPES never meets a null view.
     */
    private static final String[] TYPES = {"COMMENT", "LIKE", "FANS", "NOTIFY"};
    private SettingBinding binding;

    public static MineMessageFragment newInstance() {
        return new MineMessageFragment();
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding) {
        binding = (SettingBinding) viewDataBinding;
        binding.title.setText("消息中心");
        binding.backButton.setOnClickListener(v -> _mActivity.onBackPressed());
        binding.commentRow.setOnClickListener(v -> start(CommentListFragment.newInstance()));
        binding.likeRow.setOnClickListener(v -> start(LikeListFragment.newInstance()));
        binding.fansRow.setOnClickListener(v -> start(FollowListFragment.newInstance()));
        binding.notifyRow.setOnClickListener(v -> start(NotifyListFragment.newInstance()));

        // This switch is device-only: DemoIntentService keeps its state and no server request is
        // made.
        binding.pushSwitch.setChecked(DemoIntentService.isNotifyEnabled(mContext));
        binding.pushSwitch.setOnCheckedChangeListener((button, checked) -> DemoIntentService.setNotifyEnabled(mContext, checked));
        // The locally stored value shows first; the server's value replaces it once loaded.
        binding.notifySwitch.setChecked(NotifyPrefs.isShowNotify(mContext));
        loadNotifySettings();
        loadCounts();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // back from a list, whose messages are read now
        if (!hidden && binding != null) {
            loadCounts();
        }
    }

    private void loadCounts() {
        mPresenter.loadMsgGroupCount(groups -> {
            for (String type : TYPES) {
                // Hiding every badge first means a type absent from the reply shows no stale
                // count.
                countView(type).setVisibility(View.GONE);
            }
            for (HashMap group : groups) {
                // An unknown or missing type becomes a string with no case, so countView returns
                // null and that group is skipped.
                TextView view = countView(String.valueOf(group.get("message_type")));
                int count = toInt(group.get("count"));
                if (view != null && count > 0) {
                    // A count of 150 shows "99+"; 7 shows "7".
                    view.setText(count > 99 ? "99+" : String.valueOf(count));
                    view.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void loadNotifySettings() {
        mPresenter.loadNotifySetting(Maps.newHashMap(), settings -> {
            for (HashMap setting : settings) {
                String type = String.valueOf(setting.get("notify_type"));
                Switch view = switchView(type);
                if (view != null) {
                    // is_open may arrive as a boolean, a number or a string; isTrue accepts each
                    // form.
                    boolean open = isTrue(setting.get("is_open"));
                    view.setChecked(open);
                    if ("NOTIFY".equals(type)) {
                        NotifyPrefs.setShowNotify(mContext, open);
                    }
                }
            }
            // listeners only after the server's state is shown, so showing it sends nothing back
            for (String type : TYPES) {
                // Each iteration captures its own type, so every switch posts its own notify_type.
                switchView(type).setOnCheckedChangeListener((button, checked) -> changeNotifySetting(type, checked));
            }
        });
    }

    private void changeNotifySetting(String type, boolean checked) {
        HashMap<String, Object> map = Maps.newHashMap();
        map.put("notify_type", type);
        // Sent as the string "true" or "false".
        map.put("is_open", String.valueOf(checked));
        mPresenter.changeNotifySetting(map, result -> {
            // The local preference changes only when the presenter calls back, not at the moment
            // the switch flips.
            if ("NOTIFY".equals(type)) {
                NotifyPrefs.setShowNotify(mContext, checked);
            }
        });
    }

    private TextView countView(String type) {
        switch (type) {
            case "COMMENT":
                return binding.commentCount;
            case "LIKE":
                return binding.likeCount;
            case "FANS":
                return binding.fansCount;
            case "NOTIFY":
                return binding.notifyCount;
        }
        // Any other type has no badge.
        return null;
    }

    private Switch switchView(String type) {
        switch (type) {
            case "COMMENT":
                return binding.commentSwitch;
            case "LIKE":
                return binding.likeSwitch;
            case "FANS":
                return binding.fansSwitch;
            case "NOTIFY":
                return binding.notifySwitch;
        }
        return null;
    }

    /**
     * Numbers are truncated, so both 12.0 and "12.5" give 12. Null or non-numeric text gives 0.
     */
    private static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? 0 : (int) Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean isTrue(Object value) {
        String s = String.valueOf(value);
        // Accepts "true" in any case, "1", "1.0" (a number read as a double) and "y" or "Y". Null
        // becomes "null" and so counts as false.
        return "true".equalsIgnoreCase(s) || "1".equals(s) || "1.0".equals(s) || "y".equalsIgnoreCase(s);
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
