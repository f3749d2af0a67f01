/*
 * Fills RecyclerView rows with label text. Each row is a TextView that takes the label, text color
 * and background color at the same index from three parallel collections, plus a click listener
 * built with that index.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sweettangerine.communism.R;

import java.util.List;

/**
 * Adapter that shows color labels.
 */
public class ColorLabelAdapter extends RecyclerView.Adapter {
    public final String[] labels;
    public final List textColors;
    public final List backgroundColors;
    public StoreTask listener;

    /**
     * The color lists are read by row index, so each must hold at least labels.length Integer
     * entries or binding throws.
     */
    public ColorLabelAdapter(String[] labels, List textColors, List backgroundColors) {
        this.labels = labels;
        this.textColors = textColors;
        this.backgroundColors = backgroundColors;
    }

    @Override
    public int getItemCount() {
        return labels.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int index = position;
        ColorLabelViewHolder viewHolder = (ColorLabelViewHolder) holder;
        viewHolder.textView.setText(this.labels[index]);
        viewHolder.textView.setBackgroundColor((Integer) this.backgroundColors.get(index));
        viewHolder.textView.setTextColor(((Integer) this.textColors.get(index)).intValue());
        // A new listener is made on every bind because holders are recycled and must carry the
        // index of the row now shown, not an earlier one.
        viewHolder.textView.setOnClickListener(new LabelClickListener(this, index));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The layout's root
        // view must be a TextView or this cast fails.
        return new ColorLabelViewHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.color_label_row, parent, false));
    }
}
