/*
 * List adapter that inflates item_video rows into PlayerBinding holders for String items. Binding
 * a row sets the player scale type and puts the play/pause indicator into a hidden playing state
 * with the mask shown. It then wires the overlay to a PlayPauseClickListener. For row 0 it also
 * notifies an optional first-bind listener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dravevel.comic.R;

import app.ui.base.BaseListAdapter;
import app.ui.binding2.PlayerBinding;

public final class VideoAdapter extends BaseListAdapter<PlayerBinding, String> {

    public interface OnFirstBindListener {
        void onFirstBind(PlayerBinding binding);
    }

    public OnFirstBindListener listener;

    public VideoAdapter(Context context) {
        super(context);
    }


    @Override public PlayerBinding inflateBinding(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToRoot) {
        // The parent is passed so the row's layout params come from it, while attaching is left to
        // the caller's attachToRoot flag.
        View view = inflater.inflate(R.layout.item_video, parent, false);
        if (attachToRoot) parent.addView(view);
        PlayerBinding binding = PlayerBinding.bind(view);
        return binding;
    }

    @Override public PlayerBinding createHolder(View view) {
        PlayerBinding binding = PlayerBinding.bind(view);
        return binding;
    }

    @Override public void bindItem(PlayerBinding binding, String data, int position) {
        binding.playerView.setScaleType(102);
        // This fires every time position 0 is bound, not just once, so a rebound first row calls
        // the listener again.
        if (listener != null && position == 0) {
            listener.onFirstBind(binding);
        }
        binding.ppv.setPlaying(true);
        binding.ppv.setVisibility(View.GONE);
        binding.maskView.setVisibility(View.VISIBLE);
        binding.overlay.setOnClickListener(new PlayPauseClickListener(binding));
    }
}
