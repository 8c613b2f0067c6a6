// Stand-in for Fragmentation (me.yokeyword.fragmentation) 1.3.x: SupportActivity, only what the app calls.
package me.yokeyword.fragmentation;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

/**
 * Activity hosting ISupportFragments on its support FragmentManager. Back goes to the top fragment's
 * onBackPressedSupport(); if it doesn't consume it, the top started fragment is popped, and when only
 * the root is left the activity finishes.
 */
public class SupportActivity extends AppCompatActivity {
    private static final String KEY_ROOT_IN_STACK = "fragmentation_root_in_back_stack";
    private boolean rootInBackStack;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) rootInBackStack = savedInstanceState.getBoolean(KEY_ROOT_IN_STACK);
    }

    @Override
    protected void onSaveInstanceState(android.os.Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_ROOT_IN_STACK, rootInBackStack);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, true, false);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnim) {
        Fragment fragment = (Fragment) toFragment;
        String tag = fragment.getClass().getName();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction().add(containerId, fragment, tag);
        if (addToBackStack) ft.addToBackStack(tag);
        rootInBackStack = addToBackStack;
        ft.commitAllowingStateLoss();
    }

    /**
     * The last added fragment that is still shown.
     */
    public ISupportFragment getTopFragment() {
        return topOf(getSupportFragmentManager());
    }

    static ISupportFragment topOf(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && !f.isHidden()) return (ISupportFragment) f;
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        ISupportFragment top = getTopFragment();
        if (top != null && top.onBackPressedSupport()) return;
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > (rootInBackStack ? 1 : 0)) {
            fm.popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}
