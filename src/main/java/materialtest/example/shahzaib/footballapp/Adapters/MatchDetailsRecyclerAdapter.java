/*
 * Turns a list of match events into timeline rows for a RecyclerView. Each bind reads the event at
 * its position and also walks back through the same list to the nearest earlier score row, though
 * only score rows use the score found there. So a score row's colours depend on the rows before it
 * in list order. A score row colours each side's text green or red by comparing its score with
 * that earlier one. Any other row shows one side's text and time in black, and the side is chosen
 * by whether the home text is empty. Each row then gets an icon from its event type.
 */
package materialtest.example.shahzaib.footballapp.Adapters;

import android.annotation.SuppressLint;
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

import java.util.ArrayList;

import materialtest.example.shahzaib.footballapp.R;
import materialtest.example.shahzaib.footballapp.RecyclingDataClasses.Details;
import materialtest.example.shahzaib.footballapp.RecyclingDataClasses.Events;

/**
 * Binds match events into rows. Rows whose time is "&nbsp;" or "Pen" are score rows and show text
 * on both sides. Every other row shows on one side only.
 */
public class MatchDetailsRecyclerAdapter extends RecyclerView.Adapter<MatchDetailsRecyclerAdapter.holder> {
    /**
     * The empty list made here is always replaced by the constructor's argument, and the adapter
     * reads the caller's list object itself rather than a copy.
     */
    ArrayList<Events> infos = new ArrayList<>();
    Details data;
    LayoutInflater inflater;
    /**
     * Used only to load the icon drawables in onBindViewHolder.
     */
    Context context;
    boolean isDefault =true;

    public MatchDetailsRecyclerAdapter(Context context, ArrayList<Events> getData) {
        inflater = LayoutInflater.from(context);
        this.infos = getData;
        this.context = context;

    }

