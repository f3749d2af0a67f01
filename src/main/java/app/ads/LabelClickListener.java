/*
 * One instance per row, holding that row's index fixed when the listener is made.
 */
package app.ads;

import android.view.View;

/**
 * A click on one ColorLabelAdapter row: passes the row's index to the adapter's listener.
 */
public class LabelClickListener implements View.OnClickListener {
    public final ColorLabelAdapter adapter;
    public final int index;

    public LabelClickListener(ColorLabelAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Reads adapter.listener at click time, so a listener replaced after binding still gets
        // the click.
        adapter.listener.applyChoice(index);
    }
}
