package app.ads;

import butterknife.internal.DebouncingOnClickListener;

/** ButterKnife's {@link DebouncingOnClickListener} under the name the bindings use: implement doClick(View). */
public abstract class ClickAction extends DebouncingOnClickListener {
}
