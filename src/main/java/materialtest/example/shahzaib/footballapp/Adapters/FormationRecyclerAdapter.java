/*
 * Shows as many rows as the number parsed from the constructor's string argument. Each row is
 * labelled from the static counter FormationDialog.count, which is incremented on every bind. Row
 * labels therefore follow the order and number of binds, not the row position.
 */
package materialtest.example.shahzaib.footballapp.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import materialtest.example.shahzaib.footballapp.Fragments.MatchSummary.FormationDialog;
import materialtest.example.shahzaib.footballapp.R;

public class FormationRecyclerAdapter extends RecyclerView.Adapter<FormationRecyclerAdapter.holder> {
    int playerCount = 0;
    Context context;
    LayoutInflater inflater;

    /**
     * A non-numeric or null string leaves playerCount at 0, giving an empty list; for example "11"
     * gives eleven rows.
     */
    public FormationRecyclerAdapter(Context ctx, String data) {
        inflater = LayoutInflater.from(ctx);
        try {
            this.playerCount = Integer.parseInt(data);
        } catch (Exception ignored) {

        }
        this.context = ctx;
    }

    @Override
    public holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.formation_recycler_item, null);
        holder holder = new holder(view);
        return holder;
    }

    @SuppressLint({"ResourceType"})
    @Override
    public void onBindViewHolder(holder holder, final int position) {
        // Each bind consumes one counter value whatever the position, so a row that is bound again
        // after scrolling shows a higher number than it did before.
        holder.position.setText(Integer.toString(FormationDialog.count));
        FormationDialog.count++;
    }


    @Override
    public int getItemCount() {
        return playerCount;
    }

    class holder extends RecyclerView.ViewHolder {
        TextView position;

        public holder(View itemView) {
            super(itemView);
            this.position = (TextView) itemView.findViewById(R.id.player_position_text);
        }
    }
}
