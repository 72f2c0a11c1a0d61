package i8

// Stands in for com.google.android.gms.maps.model.Polyline (what GoogleMap.addPolyline returns); an
// alias, so library values keep their type.
typealias f_2 = com.google.android.gms.maps.model.Polyline
