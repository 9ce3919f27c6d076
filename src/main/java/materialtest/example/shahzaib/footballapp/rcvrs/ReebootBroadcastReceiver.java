/*
 * On every broadcast delivered to it, starts DistanceService and shows a long toast; the intent's
 * action is not checked.
 */
package materialtest.example.shahzaib.footballapp.rcvrs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import materialtest.example.shahzaib.footballapp.service.DistanceService;

public class ReebootBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, DistanceService.class));
        Toast.makeText(context,"Distance Service Started",Toast.LENGTH_LONG).show();

    }
}
