/*
 * Checks generated view bindings and pinned material style ids under a plain Application. The
 * first test lists the class files next to TitleItemBinding, calls each Binding class's static
 * inflate with an AppTheme inflater, and requires every public instance field to be non-null. The
 * second test requires each field of material's R$style to name the resource its id points to,
 * with dots turned into underscores.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import com.ikeyboard.theme.creepy.red.smile.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayoutWithEachView() throws Exception {
        // Layouts that use theme attributes need the AppTheme wrapper to inflate.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // Finds the directory that holds the compiled binding classes; this needs the classes to
        // be loaded from a directory on disk.
        File dir = new File(TitleItemBinding.class.getResource("TitleItemBinding.class").toURI()).getParentFile();
        int bindings = 0;
        for (String name : dir.list()) {
            // Other class files in the package are skipped.
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> type = Class.forName("app.ui.binding." + name.replace(".class", ""));
            // A null parent and false for attach inflate each layout as its own root.
            Object binding = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, LayoutInflater.from(context), null, false);
            for (Field field : type.getFields()) {
                // Only instance fields are checked; static fields hold no views.
                if (!Modifier.isStatic(field.getModifiers())) {
                    assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
                }
            }
            bindings++;
        }
        // The lower bound makes an empty or failed scan fail the test instead of passing with
        // nothing checked.
        assertTrue(bindings >= 29);
    }

    @Test
    public void pinnedMaterialStyleIdsNameTheirStyles() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (Field field : Class.forName("com.google.android.material.R$style").getFields()) {
            String name = context.getResources().getResourceEntryName(field.getInt(null));
            // For example, a field Widget_Foo_Bar passes only if its id resolves to the entry name
            // Widget.Foo.Bar.
            assertEquals(field.getName(), name.replace('.', '_'));
        }
    }
}
