/*
 * Shows eight group labels. When one is tapped, it publishes a copy of that group's standings in
 * the static MainActivity.standings and then opens PointsTableFragment, which reads that field
 * while building its view. The field must be assigned before openFragment is called, because the
 * new fragment takes whatever the field holds when its view is created. All eight listeners follow
 * the same steps and differ only in the source list they take from MainActivity.activity.
 */
package materialtest.example.shahzaib.footballapp.Fragments.PointsTable;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import materialtest.example.shahzaib.footballapp.MainActivity;
import materialtest.example.shahzaib.footballapp.R;

public class AllStandingsFragment extends Fragment
{
    /**
     * Each of these eight views is bound to the matching tv_group id in onCreateView and given its
     * click listener in onViewCreated.
     */
    TextView A;
    TextView B;
    TextView C;
    TextView D;
    TextView E;
    TextView F;
    TextView G;
    TextView H;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view=inflater.inflate(R.layout.fragment_all_standings,container,false);

        A=(TextView) view.findViewById(R.id.tv_groupA);
        B=(TextView) view.findViewById(R.id.tv_groupB);
        C=(TextView) view.findViewById(R.id.tv_groupC);
        D=(TextView) view.findViewById(R.id.tv_groupD);
        E=(TextView) view.findViewById(R.id.tv_groupE);
        F=(TextView) view.findViewById(R.id.tv_groupF);
        G=(TextView) view.findViewById(R.id.tv_groupG);
        H=(TextView) view.findViewById(R.id.tv_groupH);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MainActivity.activity.loadAdd();

        A.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clear() empties the list object currently published, so anything still holding
                // that object sees no rows. The field then gets a new ArrayList copied from
                // groupAStandings, so adding or removing rows in either list does not affect the
                // other, though both share the same element objects.
                MainActivity.standings.clear();
                MainActivity.standings=new ArrayList<>(MainActivity.activity.groupAStandings);
                // All eight handlers pass the same tag, so the tag does not tell the groups apart.
                MainActivity.openFragment(new PointsTableFragment(),"GroupStandingsFragment");
            }
        });

        // Same steps as for group A, with groupBStandings; groups C to H below repeat the pattern
        // with their own lists.
        B.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.standings.clear();
                MainActivity.standings=new ArrayList<>(MainActivity.activity.groupBStandings);
                MainActivity.openFragment(new PointsTableFragment(),"GroupStandingsFragment");
            }
        });

        C.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.standings.clear();
                MainActivity.standings=new ArrayList<>(MainActivity.activity.groupCStandings);
                MainActivity.openFragment(new PointsTableFragment(),"GroupStandingsFragment");
            }
        });

        D.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.standings.clear();
                MainActivity.standings=new ArrayList<>(MainActivity.activity.groupDStandings);
                MainActivity.openFragment(new PointsTableFragment(),"GroupStandingsFragment");
            }
        });

        E.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.standings.clear();
                MainActivity.standings=new ArrayList<>(MainActivity.activity.groupEStandings);
                MainActivity.openFragment(new PointsTableFragment(),"GroupStandingsFragment");
            }
        });

        F.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.standings.clear();
                MainActivity.standings=new ArrayList<>(MainActivity.activity.groupFStandings);
                MainActivity.openFragment(new PointsTableFragment(),"GroupStandingsFragment");
            }
        });

        G.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.standings.clear();
                MainActivity.standings=new ArrayList<>(MainActivity.activity.groupGStandings);
                MainActivity.openFragment(new PointsTableFragment(),"GroupStandingsFragment");
            }
        });

        H.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.standings.clear();
                MainActivity.standings=new ArrayList<>(MainActivity.activity.groupHStandings);
                MainActivity.openFragment(new PointsTableFragment(),"GroupStandingsFragment");
            }
        });


    }

}
