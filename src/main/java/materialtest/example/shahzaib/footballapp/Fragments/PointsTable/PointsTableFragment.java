/*
 * Shows one group's standings as a vertical list, reading rows from the static
 * MainActivity.standings that the caller sets before opening the fragment. The title comes from
 * the first row's league name and keeps the layout's default text when the list is null or empty.
 * The adapter is attached in onViewCreated, after onCreateView has set the layout manager.
 */
package materialtest.example.shahzaib.footballapp.Fragments.PointsTable;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import materialtest.example.shahzaib.footballapp.Adapters.PointsRecyclerAdapter;
import materialtest.example.shahzaib.footballapp.MainActivity;
import materialtest.example.shahzaib.footballapp.R;

public class PointsTableFragment extends Fragment
{


    RecyclerView pointsRecycler;
    TextView groupName;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view= inflater.inflate(R.layout.frgament_points_table,container,false);

        pointsRecycler= (RecyclerView) view.findViewById(R.id.rv_points);
        groupName=(TextView) view.findViewById(R.id.tv_group_name);

        if(MainActivity.standings!=null && MainActivity.standings.size()>0) {
            groupName.setText(MainActivity.standings.get(0).getLeague_name());
        }
        pointsRecycler.setLayoutManager( new LinearLayoutManager(getActivity()));

        // Marks the points screen as current in the shared MainActivity.tag field.
        MainActivity.tag="Points";

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter receives the list object the field holds at this moment; a later
        // reassignment of MainActivity.standings does not replace it.
        PointsRecyclerAdapter adapter=new PointsRecyclerAdapter(getActivity(),MainActivity.standings);
        pointsRecycler.setAdapter(adapter);

        MainActivity.activity.loadAdd();

    }


}
