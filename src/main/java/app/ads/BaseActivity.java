package app.ads;

/**
 * The base screen ({@link com.quameza.app.main.base.BaseActivity}) under the names its subclasses use:
 * the layout comes from getLayoutResId() (or an override of getLayoutId()), and init() runs after binding.
 */
public abstract class BaseActivity extends com.quameza.app.main.base.BaseActivity {
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return getLayoutResId();
    }

    public abstract void init();

    @Override
    public void initViews() {
        init();
    }
}
