/*
 * CoordinatorLayout behavior that slides a FloatingActionButton below its resting place while
 * content scrolls one way and back when it scrolls the other. onStartNestedScroll accepts vertical
 * nested scrolls, and onNestedScroll delegates to handleNestedScroll, which reads dyConsumed: a
 * positive value starts a hide animation that sets INVISIBLE at its end, a negative one shows the
 * button again. isAnimating keeps a hide from restarting while one is running.
 */
package com.normero.imeiping.module.widget;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

/**
 * 自动隐藏/显示FloatingActionButton按钮
 */
public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {

    private  static  final  Interpolator interpolator =new FastOutSlowInInterpolator();

    /**
     * True from the start of a hide animation until it ends or is cancelled.
     */
    private boolean isAnimating = false;

    /**
     * The two-argument constructor lets a layout name this behavior in app:layout_behavior; both
     * arguments are ignored.
     */
    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        super();
    }

    /**
     * Returns 0 when the params carry no margins.
     */
    private  int getBottomMargin(View v){
        int bottomMargin =0;
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        if(layoutParams instanceof  ViewGroup.MarginLayoutParams){
            bottomMargin =(( ViewGroup.MarginLayoutParams)layoutParams).bottomMargin;
        }
        return  bottomMargin;
    }
    private  void  hideFab(final FloatingActionButton button){
        // Height plus bottom margin moves the button fully past its resting spot, e.g. 56 px tall
        // with a 16 px margin slides 72 px.
        ViewCompat.animate(button).translationY(button.getHeight()+getBottomMargin(button))
                .setInterpolator(interpolator).withLayer().setListener(new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {
                isAnimating=true;
            }

            @Override
            public void onAnimationEnd(View view) {
                isAnimating=false;
                // INVISIBLE marks the button as hidden while keeping it in nested scroll
                // callbacks; showFab is triggered only when visibility is not VISIBLE.
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(View view) {
                isAnimating=false;
            }
        }).start();

    }
    private  void  showFab(FloatingActionButton button){
        // Visible first so the slide back is drawn; setListener(null) drops the hide listener so
        // the end of this animation does not set INVISIBLE.
        button.setVisibility(View.VISIBLE);
        ViewCompat.animate(button).translationY(0).setInterpolator(interpolator).withLayer().setListener(null).start();
    }

    /**
     * dyConsumed 值 : 大于0为上滑，小于0为下滑
     * @param coordinatorLayout 父布局
     * @param child 变化视图
     */
    public void handleNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // The button stays VISIBLE until a hide finishes, so an opposite scroll during the hide
        // does nothing and it still ends hidden; showing needs a later scroll after INVISIBLE is
        // set.
        if(dyConsumed > 0 ){
            if(!isAnimating && child.getVisibility() == View.VISIBLE ){
                hideFab(child);
            }
        }else if(dyConsumed < 0){
            if(child.getVisibility() !=View.VISIBLE ){
                showFab(child);
            }
        }
    }

    public boolean handleStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        // Exact equality: axes that include horizontal fail this check and fall back to the
        // superclass answer.
        return  nestedScrollAxes==ViewCompat.SCROLL_AXIS_VERTICAL||super.onStartNestedScroll(coordinatorLayout,child,directTargetChild,target,nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        handleNestedScroll(coordinatorLayout,(FloatingActionButton)child,target,dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        return  handleStartNestedScroll(coordinatorLayout,(FloatingActionButton)child,directTargetChild,target,nestedScrollAxes);
    }
}
