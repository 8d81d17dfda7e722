/*
 * Connects ActivityFriendsFind's findFriendRecyclerList field to the RecyclerView in its window,
 * and releases it again. The one-argument constructor searches the activity's decor view. unbind
 * nulls the field and throws if it is called twice.
 */
package com.torletor.mydatingchat.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torletor.mydatingchat.R;

import butterknife.internal.Utils;

public final class ActivityFriendsFind_ViewBinding implements Unbinder {

  public ActivityFriendsFind target;

  public ActivityFriendsFind_ViewBinding(ActivityFriendsFind target){
    this(target, target.getWindow().getDecorView());
  }

  public ActivityFriendsFind_ViewBinding(ActivityFriendsFind target, View source){
    this.target = target;

    // This throws if the layout has no view with that id or if the view is not a RecyclerView.
    target.findFriendRecyclerList = Utils.findRequiredViewAsType(source, R.id.find_recycler_friend_list, "field 'findFriendRecyclerList'", RecyclerView.class);
  }

  public void unbind(){
    ActivityFriendsFind target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findFriendRecyclerList = null;
  }

}
