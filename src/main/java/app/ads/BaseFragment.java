package app.ads;

/** The base fragment ({@link common.BaseFragment}) under the name its subclasses use. */
public abstract class BaseFragment extends common.BaseFragment {
}
