/*
 * Shows one row per Dates entry with its date and day text, and lets the user pick a row. A tap
 * stores the position in the static row_index and redraws every row so that only the chosen one is
 * highlighted. It then rebuilds MainActivity.activity's two selected-match lists from its
 * matchDetails: live matches whatever their date, and not-live matches on the tapped date. Finally
 * it calls the two update callbacks so the live and other-match views refresh from those lists.
 */
package materialtest.example.shahzaib.footballapp.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import materialtest.example.shahzaib.footballapp.Fragments.Home.UpdateLiveMatches;
import materialtest.example.shahzaib.footballapp.Fragments.Home.UpdateOtherMatches;
import materialtest.example.shahzaib.footballapp.MainActivity;
import materialtest.example.shahzaib.footballapp.R;
import materialtest.example.shahzaib.footballapp.RecyclingDataClasses.Dates;

public class DatesRecyclerAdapter extends RecyclerView.Adapter<DatesRecyclerAdapter.holder> {
    Dates data;
    ArrayList<Dates> infos = new ArrayList<>();
    boolean isDefault = true;
    Context context;
    LayoutInflater inflater;
    UpdateLiveMatches updateLiveMatches;
    UpdateOtherMatches updateOtherMatches;

    /**
     * The list is stored by reference, not copied; both callbacks are invoked on every successful
     * tap.
     */
    public DatesRecyclerAdapter(Context ctx, ArrayList<Dates> data, UpdateLiveMatches updateLiveMatches, UpdateOtherMatches updateOtherMatches) {
        inflater = LayoutInflater.from(ctx);
        this.infos = data;
        this.context = ctx;
        this.updateLiveMatches = updateLiveMatches;
        this.updateOtherMatches = updateOtherMatches;
    }

    @Override
    public holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.schedule_date, parent, false); //Inflating the layout
        holder holder = new holder(view); //Creating ViewHolder and passing the object of type view

        return holder;

    }

    @Override
    public void onBindViewHolder(holder holder, final int position) {
        // Final so the click listener can capture it; the listener is reassigned on each bind, so
        // a recycled holder acts for its new row and position.
        final Dates current = infos.get(position);

        holder.date.setText(current.getDate());
        holder.day.setText(current.getDay());

        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Both lists are emptied first so repeated taps do not pile up duplicate
                    // matches.
                    MainActivity.activity.selectedDateLiveMatches.clear();
                    MainActivity.activity.selectedDateOtherMatches.clear();
                    row_index = position;
                    notifyDataSetChanged();

                    // A match whose live flag is "1" is added whatever its date, so a live match
                    // from another day still appears; a match goes into the other list only when
                    // its getMatch_date string equals getFullDate exactly and its flag is "0". Any
                    // other flag value lands in neither list.
                    for(int i =0;i<MainActivity.activity.matchDetails.size();i++)
                    {
                        if(MainActivity.activity.matchDetails.get(i).getMatch_live().equals("1"))
                        {
                            MainActivity.activity.selectedDateLiveMatches.add(MainActivity.activity.matchDetails.get(i));
                        }
                        if(current.getFullDate().equals(MainActivity.activity.matchDetails.get(i).getMatch_date())&&MainActivity.activity.matchDetails.get(i).getMatch_live().equals("0"))
                        {
                            MainActivity.activity.selectedDateOtherMatches.add(MainActivity.activity.matchDetails.get(i));
                        }
                    }
                    // The callbacks run only after both lists are fully built.
                    updateLiveMatches.updateData();
                    updateOtherMatches.updateOtherMatches();
                }
                catch (Exception e)
                {
                    // Any failure, such as a null getMatch_live result, is only logged: the lists
                    // stay partly filled and neither callback runs.
                    Log.e("DatesRecycler",e.toString());
                }
            }
        });

        // The chosen row gets the selected drawable and white text, and every other row is reset
        // to the normal look; the reset matters because holders are recycled and may still carry
        // the selected style.
        if (row_index == position) {
            holder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.selected_date));
            holder.date.setTextColor(Color.parseColor("#ffffff"));
            holder.day.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.schedule_background));
            holder.date.setTextColor(Color.parseColor("#3d618f"));
            holder.day.setTextColor(Color.parseColor("#3d618f"));
        }

    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    /**
     * Static, so the selection is shared by every instance of this adapter and outlives any one of
     * them; it starts at 0, so the first date is highlighted before any tap.
     */
    public static int row_index = 0;

    /**
     * Looks up the three views once per inflated row so that binding does not search the view tree
     * again.
     */
    class holder extends RecyclerView.ViewHolder {
        TextView date, day;
        RelativeLayout mainLayout;

        public holder(View itemView) {
            super(itemView);

            date = (TextView) itemView.findViewById(R.id.tv_date);
            day = (TextView) itemView.findViewById(R.id.tv_day);
            mainLayout = (RelativeLayout) itemView.findViewById(R.id.main_container);

        }

    }


}
