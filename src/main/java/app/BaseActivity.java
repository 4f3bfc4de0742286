package app;

/** {@link app.ads.BaseActivity} for the result page, which calls refreshPage() once an optimisation is recorded. */
public abstract class BaseActivity extends app.ads.BaseActivity {
    public void refreshPage() {
    }
}
