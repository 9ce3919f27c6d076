/*
 * Shows substitutions as a timeline in which each entry's lineup text names the player going off
 * and the one coming on. The entry's team decides whether the row uses the away-side or the
 * home-side views, and whether it gets a home or away icon. An entry with a null team is not bound
 * at all.
 */
package materialtest.example.shahzaib.footballapp.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import materialtest.example.shahzaib.footballapp.APIClasses.MatchSchedules.Substitution;
import materialtest.example.shahzaib.footballapp.R;

public class SubstitutionsRecyclerAdapter extends RecyclerView.Adapter<SubstitutionsRecyclerAdapter.holder> {
    /**
     * Holds the caller's list itself, and the rows follow its order.
     */
    ArrayList<Substitution> infos = new ArrayList<>();
    Substitution data;
    LayoutInflater inflater;
    Context context;
    boolean isDefault =true;

    public SubstitutionsRecyclerAdapter(Context context, ArrayList<Substitution> getData) {
        inflater = LayoutInflater.from(context);
        this.infos = getData;
        this.context = context;

    }

    @Override
    public holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.substitutions_view, null);
        holder holder = new holder(v);

        return holder;
    }

    @Override
    @SuppressLint("ResourceType")
    public void onBindViewHolder(holder holder, int position) {
        Substitution events = infos.get(position);
        // A null team skips every step below, so none of the row's views are set.
        if(events.getTeam()!=null){
            // lineup entry holds "playerOut|playerIn"
            if(events.getTeam().equals("away")){
                // The text must contain "|": without it, indexOf gives -1 and substring(0, -1)
                // throws StringIndexOutOfBoundsException. Only the first "|" splits the text, so
                // for "A|B" the index is 1, playerOut is "A" and playerIn is "B".
                int index = events.getLineup_player().indexOf("|");
                String playerOut=events.getLineup_player().substring(0,index);
                String playerIn=events.getLineup_player().substring(index+1,events.getLineup_player().length());
                holder.rightPlayer.setVisibility(View.VISIBLE);
                holder.leftPlayer.setVisibility(View.INVISIBLE);
                holder.rightTime.setVisibility(View.INVISIBLE);
                holder.leftTime.setVisibility(View.VISIBLE);
                holder.summary2.setText(playerOut);
                holder.inPlayerAway.setText(playerIn);
                holder.times2.setText(events.getLineup_time());
            }else{
                // Any team other than exactly "away" is laid out here on the home side, using the
                // same split rule.
                int index = events.getLineup_player().indexOf("|");
                String playerOut=events.getLineup_player().substring(0,index);
                String playerIn=events.getLineup_player().substring(index+1,events.getLineup_player().length());
                holder.rightPlayer.setVisibility(View.INVISIBLE);
                holder.leftPlayer.setVisibility(View.VISIBLE);
                holder.rightTime.setVisibility(View.VISIBLE);
                holder.leftTime.setVisibility(View.INVISIBLE);
                holder.summary.setText(playerOut);
                holder.inPlayerHome.setText(playerIn);
                holder.times.setText(events.getLineup_time());
            }
            // Only the exact values "home" and "away" get an icon. A team such as "Home" is drawn
            // on the home side but gets no icon here.
            if(events.getTeam().equals("home")){
                holder.eventImage.setImageDrawable(context.getResources().getDrawable(R.drawable.home_subs));
            }else if(events.getTeam().equals("away")){
                holder.eventImage.setImageDrawable(context.getResources().getDrawable(R.drawable.away_subs));
            }
        }


    }

    @Override
    public int getItemCount() {
        // One row per substitution, including those with a null team.
        return infos.size();
    }

    /**
     * Caches the row's views. summary and inPlayerHome show the home player going off and coming
     * on, and summary2 and inPlayerAway show the away pair. times and times2 hold each side's
     * time.
     */
    class holder extends RecyclerView.ViewHolder {
        TextView highlight, summary,summary2, times,times2,highlight2,inPlayerHome,inPlayerAway;
        ImageView eventImage;
        LinearLayout rightPlayer,leftPlayer,rightTime,leftTime;

        public holder(View itemView) {
            super(itemView);

            summary = (TextView) itemView.findViewById(R.id.tv_playerOut);
            inPlayerHome = (TextView) itemView.findViewById(R.id.tv_playerIn);
            times = (TextView) itemView.findViewById(R.id.tv_time);
            eventImage = (ImageView) itemView.findViewById(R.id.event_image);
            summary2= (TextView) itemView.findViewById(R.id.tv_playerOutAway);
            times2 = (TextView) itemView.findViewById(R.id.tv_time2);
            inPlayerAway = (TextView) itemView.findViewById(R.id.tv_playerInAway);
            leftPlayer = (LinearLayout) itemView.findViewById(R.id.layout_player_left);
            rightPlayer = (LinearLayout) itemView.findViewById(R.id.layout_player_right);
            leftTime = (LinearLayout) itemView.findViewById(R.id.layout_time_left);
            rightTime = (LinearLayout) itemView.findViewById(R.id.layout_time_right);
        }
    }
}
