package common;

import com.clean.apple.app.R;

/** The app's view ids under the names the scene code uses. */
public final class ViewIds {
    public static final int accele_bg = R.id.accele_bg;
    public static final int ad_close = R.id.ad_close;
    public static final int bg_out_top = R.id.bg_out_top;
    public static final int fl_ad = R.id.fl_ad;
    public static final int iv_clean = R.id.iv_clean;
    public static final int iv_state1 = R.id.iv_state1;
    public static final int iv_state1_ring = R.id.iv_state1_ring;
    public static final int iv_state2 = R.id.iv_state2;
    public static final int iv_state2_ring = R.id.iv_state2_ring;
    public static final int iv_state3 = R.id.iv_state3;
    public static final int iv_state3_ring = R.id.iv_state3_ring;
    public static final int layout_slide = R.id.layout_slide;
    public static final int lin_charge_complete = R.id.lin_charge_complete;
    public static final int lin_charge_no_complete = R.id.lin_charge_no_complete;
    public static final int ll_clean = R.id.ll_clean;
    public static final int ll_memory = R.id.ll_memory;
    public static final int ll_state = R.id.ll_state;
    public static final int ll_state2 = R.id.ll_state2;
    public static final int ll_temperature = R.id.ll_temperature;
    public static final int lottie_view = R.id.lottie_view;
    public static final int tv_charge_progress = R.id.tv_charge_progress;
    public static final int tv_charge_time = R.id.tv_charge_time;
    public static final int tv_date = R.id.tv_date;
    public static final int tv_memory = R.id.tv_memory;
    public static final int tv_out_content = R.id.tv_out_content;
    public static final int tv_out_title = R.id.tv_out_title;
    public static final int tv_slide = R.id.tv_slide;
    public static final int tv_temperature = R.id.tv_temperature;
    public static final int tv_time = R.id.tv_time;
    public static final int view_line1 = R.id.view_line1;
    public static final int view_line2 = R.id.view_line2;
}
