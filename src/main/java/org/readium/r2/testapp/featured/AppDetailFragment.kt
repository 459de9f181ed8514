/*
 * Shows one app's name, description and image taken from the fragment arguments, and on a button
 * tap logs an analytics event and opens the download target. The arguments are read once when the
 * view is created, and the click listener captures those values. The download target is either a
 * web address, opened directly, or a package id, opened in a market app with the web store page as
 * a fallback.
 */
package org.readium.r2.testapp.featured

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.firebase.analytics.ParametersBuilder

import org.readium.r2.testapp.Application
import org.readium.r2.testapp.BuildConfig
import org.readium.r2.testapp.R

class AppDetailFragment : Fragment() {

    /**
     * Resolved on each access, so it works only while the fragment is attached to a context; the
     * click listener reads it at tap time.
     */
    private val app get() = requireContext().applicationContext as Application

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_app_detail, container, false)

        // Retrieve app data from arguments
        val appName = arguments?.getString("appName")
        val appDescription = arguments?.getString("appDescription")
        // Null only when there are no arguments at all; a Bundle without this key gives 0.
        val appScreenShot = arguments?.getInt("appScreenShot")
        val downloadUrl = arguments?.getString("downloadUrl")

        val appNameView = view.findViewById<TextView>(R.id.appName)
        val appDescView = view.findViewById<TextView>(R.id.appDescription)
        val appLogoView = view.findViewById<ImageView>(R.id.appLogo)
        val downloadButton = view.findViewById<Button>(R.id.downloadButton)

        appNameView.text = appName
        appDescView.text = appDescription
        // The logo view shows the screenshot resource, and the launcher icon is used only when
        // there are no arguments.
        appLogoView.setImageResource(appScreenShot ?: R.mipmap.ic_launcher)
        downloadButton.setOnClickListener {
            // With no download URL the tap does nothing, not even logging.
            if (downloadUrl != null) {
                app.firebaseAnalytics.logEvent(
                    "app_promo_clicked",
                    ParametersBuilder().apply {
                        param("target_app_package", downloadUrl)
                        param("source_app", BuildConfig.APPLICATION_ID)
                        param("app_name_displayed", appName ?: "Unknown")
                    }.bundle
                )

                // Launch the intent (either a direct URL or Play Store link)
                if (downloadUrl.startsWith("http")) {
                    // If it's an HTTP link, open in browser
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)))
                } else {
                    // If it's just a package name, open in Google Play
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$downloadUrl")))
                    } catch (e: ActivityNotFoundException) {
                        // If Play Store is not available, open in browser
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$downloadUrl")))
                    }
                }
            }
        }

        return view
    }
}
