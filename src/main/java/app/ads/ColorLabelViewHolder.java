/*
 * A ViewHolder whose item view is the TextView itself, so itemView and textView are the same
 * object.
 */
package app.ads;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of ColorLabelAdapter: the row is the label itself.
 */
public class ColorLabelViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;

    public ColorLabelViewHolder(TextView textView) {
        super(textView);
        this.textView = textView;
    }
}
