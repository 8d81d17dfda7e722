/*
 * Signs a user in with email and password through Firebase Authentication and handles the three
 * clickable views on the login screen. onCreate binds the views and prepares the auth instance, a
 * "Users" database reference and an instance-id task. onSaveClick dispatches by view id to the
 * forgot-password screen, the login check or the register screen. AllowUserToLogin validates the
 * input, shows the progress bar and, on success, replaces the whole task with ActivityMain.
 */
package com.torletor.mydatingchat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.torletor.mydatingchat.R;

import androidx.appcompat.app.AppCompatActivity;

import j.m.c.g_2;

public final class ActivityLogin extends AppCompatActivity {

    @BindView(R.id.new_account) public TextView newAccount;
    @BindView(R.id.forget_password_button) public TextView forgotPassword;
    @BindView(R.id.login_button) public Button loginButton;
    @BindView(R.id.login_email) public EditText userEmail;
    @BindView(R.id.login_password) public EditText userPassword;

    /**
     * onCreate sets this field, and AllowUserToLogin uses it for the sign-in call.
     */
    public FirebaseAuth mFirebaseAuth;
    @BindView(R.id.progress_bar) public ProgressBar progressBar;
    public DatabaseReference usersReference;
    /**
     * onCreate assigns this from getInstanceId(), which returns at once with a task that completes
     * asynchronously.
     */
    public Task<InstanceIdResult> firebaseInstanceId;
    public final TextView getForgotPassword() {
        return forgotPassword;
    }
    /**
     * As with every setter here, a null argument ends in a throw and the field keeps its old view.
     */
    public final void setForgotPassword(TextView forgotPassword) {
        if (forgotPassword == null) {
            g_2.a("<set-?>");
            throw null;
        }
        this.forgotPassword = forgotPassword;
    }

    public final Button getLoginButton() {
        return loginButton;
    }

    public final void setLoginButton(Button loginButton) {
        if (loginButton == null) {
            g_2.a("<set-?>");
            throw null;
        }
        this.loginButton = loginButton;
    }

    public final TextView getNewAccount() {
        return newAccount;
    }

    public final void setNewAccount(TextView newAccount) {
        if (newAccount == null) {
            g_2.a("<set-?>");
            throw null;
        }
        this.newAccount = newAccount;
    }

    public final ProgressBar getProgressBar() {
        return progressBar;
    }

    public final void setProgressBar(ProgressBar progressBar) {
        if (progressBar == null) {
            g_2.a("<set-?>");
            throw null;
        }
        this.progressBar = progressBar;
    }

    public final EditText getUserEmail() {
        return userEmail;
    }

    public final void setUserEmail(EditText userEmail) {
        if (userEmail == null) {
            g_2.a("<set-?>");
            throw null;
        }
        this.userEmail = userEmail;
    }

    public final EditText getUserPassword() {
        return userPassword;
    }

    public final void setUserPassword(EditText userPassword) {
        if (userPassword == null) {
            g_2.a("<set-?>");
            throw null;
        }
        this.userPassword = userPassword;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // This comes after setContentView so that ActivityLogin_ViewBinding can find the ids and
        // attach the click listeners that call onSaveClick.
        ButterKnife.bind(this);
        this.mFirebaseAuth = FirebaseAuth.getInstance();
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        g_2.a(database, "FirebaseDatabase.getInstance()");
        this.usersReference = database.getReference().child("Users");
        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        g_2.a(instanceId, "FirebaseInstanceId.getInstance()");
        this.firebaseInstanceId = instanceId.getInstanceId();
    }

    /**
     * The three ids share one handler; ActivityLogin_ViewBinding registers a listener on each view
     * and passes the clicked view in.
     */
    @OnClick({ R.id.login_button, R.id.new_account, R.id.forget_password_button})
    public final void onSaveClick(View view) {
        if (view == null) {
            g_2.a("view");
            throw null;
        } else {
            // An id that is not listed here passes through the switch with no effect.
            switch(view.getId()) {
                case R.id.forget_password_button:
                    Intent run = new Intent(this, ActivityForget.class);
                    this.startActivity(run);
                    break;
                case R.id.login_button:
                    this.AllowUserToLogin();
                    break;
                case R.id.new_account:
                    this.sendUserToRegisterActivity();
                    break;
            }

        }
    }

    /**
     * The checks run in order: empty email, empty password, then password length. Only the email
     * check returns early, so an empty password also fails the length check below and shows a
     * second toast.
     */
    private void AllowUserToLogin() {
        String email = this.userEmail.getText().toString();
        String password = this.userPassword.getText().toString();
        if (TextUtils.isEmpty(email)) {
            Toast.makeText(this, "Please enter Email...", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, " Please enter password...", Toast.LENGTH_SHORT).show();
        }

        // For example, "abc12" (5 characters) is refused here, while "abc123" (6) goes on to sign
        // in.
        if (password.length() < 6) {
            Toast.makeText(this, "Password too short, enter minimum 6 characters!", Toast.LENGTH_SHORT).show();

        } else {
            // The progress bar is shown before the asynchronous call and hidden again in
            // onComplete for both success and failure.
            this.progressBar.setVisibility(View.VISIBLE);
            FirebaseAuth auth = this.mFirebaseAuth;
            if (auth == null) {
                g_2.a();
                throw null;
            }

            // signInWithEmailAndPassword returns at once, and the listener runs on the main thread
            // when Firebase answers.
            auth.signInWithEmailAndPassword(email, password).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                @Override
                public final void onComplete(Task<AuthResult> task) {
                    if (task == null) {
                        g_2.a("task");
                        throw null;
                    }

                    String message;
                    // Every failure, such as a wrong password or no network, ends in the same
                    // "Error" toast.
                    if (task.isSuccessful()) {
                        sendUserToMainActivity();
                        message = "Logged in Successful";

                    } else {
                        message = "Error";
                    }
                    Toast.makeText(ActivityLogin.this, message, Toast.LENGTH_SHORT).show();
                    ActivityLogin.this.getProgressBar().setVisibility(View.INVISIBLE);
                }
            });


        }
    }

    private void sendUserToMainActivity() {
        Intent mainIntent = new Intent(this, ActivityMain.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the current task, so Back from
        // ActivityMain cannot return to the login screen, and finish() ends this activity as well.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(mainIntent);
        this.finish();
    }

    private void sendUserToRegisterActivity() {
        Intent registerIntent = new Intent(this, ActivityRegister.class);
        // No flags are set, so the login screen stays on the back stack beneath the register
        // screen.
        this.startActivity(registerIntent);
    }
}
