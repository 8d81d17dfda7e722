/*
 * Lets the signed-in user view and edit a profile kept under Users/<uid> in Firebase Realtime
 * Database, with the picture stored in Firebase Storage. onCreate binds the views, records the
 * user's uid and the database and storage roots, hides the name field and attaches a listener that
 * fills the form from the stored node. A tap on the picture opens the gallery; onActivityResult
 * sends the chosen image to a fixed square crop, uploads the crop as <uid>.jpg, writes its
 * download URL to the node's image child and reloads the picture. A tap on save checks name and
 * status, merges them with the image value into the node and, on success, opens the main screen on
 * a fresh task. Both flows share photoUrl, rootReference and currentUserId, so they rely on
 * onCreate having run first.
 */
package com.torletor.mydatingchat.activity;

import android.content.Intent;
import android.net.Uri;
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
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torletor.mydatingchat.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import j.m.c.g_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;
import java.util.Map;

/**
 * A profile editing screen whose views are filled by ButterKnife and whose data lives in Firebase;
 * all network results arrive in callbacks on this activity.
 */
public final class ActivitySettings extends AppCompatActivity {
   /**
    * Companion instance of a nested class that has only constructors and holds no state.
    */
   public static final ActivitySettings.Companion Companion = new ActivitySettings.Companion(null);
   /**
    * Request code for the gallery pick; onActivityResult tells it apart from 203, the crop request
    * code, so the two values must stay different.
    */
   public static final int galleryPick = 1;
   /**
    * Uid of the signed-in user, set in onCreate; it names both the Users/<uid> node and the
    * <uid>.jpg file in storage.
    */
   public String currentUserId;
   public FirebaseAuth myFirebaseAuth;
   /**
    * Bound in onCreate by ButterKnife.bind; made visible when a cropped image starts uploading.
    */
   @BindView(R.id.progress_bar_phone_active)
   public ProgressBar progressBar;
   /**
    * Root of the Realtime Database, set in onCreate before any read or write uses it.
    */
   public DatabaseReference rootReference;
   public TextView textbar;
   /**
    * The Save step uses photoUrl only when it is non-empty. Here it starts as a single space;
    * retrieveUserInfo sets it to the stored image, and an upload to the download URL.
    */
   public String photoUrl = " ";
   /**
    * Kept so onDestroy can remove the exact listener retrieveUserInfo attached.
    */
   public ValueEventListener userInfoListener;
   @BindView(R.id.update_settings_button)
   public Button updateSettingsAccount;
   @BindView(R.id.set_profile_image)
   public RoundedImageView userImageProfile;
   @BindView(R.id.set_user_name)
   public EditText userName;
   /**
    * Storage folder "Profile Images", set in onCreate; uploads go to <uid>.jpg inside it, and
    * updateSettings also uses its string form as an initial image value.
    */
   public StorageReference userProfileImageReference;
   @BindView(R.id.set_profile_status)
   public EditText userStatus;

