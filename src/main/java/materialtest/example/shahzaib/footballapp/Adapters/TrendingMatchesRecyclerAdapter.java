/*
 * Binds each match in the given list to a card showing both team names, scores, flags, and either
 * the scheduled kickoff or the match status. onCreateViewHolder sizes each card from the parent
 * RecyclerView. onBindViewHolder fills the card, colours the scores by who leads, looks up flags
 * in the static MainActivity.flags list, and wires a tap that opens the summary fragment. The list
 * is kept by reference, so a caller changes what is shown by refilling it and calling
 * notifyDataSetChanged.
 */
package materialtest.example.shahzaib.footballapp.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class TrendingMatchesRecyclerAdapter extends RecyclerView.Adapter<TrendingMatchesRecyclerAdapter.holder> {
    LayoutInflater inflater;
    /**
     * Holds the caller's list itself, not a copy. LiveScoreFragment passes
     * MainActivity.activity.selectedDateLiveMatches, so clearing and refilling that list changes
     * what this adapter shows.
     */
    ArrayList<MatchDetails> infos = new ArrayList<>();
    boolean isDefault = true;
    Context context;
    Dates data;

    public TrendingMatchesRecyclerAdapter(Context context, ArrayList<MatchDetails> infos) {
        inflater = LayoutInflater.from(context);
        this.infos = infos;
        this.context = context;
    }

    @Override
    public holder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The view is inflated with a null parent, so the layout params of the XML root are
        // dropped and must be set here. Each card is as tall as the parent and half its width plus
        // 150 pixels: a parent 1080 pixels wide gives 540 + 150 = 690.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trending_live_match_score, null);
        int height = parent.getMeasuredHeight();
        int width = parent.getMeasuredWidth() / 2;
        width = width + 150;
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(width, height);
        view.setLayoutParams(layoutParams);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(holder holder, int position) {

        final MatchDetails current = infos.get(position);
        holder.teamA.setText(current.getMatch_hometeam_name());
        holder.teamB.setText(current.getMatch_awayteam_name());

        holder.goalA.setText(current.getMatch_hometeam_score());
        holder.goalB.setText(current.getMatch_awayteam_score());
        //TO CHECK WHICH TEAM IS WINNING AT THE CURRENT MATCH
        try {
            // Compares this match's score texts. Empty or non-numeric text makes parseInt throw,
            // and the catch only logs it, so the colours stay as they were.
            if (Integer.parseInt(holder.goalA.getText().toString()) > Integer.parseInt(holder.goalB.getText().toString())) {
                // A home lead, such as 2 against 1, turns the home score green and the away score
                // red. A draw such as 1 against 1 turns both blue, and an away lead reverses the
                // colours.
                holder.goalA.setTextColor(context.getResources().getColor(R.color.green));
                holder.goalB.setTextColor(context.getResources().getColor(R.color.red));
            } else if (Integer.parseInt(holder.goalA.getText().toString()) == Integer.parseInt(holder.goalB.getText().toString())) {
                holder.goalA.setTextColor(Color.BLUE);
                holder.goalB.setTextColor(Color.BLUE);
            } else {
                holder.goalA.setTextColor(context.getResources().getColor(R.color.red));
                holder.goalB.setTextColor(context.getResources().getColor(R.color.green));
            }
        } catch (Exception e) {
            Log.e("Exception:", e.toString());
        }

    //TO SET TEAM ICONS WITH THE FLAG CLASS
        holder.flagA.setImageDrawable(null);
        holder.flagB.setImageDrawable(null);
        // Rows are recycled, so both flags were cleared above; otherwise a team with no entry in
        // the list would keep a previous row's flag. The loop scans the first 32 entries of
        // MainActivity.flags and compares names exactly. Because of the else-if, an entry that
        // matches the home team is not also tested against the away team.
        for(int i=0; i<32; i++){
            if(current.getMatch_hometeam_name().equals(MainActivity.flags.get(i).getCountryName())){
                holder.flagA.setImageDrawable(context.getResources().getDrawable(MainActivity.flags.get(i).getFlagId()));
            }else if (current.getMatch_awayteam_name().equals(MainActivity.flags.get(i).getCountryName())){
                holder.flagB.setImageDrawable(context.getResources().getDrawable(MainActivity.flags.get(i).getFlagId()));
            }
        }
        // An empty status selects the scheduled date and time. Any other status, null included,
        // goes to the else branch and is shown as it is.
        if (current.getMatch_status() != null && current.getMatch_status().equalsIgnoreCase("")) {
            String stDate = current.getMatch_date() + " " +current.getMatch_time();
            // The date and time are joined with one space to fit the yyyy-MM-dd HH:mm pattern.
            // They are then read in the zone set on the next line and reformatted for the device
            // zone below.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
            sdf.setTimeZone(TimeZone.getTimeZone("RUS"));
            Date date = null;
            try {
                date = sdf.parse(stDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Shown in the device zone; a date or time that does not parse is shown as it came.
            sdf.setTimeZone(TimeZone.getDefault());
            String formattedDate = date == null ? stDate : sdf.format(date);
            holder.min.setText(formattedDate);
        }
        else {
            holder.min.setText(current.getMatch_status());
        }

        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen match is handed over through the static Constants.currentMatch, which
                // is set before the summary fragment is created and opened.
                Constants.currentMatch = current;
                MainActivity.openFragment(new MatchSummaryFragment(), "SummaryFragment");
            }
        });
    }


    @Override
    public int getItemCount() {
        return infos.size();

    }

    /**
     * Looks up the row's views once per inflated card, so each bind reuses them instead of
     * searching the view tree again.
     */
    class holder extends RecyclerView.ViewHolder {

        TextView teamA, teamB, goalA, goalB, min, sec;
        ImageView flagA, flagB;
        LinearLayout mainLayout;


        public holder(View itemView) {
            super(itemView);
            teamA = itemView.findViewById(R.id.tv_teamA);
            teamB = itemView.findViewById(R.id.tv_teamB);
            goalA = itemView.findViewById(R.id.tv_goalA);
            goalB = itemView.findViewById(R.id.tv_goalB);
            min = itemView.findViewById(R.id.tv_minutes);
            flagA = itemView.findViewById(R.id.iv_teamA);
            flagB = itemView.findViewById(R.id.iv_teamB);
            mainLayout = itemView.findViewById(R.id.main_layout);
        }
    }
}
