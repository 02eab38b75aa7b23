/*
 * Robolectric tests that tap the activity's buttons and list entries, then read the rebuilt list's
 * TextViews. They check the entry count and text against the item arrays, the one-open-at-a-time
 * toggling, that every entry of the asset JSON files loads in file order, and that an entry with
 * no picture still appears. Each test gets a fresh activity from start, and reset clears the
 * static Relic.relic_list afterwards.
 */
package res.mass.gam.wizardoflegendresources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    MainActivity activity;
    LinearLayout list;

    @Before
    public void start(){
        activity = Robolectric.setupActivity(MainActivity.class);
        list = activity.findViewById(R.id.list);
    }

    @After
    public void reset(){
        // itemWithoutPictureStillListed assigns this static list directly, and the relics button
        // then shows it; clearing it keeps that one-item list out of later tests.
        Relic.relic_list = null;
    }

    TextView item(int i){
        return (TextView) list.getChildAt(i);
    }

    /**
     * Checks entry 1, so the list must hold at least two items. Index 0 of getCompoundDrawables is
     * the left drawable, where showItems puts the picture. After the tap, the expected text is the
     * name, a newline, then the item's toString, as toggle writes it.
     */
    void assertListsAndOpens(int button, BasicItem[] items){
        activity.findViewById(button).performClick();
        assertEquals(items.length, list.getChildCount());
        assertEquals(items[1].getName(), item(1).getText().toString());
        assertNotNull(item(1).getCompoundDrawables()[0]);
        item(1).performClick();
        assertEquals(items[1].getName() + "\n" + items[1], item(1).getText().toString());
    }

    @Test
    public void arcanasListAndShowDetails(){
        assertListsAndOpens(R.id.arcanas, Arcana.getArcana_list(activity));
    }

    @Test
    public void relicsListAndShowDetails(){
        assertListsAndOpens(R.id.relics, Relic.getRelic_list(activity));
    }

    /**
     * Needs at least three arcanas. Tapping entry 2 while entry 0 is open must reset entry 0 to
     * its bare name, and a second tap on entry 2 must close it back to its name.
     */
    @Test
    public void oneItemOpenAtATimeAndSecondTapCloses(){
        activity.findViewById(R.id.arcanas).performClick();
        item(0).performClick();
        item(2).performClick();
        assertEquals(Arcana.getArcana_list(activity)[0].getName(), item(0).getText().toString());
        item(2).performClick();
        assertEquals(Arcana.getArcana_list(activity)[2].getName(), item(2).getText().toString());
    }

    @Test
    public void everyEntryOfEachFileLoads() throws Exception {
        assertEveryEntry(Arcana.getArcana_list(activity), "arcanas");
        assertEveryEntry(Relic.getRelic_list(activity), "relics");
    }

    /**
     * The file at datas/<kind>.json holds an array under the key kind; the count and each Name
     * must match the items in the same order.
     */
    void assertEveryEntry(BasicItem[] items, String kind) throws Exception {
        InputStream in = activity.getAssets().open("datas/" + kind + ".json");
        // The \A delimiter matches only at the start of input, so next() returns the whole stream
        // as one string.
        JSONObject file = new JSONObject(new Scanner(in).useDelimiter("\\A").next());
        assertEquals(file.getJSONArray(kind).length(), items.length);
        for(int i = 0; i < items.length; i++)
            assertEquals(file.getJSONArray(kind).getJSONObject(i).getString("Name"), items[i].getName());
    }

    @Test
    public void itemWithoutPictureStillListed(){
        // The image path is expected to give no drawable: the left slot must stay null while the
        // name is still listed.
        Relic.relic_list = new Relic[]{new Relic("Lost", "d", "t", "1", "1", "images/none.png")};
        activity.findViewById(R.id.relics).performClick();
        assertEquals("Lost", item(0).getText().toString());
        assertNull(item(0).getCompoundDrawables()[0]);
    }
}
