package common;

/** ButterKnife's view lookup ({@link app.ads.ViewFinder}) under the name the bindings call. */
public class ViewUtils extends app.ads.ViewFinder {
}
