/*
 * Starts the draw-style discharge screen after broadcasting close_charge.
 */
package cm.scene2.ui.simple;

import app.ads.ActivityLauncher;

import android.content.Context;
import android.content.Intent;

/** The "draw" style of the discharge screen (AbTestConfig.getDischargeStyle()). */
public class DisChargeActivity2 extends DisChargeActivity {

    public static void launch(Context context, boolean chargeType) {
        context.sendBroadcast(new Intent("close_charge"));
        Intent intent = new Intent(context, DisChargeActivity2.class);
        // Needed because the context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("charge_type", chargeType);
        // charge_type passes the caller's flag through unchanged; scene_key is fixed to
        // page_charge2.
        intent.putExtra("scene_key", "page_charge2");
        ActivityLauncher.start(context, intent);
    }
}
