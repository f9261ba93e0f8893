/*
 * Robolectric tests that walk the generated R constants by reflection and check that every
 * resource resolves, inflates or loads. Each test reads the int values of all public fields of one
 * nested R class and hands each id to the matching framework loader, so a new resource is covered
 * without editing the tests.
 */
package com.elvefen.leidian2.wx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    /**
     * Reads each public field with getInt(null), so every field must be a static int, as in
     * generated R classes.
     */
    private static int[] ids(Class<?> type) throws IllegalAccessException {
        Field[] fields = type.getFields();
        int[] ids = new int[fields.length];
        for (int i = 0; i < fields.length; i++) {
            ids[i] = fields[i].getInt(null);
        }
        return ids;
    }

    @Test
    public void everyConstantNamesItsOwnResource() throws IllegalAccessException {
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // For example, a field greeting in R.string must resolve to the app's package name
                // followed by ":string/greeting".
                assertEquals(app.getPackageName() + ":" + type.getSimpleName() + "/" + field.getName(),
                        res.getResourceName(field.getInt(null)));
            }
        }
    }

    @Test
    public void layoutsInflateAndHoldEveryViewId() throws IllegalAccessException {
        int[] layouts = ids(R.layout.class);
        View[] roots = new View[layouts.length];
        // Roots are inflated with no parent, so only the view tree is checked.
        for (int i = 0; i < layouts.length; i++) {
            roots[i] = LayoutInflater.from(app).inflate(layouts[i], null);
        }
        for (int id : ids(R.id.class)) {
            boolean found = false;
            for (View root : roots) {
                // An id passes if any inflated layout holds it; the message names the missing id.
                found |= root.findViewById(id) != null;
            }
            assertTrue(res.getResourceName(id), found);
        }
    }

    @Test
    public void stringsColorsAndDimensRead() throws IllegalAccessException {
        for (int id : ids(R.string.class)) {
            assertFalse(app.getString(id).isEmpty());
        }
        for (int id : ids(R.color.class)) {
            // Colors only need to resolve without throwing; their values are not checked.
            app.getColor(id);
        }
        for (int id : ids(R.dimen.class)) {
            // Strictly positive, so a zero-sized dimen fails.
            assertTrue(res.getDimension(id) > 0);
        }
    }

    @Test
    public void stylesApplyAnimsAndDrawablesLoad() throws IllegalAccessException {
        for (int id : ids(R.style.class)) {
            res.newTheme().applyStyle(id, true);
        }
        TypedArray popup = app.obtainStyledAttributes(R.style.PopupAnimation,
                new int[] {android.R.attr.windowEnterAnimation, android.R.attr.windowExitAnimation});
        // Indexes 0 and 1 follow the order of the attribute array passed above.
        assertEquals(R.anim.sm_popup_enter, popup.getResourceId(0, 0));
        assertEquals(R.anim.sm_popup_exit, popup.getResourceId(1, 0));
        for (int id : ids(R.anim.class)) {
            // This id goes through loadInterpolator rather than loadAnimation.
            if (id == R.anim.sm_cycle_7) {
                assertNotNull(AnimationUtils.loadInterpolator(app, id));
            } else {
                assertNotNull(AnimationUtils.loadAnimation(app, id));
            }
        }
        assertTrue(AnimationUtils.loadAnimation(app, R.anim.sm_shake).getInterpolator() instanceof CycleInterpolator);
        for (int id : ids(R.drawable.class)) {
            assertNotNull(app.getDrawable(id));
        }
    }
}
