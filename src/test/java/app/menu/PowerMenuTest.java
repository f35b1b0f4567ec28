/*
 * Drives menus made by PowerMenuBuilder inside a Robolectric activity. The first test shows a
 * two-item menu and checks that both the menu window and the background window open. It then
 * clicks a row to see the chosen item handed to the callback and the menu closed. The second test
 * checks the adapter's single-selection rule. Drawing a selected row clears any other selected
 * row, and observers are notified only when that actually changes something.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.database.DataSetObserver;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sellefen.collagic.R;
import com.skydoves.powermenu.PowerMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PowerMenuTest {

    @Test
    public void builtMenuShowsIconRowsAndHandsTheChoiceOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> chosen = new ArrayList<>();
        PowerMenuBuilder builder = new PowerMenuBuilder(activity);
        builder.items.add(new PowerMenuItem("Stroke", R.drawable.ic_stroke, 1));
        // Items are later looked up by index, so row 1 is Pattern.
        builder.items.add(new PowerMenuItem("Pattern", R.drawable.ic_pattern, 2));
        builder.dismissOnSelect = true;
        // Collects the chosen item so the test can check that it is the same object, not just the
        // same title.
        builder.selectionCallback = chosen::add;
        PowerMenu menu = builder.build();

        // The menu is shown at 0,0 over the content view. Idling the main looper lets any posted
        // work finish before the windows are checked.
        menu.showAtLocation(activity.findViewById(android.R.id.content), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.menuWindow.isShowing());
        assertTrue(menu.backgroundWindow.isShowing());

        // getView with a null convertView inflates a new row for position 1, the way the list
        // would.
        View row = menu.adapter.getView(1, null, menu.menuListView);
        assertEquals("Pattern", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // Clicking the row hands the item object itself to the callback, and dismissOnSelect
        // closes the menu window.
        row.performClick();
        assertSame(builder.items.get(1), chosen.get(0));
        assertFalse(menu.menuWindow.isShowing());
    }

    @Test
    public void singleSelectionRedrawsOnlyWhenAnotherRowLosesItsSelection() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PowerMenuBuilder builder = new PowerMenuBuilder(activity);
        builder.items.add(new PowerMenuItem("Stroke", R.drawable.ic_stroke, 1));
        builder.items.add(new PowerMenuItem("Pattern", R.drawable.ic_pattern, 2));
        PowerMenu menu = builder.build();
        ((PowerMenuItem) builder.items.get(0)).selected = true;
        ((PowerMenuItem) builder.items.get(1)).selected = true;
        // Both rows are now selected, which the single-selection rule does not allow. The counter
        // records each change notification.
        int[] redraws = {0};
        menu.adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                redraws[0]++;
            }
        });

        // Drawing row 1 keeps it selected and deselects row 0, which counts as one change.
        menu.adapter.getView(1, null, menu.menuListView);
        assertFalse(((PowerMenuItem) builder.items.get(0)).selected);
        assertTrue(((PowerMenuItem) builder.items.get(1)).selected);
        // Drawing the selected row again changes nothing, so it asks for no further redraw.
        menu.adapter.getView(1, null, menu.menuListView);
        // There is one notification in total across both draws, and it came from the first draw.
        assertEquals(1, redraws[0]);
    }
}
