package cm.lib.tool;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.ServiceLocator;

/** Base of the app's screens: keeps the app context for the ad code. */
public class SessionActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (ServiceLocator.getAppContext() == null) {
            ServiceLocator.setAppContext(getApplicationContext());
        }
        super.onCreate(savedInstanceState);
    }
}
