/*
 * Finds the chat layout's views by id and stores them into ActivityChat's public fields, then
 * routes clicks on the send button to onSaveClick. unbind reverses this: it nulls the fields and
 * detaches the click listener, and it may run only once.
 */
package com.torletor.mydatingchat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torletor.mydatingchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityChat_ViewBinding implements Unbinder {
  public ActivityChat target;

  public View sendMessageButtonView;

  public ActivityChat_ViewBinding(ActivityChat target) {
    // Using the window's decor view as the root lets the lookups search the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityChat_ViewBinding(final ActivityChat target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and it puts
    // the quoted description into the message.
    target.listUsers = Utils.findRequiredViewAsType(source, R.id.listUserRecycler, "field 'listUsers'", RecyclerView.class);
    target.inputMessage = Utils.findRequiredViewAsType(source, R.id.input_message, "field 'inputMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_message_button, "field 'sendMessageButton' and method 'onSaveClick'");
    target.sendMessageButton = Utils.castView(view, R.id.send_message_button, "field 'sendMessageButton'", ImageButton.class);
    // Kept so that unbind can detach the click listener later.
    sendMessageButtonView = view;
    // The debouncing listener guards against rapid repeat clicks reaching onSaveClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onSaveClick(v);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.custom_profile_name, "field 'userName'", AppCompatTextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.custom_profile_image, "field 'userImage'", CircleImageView.class);
    target.userLastSeen = Utils.findRequiredViewAsType(source, R.id.custom_user_last_seen, "field 'userLastSeen'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ActivityChat target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listUsers = null;
    target.inputMessage = null;
    target.sendMessageButton = null;
    target.userName = null;
    target.userImage = null;
    target.userLastSeen = null;

    sendMessageButtonView.setOnClickListener(null);
    sendMessageButtonView = null;
  }
}
