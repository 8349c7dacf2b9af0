package com.renrenex.freecollagemaker.photocollage.activities

const val SELECTION_SIZE="selection_size"
