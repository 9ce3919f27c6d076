/*
 * Shows match statistics as home-versus-away bars. Each row prints both values and the statistic's
 * name, and sets a progress bar to the home side's share of the total.
 */
package materialtest.example.shahzaib.footballapp.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import materialtest.example.shahzaib.footballapp.APIClasses.MatchSchedules.Statistic;
import materialtest.example.shahzaib.footballapp.R;
import materialtest.example.shahzaib.footballapp.RecyclingDataClasses.PlayerProfile;

public class StatsRecyclerAdapter extends RecyclerView.Adapter<StatsRecyclerAdapter.holder> {

    /**
     * Typed as List rather than ArrayList, so any List can be passed in, and the adapter keeps the
     * caller's object.
     */
    List<Statistic> infos = new ArrayList<>();
    PlayerProfile data;
    LayoutInflater inflater;
    Context context;
    boolean isDefault =true;

    public StatsRecyclerAdapter(Context context, List<Statistic> getData) {
        inflater = LayoutInflater.from(context);
        this.infos = getData;
        this.context = context;

    }

    @Override
    public holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.stats_recycler_layout, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width =parent.getMeasuredWidth();

        v.setLayoutParams(layoutParams);
        holder holder = new holder(v);

        return holder;
    }

    @Override
    @SuppressLint("ResourceType")
    public void onBindViewHolder(holder holder, int position) {
        Statistic infos = this.infos.get(position);
        holder.percentageA.setText(infos.getHome());
        holder.percentageB.setText(infos.getAway());
        holder.title.setText(infos.getType());
        // Both values must parse as doubles, or Double.valueOf throws NumberFormatException.
        // Nothing in this method catches it, so one such statistic fails the bind.
        double home = Double.valueOf(infos.getHome());
        double away = Double.valueOf(infos.getAway());
        // The home share as a whole percent, truncated. Home 6 and away 4 give 6 / 10 * 100 = 60,
        // and home 1 and away 2 give 33.33, cast to 33. With both at 0 the division is NaN, which
        // casts to 0 and leaves the bar empty.
        int result = (int)((home / (home + away))*100);
        holder.progressBar.setProgress(result);
        Drawable drawable;
        // Below Jelly Bean the drawable comes from Resources.getDrawable, and from Jelly Bean up
        // it comes through ContextCompat. Both load the same progressbar_background resource,
        // which is set again on each bind.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            drawable = context.getResources().getDrawable(R.drawable.progressbar_background);
        } else {
            drawable =  ContextCompat.getDrawable(context,R.drawable.progressbar_background);
        }
        holder.progressBar.setProgressDrawable(drawable);


    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    class holder extends RecyclerView.ViewHolder {
        TextView percentageA, percentageB,title;
        ProgressBar progressBar;

        public holder(View itemView) {
            super(itemView);
            percentageA= (TextView)itemView.findViewById(R.id.tv_home_percentage);
            percentageB= (TextView)itemView.findViewById(R.id.tv_away_percentage);
            title= (TextView)itemView.findViewById(R.id.tv_stat_title);
            progressBar= (ProgressBar)itemView.findViewById(R.id.stats_progress);

        }
    }
}