   /**
    * The listener below stays attached until onDestroy, so onDataChange runs once with the current
    * data and again on every later change to this user's node.
    */
   private final void retrieveUserInfo() {
      DatabaseReference rootRef = this.rootReference;
      if (rootRef == null) {
         g_2.a();
      }

      // Every read and write in this class goes through Users/<currentUserId>.
      DatabaseReference usersRef = rootRef.child("Users");
      String userId = this.currentUserId;
      if (userId == null) {
         g_2.a();
      }

      // addValueEventListener returns the listener it was given, so the field holds the same
      // object onDestroy later detaches.
      userInfoListener = usersRef.child(userId).addValueEventListener(new ValueEventListener() {
         // A cancelled read does nothing beyond the null check; the form keeps what it already
         // shows.
         public void onCancelled(DatabaseError databaseError) {
            if (databaseError == null) {
               g_2.a("databaseError");
               throw null;
            }
         }

         public void onDataChange(DataSnapshot dataSnapshot) {
            if (dataSnapshot == null) {
               g_2.a("dataSnapshot");
               throw null;
            }

            // Three cases by which children exist: name and image fill both text fields and the
            // picture; name without image fills only the text fields; a missing node or missing
            // name asks the user to set up the profile.
            if (dataSnapshot.exists() && dataSnapshot.hasChild("name") && dataSnapshot.hasChild("image")) {
               DataSnapshot childSnapshot = dataSnapshot.child("name");
               g_2.a(childSnapshot, "dataSnapshot.child(\"name\")");
               String name = String.valueOf(childSnapshot.getValue());
               // Status is read without a hasChild check; if it is absent, getValue returns null
               // and String.valueOf turns that into the text "null", which is what the field
               // shows.
               DataSnapshot statusSnapshot = dataSnapshot.child("status");
               g_2.a(statusSnapshot, "dataSnapshot.child(\"status\")");
               String status = String.valueOf(statusSnapshot.getValue());
               childSnapshot = dataSnapshot.child("image");
               g_2.a(childSnapshot, "dataSnapshot.child(\"image\")");
               String image = String.valueOf(childSnapshot.getValue());
               // A later Save writes the stored picture back, not a blank.
               ActivitySettings.this.photoUrl = image;
               EditText field = ActivitySettings.this.getUserName();
               if (field == null) {
                  g_2.a();
               }

               field.setText(name);
               field = ActivitySettings.this.getUserStatus();
               if (field == null) {
                  g_2.a();
               }

               field.setText(status);
               // Glide is given the application context, and the blank drawable shows until the
               // image loads.
               RequestBuilder requestBuilder = Glide.with(ActivitySettings.this.getApplicationContext()).load(image).placeholder(R.drawable.blank);
               RoundedImageView profileImage = ActivitySettings.this.getUserImageProfile();
               if (profileImage == null) {
                  g_2.a();
               }

               requestBuilder.into(profileImage);
               profileImage = ActivitySettings.this.getUserImageProfile();
               if (profileImage == null) {
                  g_2.a();
               }

               // Removes the view's background drawable so only the loaded picture is drawn.
               profileImage.setBackground(null);
            } else if (dataSnapshot.exists() && dataSnapshot.hasChild("name")) {
               // Name without image: text fields are filled, while the picture and photoUrl keep
               // their current values.
               DataSnapshot nameSnapshot = dataSnapshot.child("name");
               g_2.a(nameSnapshot, "dataSnapshot.child(\"name\")");
               String name = String.valueOf(nameSnapshot.getValue());
               DataSnapshot statusSnapshot = dataSnapshot.child("status");
               g_2.a(statusSnapshot, "dataSnapshot.child(\"status\")");
               String status = String.valueOf(statusSnapshot.getValue());
               EditText field = ActivitySettings.this.getUserName();
               if (field == null) {
                  g_2.a();
               }

               field.setText(name);
               field = ActivitySettings.this.getUserStatus();
               if (field == null) {
                  g_2.a();
               }

               field.setText(status);
            } else {
               EditText nameField = ActivitySettings.this.getUserName();
               if (nameField == null) {
                  g_2.a();
               }

               // The name field is hidden in onCreate and made visible only here, when no profile
               // name is stored.
               nameField.setVisibility(View.VISIBLE);
               Toast.makeText(ActivitySettings.this, "Please set & update your profile", Toast.LENGTH_SHORT).show();
            }

         }
      });
   }

   /**
    * Opens the main screen and ends this one; the cleared task leaves nothing to go back to.
    */
   private final void sendUserToMainActivity() {
      Intent sendUserToMainActivityIntent = new Intent(this, ActivityMain.class);
      // new task, clearing the back stack
      sendUserToMainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      this.startActivity(sendUserToMainActivityIntent);
      this.finish();
   }

