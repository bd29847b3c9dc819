package com.lanviren.taxi.android.presentation;

import androidx.fragment.app.Fragment;

/** The fragment that hosts the map on the driver screens. */
public class BaseMapFragment extends Fragment {
}
