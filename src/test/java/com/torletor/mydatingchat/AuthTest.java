/*
 * Drives the register, login and forgot-password screens with Robolectric by typing into their
 * fields and clicking their buttons. Each outcome is read from the toast shown and the activity
 * started. Accounts come from signUp, and signOut resets the current user between steps. Checks
 * asserted straight after a click, with no idle(), expect the toast during the click itself.
 */
package com.torletor.mydatingchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.firebase.auth.FirebaseAuth;
import com.torletor.mydatingchat.activity.ActivityForget;
import com.torletor.mydatingchat.activity.ActivityLogin;
import com.torletor.mydatingchat.activity.ActivityMain;
import com.torletor.mydatingchat.activity.ActivityRegister;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Register, sign in and password reset. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest extends TestSupport {

    /**
     * Builds a fresh login screen, enters the credentials, clicks and idles, so the caller can
     * assert the toast and the next activity right away.
     */
    private static ActivityLogin login(String email, String password) {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        login.userEmail.setText(email);
        login.userPassword.setText(password);
        login.loginButton.performClick();
        idle();
        return login;
    }

    @Test
    public void registerOpensLoginAndTheSameCredentialsSignIn() {
        ActivityRegister register = Robolectric.buildActivity(ActivityRegister.class).setup().get();
        register.userEmail.setText("ann@example.org");
        register.userPassword.setText("abc123");
        register.createAccountButton.performClick();
        idle();
        assertEquals("Please check your mailbox", toast());
        // A successful registration toasts and then moves to the login screen.
        assertEquals(ActivityLogin.class.getName(), started(register));

        // Signs out first, so the sign-in being checked is the one the login screen performs.
        FirebaseAuth.getInstance().signOut();
        ActivityLogin login = login("ann@example.org", "abc123");
        assertEquals(ActivityMain.class.getName(), started(login));
        assertEquals("Logged in Successful", toast());
    }

    @Test
    public void registerRefusesAnEmptyEmailAShortPasswordAndATakenAddress() {
        ActivityRegister register = Robolectric.buildActivity(ActivityRegister.class).setup().get();
        // No email is entered, so the empty-email message must appear during the click.
        register.userPassword.setText("abc123");
        register.createAccountButton.performClick();
        assertEquals("Please enter Email", toast());

        register.userEmail.setText("ann@example.org");
        // Five characters, one below the six the message asks for.
        register.userPassword.setText("abc12");
        register.createAccountButton.performClick();
        idle();
        assertEquals("Password too short, enter minimum 6 characters!", toast());
        // A password that is too short must leave no user signed in.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        // Creates the address first, so the next attempt with it is refused as taken. The email
        // typed earlier is still in the field.
        signUp("ann@example.org");
        FirebaseAuth.getInstance().signOut();
        register.userPassword.setText("abc123");
        register.createAccountButton.performClick();
        idle();
        // The expected text ends in a space, exactly as the screen shows it.
        assertEquals("Error ", toast());
        // A refused registration starts no activity.
        assertNull(started(register));
    }

    @Test
    public void signInRefusesAWrongPasswordAndLinksToRegisterAndReset() {
        signUp("ann@example.org");
        FirebaseAuth.getInstance().signOut();
        ActivityLogin login = login("ann@example.org", "wrong-password");
        assertEquals("Error", toast());
        assertNull(started(login));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        // "short" is five characters, so the length message appears again; the email typed earlier
        // is still in place.
        login.userPassword.setText("short");
        login.loginButton.performClick();
        idle();
        assertEquals("Password too short, enter minimum 6 characters!", toast());

        // Each link opens its own screen from the login activity.
        login.newAccount.performClick();
        idle();
        assertEquals(ActivityRegister.class.getName(), started(login));
        login.forgotPassword.performClick();
        idle();
        assertEquals(ActivityForget.class.getName(), started(login));
    }

    @Test
    public void resetMailGoesToAKnownAddressOnly() {
        signUp("ann@example.org");
        ActivityForget forget = Robolectric.buildActivity(ActivityForget.class).setup().get();
        // The email field is empty, so the click is refused with a toast and no request is made.
        forget.forgetButton.performClick();
        assertEquals("Please write your email address first...", toast());

        // An address with no account gets "Error" and stays on this screen. Only the registered
        // address gets the mail message and moves to login.
        forget.forgetEmailInput.setText("nobody@example.org");
        forget.forgetButton.performClick();
        idle();
        assertEquals("Error", toast());
        assertNull(started(forget));

        forget.forgetEmailInput.setText("ann@example.org");
        forget.forgetButton.performClick();
        idle();
        assertEquals("Please check your Email Account...", toast());
        assertEquals(ActivityLogin.class.getName(), started(forget));
    }
}
