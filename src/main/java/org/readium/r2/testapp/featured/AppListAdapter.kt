/*
 * Binds a fixed list of apps to rows, each showing the app's name and logo, and passes a tap on a
 * row to the caller's callback with that row's app. The list is never changed here, so the item
 * count always equals its size. Each view holder looks up its child views once at creation, and
 * binding reuses them.
 */
package org.readium.r2.testapp.featured

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.readium.r2.testapp.R

class AppListAdapter(
    private val apps: List<App>,
    private val onAppClick: (App) -> Unit
) : RecyclerView.Adapter<AppListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_app, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val app = apps[position]
        holder.appName.text = app.name
        holder.appLogo.setImageResource(app.logoResId)

        // Handle app item clicks
        holder.itemView.setOnClickListener {
            onAppClick(app)
        }
    }

    override fun getItemCount(): Int = apps.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val appName: TextView = itemView.findViewById(R.id.appName)
        val appLogo: ImageView = itemView.findViewById(R.id.appLogo)
    }
}
