/*
 * RecyclerView adapter over three parallel arrays indexed by row position: names, translators and
 * flags. names sets the row count, so the other two must be at least as long. Rows are inflated
 * from language_row and filled in onBindViewHolder, whose click handler passes the row index to
 * onItemClickListener.applyChoice.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sweettangerine.communism.R;

/**
 * The language dialog's list: one row per language with its flag, its name and, when it has one,
 * its translator after the title. A row click hands the row's index to onItemClickListener.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.RowHolder> {
    public final String[] names;
    public final String[] translators;
    public final int[] flags;
    public final String title;
    /**
     * Must be set before the first click; a click while it is null throws NullPointerException.
     */
    public StoreTask onItemClickListener;

    public LanguageAdapter(String[] names, String[] translators, int[] flags, String title) {
        this.names = names;
        this.translators = translators;
        this.flags = flags;
        this.title = title;
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.language_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        holder.flag.setImageResource(flags[position]);
        holder.name.setText(names[position]);
        // A language without a translator (English) shows no credit line.
        if (translators[position] == null) {
            holder.translator.setVisibility(View.GONE);
        } else {
            holder.translator.setVisibility(View.VISIBLE);
            // The credit line is the title, a space, then the translator: title "By" and
            // translator "X" give "By X".
            holder.translator.setText(title + " " + translators[position]);
        }
        // The position is read at click time, not at bind time, so it stays right after rows move;
        // it is -1 (NO_POSITION) if the row has left the adapter.
        holder.itemView.setOnClickListener(view -> onItemClickListener.applyChoice(holder.getAdapterPosition()));
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public final ImageView flag;
        public final TextView name;
        public final TextView translator;

        public RowHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused each time the row is bound again.
            flag = itemView.findViewById(R.id.language_flag);
            name = itemView.findViewById(R.id.language_name);
            translator = itemView.findViewById(R.id.language_translator);
        }
    }
}
