package cm.lib.tool;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AppContextHolder;
import app.ads.ServiceLocator;

/** Base of the app's screens: keeps the app context and the resumed activity for the ad code. */
public class SessionActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (ServiceLocator.getAppContext() == null) {
            ServiceLocator.setAppContext(getApplicationContext());
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppContextHolder.currentActivity = this;
    }

    @Override
    public void onDestroy() {
        if (AppContextHolder.currentActivity == this) {
            AppContextHolder.currentActivity = null;
        }
        super.onDestroy();
    }
}
