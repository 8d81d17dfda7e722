/*
 * Opening screen that puts QuestionFragment in the content view and waits for its answer through
 * yesOrNo. That answer either moves on to ActivityMain or finishes the activity.
 */
package com.torletor.mydatingchat.stub;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torletor.mydatingchat.activity.ActivityMain;

/**
 * The launcher: shows QuestionFragment, whose answer comes back through yesOrNo.
 */
public class IntroActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation. After recreation the fragment manager restores the question
        // fragment itself, and replacing it again would reset it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new QuestionFragment()).commit();
        }
    }

    /**
     * 1 shows ProgressFragment and goes on to the main screen, which sends a signed-out user to
     * login; 0 closes the app.
     */
    public void yesOrNo(int answer) {
        if (answer == 1) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new ProgressFragment()).commit();
            // The intro activity is not finished here, so it stays behind the main screen showing
            // the progress fragment.
            startActivity(new Intent(this, ActivityMain.class));
        } else {
            finish();
        }
    }
}
