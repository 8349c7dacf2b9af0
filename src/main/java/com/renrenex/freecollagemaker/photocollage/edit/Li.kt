package com.renrenex.freecollagemaker.photocollage.edit

/**
 * Element of [Backgroud.list]
 */
class Li
