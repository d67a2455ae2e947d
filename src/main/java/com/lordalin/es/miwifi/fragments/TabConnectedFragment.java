/*
 * Shows a tab whose content is only the static tab_connected layout. It is inflated without
 * attaching to the container, because the fragment manager adds the returned view itself.
 */
package com.lordalin.es.miwifi.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lordalin.es.miwifi.R;

public class TabConnectedFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tab_connected, container, false);
    }
}
