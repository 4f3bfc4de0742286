package core;

/** ButterKnife's DebouncingOnClickListener ({@link app.ads.ClickAction}) under the name the bindings use. */
public abstract class ClickListener extends app.ads.ClickAction {
}
