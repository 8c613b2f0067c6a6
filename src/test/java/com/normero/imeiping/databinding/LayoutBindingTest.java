/*
 * Walks every layout in R.layout by reflection and reads the android:tag of each layout's first
 * element. Layouts tagged "layout/..." are inflated through DataBindingUtil under the app theme.
 * Each is then checked in turn: the binding is registered on its root, the root's tag has been
 * cleared, and every public View or nested binding field is non-null. The names of the layouts
 * that pass are collected, and their count is compared with the number of layouts the binder maps.
 */
package com.normero.imeiping.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.res.XmlResourceParser;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.normero.imeiping.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    /**
     * Every layout tagged layout/NAME_0 inflates under the app theme and comes back from
     * DataBindingUtil with its binding, whose every view and included binding was found (a view
     * missing from the layout leaves its field null; one of another type fails the cast).
     */
    @Test
    public void everyLayoutInflatesAndEveryBoundViewIsFound() throws Exception {
        // Wrapping the application in AppTheme lets theme attributes referenced by the layouts
        // resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        FrameLayout parent = new FrameLayout(inflater.getContext());
        List<String> bound = new ArrayList<>();
        for (Field layout : R.layout.class.getFields()) {
            int id = layout.getInt(null);
            String name = layout.getName();
            XmlResourceParser xml = inflater.getContext().getResources().getLayout(id);
            // Skips the start-document event and any other events before the first element, so the
            // tag read below is the root element's.
            while (xml.next() != XmlPullParser.START_TAG) {
            }
            String tag = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "tag");
            xml.close();
            // Layouts without a "layout/" tag are not data-binding layouts; they are skipped and
            // not counted.
            if (tag == null || !tag.startsWith("layout/")) {
                continue;
            }
            // For example, the layout activity_main must carry exactly the tag
            // layout/activity_main_0.
            assertEquals(name, "layout/" + name + "_0", tag);
            // With attachToParent false, the parent only supplies layout params, so one
            // FrameLayout serves every layout.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
            assertNotNull(name + " has no binding", binding);
            assertSame(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
            assertNull(name + " root keeps its tag", binding.getRoot().getTag());
            // getFields returns public fields only, inherited ones included.
            for (Field f : binding.getClass().getFields()) {
                if (View.class.isAssignableFrom(f.getType()) || ViewDataBinding.class.isAssignableFrom(f.getType())) {
                    assertNotNull(name + ": " + binding.getClass().getSimpleName() + "." + f.getName(), f.get(binding));
                }
            }
            bound.add(name);
        }
        // the layouts that DataBinderMapperImpl maps
        assertEquals(bound.toString(), 146, bound.size());
    }
}
