package i8

// Stands in for com.google.android.gms.maps.model.Marker (what GoogleMap.addMarker returns); an
// alias, so library values keep their type.
typealias c_2 = com.google.android.gms.maps.model.Marker
