package com.renrenex.freecollagemaker.photocollage.api

import java.io.IOException

/**
 * Thrown by [ApiClient] when the device has no active network
 */
class NoConnectivityException : IOException("No network connection")
