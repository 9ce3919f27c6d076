/*
 * Shows the two teams of Constants.currentMatch with their names and flags, and shows their match
 * statistics once the match has a status. Each flag comes from MainActivity.flags, by an exact
 * match between the country name and the team name. The title bar's refresh button is hidden, and
 * its ranking button opens AllStandingsFragment through MainActivity.openFragment.
 * Constants.currentMatch is read without a null check, so it must be set before this view is
 * created.
 */
package materialtest.example.shahzaib.footballapp.Fragments.MatchSummary;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import materialtest.example.shahzaib.footballapp.Adapters.StatsRecyclerAdapter;
import materialtest.example.shahzaib.footballapp.Constants;
import materialtest.example.shahzaib.footballapp.Fragments.PointsTable.AllStandingsFragment;
import materialtest.example.shahzaib.footballapp.MainActivity;
import materialtest.example.shahzaib.footballapp.R;

public class StatisticsFragment extends Fragment {
    RecyclerView statsRecycler;
    StatsRecyclerAdapter statsRecyclerAdapter;
    TextView noStats;
    ImageView home, away;
    TextView tvHome, tvAway;
    ImageView refreshIcon;
    ImageView pointsIcon;
    ConstraintLayout toolbar;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_statistics, container, false);
        statsRecycler = (RecyclerView) view.findViewById(R.id.rv_stats);
        noStats = (TextView) view.findViewById(R.id.tv_no_stats);
        home = (ImageView) view.findViewById(R.id.iv_stats_hometeam);
        away = (ImageView) view.findViewById(R.id.iv_stats_awayteam);
        tvAway = (TextView) view.findViewById(R.id.tv_stats_awayteam);
        tvHome = (TextView) view.findViewById(R.id.tv_stats_hometeam);
        toolbar = (ConstraintLayout) view.findViewById(R.id.titlebar);
        refreshIcon = (ImageView) toolbar.findViewById(R.id.btn_refresh);
        pointsIcon = (ImageView) toolbar.findViewById(R.id.btn_ranking);
        // INVISIBLE keeps the button's space in the title bar while hiding it.
        refreshIcon.setVisibility(View.INVISIBLE);

        pointsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The tag "StandingsFragment" is passed along with the new AllStandingsFragment to
                // MainActivity.openFragment.
                MainActivity.openFragment(new AllStandingsFragment(), "StandingsFragment");


            }
        });


        tvHome.setText(Constants.currentMatch.getMatch_hometeam_name());
        tvAway.setText(Constants.currentMatch.getMatch_awayteam_name());


        // Scans exactly the first 32 flag entries, so MainActivity.flags must hold at least 32.
        // Every entry whose name equals the team name sets the image, so the last match wins; with
        // no match, the layout's image stays.
        for (int i = 0; i < 32; i++) {
            if (Constants.currentMatch.getMatch_hometeam_name().equals(MainActivity.flags.get(i).getCountryName())) {
                home.setImageDrawable(getActivity().getResources().getDrawable(MainActivity.flags.get(i).getFlagId()));

            }
        }
        for (int i = 0; i < 32; i++) {
            if (Constants.currentMatch.getMatch_awayteam_name().equals(MainActivity.flags.get(i).getCountryName())) {
                away.setImageDrawable(getActivity().getResources().getDrawable(MainActivity.flags.get(i).getFlagId()));

            }
        }
        // An empty status means the match has not started, so the statistics list gets no adapter
        // or layout manager.
        if (Constants.currentMatch.getMatch_status().equals("")) {
            noStats.setVisibility(View.VISIBLE);

        } else {
            noStats.setVisibility(View.GONE);

            statsRecyclerAdapter = new StatsRecyclerAdapter(getActivity(), Constants.currentMatch.getStatistics());
            statsRecycler.setAdapter(statsRecyclerAdapter);
            statsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        }


        return view;
    }


}