    @Override
    public holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each call inflates a new row and wraps it in a holder that caches its child views.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.match_detials_view, null);
        holder holder = new holder(v);

        return holder;
    }

    @Override
    @SuppressLint("ResourceType")
    public void onBindViewHolder(holder holder, int position) {
        Events events = infos.get(position);
        // score of the previous scoring event, to tell which side scored now
        int homeScore=0,awayScore=0;
        // The first row has no row before it. Rows between that are not score rows are passed
        // over, so the prior score is the nearest score row's; with none it stays 0-0.
        int before = position - 1;
        // Example with rows [score "1 - 0", card, card] at position 2: before starts at 1 and
        // passes the card row. The loop stops at 0 because of before > 0, so the check below is
        // what finds the score row at index 0.
        while (before > 0 && !infos.get(before).getTime().equals("&nbsp;") && !infos.get(before).getTime().equals("Pen")) {
            before--;
        }
        // At position 0, before is -1, so no earlier row is read.
        if(before >= 0){
            Events eventsBefore = infos.get(before);
            if(eventsBefore.getTime().equals("&nbsp;")||eventsBefore.getTime().equals("Pen")) {
               // For example "1 - 0" becomes "1  0". The first character gives home = 1, and the
               // rest with spaces removed gives away = 0. Only the first character is read as the
               // home score. A score that does not parse, as for the current row, leaves 0-0.
               String score = eventsBefore.getScore().replace("-","");
                try {
                    String homeS = score.substring(0, 1);
                    String awayS = score.substring(1);
                    homeScore = Integer.parseInt(homeS.replace(" ", ""));
                    awayScore = Integer.parseInt(awayS.replace(" ", ""));
                } catch (Exception e) {
                    Log.e("Exception",e.toString());
                }
            }
        }
        // The time field of a score row holds a marker rather than a time, so both time groups are
        // hidden.
        if(events.getTime().equals("&nbsp;")||events.getTime().equals("Pen")){
            holder.rightPlayer.setVisibility(View.VISIBLE);
            holder.summary2.setText(events.getAwayFault());
            holder.leftPlayer.setVisibility(View.VISIBLE);
            holder.summary.setText(events.getHomeFault());
            holder.leftTime.setVisibility(View.INVISIBLE);
            holder.rightTime.setVisibility(View.INVISIBLE);
           String score = events.getScore().replace("-","");
            // A score that does not parse is logged, and the text set above stays in black.
            try {
                String homeS = score.substring(0, 1);
                String awayS = score.substring(1);
                int home = Integer.parseInt(homeS.replace(" ", ""));
                int away = Integer.parseInt(awayS.replace(" ", ""));
                // Examples: a prior score of 1-0 and a current score of 2-0 take this branch, so
                // home is green and away is red, since 0 is not above 0. A prior 1-0 and a current
                // 1-1 take the draw branch with homeScore > awayScore, so away is green and home
                // red. A prior 0-0 and a current 0-0 turn both red, and 0-0 to 1-1 turns both
                // green.
                if(home>away){
                    holder.summary.setTextColor(Color.GREEN);
                    if(away>awayScore){
                        holder.summary2.setTextColor(Color.GREEN);
                    }else {
                        holder.summary2.setTextColor(Color.RED);
                    }
                }else if (home<away){
                    if(home>homeScore){
                        holder.summary.setTextColor(Color.GREEN);
                    }else {
                        holder.summary.setTextColor(Color.RED);
                    }
                    holder.summary2.setTextColor(Color.GREEN);
                }else if (home==away){
                    if(homeScore>awayScore){
                        holder.summary2.setTextColor(Color.GREEN);
                        holder.summary.setTextColor(Color.RED);
                    }else if(awayScore>homeScore){
                        holder.summary2.setTextColor(Color.RED);
                        holder.summary.setTextColor(Color.GREEN);
                    }else {
                        if(homeScore==home){
                            holder.summary2.setTextColor(Color.RED);
                            holder.summary.setTextColor(Color.RED);

                        }else {
                            holder.summary2.setTextColor(Color.GREEN);
                            holder.summary.setTextColor(Color.GREEN);

                        }

                    }
                }else {
                    holder.summary2.setTextColor(Color.GREEN);
                    holder.summary.setTextColor(Color.GREEN);
                }

            } catch (Exception e) {
                Log.e("Exception",e.toString());
                holder.summary.setTextColor(Color.BLACK);
                holder.summary2.setTextColor(Color.BLACK);
            }

        }else{

            // An empty home text marks an away event, whose text and time go to summary2 and
            // times2. Otherwise the home views are used, with the groups mirrored.
            if(events.getHomeFault().equals("")){
                holder.rightPlayer.setVisibility(View.VISIBLE);
                holder.leftPlayer.setVisibility(View.INVISIBLE);
                holder.rightTime.setVisibility(View.INVISIBLE);
                holder.leftTime.setVisibility(View.VISIBLE);
                holder.summary2.setText(events.getAwayFault());
                holder.summary2.setTextColor(Color.BLACK);
                holder.times2.setText(events.getTime());
            }else{
                holder.rightPlayer.setVisibility(View.INVISIBLE);
                holder.leftPlayer.setVisibility(View.VISIBLE);
                holder.rightTime.setVisibility(View.VISIBLE);
                holder.leftTime.setVisibility(View.INVISIBLE);
                holder.summary.setText(events.getHomeFault());
                holder.times.setText(events.getTime());
                holder.summary.setTextColor(Color.BLACK);
            }
        }
        // A card whose cardType is not exactly "yellowcard" gets the red card image. For types
        // other than "card" and "goal", this method sets no image.
        if(events.getType().equals("card")){
            if(events.getCardType().equals("yellowcard")){
                holder.eventImage.setImageDrawable(context.getResources().getDrawable(R.drawable.yellow_card));
            }else {
                holder.eventImage.setImageDrawable(context.getResources().getDrawable(R.drawable.red_card));
            }

        }else if(events.getType().equals("goal")){
            holder.eventImage.setImageDrawable(context.getResources().getDrawable(R.drawable.football));

        }

    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    /**
     * Caches the row's views once per inflated row. The four LinearLayout groups are only switched
     * between VISIBLE and INVISIBLE, so a hidden group still takes up its space.
     */
    class holder extends RecyclerView.ViewHolder {
        TextView highlight, summary,summary2, times,times2,highlight2;
        ImageView eventImage;
        LinearLayout rightPlayer,leftPlayer,rightTime,leftTime;

        public holder(View itemView) {
            super(itemView);

            summary = (TextView) itemView.findViewById(R.id.tv_player);
            times = (TextView) itemView.findViewById(R.id.tv_time);
            eventImage = (ImageView) itemView.findViewById(R.id.event_image);
            summary2= (TextView) itemView.findViewById(R.id.tv_player2);
            times2 = (TextView) itemView.findViewById(R.id.tv_time2);
            leftPlayer = (LinearLayout) itemView.findViewById(R.id.layout_player_left);
            rightPlayer = (LinearLayout) itemView.findViewById(R.id.layout_player_right);
            leftTime = (LinearLayout) itemView.findViewById(R.id.layout_time_left);
            rightTime = (LinearLayout) itemView.findViewById(R.id.layout_time_right);
        }
    }
}
