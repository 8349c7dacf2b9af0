/*
 * Shows purchase plans as selectable cards, labelling each one with its billing period and price,
 * and reports the chosen plan's position through clickListener. loadData replaces the whole list
 * and redraws it. Selection lives in two fields. alreadySelectedPosition stays -1 until binding
 * reaches the first plan with a free trial, which is auto-selected and reported. A user tap sets
 * it to -2 and records currentPosition, and from then on binding highlights only that card.
 */
package com.renrenex.freecollagemaker.photocollage.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bratetia.approck.lib.model.PurchaseModel.PurchaseDetailModel
import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.databinding.AdapterPlansBinding

class PlansAdapter : RecyclerView.Adapter<PlansAdapter.ViewHolder>() {

    /**
     * Holds the position the user last tapped. It is read only once alreadySelectedPosition is no
     * longer -1.
     */
    private var currentPosition: Int = -1

    private var productList: ArrayList<PurchaseDetailModel> = arrayListOf()

    var clickListener: ((Int) -> Unit)? = null
    /**
     * -1 means no plan is chosen yet and -2 means the user has tapped a card. Otherwise it holds
     * the adapter position of the auto-selected trial plan.
     */
    private var alreadySelectedPosition = -1

    @SuppressLint("NotifyDataSetChanged")
    fun loadData(productList: ArrayList<PurchaseDetailModel>) {
        // Copies the entries into the adapter's own list instead of keeping the caller's list
        // object.
        this.productList.clear()
        this.productList.addAll(productList)
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: AdapterPlansBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AdapterPlansBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val model = productList[position]
        // The period unit letter follows the two leading characters, e.g. "P1M" -> "M"
        val subscriptionPeriod = productList[position].subscriptionPeriod
        // "M" gives Monthly/Month and "W" gives Weekly/Week. Anything else, including a null
        // period, gives Yearly/Year. For example, "P1W" becomes "W", which gives Weekly.
        val period = subscriptionPeriod?.substring(2)
        val month = if (period == "M") {
            "Monthly" to "Month"
        } else {
            val subscriptionPeriod1 = productList[position].subscriptionPeriod
            val period1 = subscriptionPeriod1?.substring(2)
            if (period1 == "W") {
                "Weekly" to "Week"
            } else {
                "Yearly" to "Year"
            }
        }

        // For example, price "$4.99" with a monthly period shows "$4.99/Month".
        binding.txt3Price.text = model.price + "/" + month.second
        if (alreadySelectedPosition == -1) {
            // Before any tap, the first bound plan with a non-empty freeTrialPeriod becomes the
            // selection and is reported to clickListener. Plans bound before it are drawn
            // unselected.
            if (model.freeTrialPeriod != "") {
                alreadySelectedPosition = holder.adapterPosition
                binding.cl3Month.setBackgroundResource(R.drawable.bg_selected_premium)
                binding.run {
                    txt3Price.setTextColor(
                        ContextCompat.getColor(
                            txt3Price.context, R.color.white
                        )
                    )
                    tx3Month.setTextColor(
                        ContextCompat.getColor(
                            txt3Price.context, R.color.white
                        )
                    )
                }
                clickListener?.invoke(position)
            } else {
                binding.run {
                    txt3Price.setTextColor(
                        ContextCompat.getColor(
                            txt3Price.context, R.color.grey_3
                        )
                    )
                    cl3Month.setBackgroundResource(R.drawable.bg_unselected_premium)
                    tx3Month.setTextColor(
                        ContextCompat.getColor(
                            txt3Price.context, R.color.text_black
                        )
                    )
                }
            }
        } else {

            // Once selection is set, only the card at currentPosition is drawn as selected. Before
            // any tap currentPosition is -1, so if the auto-selected trial card is rebound it is
            // drawn unselected.
            if (currentPosition == position) {
                binding.run {
                    txt3Price.setTextColor(
                        ContextCompat.getColor(
                            txt3Price.context, R.color.white
                        )
                    )
                    cl3Month.setBackgroundResource(R.drawable.bg_selected_premium)
                    tx3Month.setTextColor(
                        ContextCompat.getColor(
                            txt3Price.context, R.color.white
                        )
                    )
                }
            } else {
                binding.run {
                    cl3Month.setBackgroundResource(R.drawable.bg_unselected_premium)
                    txt3Price.setTextColor(
                        ContextCompat.getColor(
                            txt3Price.context, R.color.grey_3
                        )
                    )
                    tx3Month.setTextColor(
                        ContextCompat.getColor(
                            txt3Price.context, R.color.text_black
                        )
                    )
                }
            }

        }

        binding.tx3Month.text = month.first


        binding.cl3Month.setOnClickListener {
            // Setting -2 leaves the free-trial branch for good, and binding follows
            // currentPosition from then on. The full redraw clears the previous card's highlight.
            alreadySelectedPosition = -2
            currentPosition = holder.adapterPosition
            notifyDataSetChanged()
            clickListener?.invoke(position)
        }
    }

    override fun getItemCount(): Int {
        return productList.size
    }

}