   /**
    * Reads both fields, rejects an empty name and then an empty status with a toast, and otherwise
    * merges uid, name, status and image into Users/<uid>. updateChildren writes only these four
    * keys, so other children of the node stay as they were.
    */
   private final void updateSettings() {
      EditText field = this.userName;
      if (field == null) {
         g_2.b("userName");
      }

      if (field == null) {
         g_2.a();
      }

      String setUserName = field.getText().toString();
      field = this.userStatus;
      if (field == null) {
         g_2.b("userStatus");
      }

      if (field == null) {
         g_2.a();
      }

      String setStatus = field.getText().toString();
      // Name is checked first, so when both fields are empty only the name message appears.
      if (TextUtils.isEmpty(setUserName)) {
         Toast.makeText(this, "Please write your user name first...", Toast.LENGTH_SHORT).show();
      } else if (TextUtils.isEmpty(setStatus)) {
         Toast.makeText(this, "Please write your status...", Toast.LENGTH_SHORT).show();
      } else {
         Map<String, Object> map = new HashMap<>();
         map.put("uid", this.currentUserId);
         map.put("name", setUserName);
         map.put("status", setStatus);
         // image first gets the text form of the storage folder reference; the next step replaces
         // it whenever photoUrl is non-empty. Example: with photoUrl still at its initial single
         // space, TextUtils.isEmpty returns false, so image becomes that space.
         String imageReference = String.valueOf(this.userProfileImageReference);
         map.put("image", imageReference);
         if (!TextUtils.isEmpty(this.photoUrl)) {
            map.put("image", this.photoUrl);
         }

         DatabaseReference rootRef = this.rootReference;
         if (rootRef == null) {
            g_2.a();
         }

         DatabaseReference usersRef = rootRef.child("Users");
         String userId = this.currentUserId;
         if (userId == null) {
            g_2.a();
         }

         // The listener runs on success and on failure alike; only success leaves the screen, and
         // its toast is shown after startActivity has been called.
         usersRef.child(userId).updateChildren(map).addOnCompleteListener(new OnCompleteListener<Void>() {
            public void onComplete(Task<Void> task) {
               if (task == null) {
                  g_2.a("task");
                  throw null;
               } else {
                  Toast toast;
                  String error;
                  if (task.isSuccessful()) {
                     ActivitySettings.this.sendUserToMainActivity();
                     toast = Toast.makeText(ActivitySettings.this, "Profile Update Successfully", Toast.LENGTH_SHORT);
                  } else {
                     // String.valueOf on the exception gives its toString, the class name followed
                     // by the message.
                     error = String.valueOf(task.getException());
                     toast = Toast.makeText(ActivitySettings.this, "Error " + error, Toast.LENGTH_SHORT);
                  }

                  toast.show();
               }
            }
         });
      }
   }

   /**
    * Getters return the bound views; the fields are null until ButterKnife.bind runs in onCreate.
    */
   public final ProgressBar getProgressBar() {
      ProgressBar bar = this.progressBar;
      if (bar == null) {
         g_2.b("progressBar");
      }

      return bar;
   }

   public final Button getUpdateSettingsAccount() {
      Button button = this.updateSettingsAccount;
      if (button == null) {
         g_2.b("updateSettingsAccount");
      }

      return button;
   }

   public final RoundedImageView getUserImageProfile() {
      RoundedImageView imageView = this.userImageProfile;
      if (imageView == null) {
         g_2.b("userImageProfile");
      }

      return imageView;
   }

   public final EditText getUserName() {
      EditText field = this.userName;
      if (field == null) {
         g_2.b("userName");
      }

      return field;
   }

   public final EditText getUserStatus() {
      EditText field = this.userStatus;
      if (field == null) {
         g_2.b("userStatus");
      }

      return field;
   }

