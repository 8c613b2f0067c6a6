// Stand-in for com.stephentuso.welcome.WelcomeActivity (Welcome library): shows the pages of the
// subclass's configuration() in a ViewPager; with swipe to dismiss, swiping past the last page
// completes the screen.
package com.stephentuso.welcome;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class WelcomeActivity extends AppCompatActivity {

    protected ViewPager viewPager;
    private WelcomeConfiguration configuration;
    private TextView pageIndicator;

    protected abstract WelcomeConfiguration configuration();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configuration = configuration();
        setContentView(R.layout.wel_activity_welcome);
        findViewById(R.id.wel_root).setBackgroundColor(configuration.backgroundColor());
        pageIndicator = findViewById(R.id.wel_page_indicator);
        viewPager = findViewById(R.id.wel_view_pager);
        viewPager.setAdapter(new PagesAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPageNumber(position);
                if (position > configuration.lastViewablePageIndex()) {
                    completeWelcomeScreen();
                }
            }
        });
        showPageNumber(0);
    }

    private void showPageNumber(int position) {
        int count = configuration.pages().size();
        pageIndicator.setText(Math.min(position + 1, count) + " / " + count);
    }

    /** Closes the welcome screen. */
    protected void completeWelcomeScreen() {
        // This stub only finishes the activity, while the Welcome library's own
        // completeWelcomeScreen also records the welcome screen as completed and sets a RESULT_OK
        // result before it finishes.
        finish();
    }

    private class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return configuration.pagerPageCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = position < configuration.pages().size()
                    ? configuration.pages().get(position).createView(getLayoutInflater(), container)
                    : new View(container.getContext());
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
