package com.selvirel.video.qkdcontent.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selvirel.sdk.video.model.ChannelModel;

/**
 * The content area under the lock-screen header, for one channel. The video feed it would list is
 * not part of this app, so the area stays empty.
 */
public class LockScreenVideoContentFragment extends Fragment {

    public static LockScreenVideoContentFragment newInstance(ChannelModel channel) {
        LockScreenVideoContentFragment fragment = new LockScreenVideoContentFragment();
        Bundle args = new Bundle();
        args.putSerializable("extra_tab_menu", channel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
