/*
 * Checks under Robolectric that the app's packaged resources match what the code expects: the
 * launcher label and icons, the two Unity themes, the fullscreen video layout, and that every
 * generated resource constant points to a resource of its own type and name. All tests read from
 * one shared application context and can run in any order.
 */
package com.galderen.crimewars;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.VideoView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void launcherShowsLabelAndIcons() {
        var info = context.getApplicationInfo();
        assertEquals("Program", context.getString(info.labelRes));
        assertEquals(R.mipmap.app_icon, info.icon);
        assertEquals(R.mipmap.app_icon_round, info.roundIconRes);
        assertNotNull(context.getDrawable(R.drawable.ic_launcher_background));
    }

    @Test
    public void onlyTranslucentThemeIsTranslucent() {
        assertEquals(R.style.UnityThemeSelector, context.getApplicationInfo().theme);
        for (int style : new int[] {R.style.UnityThemeSelector, R.style.UnityThemeSelector_Translucent}) {
            var theme = context.getResources().newTheme();
            theme.applyStyle(style, true);
            // The TypedArray is indexed by position in this request array, so index 0 is
            // fullscreen, 1 is no-title and 2 is translucent.
            var a = theme.obtainStyledAttributes(new int[] {android.R.attr.windowFullscreen,
                    android.R.attr.windowNoTitle, android.R.attr.windowIsTranslucent});
            assertTrue(a.getBoolean(0, false) && a.getBoolean(1, false));
            // The translucent flag must be true for the Translucent style and false for the base
            // selector.
            assertEquals(style == R.style.UnityThemeSelector_Translucent, a.getBoolean(2, false));
        }
    }

    @Test
    public void videoLayoutIsOneFullScreenVideoView() {
        // A throwaway parent with attachToRoot false makes the inflater build FrameLayout layout
        // params from the XML without attaching the view, so getLayoutParams is not null.
        var view = LayoutInflater.from(context).inflate(R.layout.activity_vpfullscreen, new FrameLayout(context), false);
        assertTrue(view instanceof VideoView);
        assertEquals(R.id.videoView, view.getId());
        var params = view.getLayoutParams();
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT.
        assertEquals(-1, params.width);
        assertEquals(-1, params.height);
    }

    @Test
    public void everyConstantNamesItsOwnResource() throws Exception {
        var resources = context.getResources();
        for (var r : new Class<?>[] {R.class, com.example.an_core.R.class, com.unity3d.ads.R.class}) {
            for (var type : r.getClasses()) {
                for (var field : type.getFields()) {
                    assertEquals(type.getSimpleName(), resources.getResourceTypeName(field.getInt(null)));
                    // Resource names containing dots, such as UnityThemeSelector.Translucent,
                    // appear in R as field names with underscores, so dots are mapped to
                    // underscores before comparing.
                    assertEquals(field.getName(), resources.getResourceEntryName(field.getInt(null)).replace('.', '_'));
                }
            }
        }
    }
}
