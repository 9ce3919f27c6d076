/*
 * Lists MatchDetails items, one row each with team names, flags, scores and either a kick-off time
 * or the match status. When a match's status is empty, the row shows its date and time parsed as
 * UTC, moved back two hours and printed in the device zone. When the status is set, penalty scores
 * take priority, then extra-time scores, and the two scores are coloured by comparing them. A tap
 * stores the match in Constants.currentMatch and opens MatchSummaryFragment, and even and odd rows
 * alternate which inner layout is grey.
 */
package materialtest.example.shahzaib.footballapp.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import materialtest.example.shahzaib.footballapp.APIClasses.MatchSchedules.MatchDetails;
import materialtest.example.shahzaib.footballapp.Constants;
import materialtest.example.shahzaib.footballapp.Fragments.MatchSummary.MatchSummaryFragment;
import materialtest.example.shahzaib.footballapp.MainActivity;
import materialtest.example.shahzaib.footballapp.R;
import materialtest.example.shahzaib.footballapp.RecyclingDataClasses.Dates;

public class LeagueMatchesRecyclerAdapter extends RecyclerView.Adapter<LeagueMatchesRecyclerAdapter.holder> {
    Dates data;
    ArrayList<MatchDetails> infos = new ArrayList<>();
    boolean isDefault = true;
    Context context;
    LayoutInflater inflater;
    public LeagueMatchesRecyclerAdapter(Context ctx, ArrayList<MatchDetails> data) {
        inflater = LayoutInflater.from(ctx);
        this.infos = data;
        this.context = ctx;
    }

