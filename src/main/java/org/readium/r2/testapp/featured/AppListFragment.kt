package org.readium.r2.testapp.featured

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.readium.r2.testapp.R

class AppListFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_app_list, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)

        // Replaced below by a three-column grid; the last assignment wins.
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Array order is display order. Strings are resolved on each view creation, so they follow
        // the current locale.
        val apps = arrayOf(
            App(
                getString(R.string.philaw_title), // Use the title from strings.xml
                getString(R.string.philaw_description), // Use the description from strings.xml
                R.drawable.philaw_icon, // Icon resource
                R.drawable.reviews_philaw, // App screenshot resource
                getString(R.string.philaw_url) // URL from strings.xml
            ),
            App(
                getString(R.string.rpc_title), // Use the title from strings.xml
                getString(R.string.rpc_description), // Use the description from strings.xml
                R.drawable.rpc_icon, // Icon resource
                R.drawable.reviews_penal_code, // App screenshot resource
                getString(R.string.rpc_url) // URL from strings.xml
            ),
            App(
                getString(R.string.consti_title), // Use the title from strings.xml
                getString(R.string.consti_description), // Use the description from strings.xml
                R.drawable.consti_icon, // Icon resource
                R.drawable.reviews_consti, // App screenshot resource
                getString(R.string.consti_url) // URL from strings.xml
            ),
            App(
                getString(R.string.rizal_title), // Use the title from strings.xml
                getString(R.string.rizal_description), // Use the description from strings.xml
                R.drawable.rizal_icon, // Icon resource
                R.drawable.app_review_rizal, // App screenshot resource
                getString(R.string.rizal_url) // URL from strings.xml
            ))

        // Handle app item clicks
        val adapter = AppListAdapter(apps.toList()) { app ->
            // When an app item is clicked, navigate to the AppDetailFragment
            val bundle = Bundle().apply {
                // These keys must match the ones AppDetailFragment reads; a mismatched string key
                // shows empty text, and a missing int key gives 0.
                putString("appName", app.name)
                putString("appDescription", app.description)
                putInt("appScreenShot", app.appScreenShot)
                putString("downloadUrl", app.downloadUrl)
            }

            // Use the NavController to navigate to the next fragment
            val navController = findNavController()
            // The action is resolved from the current destination, so it only works while this
            // fragment is shown; otherwise the navigation library throws.
            navController.navigate(
                R.id.action_appListFragment_to_appDetailFragment,
                bundle
            )
        }

        recyclerView.adapter = adapter
        // Three columns per row, for example four apps fill one full row and one cell of the
        // second.
        recyclerView.layoutManager =
            GridLayoutManager(requireContext(), 3)

        return view
    }
}
