package com.lanviren.taxi.android.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.map.overlay.BaseMapController;

import com.google.android.gms.maps.GoogleMap;
import com.google.firebase.messaging.t_2;

import mapview.MapViewController;

/**
 * The fragment that hosts the map on the driver screens: map is the map (its remote delegate in
 * map.b), mapView the same map as the screens' map controllers and camera drive it. A page puts
 * one in its map's container; its screen's map controller is shown on it by
 * BaseMapFragment.of(page).show(controller) and taken off by hide(controller).
 */
public class BaseMapFragment extends Fragment {
    public final GoogleMap map = new GoogleMap();
    public final MapViewController mapView = new MapViewController(new t_2(map.b), 0);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** Draws the controller's items (markers, circles, routes, tiles) on this map and moves its camera here. */
    public void show(BaseMapController controller) {
        controller.overlayStore.attach(mapView);
    }

    public void hide(BaseMapController controller) {
        if (controller.overlayStore.view == mapView) {
            controller.overlayStore.detach(mapView);
        }
    }

    /** The map fragment of a page (an activity holding one), or null when the page has none. */
    public static BaseMapFragment of(Object page) {
        if (page instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) page).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof BaseMapFragment) {
                    return (BaseMapFragment) fragment;
                }
            }
        }
        return null;
    }

    /** The page's map fragment: the one restored with the page, else a new one put in container. */
    public static BaseMapFragment in(FragmentActivity page, int container) {
        BaseMapFragment map = of(page);
        if (map == null) {
            map = new BaseMapFragment();
            page.getSupportFragmentManager().beginTransaction().add(container, map).commitNow();
        }
        return map;
    }
}