   /**
    * Handles two requests in turn: the gallery result starts the crop screen, and the crop result
    * (203) starts a chain of storage upload, download URL request, database write and picture
    * reload.
    */
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // A cancelled pick or a null Intent starts no crop.
      if (requestCode == galleryPick && resultCode == RESULT_OK && data != null) {
         // Content Uri of the picked image, handed to the crop screen as its source.
         Uri imageUri = data.getData();
         // Square crop: ratio 1 by 1, fixed so the user cannot change it, with guidelines shown.
         CropImageOptions cropOptions = new CropImageOptions();
         cropOptions.guidelines = CropImageView.Guidelines.ON;
         cropOptions.aspectRatioX = 1;
         cropOptions.aspectRatioY = 1;
         cropOptions.fixAspectRatio = true;
         cropOptions.validate();
         cropOptions.validate();
         // The crop activity is started directly, with source and options packed in one bundle
         // under CROP_IMAGE_EXTRA_BUNDLE; its answer returns to this method with request code 203.
         Intent cropIntent = new Intent();
         cropIntent.setClass(this, CropImageActivity.class);
         Bundle extras = new Bundle();
         extras.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
         extras.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOptions);
         cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", extras);
         this.startActivityForResult(cropIntent, 203);
      }

      // 203: result of the crop activity
      if (requestCode == 203) {
         CropImageView.CropResult result;
         if (data != null) {
            // Crop result sent back under CROP_IMAGE_EXTRA_RESULT; null when no Intent came back.
            result = (CropImage.ActivityResult)data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
         } else {
            result = null;
         }

         // Only a successful crop starts an upload; a cancelled crop leaves everything unchanged.
         if (resultCode == RESULT_OK) {
            ProgressBar bar = this.progressBar;
            if (bar == null) {
               g_2.b("progressBar");
            }

            if (bar == null) {
               g_2.a();
            }

            // The bar is shown here and hidden again when the upload or URL request fails, or after
            // the database write for "image" completes, whether it succeeds or fails.
            bar.setVisibility(View.VISIBLE);
            g_2.a(result, "result");
            Uri resultUri = result.getUri();
            StorageReference imageFolder = this.userProfileImageReference;
            if (imageFolder == null) {
               g_2.a();
            }

            // One file per user, <uid>.jpg, so each new upload replaces the earlier picture at the
            // same path.
            final StorageReference filePath = imageFolder.child(this.currentUserId + ".jpg");
            g_2.a(filePath, "userProfileImageReferenc\u2026ild(\"$currentUserId.jpg\")");
            // One failure listener serves both the upload and the download URL request: it shows
            // the error message and hides the bar.
            final OnFailureListener uploadFailed = new OnFailureListener() {
               public final void onFailure(Exception exception) {
                  Toast.makeText(ActivitySettings.this, "Error Occurred..." + exception.getMessage(), Toast.LENGTH_SHORT).show();
                  ActivitySettings.this.getProgressBar().setVisibility(View.INVISIBLE);
               }
            };
            // Each step starts only when the previous one succeeds: the URL is requested after
            // putFile succeeds, and the database write after the URL arrives.
            filePath.putFile(resultUri).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
               public final void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                  filePath.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                     public final void onSuccess(Uri uri) {
                        String downloadUrl = uri.toString();
                        g_2.a(downloadUrl, "uri.toString()");
                        // photoUrl is set before the write, so a later Save sends this URL as
                        // image even if the write below fails.
                        ActivitySettings.this.photoUrl = downloadUrl;
                        DatabaseReference rootRef = ActivitySettings.this.rootReference;
                        if (rootRef == null) {
                           g_2.a();
                        }

                        DatabaseReference usersRef = rootRef.child("Users");
                        String userId = ActivitySettings.this.currentUserId;
                        if (userId == null) {
                           g_2.a();
                        }

                        // Writes only the image child, leaving name and status as stored.
                        usersRef.child(userId).child("image").setValue(downloadUrl).addOnCompleteListener(new OnCompleteListener<Void>() {
                           public final void onComplete(Task<Void> task) {
                              if (task == null) {
                                 g_2.a("task");
                                 throw null;
                              } else {
                                 Toast toast;
                                 DatabaseReference databaseRoot;
                                 if (task.isSuccessful()) {
                                    toast = Toast.makeText(ActivitySettings.this, "Profile image stored successfully", Toast.LENGTH_SHORT);
                                    toast.show();
                                    ProgressBar uploadBar = ActivitySettings.this.getProgressBar();
                                    if (uploadBar == null) {
                                       g_2.a();
                                    }

                                    // INVISIBLE keeps the bar's layout space.
                                    uploadBar.setVisibility(View.INVISIBLE);
                                    databaseRoot = ActivitySettings.this.rootReference;
                                    if (databaseRoot == null) {
                                       g_2.a();
                                    }

                                    DatabaseReference users = databaseRoot.child("Users");
                                    String currentId = ActivitySettings.this.currentUserId;
                                    if (currentId == null) {
                                       g_2.a();
                                    }

                                    // A single read reloads the new picture; the listener in
                                    // retrieveUserInfo follows later changes.
                                    users.child(currentId).addListenerForSingleValueEvent(new ValueEventListener() {
                                       public void onCancelled(DatabaseError databaseError) {
                                          if (databaseError == null) {
                                             g_2.a("databaseError");
                                             throw null;
                                          }
                                       }

                                       public void onDataChange(DataSnapshot dataSnapshot) {
                                          if (dataSnapshot == null) {
                                             g_2.a("dataSnapshot");
                                             throw null;
                                          }

                                          // Only the image child is used here; while loading, the
                                          // picture shows blank_square, unlike the blank drawable
                                          // in retrieveUserInfo.
                                          if (dataSnapshot.hasChild("image")) {
                                             DataSnapshot imageSnapshot = dataSnapshot.child("image");
                                             g_2.a(imageSnapshot, "dataSnapshot.child(\"image\")");
                                             String image = String.valueOf(imageSnapshot.getValue());
                                             RequestBuilder requestBuilder = Glide.with(ActivitySettings.this.getApplicationContext()).load(image).placeholder(R.drawable.blank_square);
                                             RoundedImageView profileImage = ActivitySettings.this.getUserImageProfile();
                                             if (profileImage == null) {
                                                g_2.a();
                                             }

                                             requestBuilder.into(profileImage);
                                             profileImage = ActivitySettings.this.getUserImageProfile();
                                             if (profileImage == null) {
                                                g_2.a();
                                             }

                                             profileImage.setBackground(null);
                                          }

                                       }
                                    });
                                 } else {
                                    // On failure the exception carries the message shown in the
                                    // toast.
                                    Exception exception = task.getException();
                                    if (exception == null) {
                                       g_2.a();
                                    }

                                    String message = exception.getMessage();
                                    toast = Toast.makeText(ActivitySettings.this, "Error Occurred..." + message, Toast.LENGTH_SHORT);
                                    toast.show();
                                    ProgressBar uploadBar = ActivitySettings.this.getProgressBar();
                                    if (uploadBar == null) {
                                       g_2.a();
                                    }

                                    uploadBar.setVisibility(View.INVISIBLE);
                                 }

                              }
                           }
                        });
                     }
                  }).addOnFailureListener(uploadFailed);
               }
            }).addOnFailureListener(uploadFailed);
         }
      }

   }

   /**
    * ButterKnife routes clicks on both the save button and the profile image here; the view id
    * decides which action runs.
    */
   @OnClick
   public final void onSaveClick(View view) {
      if (view == null) {
         g_2.a("view");
         throw null;
      } else {
         if (view.getId() == R.id.update_settings_button) {
            this.updateSettings();
         }

         if (view.getId() == R.id.set_profile_image) {
            Intent gallaryIntent = new Intent();
            gallaryIntent.setAction("android.intent.action.GET_CONTENT");
            gallaryIntent.setType("image/*");
            this.startActivityForResult(gallaryIntent, galleryPick);
         }

      }
   }

   /**
    * Setters never store a null view: that branch ends in throw null, which raises a
    * NullPointerException if reached.
    */
   public final void setProgressBar(ProgressBar progressBar) {
      if (progressBar == null) {
         g_2.a("<set-?>");
         throw null;
      } else {
         this.progressBar = progressBar;
      }
   }

   public final void setUpdateSettingsAccount(Button updateSettingsAccount) {
      if (updateSettingsAccount == null) {
         g_2.a("<set-?>");
         throw null;
      } else {
         this.updateSettingsAccount = updateSettingsAccount;
      }
   }

   public final void setUserImageProfile(RoundedImageView userImageProfile) {
      if (userImageProfile == null) {
         g_2.a("<set-?>");
         throw null;
      } else {
         this.userImageProfile = userImageProfile;
      }
   }

   public final void setUserName(EditText userName) {
      if (userName == null) {
         g_2.a("<set-?>");
         throw null;
      } else {
         this.userName = userName;
      }
   }

   public final void setUserStatus(EditText userStatus) {
      if (userStatus == null) {
         g_2.a("<set-?>");
         throw null;
      } else {
         this.userStatus = userStatus;
      }
   }

   public void onBackPressed() {
      super.onBackPressed();
   }

   /**
    * Detaches the listener through the same Users/<uid> path and object, so onDataChange stops
    * firing for this destroyed activity.
    */
   public void onDestroy() {
      super.onDestroy();
      this.rootReference.child("Users").child(this.currentUserId).removeEventListener(this.userInfoListener);
   }

   /**
    * Order matters: setContentView before bind so the views exist, and currentUserId and
    * rootReference before retrieveUserInfo, which reads both.
    */
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.settings_action);
      ButterKnife.bind(this);
      FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
      this.myFirebaseAuth = firebaseAuth;
      if (firebaseAuth == null) {
         g_2.a();
      }

      // A signed-in user is expected here; its uid keys every read, write and upload.
      FirebaseUser currentUser = firebaseAuth.getCurrentUser();
      if (currentUser == null) {
         g_2.a();
      }

      g_2.a(currentUser, "myFirebaseAuth!!.currentUser!!");
      this.currentUserId = currentUser.getUid();
      FirebaseDatabase database = FirebaseDatabase.getInstance();
      g_2.a(database, "FirebaseDatabase.getInstance()");
      DatabaseReference rootRef = database.getReference();
      this.rootReference = rootRef;
      FirebaseStorage storage = FirebaseStorage.getInstance();
      g_2.a(storage, "FirebaseStorage.getInstance()");
      // Storage folder that profile pictures are uploaded into.
      this.userProfileImageReference = storage.getReference().child("Profile Images");
      EditText nameField = this.userName;
      if (nameField == null) {
         g_2.b("userName");
      }

      if (nameField == null) {
         g_2.a();
      }

      // Stays hidden unless retrieveUserInfo finds no stored name.
      nameField.setVisibility(View.INVISIBLE);
      this.retrieveUserInfo();
   }

   /**
    * Has only constructors; the one taking a marker calls the no-argument one.
    */
   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
