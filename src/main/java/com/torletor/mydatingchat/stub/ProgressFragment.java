/*
 * Shows the progress layout as a fragment and logs a debug line under the tag "tag" when the
 * fragment is created; it adds no other behaviour.
 */
package com.torletor.mydatingchat.stub;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.torletor.mydatingchat.R;

@SuppressLint("ValidFragment")
public class ProgressFragment extends Fragment {
    public ImageView progress_iv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("tag","onCreate");

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would add the view twice.
        View rootView = inflater.inflate(R.layout.progress, container, false);

        return rootView;
    }

}
