/*
 * Connects ActivitySettings to its layout for ButterKnife: the constructor looks up each required
 * view by id, stores it in the activity's field, and sends clicks on the save button and the
 * profile picture to onSaveClick through debouncing listeners. unbind clears those fields and
 * listeners, and can run only once.
 */
package com.torletor.mydatingchat.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torletor.mydatingchat.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class ActivitySettings_ViewBinding implements Unbinder {
   public ActivitySettings target;
   public View updateSettingsButtonView;
   public View profileImageView;

   public ActivitySettings_ViewBinding(ActivitySettings target) {
      // Uses the window's decor view as the root, so ids are searched in the activity's whole
      // layout.
      this(target, target.getWindow().getDecorView());
   }

   public ActivitySettings_ViewBinding(final ActivitySettings target, View source) {
      this.target = target;
      // findRequiredView throws with this description when the id is missing, so layout ids and
      // field names must stay in step.
      View clickView = Utils.findRequiredView(source, R.id.update_settings_button, "field 'updateSettingsAccount' and method 'onSaveClick'");
      target.updateSettingsAccount = Utils.castView(clickView, R.id.update_settings_button, "field 'updateSettingsAccount'", Button.class);
      this.updateSettingsButtonView = clickView;
      // A debouncing listener ignores a second click arriving before it re-enables, so a double
      // tap runs onSaveClick once.
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onSaveClick(clicked);
         }
      });
      target.userName = Utils.findRequiredViewAsType(source, R.id.set_user_name, "field 'userName'", EditText.class);
      target.userStatus = Utils.findRequiredViewAsType(source, R.id.set_profile_status, "field 'userStatus'", EditText.class);
      clickView = Utils.findRequiredView(source, R.id.set_profile_image, "field 'userImageProfile' and method 'onSaveClick'");
      target.userImageProfile = Utils.castView(clickView, R.id.set_profile_image, "field 'userImageProfile'", RoundedImageView.class);
      this.profileImageView = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onSaveClick(clicked);
         }
      });
      target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_phone_active, "field 'progressBar'", ProgressBar.class);
   }

   public void unbind() {
      ActivitySettings target = this.target;
      if (target == null) {
         // A second unbind throws, because the first one clears target.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.updateSettingsAccount = null;
         target.userName = null;
         target.userStatus = null;
         target.userImageProfile = null;
         target.progressBar = null;
         // The click views are kept in fields only so their listeners can be removed here.
         this.updateSettingsButtonView.setOnClickListener(null);
         this.updateSettingsButtonView = null;
         this.profileImageView.setOnClickListener(null);
         this.profileImageView = null;
      }
   }
}
