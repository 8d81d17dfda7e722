/*
 * Sign-up screen that creates a Firebase email/password account and then sends a verification
 * mail. onCreate binds the views with ButterKnife and makes this activity the click handler for
 * the register button and the login link; onClick dispatches by view id. createNewAccount checks
 * the input, shows the progress bar and chains two asynchronous tasks: account creation, then the
 * verification mail, whose success sends the user to login. The getters and setters check the
 * bound view fields for null before use.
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

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.InstanceIdResult;
import com.torletor.mydatingchat.R;

import androidx.appcompat.app.AppCompatActivity;

import j.m.c.g_2;

public final class ActivityRegister extends AppCompatActivity implements View.OnClickListener {


    /**
     * Filled by ButterKnife.bind in onCreate through ActivityRegister_ViewBinding; all are null
     * until then.
     */
    @BindView(R.id.register_button) public Button createAccountButton;
    @BindView(R.id.register_email) public EditText userEmail;
    @BindView(R.id.register_password) public EditText userPassword;
    @BindView(R.id.already_have_accont) public TextView alreadyHaveAccount;
    @BindView(R.id.progress_bar) public ProgressBar progressBar;

    public FirebaseAuth myFirebaseAuth;
    public DatabaseReference dataRootReference;
    public Task<InstanceIdResult> firebaseInstanceId;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity);
        // Fills the @BindView fields; the click listeners set below rely on those views being
        // non-null.
        ButterKnife.bind(this);
        myFirebaseAuth = FirebaseAuth.getInstance();
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        g_2.a(database, "FirebaseDatabase.getInstance()");
        dataRootReference = database.getReference();
        TextView clickableView = this.alreadyHaveAccount;
        if (clickableView == null) {
            g_2.b("alreadyHaveAccount");
            throw null;
        }
        clickableView.setOnClickListener(this);
        clickableView = this.createAccountButton;
        if (clickableView == null) {
            g_2.b("createAccountButton");
            throw null;
        }
        clickableView.setOnClickListener(this);
    }

    /**
     * Ids other than the two listed are ignored.
     */
    public void onClick(View v) {
        if(v==null){
            g_2.a("v");
            throw null;
        }
        switch(v.getId()) {

            case R.id.register_button:
                createNewAccount();
                break;
            case R.id.already_have_accont:
                sendUserToLoginActivity();
                break;
        }
    }

    /**
     * Setters reject null, so a field assigned through them stays non-null.
     */
    public final void setAlreadyHaveAccount(TextView alreadyHaveAccount) {
        if (alreadyHaveAccount == null) {
            g_2.a("<set-?>");
            throw null;
        }
        this.alreadyHaveAccount = alreadyHaveAccount;
    }

    public final void setCreateAccountButton(Button createAccountButton) {
        if (createAccountButton == null) {
            g_2.a("<set-?>");
            throw null;
        }
        this.createAccountButton = createAccountButton;
    }

    public final void setProgressBar(ProgressBar progressBar) {
        if (progressBar == null) {
            g_2.a("<set-?>");
            throw null;
        }
        this.progressBar = progressBar;
    }

    public final void setUserEmail(EditText userEmail) {
        if (userEmail == null) {
            g_2.a("<set-?>");
            throw null;
        }
        this.userEmail = userEmail;
    }

    public final void setUserPassword(EditText userPassword) {
        if (userPassword == null) {
            g_2.a("<set-?>");
            throw null;
        }
        this.userPassword = userPassword;
    }

    /**
     * Reads the email and password text and checks them in order. An empty email stops with a
     * toast. A password under six characters shows a toast and stops, so "abc12" (length 5) is
     * rejected while "abc123" goes on to createUserWithEmailAndPassword. Firebase can still reject
     * the pair, which lands in the failure branch below.
     */
    private final void createNewAccount() {
        EditText input = this.userEmail;
        if (input == null) {
            g_2.b("userEmail");
            throw null;
        }

        String email = input.getText().toString();
        input = this.userPassword;
        if (input == null) {
            g_2.b("userPassword");
            throw null;
        }
        String password = input.getText().toString();
        if (TextUtils.isEmpty(email)) {
            Toast.makeText(this, "Please enter Email", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, " Please enter password", Toast.LENGTH_SHORT).show();
        }

        // An empty password also ends up here, since its length is 0.
        if (password.length() < 6) {
            Toast.makeText(
                    this,
                    "Password too short, enter minimum 6 characters!",
                    Toast.LENGTH_SHORT
            ).show();
        } else {


                ProgressBar progress = this.progressBar;
                if (progress == null) {
                    g_2.b("progressBar");
                    throw null;
                }

                // Hidden again when creation fails, or once the verification mail is sent or fails.
                progress.setVisibility(View.VISIBLE);
                FirebaseAuth auth = this.myFirebaseAuth;
                if (auth == null) {
                    g_2.a();
                    throw null;
                }

                // Asynchronous: createNewAccount returns at once, and the listener runs on the
                // main thread once Firebase answers.
                auth.createUserWithEmailAndPassword(email, password)
                        .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                            public final void onComplete(Task<AuthResult> task) {
                                if (task != null) {

                                    if (task.isSuccessful()) {
                                        FirebaseAuth auth = ActivityRegister.this.myFirebaseAuth;
                                        if (auth == null) {
                                            g_2.a();
                                            throw null;
                                        }

                                        // A successful creation also signs the new user in, so
                                        // getCurrentUser returns that account here.
                                        FirebaseUser firebaseUser = auth.getCurrentUser();
                                        if(firebaseUser!=null) {
                                            // The mail is sent only after creation succeeds, and
                                            // the user is sent to login only once the mail has
                                            // gone out.
                                            Task verificationTask = firebaseUser.sendEmailVerification();
                                            if(verificationTask!=null) {
                                                verificationTask.addOnCompleteListener(new OnCompleteListener() {
                                                    public final void onComplete(Task task) {
                                                        if (task != null) {

                                                            if (task.isSuccessful()) {
                                                                Toast.makeText(ActivityRegister.this, "Please check your mailbox", Toast.LENGTH_SHORT).show();
                                                                ActivityRegister.this.sendUserToLoginActivity();
                                                                // The progress bar is hidden in each outcome of the
                                                                // mail task, success or failure.
                                                                ActivityRegister.this.getProgressBar().setVisibility(View.INVISIBLE);
                                                            } else {
                                                                Toast.makeText(ActivityRegister.this, "Error ", Toast.LENGTH_SHORT).show();
                                                                ActivityRegister.this.getProgressBar().setVisibility(View.INVISIBLE);
                                                            }

                                                            return;
                                                        } else {
                                                            g_2.a("task");
                                                            throw null;
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                    } else {
                                        // Creation failed, for example on a malformed or already
                                        // registered address; the toast gives no reason.
                                        Toast.makeText(ActivityRegister.this, "Error ", Toast.LENGTH_SHORT).show();
                                        ActivityRegister.this.getProgressBar().setVisibility(View.INVISIBLE);
                                    }

                                    return;
                                } else {
                                    g_2.a("task");
                                    throw null;
                                }
                            }
                        });


        }
    }

    /**
     * Plain start with no flags, so this screen stays on the back stack below login.
     */
    final void sendUserToLoginActivity() {
        startActivity(new Intent(this, ActivityLogin.class));
    }

    public final TextView getAlreadyHaveAccount() {
        TextView alreadyHaveAccount = this.alreadyHaveAccount;
        if (alreadyHaveAccount == null) {
            g_2.b("alreadyHaveAccount");
            throw null;
        }
        return alreadyHaveAccount;
    }

    public final Button getCreateAccountButton() {
        Button createAccountButton = this.createAccountButton;
        if (createAccountButton == null) {
            g_2.b("createAccountButton");
            throw null;
        }
        return createAccountButton;
    }

    /**
     * Used from the task callbacks; the null branch ends in an exception if the view was never
     * bound or has been unbound.
     */
    public final ProgressBar getProgressBar() {
        ProgressBar progressBar = this.progressBar;
        if (progressBar == null) {
            g_2.b("progressBar");
            throw null;
        }
        return progressBar;
    }

    public final EditText getUserEmail() {
        EditText userEmail = this.userEmail;
        if (userEmail == null) {
            g_2.b("userEmail");
            throw null;
        }
        return userEmail;
    }

    public final EditText getUserPassword() {
        EditText userPassword = this.userPassword;
        if (userPassword == null) {
            g_2.b("userPassword");
            throw null;
        }
        return userPassword;
    }
}
