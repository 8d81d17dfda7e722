/*
 * ButterKnife view binding for ActivityProfile. The constructor looks up five views by id under
 * the given root and assigns them straight into the activity's fields, and unbind clears them
 * again. Every lookup is required, so a missing id or a view of the wrong type fails at bind time,
 * and the quoted field name appears in the error message.
 */
package com.torletor.mydatingchat.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torletor.mydatingchat.R;

import butterknife.internal.Utils;

public final class ActivityProfile_ViewBinding implements Unbinder {
   public ActivityProfile_ViewBinding(ActivityProfile target, View source) {
      this.target = target;
      target.visitProfileImage = Utils.findRequiredViewAsType(source, R.id.visit_profile_image, "field 'visitProfileImage'",
              RoundedImageView.class);
      target.visitUserName = Utils.findRequiredViewAsType(source, R.id.visit_user_name, "field 'visitUserName'",
              TextView.class);
      target.visitProfileStatus = Utils.findRequiredViewAsType(source, R.id.visit_profile_status, "field 'visitProfileStatus'",
              TextView.class);
      target.send_message_button_request = Utils.findRequiredViewAsType(source, R.id.send_message_button_request, "field 'send_message_button_request'",
              Button.class);
      target.declineMesssageButton = Utils.findRequiredViewAsType(source, R.id.decline_message_request_button, "field 'declineMesssageButton'",
              Button.class);
   }

   /**
    * Uses the window's decor view as the root, so views are searched across the whole activity
    * layout; this must run after the content view is set.
    */
   public ActivityProfile_ViewBinding(ActivityProfile profile) {
      this(profile, profile.getWindow().getDecorView());
   }

   /**
    * Only one unbind is allowed; target is cleared first, so a second call throws
    * IllegalStateException.
    */
   public void unbind() {
      ActivityProfile target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.visitProfileImage = null;
         target.visitUserName = null;
         target.visitProfileStatus = null;
         target.send_message_button_request = null;
         target.declineMesssageButton = null;
      }
   }

   /**
    * Non-null only between construction and unbind.
    */
   public ActivityProfile target;
}
