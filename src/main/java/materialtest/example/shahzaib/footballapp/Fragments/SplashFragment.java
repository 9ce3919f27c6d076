/*
 * Startup screen that hides the shared toolbar while its layout is shown. Once the view exists, it
 * asks MainActivity to load countries and then generate the date list.
 */
package materialtest.example.shahzaib.footballapp.Fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import materialtest.example.shahzaib.footballapp.MainActivity;
import materialtest.example.shahzaib.footballapp.R;

public class SplashFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.splash_fragment, container, false);
        MainActivity.toolbar.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Started from onViewCreated, after the layout has been inflated and returned;
        // getCountries runs before generateDates.
        MainActivity.activity.getCountries();
        MainActivity.activity.generateDates();

    }
}
