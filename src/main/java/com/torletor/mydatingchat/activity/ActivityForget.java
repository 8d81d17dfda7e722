/*
 * Asks Firebase Auth to send a password-reset email to the address typed by the user. It opens the
 * login screen once the request succeeds and shows a short error toast if it fails. Empty input
 * only shows a hint, and no request is made.
 */
package com.torletor.mydatingchat.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.torletor.mydatingchat.R;

public final class ActivityForget extends AppCompatActivity implements View.OnClickListener {

    public Button forgetButton;
    public EditText forgetEmailInput;
    public FirebaseAuth myAuth;
    public Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public Path path = new Path();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);

        forgetEmailInput = findViewById(R.id.forget_email);
        forgetButton = findViewById(R.id.forget_button);

        myAuth = FirebaseAuth.getInstance();
        // The activity is the listener only for this button, so onClick needs no id check.
        forgetButton.setOnClickListener(this);
    }

    public void onClick(View view) {
        // The text is sent as typed; only the empty string is rejected before the request.
        String userEmail = forgetEmailInput.getText().toString();

        if (TextUtils.isEmpty(userEmail)) {
            Toast.makeText(this, "Please write your email address first...", Toast.LENGTH_SHORT).show();
        } else {
            // The request is asynchronous, and its result arrives in this callback on the main
            // thread, where the toasts and startActivity run.
            myAuth.sendPasswordResetEmail(userEmail).addOnCompleteListener((Task<Void> task) -> {
                if (task.isSuccessful()) {
                    Toast.makeText(ActivityForget.this, "Please check your Email Account...", Toast.LENGTH_SHORT).show();
                    // The login screen is started on top of this one without finishing it, so back
                    // navigation returns here.
                    startActivity(new Intent(ActivityForget.this, ActivityLogin.class));
                } else {
                    Toast.makeText(ActivityForget.this, "Error", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Accessors for the two views that onCreate finds by id.
     */
    public Button getForgetButton() {
        return forgetButton;
    }

    public void setForgetButton(Button forgetButton) {
        this.forgetButton = forgetButton;
    }

    public EditText getForgetEmailInput() {
        return forgetEmailInput;
    }

    public void setForgetEmailInput(EditText forgetEmailInput) {
        this.forgetEmailInput = forgetEmailInput;
    }
}
