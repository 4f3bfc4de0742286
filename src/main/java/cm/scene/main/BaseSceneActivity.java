package cm.scene.main;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.SceneConfig;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import core.AdManager;
import core.ServiceFactory;

/** Base of the scene pages: shown over the lock screen, binds its layout, sets up the page key's views and shows the ad. */
public abstract class BaseSceneActivity extends AppCompatActivity {
    public Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract ViewGroup getAdContainer();

    public abstract void setupPage(String key);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowWhenLocked(true);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        setupPage(getIntent().getStringExtra("page_key"));
        String key = ServiceFactory.getInstance().create(SceneConfig.class).getAdKey(getIntent().getStringExtra("scene_key"));
        ServiceFactory.getInstance().create(AdManager.class).showInto(key, getAdContainer());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
    }
}
