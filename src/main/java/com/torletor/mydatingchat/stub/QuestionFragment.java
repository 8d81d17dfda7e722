/*
 * Shows a yes/no question with two image buttons and reports the choice to the hosting
 * IntroActivity through yesOrNo, passing 1 for the positive button and 0 for the negative one.
 * Only a positive tap also shows the progress bar, and onStop and onDestroy hide it again.
 */
package com.torletor.mydatingchat.stub;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.torletor.mydatingchat.R;

@SuppressLint("ValidFragment")
public class QuestionFragment extends Fragment implements View.OnClickListener {

    public ProgressBar progressBar;
    public ImageView positive_bt;
    public ImageView negative_bt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.question, container, false);
        // The lookups must come before the listeners are set; an id absent from the question
        // layout returns null, and setOnClickListener below would then throw.
        positive_bt = rootView.findViewById(R.id.positive_iv);
        negative_bt = rootView.findViewById(R.id.nagative_iv);
        progressBar = rootView.findViewById(R.id.progress_bar);
        positive_bt.setOnClickListener(this);
        negative_bt.setOnClickListener(this);
        return rootView;
    }
    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; only the two buttons registered in onCreateView
        // send clicks here, so default does nothing.
        switch (view.getId()) {
            // getActivity() is cast to IntroActivity, so the fragment must be hosted by that
            // activity or the cast throws ClassCastException.
            case R.id.positive_iv:
                ((IntroActivity) getActivity()).yesOrNo(1);
                progressBar.setVisibility(View.VISIBLE);
                break;
            case R.id.nagative_iv:
                ((IntroActivity) getActivity()).yesOrNo(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        progressBar.setVisibility(View.GONE);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Hiding the bar here means that, when the fragment starts again with its view kept, the
        // bar is not still showing from an earlier positive tap.
        progressBar.setVisibility(View.GONE);

    }
}
