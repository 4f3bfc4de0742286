package app;

/** {@link com.quameza.app.main.base.BaseActivity} for the result page, which calls refreshPage() once an optimisation is recorded. */
public abstract class BaseActivity extends com.quameza.app.main.base.BaseActivity {
    public void refreshPage() {
    }
}
