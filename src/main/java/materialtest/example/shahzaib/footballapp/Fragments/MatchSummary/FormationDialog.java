/*
 * Shows a dialog that lays out one team's formation as horizontal recycler rows, one row per line
 * of the team. Constants.homeFormation picks the home or the away system string of
 * Constants.currentMatch. The dashes are stripped, and each digit, or the trailing rest, feeds its
 * own FormationRecyclerAdapter. A four-digit system fills defence, midfield and two attack rows.
 * Any other length fills three rows and hides the second attack row. The static count is set to 1
 * on back press and to 2 when the dialog leaves the window.
 */
package materialtest.example.shahzaib.footballapp.Fragments.MatchSummary;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import materialtest.example.shahzaib.footballapp.Adapters.FormationRecyclerAdapter;
import materialtest.example.shahzaib.footballapp.Constants;
import materialtest.example.shahzaib.footballapp.R;

public class FormationDialog extends Dialog {

    /**
     * Kept so onCreate builds every layout manager and adapter with the context the dialog was
     * created with.
     */
    public Context c;

    RecyclerView defender;
    RecyclerView attacker;
    RecyclerView attacker2;
    RecyclerView middle;
    FormationRecyclerAdapter formationRecyclerAdapter;

    String main;
    String def;
    String att;
    /**
     * Stays null unless the system has exactly four digits.
     */
    String att2 = null;
    String mid;

    /**
     * Shared by all instances: onBackPressed writes 1 and onDetachedFromWindow writes 2, so a
     * reader sees the last transition of any dialog.
     */
    public static int count = 2;

    public FormationDialog(@NonNull Context c) {
        super(c);
        this.c = c;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogue_formation);
        defender = (RecyclerView) findViewById(R.id.defender_recycler);
        attacker = (RecyclerView) findViewById(R.id.attack_recycler);
        attacker2 = (RecyclerView) findViewById(R.id.attack_recycler2);
        middle = (RecyclerView) findViewById(R.id.mid_recycler);

        // Example: a home system "4-2-3-1" becomes "4231", and an away "4-4-2" becomes "442".
        if (Constants.homeFormation) {
            main = Constants.currentMatch.getMatch_hometeam_system().replace("-", "");
        } else {
            main = Constants.currentMatch.getMatch_awayteam_system().replace("-", "");
        }


        // four digits means a formation with two attacking lines
        if (main.length() == 4) {
            try {
                main = main.replace("-", "");
                // For "4231" this gives def "4", mid "2", att "3" and att2 "1".
                def = main.substring(0, 1);
                mid = main.substring(1, 2);
                att = main.substring(2, 3);
                att2 = main.substring(3);


            } catch (Exception e) {
                Log.e("Exception", e.toString());
            }

            // The single adapter field is reassigned for each row, and each recycler keeps its own
            // instance, so the field ends up holding only the last adapter built.
            formationRecyclerAdapter = new FormationRecyclerAdapter(c, def);
            defender.setLayoutManager(new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false));
            defender.setAdapter(formationRecyclerAdapter);


            formationRecyclerAdapter = new FormationRecyclerAdapter(c, mid);
            middle.setLayoutManager(new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false));
            middle.setAdapter(formationRecyclerAdapter);


            formationRecyclerAdapter = new FormationRecyclerAdapter(c, att);
            attacker.setLayoutManager(new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false));
            attacker.setAdapter(formationRecyclerAdapter);


            formationRecyclerAdapter = new FormationRecyclerAdapter(c, att2);
            // Set visible explicitly because the three-line branch sets this row GONE.
            attacker2.setVisibility(View.VISIBLE);
            attacker2.setLayoutManager(new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false));
            attacker2.setAdapter(formationRecyclerAdapter);


        } else {
            try {
                main = main.replace("-", "");
                def = main.substring(0, 1);
                mid = main.substring(1, 2);
                // Everything after the second digit goes to one attack row: "442" gives att "2",
                // and a five-digit "41212" would give att "212".
                att = main.substring(2);


            } catch (Exception e) {
                Log.e("Exception", e.toString());
            }


            formationRecyclerAdapter = new FormationRecyclerAdapter(c, def);
            defender.setLayoutManager(new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false));
            defender.setAdapter(formationRecyclerAdapter);


            formationRecyclerAdapter = new FormationRecyclerAdapter(c, mid);
            middle.setLayoutManager(new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false));
            middle.setAdapter(formationRecyclerAdapter);


            formationRecyclerAdapter = new FormationRecyclerAdapter(c, att);
            attacker.setLayoutManager(new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false));
            attacker.setAdapter(formationRecyclerAdapter);


            attacker2.setVisibility(View.GONE);

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        count = 1;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        count = 2;
    }
}
