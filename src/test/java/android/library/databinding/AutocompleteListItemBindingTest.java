/*
 * Robolectric tests of the generated view binding for the library's autocomplete row. inflate must
 * attach the row to the parent and expose each view under the id it was bound from, and bind must
 * fail with a message naming the view it can't find.
 */
package android.library.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.library.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The library's autocomplete row binds its four views through the fixed ids of android.library.R. */
@RunWith(RobolectricTestRunner.class)
public class AutocompleteListItemBindingTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void inflateGivesTheFourViewsOfTheRow() {
        FrameLayout parent = new FrameLayout(context);
        // attachToParent set to true makes the row the parent's first child, which the next assert
        // checks.
        AutocompleteListItemBinding binding = AutocompleteListItemBinding.inflate(LayoutInflater.from(context), parent, true);

        assertSame(binding.getRoot(), parent.getChildAt(0));
        assertSame(binding.bottomImage, binding.getRoot().findViewById(R.id.bottom_image));
        assertSame(binding.errorMessage, binding.getRoot().findViewById(R.id.errorMessage));
        assertSame(binding.placeIcon, binding.getRoot().findViewById(R.id.placeIcon));
        assertSame(binding.title, binding.getRoot().findViewById(R.id.title));
        // Checks the id's resource name, not only its value.
        assertEquals("title", context.getResources().getResourceEntryName(R.id.title));
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        View row = LayoutInflater.from(context).inflate(R.layout.autocomplete_list_item, null);
        ((LinearLayout) row).removeView(row.findViewById(R.id.placeIcon));
        try {
            AutocompleteListItemBinding.bind(row);
            fail("a row without placeIcon must not bind");
        } catch (NullPointerException e) {
            assertNotNull(e.getMessage());
            // The message must end with the resource name of the missing view, here id/placeIcon.
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/placeIcon"));
        }
    }
}
