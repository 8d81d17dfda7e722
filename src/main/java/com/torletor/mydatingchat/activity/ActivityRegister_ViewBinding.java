/*
 * ButterKnife binder for ActivityRegister. The two-argument constructor finds five required views
 * under a root view and writes them into the activity's public fields, and unbind sets them back
 * to null. A missing id or a view of another type fails during construction, and the field name
 * appears in the error message.
 */
package com.torletor.mydatingchat.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torletor.mydatingchat.R;

import butterknife.internal.Utils;

public final class ActivityRegister_ViewBinding implements Unbinder {

   public ActivityRegister_ViewBinding(ActivityRegister target, View source) {
      this.target = target;
      target.createAccountButton = Utils
              .findRequiredViewAsType(source, R.id.register_button, "field 'createAccountButton'", Button.class);

      target.userEmail = Utils
              .findRequiredViewAsType(source, R.id.register_email, "field 'userEmail'",
              EditText.class);
      target.userPassword = Utils
              .findRequiredViewAsType(source, R.id.register_password, "field 'userPassword'",
              EditText.class);
      target.alreadyHaveAccount = Utils
              .findRequiredViewAsType(source, R.id.already_have_accont, "field 'alreadyHaveAccount'",
              TextView.class);
      target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'",
              ProgressBar.class);
   }

   /**
    * target is cleared before the fields, so any later unbind call throws IllegalStateException.
    */
   public void unbind() {
      ActivityRegister target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.createAccountButton = null;
         target.userEmail = null;
         target.userPassword = null;
         target.alreadyHaveAccount = null;
         target.progressBar = null;
      }
   }

   /**
    * Binds against the window's decor view, which holds the layout set by setContentView; that
    * call must come first.
    */
   public ActivityRegister_ViewBinding(ActivityRegister register) {
      this(register, register.getWindow().getDecorView());
   }

   /**
    * Non-null only between construction and unbind.
    */
   public ActivityRegister target;
}