    @Override
    public holder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflating the layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_match_score, null);
        holder holder = new holder(view);  //Creating ViewHolder and passing the object of type view

        return holder;

    }

    @SuppressLint({"ResourceType"})
    @Override
    public void onBindViewHolder(holder holder, final int position) {
        // Final so the click listener below can capture it.
        final MatchDetails current = infos.get(position);
        holder.teamA.setText(current.getMatch_hometeam_name());
        holder.teamB.setText(current.getMatch_awayteam_name());

        // Reads the first 32 entries of MainActivity.flags, so that list must hold at least 32.
        // Team names must equal the stored country names exactly. A team with no flag shows none,
        // not the flag of the match this recycled row showed before.
        holder.flagA.setImageDrawable(null);
        holder.flagB.setImageDrawable(null);
        // There is no break, so a later matching entry overwrites an earlier one; because of the
        // else-if, an entry matching the home name is never tested against the away name, so if
        // both teams had the same name only flagA would be set.
        for (int i = 0; i<32;i++)
        {
            if(current.getMatch_hometeam_name().equals(MainActivity.flags.get(i).getCountryName()))
            {
                holder.flagA.setImageDrawable(context.getResources().getDrawable(MainActivity.flags.get(i).getFlagId()));
            }
            else if(current.getMatch_awayteam_name().equals(MainActivity.flags.get(i).getCountryName()))
            {
                holder.flagB.setImageDrawable(context.getResources().getDrawable(MainActivity.flags.get(i).getFlagId()));
            }
        }

        // Both scores must be non-null, because replaceAll on null throws NullPointerException
        // outside any try.
        String scoreA = current.getMatch_hometeam_score();
        String scoreB = current.getMatch_awayteam_score();
        // Strips every literal question mark, for example "2?" becomes "2"; a score made only of
        // question marks becomes empty.
        scoreA = scoreA.replaceAll("\\?", "");
        scoreB = scoreB.replaceAll("\\?", "");

        holder.goalA.setText(scoreA);
        holder.goalB.setText(scoreB);
        // Only an empty, non-null status shows the time; a null status takes the else branch and
        // is passed to setText as it is.
        if(current.getMatch_status() != null && current.getMatch_status().equalsIgnoreCase("")) {
            // Date and time joined by one space must match the yyyy-MM-dd HH:mm pattern below, for
            // example a time of 18:00 parsed as UTC becomes 16:00 UTC after the shift.
            String UTC_DATE_TIME = current.getMatch_date() + " " + current.getMatch_time();
            SimpleDateFormat sdffp = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
            sdffp.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date datefp = null;
            try {
                datefp = sdffp.parse(UTC_DATE_TIME);
                datefp.setTime (datefp.getTime()+(long)-2*60*60*1000); //shifting the kick-off time back by two hours
            } catch (ParseException e) {
                // On a parse failure datefp stays null and the two-hour shift is skipped.
                e.printStackTrace();
            }

            // Formatting now uses the device zone; on a UTC+5 device, 16:00 UTC prints as 21:00.
            // A date or time that does not parse is shown as it came.
            sdffp.setTimeZone(TimeZone.getDefault());
            String localTime = datefp == null ? UTC_DATE_TIME : sdffp.format(datefp);
            holder.min.setText(localTime);
        }
        else
        {
            holder.min.setText(current.getMatch_status());
        }
        // Score overrides and colours apply only to matches with a non-empty status; the four
        // penalty and extra-time getters must be non-null, because equals on null throws here
        // outside the try.
        if( current.getMatch_status()!=null && !current.getMatch_status().equals("")){
            // Each pair is used only when both sides are non-empty, and the penalty pair wins over
            // the extra-time pair.
            if(!current.getMatch_hometeam_penalty_score().equals("")
                    && !current.getMatch_awayteam_penalty_score().equals("")){
                holder.goalA.setText(current.getMatch_hometeam_penalty_score());
                holder.goalB.setText(current.getMatch_awayteam_penalty_score());
                holder.min.setText("Penality Score");
            }
            else if(!current.getMatch_hometeam_extra_score().equals("")
                    && !current.getMatch_awayteam_extra_score().equals("")){
                holder.goalA.setText(current.getMatch_hometeam_extra_score());
                holder.goalB.setText(current.getMatch_awayteam_extra_score());
            }
            // Compares the texts currently shown, so after an override it compares penalty or
            // extra-time scores: "3" against "1" makes home green and away red, and equal scores
            // make both blue. An empty or non-numeric score throws NumberFormatException, which
            // shows a toast and leaves both colours as they were.
            try { if(Integer.parseInt(holder.goalA.getText().toString())>Integer.parseInt(holder.goalB.getText().toString())){
                holder.goalA.setTextColor(context.getResources().getColor(R.color.green));
                holder.goalB.setTextColor(context.getResources().getColor(R.color.red));
            }
            else if(Integer.parseInt(holder.goalA.getText().toString())==Integer.parseInt(holder.goalB.getText().toString())){
                holder.goalA.setTextColor(Color.BLUE);
                holder.goalB.setTextColor(Color.BLUE);
            }
            else {
                holder.goalA.setTextColor(context.getResources().getColor(R.color.red));
                holder.goalB.setTextColor(context.getResources().getColor(R.color.green));
            }
            }
            catch (Exception e)
            {
                Toast.makeText(context,e.toString(),Toast.LENGTH_SHORT).show();
            }
        }

        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentMatch must be set before openFragment.
                Constants.currentMatch = current;
                MainActivity.openFragment(new MatchSummaryFragment(), Constants.summary);
            }
        });
        // Even positions grey wLayout and clear gLayout, and odd positions do the reverse; both
        // branches set both layouts, so a recycled holder never keeps a grey layout from its
        // previous row.
        if (position % 2 == 0) {

            holder.wLayout.setBackground(context.getResources().getDrawable(R.drawable.grey_background));
            holder.gLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        } else {
            holder.gLayout.setBackground(context.getResources().getDrawable(R.drawable.grey_background));
            holder.wLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }


    /**
     * Caches the row's views so findViewById runs once per inflated row.
     */
    class holder extends RecyclerView.ViewHolder {
        TextView teamA, teamB, goalA, goalB, min, sec;
        LinearLayout mainLayout,wLayout,gLayout;
        ImageView flagA,flagB;

        public holder(View itemView) {
            super(itemView);
            teamA = (TextView) itemView.findViewById(R.id.tv_teamA);
            teamB = (TextView) itemView.findViewById(R.id.tv_teamB);
            goalA = (TextView) itemView.findViewById(R.id.tv_goalA);
            goalB = (TextView) itemView.findViewById(R.id.tv_goalB);
            min = (TextView) itemView.findViewById(R.id.tv_minutes);
            mainLayout = (LinearLayout) itemView.findViewById(R.id.main_layout);
            wLayout = (LinearLayout) itemView.findViewById(R.id.white_layout);
            gLayout = (LinearLayout) itemView.findViewById(R.id.grey_layout);
            flagA = (ImageView) itemView.findViewById(R.id.iv_flagA);
            flagB = (ImageView) itemView.findViewById(R.id.iv_flagB);
        }
    }
}
