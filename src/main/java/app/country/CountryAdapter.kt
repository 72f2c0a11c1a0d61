/*
 * ListAdapter diffs each submitted list against the last one with CountryDiffCallback; binding
 * fills a recycled holder's views and points its click at the row's current country.
 */
package app.country

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.valretec.prodapp.R
import java.util.Locale
import ui.util.Country

/**
 * Rows of the country list: flag, the country's name in the device language and its dialling
 * code. A tap on a row hands its country to the listener.
 */
class CountryAdapter : ListAdapter<Country, CountryAdapter.CountryViewHolder>(CountryDiffCallback()) {

    /**
     * Read at tap time, not at bind time, so it can be set after rows show; while it is null, taps
     * do nothing.
     */
    var listener: ((Country) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_country, parent, false)
        return CountryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val country = getItem(position)
        holder.flag.setImageResource(country.ensignId)
        // Built from the ISO region alone and named in the default locale, so region DE shows
        // Germany under English and Deutschland under German.
        holder.name.text = Locale.Builder().setRegion(country.isoCode).build().displayCountry
        holder.code.text = country.countryCode
        holder.itemView.setOnClickListener { listener?.invoke(country) }
    }

    class CountryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val flag: AppCompatImageView = view.findViewById(R.id.iv_ensign)
        val name: AppCompatTextView = view.findViewById(R.id.tv_country_name)
        val code: AppCompatTextView = view.findViewById(R.id.tv_country_code)
    }

    private class CountryDiffCallback : DiffUtil.ItemCallback<Country>() {
        /**
         * Equality also decides identity, so an edited country is treated as one removed and
         * another inserted rather than updated in place.
         */
        override fun areItemsTheSame(oldItem: Country, newItem: Country) = oldItem == newItem

        override fun areContentsTheSame(oldItem: Country, newItem: Country) = oldItem == newItem
    }
}
