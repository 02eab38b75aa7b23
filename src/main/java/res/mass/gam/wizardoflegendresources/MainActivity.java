/*
 * Shows one of two item lists in a vertical layout and expands a tapped entry in place to show its
 * details. Each button click rebuilds the list from the matching item array. Taps go through
 * toggle, which uses the static lastView, lastItem and lastDescription fields of BasicItem to
 * remember the one open entry, so that opening another entry collapses it first.
 */
package res.mass.gam.wizardoflegendresources;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's start: two buttons list the arcanas or the relics; tapping an item shows its details,
 * one item open at a time.
 */
public class MainActivity extends Activity {

    /**
     * Set to the most recently created instance in onCreate.
     */
    public static Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_main);
        findViewById(R.id.arcanas).setOnClickListener(v -> showItems(Arcana.getArcana_list(this)));
        findViewById(R.id.relics).setOnClickListener(v -> showItems(Relic.getRelic_list(this)));
    }

    void showItems(BasicItem[] items){
        LinearLayout list = findViewById(R.id.list);
        list.removeAllViews();
        // The remembered view was just removed from the list, so it is forgotten here; otherwise
        // the first tap afterwards would restore text on a detached view.
        BasicItem.lastView = null;
        for(BasicItem item : items){
            TextView view = new TextView(this);
            view.setText(item.getName());
            view.setCompoundDrawablesWithIntrinsicBounds(item.getImage(), null, null, null);
            view.setOnClickListener(v -> toggle(view, item));
            list.addView(view);
        }
    }

    void toggle(TextView view, BasicItem item){
        // Collapse the open entry back to its name first, whichever entry was tapped.
        if(BasicItem.lastView != null)
            BasicItem.lastView.setText(BasicItem.lastItem);
        // A second tap on the open entry only closes it, leaving nothing open.
        if(BasicItem.lastView == view){
            BasicItem.lastView = null;
            return;
        }
        BasicItem.lastView = view;
        BasicItem.lastItem = item.getName();
        BasicItem.lastDescription = item.toString();
        view.setText(BasicItem.lastItem + "\n" + BasicItem.lastDescription);
    }
}
