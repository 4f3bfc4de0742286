/*
 * Takes the ActiveEvent from the ServiceLocator into scene before super.onCreate, so it is already
 * set when BaseActivity.onCreate calls initViews; onSceneReady is an empty hook.
 */
package com.quameza.app.main.base;

import app.ads.ServiceLocator;
import common.ActiveEvent;

import android.os.Bundle;

public abstract class BaseSceneActivity extends BaseActivity {

    public ActiveEvent scene;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        scene = ServiceLocator.getInstance().get(ActiveEvent.class);
        super.onCreate(savedInstanceState);

    }

    public void onSceneReady() {

    }
}
