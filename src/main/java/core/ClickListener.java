package core;

import butterknife.internal.DebouncingOnClickListener;

/** ButterKnife's DebouncingOnClickListener under the name the bindings use. */
public abstract class ClickListener extends DebouncingOnClickListener {
}
