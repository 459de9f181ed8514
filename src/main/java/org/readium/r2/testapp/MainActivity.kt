/*
 * Launcher activity that inflates the main layout and, on a fresh start only, asks the bookshelf
 * view model to copy the bundled samples into storage.
 */
package org.readium.r2.testapp

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import org.readium.r2.testapp.bookshelf.BookshelfViewModel

/**
 * The launcher activity: hosts the featured-apps navigation graph and copies the bundled samples.
 */
class MainActivity : FragmentActivity() {

    /**
     * Created lazily and scoped to this activity, so a configuration change gets the same instance
     * back.
     */
    private val bookshelfViewModel: BookshelfViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Once per launch, not again when the activity is recreated.
        if (savedInstanceState == null) {
            bookshelfViewModel.copySamplesFromAssetsToStorage()
        }
    }
}
