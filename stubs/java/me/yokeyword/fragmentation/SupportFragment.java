// Stand-in for Fragmentation (me.yokeyword.fragmentation) 1.3.x: SupportFragment, only what the app calls.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/**
 * start() adds the new fragment in this fragment's container and hides this one, on the back stack;
 * pop() goes back one entry.
 */
public class SupportFragment extends Fragment implements ISupportFragment {
    protected FragmentActivity _mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    public void start(ISupportFragment toFragment) {
        FragmentManager fm = getFragmentManager();
        if (fm == null) return;
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        fm.beginTransaction()
                .add(getId(), to, tag)
                .hide(this)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /**
     * Starts toFragment in place of this one: this fragment leaves the back stack first.
     */
    public void startWithPop(ISupportFragment toFragment) {
        FragmentManager fm = getFragmentManager();
        if (fm == null) return;
        int containerId = getId();
        fm.popBackStackImmediate();
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        android.support.v4.app.FragmentTransaction ft = fm.beginTransaction().add(containerId, to, tag);
        ISupportFragment below = SupportActivity.topOf(fm);
        if (below != null && below != toFragment) ft.hide((Fragment) below);
        ft.addToBackStack(tag).commitAllowingStateLoss();
    }

    public void pop() {
        FragmentManager fm = getFragmentManager();
        if (fm != null) fm.popBackStack();
    }
}
