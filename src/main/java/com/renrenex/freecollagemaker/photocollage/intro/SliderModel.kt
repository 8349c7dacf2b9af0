/*
 * Carries one slide's drawable resource ID and its title text.
 */
package com.renrenex.freecollagemaker.photocollage.intro

data class SliderModel(val drawable: Int,val title: String)
