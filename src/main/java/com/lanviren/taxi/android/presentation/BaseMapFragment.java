package com.lanviren.taxi.android.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.firebase.messaging.t_2;

import mapview.MapViewController;

/**
 * The fragment that hosts the map on the driver screens: map is the map (its remote delegate in
 * map.b), mapView the same map as the screens' map controllers and camera drive it.
 */
public class BaseMapFragment extends Fragment {
    public final GoogleMap map = new GoogleMap();
    public final MapViewController mapView = new MapViewController(new t_2(map.b), 0);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
