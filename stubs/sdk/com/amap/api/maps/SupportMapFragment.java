// Stand-in for the AMap map fragment (com.amap.api.maps.SupportMapFragment); the app only names the type.
package com.amap.api.maps;

import android.support.v4.app.Fragment;

public class SupportMapFragment extends Fragment {
}
