// Stand-in for play-services-maps (served, but its map never becomes ready here: Play services draw it).
// The fragment shows its GoogleMap's view and hands the map over in getMapAsync, on the main thread once
// the view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new GoogleMap.Surface(inflater.getContext(), map);
        for (OnMapReadyCallback callback : waiting) handOver(callback);
        waiting.clear();
        return view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // No main-thread check here; the Maps library's getMapAsync throws IllegalStateException
        // when called off the main thread.
        if (map.view != null) handOver(callback);
        else waiting.add(callback);
    }

    private void handOver(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
