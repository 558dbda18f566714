/*
 * Shows the user's refer code and the wallet name from the session, and lets the user copy or
 * share the code. onCreate resolves both once, into the code field and the screen texts. onClick
 * reads that same field for both copy and share, so they always use the code shown on screen.
 */
package com.app.hungrez.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hungrez.R;
import com.app.hungrez.model.User;
import com.app.hungrez.utiles.SessionManager;

/**
 * Refer a friend: the user's own refer code, which a friend enters when signing up; copy it or
 * share it.
 */
public class ReferlActivity extends AppCompatActivity {

    @BindView(R.id.txt_t1)
    TextView txtT1;
    @BindView(R.id.txt_t2)
    TextView txtT2;
    @BindView(R.id.txt_t3)
    TextView txtT3;
    @BindView(R.id.txt_code)
    TextView txtCode;
    @BindView(R.id.txt_share)
    TextView txtShare;
    @BindView(R.id.txt_copy)
    TextView txtCopy;
    @BindView(R.id.txt_walletname)
    TextView txtWalletname;

    /**
     * Set once in onCreate. It is "" when there is no user or no refer code, and copy and share
     * then carry an empty code.
     */
    String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referl);
        ButterKnife.bind(this);
        SessionManager sessionManager = new SessionManager(this);
        User user = sessionManager.getUserDetails("");
        code = user != null && user.getRefercode() != null ? user.getRefercode() : "";
        // The wallet name fills three places: its own label and both explanation lines.
        String wallet = sessionManager.getStringData(SessionManager.walletname);
        txtWalletname.setText(wallet);
        txtT1.setText("Invite your friends");
        txtT2.setText("Share your code. A friend who signs up with it orders with a bonus in " + wallet + ".");
        txtT3.setText("You get a bonus in " + wallet + " too.");
        txtCode.setText(code);
    }

    @OnClick({R.id.txt_code, R.id.txt_copy, R.id.txt_share, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_code:
            // Tapping the code and tapping the copy button do the same thing.
            case R.id.txt_copy:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is only descriptive; the pasted text is the code alone.
                clipboard.setPrimaryClip(ClipData.newPlainText("refer code", code));
                Toast.makeText(this, "Copied !", Toast.LENGTH_SHORT).show();
                break;
            case R.id.txt_share:
                Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, "Sign up on " + getString(R.string.app_name) + " with my code " + code + " and get a bonus on your first order.");
                // A chooser is always shown, so the user picks the target app even when a default
                // exists for text/plain.
                startActivity(Intent.createChooser(intent, "Share via"));
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }
}
