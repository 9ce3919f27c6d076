/*
 * Binds a list of Details to rows that each show three texts (highlight, summary and minutes),
 * with no click handling. The list is kept by reference, so rows reflect whatever the caller's
 * list holds when they bind.
 */
package materialtest.example.shahzaib.footballapp.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import materialtest.example.shahzaib.footballapp.R;
import materialtest.example.shahzaib.footballapp.RecyclingDataClasses.Details;

public class MatchCommentsRecyclerAdapter extends RecyclerView.Adapter<MatchCommentsRecyclerAdapter.holder> {
    Details data;
    ArrayList<Details> infos = new ArrayList<>();
    boolean isDefault = true;
    Context context;
    LayoutInflater inflater;
    /**
     * The list must be non-null, because getItemCount calls size on it as soon as the RecyclerView
     * asks for the count.
     */
    public MatchCommentsRecyclerAdapter(Context ctx, ArrayList<Details> data) {
        inflater = LayoutInflater.from(ctx);
        this.infos = data;
        this.context = ctx;
    }

    @Override
    public holder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflating the layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comments_layout, null);
        holder holder = new holder(view);  //Creating ViewHolder and passing the object of type view

        return holder;

    }

    @SuppressLint({"ResourceType"})
    @Override
    public void onBindViewHolder(MatchCommentsRecyclerAdapter.holder holder, final int position) {
        // Every bind overwrites all three texts, so a recycled row keeps no text from its previous
        // item.
        Details current = infos.get(position);
        holder.highlight.setText(current.getHighlight());
        holder.summary.setText(current.getSummary());
        holder.times.setText(current.getMinutes());
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }


    /**
     * Looks up the three text views once per inflated row.
     */
    class holder extends RecyclerView.ViewHolder {
        TextView highlight, summary, times;

        public holder(View itemView) {
            super(itemView);
            this.highlight = (TextView) itemView.findViewById(R.id.tv_event);
            this.summary = (TextView) itemView.findViewById(R.id.tv_event_desc);
            this.times = (TextView) itemView.findViewById(R.id.tv_comment_time);
        }
    }
}
