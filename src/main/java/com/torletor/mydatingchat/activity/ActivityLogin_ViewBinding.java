/*
 * Connects ActivityLogin's six view fields to its window and routes clicks on the login,
 * new-account and forgot-password views to onSaveClick. The constructor keeps the three clickable
 * views in their own fields so that unbind can detach their listeners after nulling the activity's
 * fields. The binding can be undone only once.
 */
package com.torletor.mydatingchat.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torletor.mydatingchat.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class ActivityLogin_ViewBinding implements Unbinder {

  public ActivityLogin target;
  public View loginButtonView;
  public View newAccountView;
  public View forgotPasswordView;


  public ActivityLogin_ViewBinding(ActivityLogin target){
    this(target, target.getWindow().getDecorView());
  }
  /**
   * target is final because the anonymous listeners below capture it and call onSaveClick on it.
   */
  public ActivityLogin_ViewBinding(final ActivityLogin target, View source){
    this.target = target;

    // findRequiredView throws if the id is missing, castView then checks the view's type, and the
    // quoted text names the field and method in that error.
    View view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onSaveClick'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", Button.class);
    loginButtonView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the first has been
    // handled, so a quick double tap calls onSaveClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView){
        target.onSaveClick(clickedView);
      }
    });
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.login_email, "field 'userEmail'", EditText.class);
    target.userPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'userPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.new_account, "field 'newAccount' and method 'onSaveClick'");
    target.newAccount = Utils.castView(view, R.id.new_account, "field 'newAccount'", TextView.class);
    newAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView){
        target.onSaveClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password_button, "field 'forgotPassword' and method 'onSaveClick'");
    target.forgotPassword = Utils.castView(view, R.id.forget_password_button, "field 'forgotPassword'", TextView.class);
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView){
        target.onSaveClick(clickedView);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  public void unbind(){
    ActivityLogin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginButton = null;
    target.userEmail = null;
    target.userPassword = null;
    target.newAccount = null;
    target.forgotPassword = null;
    target.progressBar = null;

    // Removing each listener drops its reference to the activity, so the views no longer keep the
    // activity reachable.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    newAccountView.setOnClickListener(null);
    newAccountView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
  }

}
