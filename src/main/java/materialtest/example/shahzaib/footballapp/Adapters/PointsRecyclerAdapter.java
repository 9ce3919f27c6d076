/*
 * Fills a league standings table in which each row shows one team's rank, name, wins, losses,
 * draws, points and games played. Each row also shows a flag, found by looking up the team name in
 * the shared MainActivity.flags list. That lookup runs on every bind, so MainActivity.flags must
 * already be filled when the table is shown.
 */
package materialtest.example.shahzaib.footballapp.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import materialtest.example.shahzaib.footballapp.APIClasses.LeagueStandings;
import materialtest.example.shahzaib.footballapp.MainActivity;
import materialtest.example.shahzaib.footballapp.R;
import materialtest.example.shahzaib.footballapp.RecyclingDataClasses.Dates;

public class PointsRecyclerAdapter extends RecyclerView.Adapter<PointsRecyclerAdapter.holder> {
    /**
     * Replaced by the constructor's list, and the adapter reads the caller's list object itself.
     */
    ArrayList<LeagueStandings> infos = new ArrayList<>();
    Dates data;
    LayoutInflater inflater;
    Context context;
    boolean isDefault =true;

    public PointsRecyclerAdapter(Context context, ArrayList<LeagueStandings> getData) {
        inflater = LayoutInflater.from(context);
        this.infos = getData;
        this.context = context;

    }

    @Override
    public holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated from the points_table layout with no parent.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.points_table, null);
        holder holder = new holder(v);

        return holder;
    }

    @Override
    @SuppressLint("ResourceType")
    public void onBindViewHolder(holder holder, int position) {
        // This local shadows the infos field, so in this method infos is one team's standings, not
        // the list.
        LeagueStandings infos = this.infos.get(position);
        holder.teamRank.setText(infos.getOverall_league_position());
        holder.teamName.setText(infos.getTeam_name());
        holder.teamWins.setText(infos.getOverall_league_W());
        holder.teamLoses.setText(infos.getOverall_league_L());
        holder.teamDraws.setText(infos.getOverall_league_D());
        holder.teamPoints.setText(infos.getOverall_leaguePTS());
        holder.teamPlayed.setText(infos.getOverall_league_payed());
        // Reads exactly the first 32 entries of MainActivity.flags, so that list must hold at
        // least 32 or get() throws. The match is an exact, case-sensitive name comparison. A team
        // with no match shows no flag, not the one this recycled row showed before.
        holder.teamFLag.setImageDrawable(null);
        for (int i = 0; i < 32; i++) {
            // The loop does not stop at a match, so if two entries carry the same name, the later
            // one's flag is what stays.
            if(infos.getTeam_name().equals(MainActivity.flags.get(i).getCountryName())){
                holder.teamFLag.setImageDrawable(context.getResources().getDrawable(MainActivity.flags.get(i).getFlagId()));
            }

    }
    }



    /**
     * One row per standings entry in list order, so the rows appear in whatever order the list
     * already has.
     */
    @Override
    public int getItemCount() {
        return infos.size();
    }

    /**
     * Looks up the eight row views once, when the row is inflated.
     */
    class holder extends RecyclerView.ViewHolder {
        TextView teamRank, teamName,teamWins,teamLoses,teamDraws,teamPoints,teamPlayed;
        ImageView teamFLag;

        public holder(View itemView) {
            super(itemView);

            teamRank=(TextView)itemView.findViewById(R.id.team_rank);
            teamName=(TextView)itemView.findViewById(R.id.team_name);
            teamWins=(TextView)itemView.findViewById(R.id.team_wins);
            teamLoses=(TextView)itemView.findViewById(R.id.team_loses);
            teamDraws=(TextView)itemView.findViewById(R.id.team_draws);
            teamPoints=(TextView)itemView.findViewById(R.id.team_points);
            teamPlayed=(TextView)itemView.findViewById(R.id.team_played);
            teamFLag=(ImageView)itemView.findViewById(R.id.team_flag);
        }

    }
}
