package app.ads;

import java.util.Random;

/** A/B groups: each install is put in one group on first use and stays there. */
public class AbTestConfig {

    /** "draw" opens the second discharge screen, "normal" the first. */
    public String getDischargeStyle() {
        String style = PrefsStore.getString("discharge_style", null);
        if (style == null) {
            style = new Random().nextBoolean() ? "draw" : "normal";
            PrefsStore.putString("discharge_style", style);
        }
        return style;
    }
}
