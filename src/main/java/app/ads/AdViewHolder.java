package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * The view of a self-rendered ad: its slot id as text; a click is reported to the request's
 * platform and callback.
 */
public class AdViewHolder {
    public final AdRequest request;
    public final TextView view;

    public AdViewHolder(Context context, Bundle extras, AdRequest request) {
        this.request = request;
        view = new TextView(context);
    }

    public void load() {
        String[] params = request.getParams();
        view.setText(params != null ? params[1] : "");
        view.setOnClickListener(v -> {
            if (params != null) {
                AdReporter.report(request.getListener().getName(), AdReporter.buildEvent(params[0], params[1], params[2], params[3], "clicked"));
            }
            if (request.getCallback() != null) {
                request.getCallback().onAdClicked();
            }
        });
    }

    public View getView() {
        return view;
    }
}
