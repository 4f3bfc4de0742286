package cm.scene.main;

import app.ads.BaseChargeActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the scene pages: the charge screens' base (over the lock screen, layout, the scene key's
 * ad), with the layout bound and the views set up for the page key.
 */
public abstract class BaseSceneActivity extends BaseChargeActivity {
    public Unbinder unbinder;

    public abstract void setupPage(String key);

    @Override
    public void initView(String scene) {
        unbinder = ButterKnife.bind(this);
        setupPage(getIntent().getStringExtra("page_key"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
    }
}
