/*
 * Lists a team's substitutes in the same row layout as the starting lineup. Each row shows a
 * player's position and name, while the number column stays in the layout but is hidden.
 */
package materialtest.example.shahzaib.footballapp.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import materialtest.example.shahzaib.footballapp.APIClasses.MatchSchedules.Substitute;
import materialtest.example.shahzaib.footballapp.R;
import materialtest.example.shahzaib.footballapp.RecyclingDataClasses.PlayerProfile;

public class SubstitutesRecyclerAdapter extends RecyclerView.Adapter<SubstitutesRecyclerAdapter.holder> {

    /**
     * Holds the caller's list of Substitute entries itself.
     */
    ArrayList<Substitute> infos = new ArrayList<>();
    PlayerProfile data;
    LayoutInflater inflater;
    Context context;
    boolean isDefault =true;

    public SubstitutesRecyclerAdapter(Context context, ArrayList<Substitute> getData) {
        inflater = LayoutInflater.from(context);
        this.infos = getData;
        this.context = context;

    }

    @Override
    public holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.roaster_team_layout, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // As in the lineup list, each row takes the parent's measured width, which is 0 if the
        // parent has not yet been measured.
        layoutParams.width =parent.getMeasuredWidth();

        v.setLayoutParams(layoutParams);
        holder holder = new holder(v);

        return holder;
    }

    @Override
    @SuppressLint("ResourceType")
    public void onBindViewHolder(holder holder, int position) {
        // The local infos shadows the field and is this row's entry.
        Substitute infos = this.infos.get(position);
        holder.position.setText(infos.getLineup_position());
        holder.name.setText(infos.getLineup_player());
        holder.number.setText(infos.getLineup_position());
        // INVISIBLE rather than GONE, so the hidden number column still takes up its space in the
        // row.
        holder.number.setVisibility(View.INVISIBLE);

    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    /**
     * Binds the same three view ids as the lineup adapter's holder.
     */
    class holder extends RecyclerView.ViewHolder {
        TextView position,name,number;

        public holder(View itemView) {
            super(itemView);
            position = (TextView) itemView.findViewById(R.id.tv_player_role);
            name = (TextView) itemView.findViewById(R.id.tv_player_name);
            number = (TextView) itemView.findViewById(R.id.tv_player_num);
        }
    }
}
