/*
 * Connects the three row views of a FindFriendViewHolder to the ids in its inflated item layout,
 * and later clears them. The constructor looks up each id inside source and stores the view in the
 * holder's public field. unbind nulls those fields and can run only once.
 */
package com.torletor.mydatingchat.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torletor.mydatingchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public final class ActivityFriendsFind$FindFriendViewHolder_ViewBinding implements Unbinder {

  public ActivityFriendsFind.FindFriendViewHolder target;

  public ActivityFriendsFind$FindFriendViewHolder_ViewBinding(ActivityFriendsFind.FindFriendViewHolder target, View source){
    this.target = target;

    target.userName = Utils.findRequiredViewAsType(source, R.id.users_profile_name, "field 'userName'", TextView.class);
    target.userStatus = Utils.findRequiredViewAsType(source, R.id.user_statur, "field 'userStatus'", TextView.class);
    target.imageProfile = Utils.findRequiredViewAsType(source, R.id.users_profile_images, "field 'imageProfile'", CircleImageView.class);
  }

  public void unbind(){
    ActivityFriendsFind.FindFriendViewHolder target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.userStatus = null;
    target.imageProfile = null;
  }

}
