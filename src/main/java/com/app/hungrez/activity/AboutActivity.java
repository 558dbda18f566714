/*
 * Shows the installed app's version name and offers a back button and a terms-of-use row, which
 * opens the terms link in whatever app handles it.
 */
package com.app.hungrez.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hungrez.R;

public class AboutActivity extends AppCompatActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rel_term)
    RelativeLayout relTerm;
    @BindView(R.id.txt_app_v)
    TextView txt_app_v;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding must run after setContentView and before the version label is used, or the
        // annotated fields stay null.
        ButterKnife.bind(this);
        try {
            // The app's own package is looked up, so NameNotFoundException only leaves the label
            // as the layout set it.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            // A versionName of "2.1" shows as "2.1 Live".
            txt_app_v.setText(version + " Live");

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Only these two ids are routed here, so the default branch throws if another view is ever
     * wired in.
     */
    @OnClick({R.id.img_back, R.id.rel_term})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.rel_term:

                showUrlBrowser(getString(R.string.link_terms_of_use), "Terms of use", false);

                break;

            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    /**
     * ACTION_VIEW lets the system choose a handler for the URL, and startActivity throws
     * ActivityNotFoundException when none exists.
     */
    public void showUrlBrowser(String url, String title, boolean isApi) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);

    }
}
