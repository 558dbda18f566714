/*
 * Splash screen. It lets content draw under a transparent status bar, sets two static flags in
 * Constants to 1 and starts a background thread. That thread waits about a second, then opens
 * HomeActivity when the session's intro flag is true and LoginActivity otherwise, finishing itself
 * either way.
 */
package com.app.hungrez;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.app.hungrez.activity.HomeActivity;
import com.app.hungrez.activity.LoginActivity;
import com.app.hungrez.utiles.Constants;
import com.app.hungrez.utiles.SessionManager;

public class MainActivity extends AppCompatActivity {

    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only API 19-20 use the translucent flag, since setStatusBarColor does not exist
            // there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            // Lets the layout extend under the status bar.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor takes effect only when the translucent flag is not set, so it is
            // cleared first.
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_main);


        Constants.splash_open = 1;
        Constants.track_open = 1;
        sessionManager = new SessionManager(this);

        Thread thread = new Thread() {

            public void run() {
                try {
                    // An interruption cuts the wait short, but the finally block still navigates.
                    sleep(1000);

                } catch (InterruptedException e) {

                    e.printStackTrace();

                } finally {
                    System.out.println("AlexSessionmanager:-" + sessionManager.getBooleanData(SessionManager.intro));

                    if (sessionManager.getBooleanData(SessionManager.intro)) {
                        // The "refresh" extra is always true on this path.
                        Intent intent = new Intent(MainActivity.this, HomeActivity.class).putExtra("refresh", true);
                        startActivity(intent);
                        // Finishing removes the splash, so back from the next screen does not
                        // return here.
                        finish();
                    } else {
                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        };
        thread.start();
    }

    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            // With flags 0b0110 and bits 0b0100, on leaves 0b0110 and off gives 0b0010; other bits
            // are untouched.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // The edited attributes are written back so the window picks up the change.
        win.setAttributes(winParams);
    }
}
