/*
 * Checks ViewUtils.matchesFilter on a Button against a class, a package, an id list and a list of
 * excluded class names. It also checks that each Task bound, set through its builder, passes
 * values at or above it.
 */
package com.ironsource.adqualitysdk.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewRulesTest {

    @Test
    public void viewsPassTheFilterOnClassIdNameAndPackage() {
        Button button = new Button(Robolectric.buildActivity(Activity.class).setup().get());
        button.setId(7);
        // A Button passes as a TextView subclass in package android.widget whose id 7 is listed.
        assertTrue(ViewUtils.matchesFilter(button, TextView.class, "android.widget", Collections.singletonList(7), null));
        // Id 7 is not in the list [8], so the view fails.
        assertFalse(ViewUtils.matchesFilter(button, TextView.class, null, Collections.singletonList(8), null));
        // The class name list excludes.
        assertFalse(ViewUtils.matchesFilter(button, TextView.class, null, null, Collections.singletonList(Button.class.getName())));
        // A package that differs from the view's makes it fail.
        assertFalse(ViewUtils.matchesFilter(button, TextView.class, "com.example", null, null));
    }

    @Test
    public void everyTaskBoundPassesValuesAtOrAboveIt() {
        // The filter accepts every event; the bounds are min width 10, max width 20, page count 3
        // and max height 100.
        Task task = new Task.Builder().setMinWidth(10).setMaxWidth(20).setPageCount(3).setMaxHeight(100)
                .build(new FieldFilter() {
                    @Override
                    public boolean matches(Event event) {
                        return true;
                    }
                }, null, 0);
        assertTrue(task.meetsMinWidth(10));
        assertFalse(task.meetsMinWidth(9));
        assertTrue(task.meetsMaxHeight(150));
        assertFalse(task.meetsMaxHeight(50));
        // The page count 3 is returned only for a width of 20 or more, and 0 below it.
        assertEquals(3, task.getPageCountWithinMaxWidth(20));
        assertEquals(0, task.getPageCountWithinMaxWidth(19));
        // Unset depth bounds let only Integer.MAX_VALUE pass.
        assertFalse(task.meetsMaxDepth(5));
    }
}
