/*
 * Lists a team's starting lineup, one row per player, showing the position, name and shirt number
 * as given by each StartingLineup entry.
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

import materialtest.example.shahzaib.footballapp.APIClasses.MatchSchedules.StartingLineup;
import materialtest.example.shahzaib.footballapp.R;
import materialtest.example.shahzaib.footballapp.RecyclingDataClasses.PlayerProfile;

public class RoasterRecyclerAdapter extends RecyclerView.Adapter<RoasterRecyclerAdapter.holder> {

    /**
     * Holds the caller's list itself, and the rows follow its order.
     */
    ArrayList<StartingLineup> infos = new ArrayList<>();
    PlayerProfile data;
    LayoutInflater inflater;
    Context context;
    boolean isDefault =true;

    public RoasterRecyclerAdapter(Context context, ArrayList<StartingLineup> getData) {
        inflater = LayoutInflater.from(context);
        this.infos = getData;
        this.context = context;

    }

    @Override
    public holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.roaster_team_layout, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Sets the row's width to the parent's measured width so that rows stretch across the
        // list. If the parent has not been measured yet, that width is 0.
        layoutParams.width =parent.getMeasuredWidth();

        v.setLayoutParams(layoutParams);
        holder holder = new holder(v);

        return holder;
    }

    @Override
    @SuppressLint("ResourceType")
    public void onBindViewHolder(holder holder, int position) {
        // The local infos shadows the list field and is this row's single entry.
        StartingLineup infos = this.infos.get(position);
        // All three values go straight to setText with no formatting.
        holder.position.setText(infos.getLineup_position());
        holder.name.setText(infos.getLineup_player());
        holder.number.setText(infos.getLineup_number());


    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    /**
     * SubstitutesRecyclerAdapter inflates this same layout and binds the same three view ids.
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
