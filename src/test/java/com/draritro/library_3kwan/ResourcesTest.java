/*
 * Reads every constant of the generated R classes by reflection and checks it against the
 * resources Robolectric loads. Each constant must name its own type and entry. Colours, sizes,
 * texts, styles and drawables must all load. Every id must occur in some inflated layout.
 */
package com.draritro.library_3kwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    /** The constants of one class of R, by name. */
    private static Map<String, Integer> constants(Class<?> type) throws IllegalAccessException {
        Map<String, Integer> constants = new TreeMap<>();
        for (Field field : type.getFields()) {
            constants.put(field.getName(), field.getInt(null));
        }
        return constants;
    }

    @Test
    public void everyConstantOfRNamesItsResource() throws Exception {
        // The simple names of R's nested classes, such as color or layout, equal the resource type
        // names.
        for (Class<?> type : R.class.getClasses()) {
            for (Map.Entry<String, Integer> constant : constants(type).entrySet()) {
                assertEquals(type.getSimpleName(), resources.getResourceTypeName(constant.getValue()));
                assertEquals(constant.getKey(), resources.getResourceEntryName(constant.getValue()));
            }
        }
    }

    @Test
    public void everyColourSizeAndTextLoads() throws Exception {
        for (int color : constants(R.color.class).values()) {
            // Colours are only loaded, since any int, zero included, is a valid colour.
            resources.getColor(color, null);
        }
        for (int dimen : constants(R.dimen.class).values()) {
            // Zero fails as well as a missing size.
            assertTrue(resources.getDimension(dimen) > 0);
        }
        for (int string : constants(R.string.class).values()) {
            assertFalse(resources.getString(string).isEmpty());
        }
    }

    @Test
    public void everyStyleAppliesAsATheme() throws Exception {
        // sorted by id, as obtainStyledAttributes wants them; each style of R sets at least one
        int[] attrs = {android.R.attr.windowNoTitle, android.R.attr.windowIsFloating, android.R.attr.windowIsTranslucent,
                android.R.attr.progressDrawable, android.R.attr.windowFullscreen, android.R.attr.breakStrategy};
        // Only these two styles set progressDrawable; all others must leave it unset, read back as
        // the default 0.
        Map<Integer, Integer> progressDrawables = Map.of(R.style.kkk_roomRatingBar, R.drawable.kkk_drawable_ratingbar,
                R.style.kkk_style_progressBar, R.drawable.kkk_progressbar_style);
        for (int style : constants(R.style.class).values()) {
            // A fresh theme per style keeps one style's attributes out of the next check.
            Resources.Theme theme = resources.newTheme();
            theme.applyStyle(style, true);
            TypedArray values = theme.obtainStyledAttributes(attrs);
            assertTrue(values.getIndexCount() > 0);
            // Index 3 of attrs is progressDrawable.
            assertEquals((int) progressDrawables.getOrDefault(style, 0), values.getResourceId(3, 0));
            values.recycle();
        }
    }

    @Test
    public void everyDrawableLoads() throws Exception {
        for (int drawable : constants(R.drawable.class).values()) {
            assertNotNull(context.getDrawable(drawable));
        }
    }

    @Test
    public void everyLayoutInflatesAndEveryIdIsFoundInOne() throws Exception {
        Map<String, Integer> ids = constants(R.id.class);
        Set<String> missing = new TreeSet<>(ids.keySet());
        for (int layout : constants(R.layout.class).values()) {
            View root = LayoutInflater.from(context).inflate(layout, null);
            // An id is struck off once any layout's tree holds a view with it, so ids found in
            // several layouts count once.
            missing.removeIf(id -> root.findViewById(ids.get(id)) != null);
        }
        // Comparing with an empty set makes a failure list the unfound id names.
        assertEquals(Set.of(), missing);
    }
}
