package core;

/** ButterKnife's view lookup ({@link app.ads.ViewFinder}) under the name the bindings call. */
public class ViewFinder extends app.ads.ViewFinder {
}
