package com.google.android.material.datepicker

import android.Manifest
import android.view.View
import androidx.core.app.ActivityCompat
import com.zalmerex.core.FilterType
import io.valretec.scan_document.ui.edit.EditActivity
import io.valretec.tat.ui.TATFragment
import io.valretec.testapp.ui.main.MainActivity
import io.valretec.testapp.ui.main.documentdetails.DocumentDetailsFragment
import io.valretec.testapp.ui.main.home.dashboard.DashboardFragment

/**
 * Stands in for a shared click listener whose caseId picks the action; target must be the type
 * that case casts to. Any caseId not listed falls to the last branch.
 */
class q_2(private val target: Any, private val caseId: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseId) {
            7 -> {
                // The black-and-white filter button of the edit screen.
                (target as EditActivity).applyFilter(FilterType.BLACK_WHITE)
            }
            10 -> {
                // The location prompt asks for the location permissions; the answer comes back
                // through MainActivity's permission callbacks under request code 39.
                val activity = target as MainActivity
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                    39
                )
            }
            11 -> {
                // Back button: leaves the document details screen.
                val fragment = target as DocumentDetailsFragment
                fragment.activity?.onBackPressed()
            }
            else -> {
                // The TAT card of the dashboard opens the TAT screen.
                val fragment = target as DashboardFragment
                fragment.showFragment(TATFragment::class)
            }
        }
    }
}
