/*
 * Drives the navigation drawer's menu. Each of the three text items closes the activity's drawer
 * first, then either opens a screen through MainActivity or shows a toast. The views are looked up
 * in onCreateView, and the listeners are attached in onViewCreated, which runs after it, so the
 * fields are set by then. The selected field tracks which item carries the highlight style, and
 * every switch unstyles that item before styling the new one. A static reference to the latest
 * created instance is kept for code outside the fragment.
 */
package materialtest.example.shahzaib.footballapp.Fragments.Navigation;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import materialtest.example.shahzaib.footballapp.Fragments.Home.LiveScoreFragment;
import materialtest.example.shahzaib.footballapp.Fragments.PointsTable.AllStandingsFragment;
import materialtest.example.shahzaib.footballapp.MainActivity;
import materialtest.example.shahzaib.footballapp.R;

public class NavigationFragment extends Fragment {

    public TextView pointsButton;
    public TextView home;
    public TextView leagues;
    public TextView selected;

    /**
     * Overwritten in each onCreate, so it points to the most recently created instance, even after
     * that instance is destroyed.
     */
    public static NavigationFragment navigationFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        navigationFragment=this;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view=inflater.inflate(R.layout.navigation_fragment,container,false);


        pointsButton=(TextView) view.findViewById(R.id.pointsTable);
        home = (TextView) view.findViewById(R.id.home);
        leagues = (TextView) view.findViewById(R.id.leagues);

        // Starts tracking pointsButton as selected without styling it here, so the first click on
        // any item resets pointsButton's background and text color.
        selected = pointsButton;


        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.activity.drawer.closeDrawers();
                MainActivity.openFragment(new LiveScoreFragment(),"LiveScoreFragment");
                // The old item is reset before home is styled, so when home was already selected
                // it ends up highlighted rather than cleared.
                selected.setBackground(null);
                selected.setTextColor(getActivity().getResources().getColor(R.color.white));
                home.setBackground(getActivity().getResources().getDrawable(R.drawable.navigation_selected_background));
                home.setTextColor(getActivity().getResources().getColor(R.color.royalblue));
                selected=home;
            }
        });

        pointsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.activity.drawer.closeDrawers();
                MainActivity.openFragment(new AllStandingsFragment(),"StandingsFragment");
               selected.setBackground(null);
               selected.setTextColor(getActivity().getResources().getColor(R.color.white));
                // Recording the new item before styling it gives the same result as the home
                // handler, since the reset above has already run.
                selected=pointsButton;
                pointsButton.setBackground(getActivity().getResources().getDrawable(R.drawable.navigation_selected_background));
               pointsButton.setTextColor(getActivity().getResources().getColor(R.color.royalblue));


            }
        });

        leagues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.activity.drawer.closeDrawers();
                // Leaves selected untouched, so the highlight stays on the previous item.
                Toast.makeText(getActivity(),"Coming Soon",Toast.LENGTH_SHORT).show();



            }
        });

    }
}
